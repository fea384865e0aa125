/*
 * Defines the level table: each constant binds a prepared query id, an amount and a suit, and
 * derives bronze, silver and gold tiers from the amount when it is constructed. Callers read these
 * through getters. Each constant also carries an EquilationBundleRequest that a setter can
 * replace, and because every enum constant is a single instance, that request is state shared by
 * all code touching the same level. The number in a name is not the ordinal: LEVEL_2001 comes
 * straight after LEVEL_140, so its ordinal is 140.
 */
package com.rentaro.app.enums;

import com.rentaro.app.api.requests.EquilationBundleRequest;

public enum Levels {

    /**
     * The first block uses query ids 1001 to 1005, and an id recurs with a larger amount, so
     * LEVEL_1 and LEVEL_2 share 1001 but, at amounts 5 and 10, get bronze 50,000 versus 100,000.
     */
    LEVEL_1(1001, 5, Suits.SPADES),
    LEVEL_2(1001, 10, Suits.HEARTS),
    LEVEL_3(1002, 5, Suits.CLUBS),
    LEVEL_4(1002, 10, Suits.DIAMONDS),
    LEVEL_5(1003, 5, Suits.SPADES),
    LEVEL_6(1003, 10, Suits.HEARTS),
    LEVEL_7(1004, 5, Suits.DIAMONDS),
    LEVEL_8(1004, 10, Suits.DIAMONDS),
    LEVEL_9(1005, 5, Suits.SPADES),
    LEVEL_10(1005, 10, Suits.SPADES),
    LEVEL_11(1005, 25, Suits.SPADES),

    LEVEL_12(2001, 5, Suits.CLUBS),
    LEVEL_13(2001, 10, Suits.CLUBS),
    LEVEL_14(2002, 5, Suits.CLUBS),
    LEVEL_15(2002, 10, Suits.SPADES),
    LEVEL_16(2008, 10, Suits.DIAMONDS),
    LEVEL_17(2008, 25, Suits.HEARTS),

    /**
     * Each four-constant block from LEVEL_18 to LEVEL_37 pairs an id used at amounts 5 and 10 with
     * an id from 2009 to 2013 used at 10 and 25.
     */
    LEVEL_18(2003, 5, Suits.SPADES),
    LEVEL_19(2003, 10, Suits.CLUBS),
    LEVEL_20(2009, 10, Suits.DIAMONDS),
    LEVEL_21(2009, 25, Suits.HEARTS),

    LEVEL_22(2004, 5, Suits.SPADES),
    LEVEL_23(2004, 10, Suits.HEARTS),
    LEVEL_24(2010, 10, Suits.CLUBS),
    LEVEL_25(2010, 25, Suits.DIAMONDS),

    LEVEL_26(2005, 5, Suits.SPADES),
    LEVEL_27(2005, 10, Suits.HEARTS),
    LEVEL_28(2011, 10, Suits.SPADES),
    LEVEL_29(2011, 25, Suits.HEARTS),

    LEVEL_30(2006, 5, Suits.SPADES),
    LEVEL_31(2006, 10, Suits.HEARTS),
    LEVEL_32(2012, 10, Suits.SPADES),
    LEVEL_33(2012, 25, Suits.CLUBS),

    LEVEL_34(2007, 5, Suits.CLUBS),
    LEVEL_35(2007, 10, Suits.DIAMONDS),
    LEVEL_36(2013, 10, Suits.SPADES),
    LEVEL_37(2013, 25, Suits.HEARTS),

    LEVEL_38(2014, 10, Suits.SPADES),
    LEVEL_39(2016, 10, Suits.SPADES),
    LEVEL_40(2016, 25, Suits.HEARTS),

    LEVEL_41(3001, 5, Suits.CLUBS),
    LEVEL_42(3001, 10, Suits.CLUBS),
    LEVEL_43(3002, 5, Suits.CLUBS),
    LEVEL_44(3002, 10, Suits.DIAMONDS),
    LEVEL_45(3010, 10, Suits.SPADES),
    LEVEL_46(3010, 25, Suits.DIAMONDS),

    LEVEL_47(3003, 5, Suits.SPADES),
    LEVEL_48(3003, 10, Suits.HEARTS),
    LEVEL_49(3011, 10, Suits.SPADES),
    LEVEL_50(3011, 25, Suits.DIAMONDS),

    LEVEL_51(3004, 5, Suits.SPADES),
    LEVEL_52(3004, 10, Suits.HEARTS),
    LEVEL_53(3012, 10, Suits.SPADES),
    LEVEL_54(3012, 25, Suits.HEARTS),

    LEVEL_55(3005, 5, Suits.SPADES),
    LEVEL_56(3005, 10, Suits.CLUBS),
    LEVEL_57(3013, 10, Suits.SPADES),
    LEVEL_58(3013, 25, Suits.HEARTS),

    LEVEL_59(3006, 5, Suits.DIAMONDS),
    LEVEL_60(3006, 10, Suits.HEARTS),
    LEVEL_61(3014, 10, Suits.SPADES),
    LEVEL_62(3014, 25, Suits.DIAMONDS),

    LEVEL_63(3007, 5, Suits.SPADES),
    LEVEL_64(3007, 10, Suits.HEARTS),
    LEVEL_65(3015, 10, Suits.SPADES),
    LEVEL_66(3015, 25, Suits.HEARTS),

    LEVEL_67(3008, 10, Suits.DIAMONDS),
    LEVEL_68(3016, 10, Suits.SPADES),
    LEVEL_69(3016, 25, Suits.HEARTS),

    /**
     * Ids 4001 and 4002 each appear at three amounts, 5, 10 and 25, so for 4002 the bronze tiers
     * are 50,000, 100,000 and 250,000.
     */
    LEVEL_70(4001, 5, Suits.SPADES),
    LEVEL_71(4001, 10, Suits.CLUBS),
    LEVEL_72(4001, 25, Suits.CLUBS),
    LEVEL_73(4002, 5, Suits.SPADES),
    LEVEL_74(4002, 10, Suits.SPADES),
    LEVEL_75(4002, 25, Suits.SPADES),

    LEVEL_76(5001, 5, Suits.CLUBS),
    LEVEL_77(5001, 10, Suits.DIAMONDS),
    LEVEL_78(5002, 5, Suits.DIAMONDS),
    LEVEL_79(5002, 10, Suits.SPADES),
    LEVEL_80(5008, 10, Suits.CLUBS),
    LEVEL_81(5008, 25, Suits.HEARTS),

    LEVEL_82(5003, 5, Suits.SPADES),
    LEVEL_83(5003, 10, Suits.HEARTS),
    LEVEL_84(5009, 10, Suits.SPADES),
    LEVEL_85(5009, 25, Suits.HEARTS),

    LEVEL_86(5004, 5, Suits.SPADES),
    LEVEL_87(5004, 10, Suits.HEARTS),
    LEVEL_88(5010, 10, Suits.SPADES),
    LEVEL_89(5010, 25, Suits.HEARTS),

    LEVEL_90(5005, 5, Suits.DIAMONDS),
    LEVEL_91(5005, 10, Suits.HEARTS),
    LEVEL_92(5011, 10, Suits.CLUBS),
    LEVEL_93(5011, 25, Suits.CLUBS),

    LEVEL_94(5006, 5, Suits.DIAMONDS),
    LEVEL_95(5006, 10, Suits.HEARTS),
    LEVEL_96(5012, 10, Suits.SPADES),
    LEVEL_97(5012, 25, Suits.HEARTS),

    LEVEL_98(5007, 5, Suits.SPADES),
    LEVEL_99(5007, 10, Suits.HEARTS),
    LEVEL_100(5013, 10, Suits.SPADES),
    LEVEL_101(5013, 25, Suits.HEARTS),

    LEVEL_102(5014, 10, Suits.SPADES),
    LEVEL_103(5016, 10, Suits.DIAMONDS),
    LEVEL_104(5016, 25, Suits.DIAMONDS),

    LEVEL_105(6001, 5, Suits.CLUBS),
    LEVEL_106(6001, 10, Suits.CLUBS),
    LEVEL_107(6002, 5, Suits.CLUBS),
    LEVEL_108(6002, 10, Suits.SPADES),
    LEVEL_109(6010, 10, Suits.SPADES),
    LEVEL_110(6010, 25, Suits.HEARTS),

    LEVEL_111(6003, 5, Suits.SPADES),
    LEVEL_112(6003, 10, Suits.HEARTS),
    LEVEL_113(6011, 10, Suits.CLUBS),
    LEVEL_114(6011, 25, Suits.CLUBS),

    LEVEL_115(6004, 5, Suits.DIAMONDS),
    LEVEL_116(6004, 10, Suits.DIAMONDS),
    LEVEL_117(6012, 10, Suits.SPADES),
    LEVEL_118(6012, 25, Suits.HEARTS),

    LEVEL_119(6005, 5, Suits.SPADES),
    LEVEL_120(6005, 10, Suits.HEARTS),
    LEVEL_121(6013, 10, Suits.SPADES),
    LEVEL_122(6013, 25, Suits.HEARTS),

    LEVEL_123(6006, 5, Suits.SPADES),
    LEVEL_124(6006, 10, Suits.HEARTS),
    LEVEL_125(6014, 10, Suits.SPADES),
    LEVEL_126(6014, 25, Suits.DIAMONDS),

    LEVEL_127(6007, 5, Suits.CLUBS),
    LEVEL_128(6007, 10, Suits.DIAMONDS),
    LEVEL_129(6015, 10, Suits.SPADES),
    LEVEL_130(6015, 25, Suits.HEARTS),

    LEVEL_131(6008, 10, Suits.CLUBS),
    LEVEL_132(6016, 10, Suits.SPADES),
    LEVEL_133(6016, 25, Suits.HEARTS),

    /**
     * Query 4003 sits after the 6000 group and is the only id here used at seven amounts, from 5
     * to 50; at 50 gold is 50 × 20,000 = 1,000,000, the largest tier in the table, matched only by
     * LEVEL_2140.
     */
    LEVEL_134(4003, 5, Suits.HEARTS),
    LEVEL_135(4003, 10, Suits.HEARTS),
    LEVEL_136(4003, 15, Suits.DIAMONDS),
    LEVEL_137(4003, 20, Suits.DIAMONDS),
    LEVEL_138(4003, 25, Suits.CLUBS),
    LEVEL_139(4003, 30, Suits.SPADES),
    LEVEL_140(4003, 50, Suits.HEARTS),

    /**
     * LEVEL_2001 to LEVEL_2140 repeat LEVEL_1 to LEVEL_140 one for one, with the same amount and
     * suit and 20,000 added to the query id: LEVEL_1 uses 1001 and LEVEL_2001 uses 21001,
     * LEVEL_140 uses 4003 and LEVEL_2140 uses 24003. Their ordinals run from 140 to 279, so the
     * name number minus 1861 gives the ordinal.
     */
    LEVEL_2001(21001, 5, Suits.SPADES),
    LEVEL_2002(21001, 10, Suits.HEARTS),
    LEVEL_2003(21002, 5, Suits.CLUBS),
    LEVEL_2004(21002, 10, Suits.DIAMONDS),
    LEVEL_2005(21003, 5, Suits.SPADES),
    LEVEL_2006(21003, 10, Suits.HEARTS),
    LEVEL_2007(21004, 5, Suits.DIAMONDS),
    LEVEL_2008(21004, 10, Suits.DIAMONDS),
    LEVEL_2009(21005, 5, Suits.SPADES),
    LEVEL_2010(21005, 10, Suits.SPADES),
    LEVEL_2011(21005, 25, Suits.SPADES),


    LEVEL_2012(22001, 5, Suits.CLUBS),
    LEVEL_2013(22001, 10, Suits.CLUBS),
    LEVEL_2014(22002, 5, Suits.CLUBS),
    LEVEL_2015(22002, 10, Suits.SPADES),
    LEVEL_2016(22008, 10, Suits.DIAMONDS),
    LEVEL_2017(22008, 25, Suits.HEARTS),

    LEVEL_2018(22003, 5, Suits.SPADES),
    LEVEL_2019(22003, 10, Suits.CLUBS),
    LEVEL_2020(22009, 10, Suits.DIAMONDS),
    LEVEL_2021(22009, 25, Suits.HEARTS),

    LEVEL_2022(22004, 5, Suits.SPADES),
    LEVEL_2023(22004, 10, Suits.HEARTS),
    LEVEL_2024(22010, 10, Suits.CLUBS),
    LEVEL_2025(22010, 25, Suits.DIAMONDS),

    LEVEL_2026(22005, 5, Suits.SPADES),
    LEVEL_2027(22005, 10, Suits.HEARTS),
    LEVEL_2028(22011, 10, Suits.SPADES),
    LEVEL_2029(22011, 25, Suits.HEARTS),

    LEVEL_2030(22006, 5, Suits.SPADES),
    LEVEL_2031(22006, 10, Suits.HEARTS),
    LEVEL_2032(22012, 10, Suits.SPADES),
    LEVEL_2033(22012, 25, Suits.CLUBS),

    LEVEL_2034(22007, 5, Suits.CLUBS),
    LEVEL_2035(22007, 10, Suits.DIAMONDS),
    LEVEL_2036(22013, 10, Suits.SPADES),
    LEVEL_2037(22013, 25, Suits.HEARTS),

    LEVEL_2038(22014, 10, Suits.SPADES),
    LEVEL_2039(22016, 10, Suits.SPADES),
    LEVEL_2040(22016, 25, Suits.HEARTS),

    LEVEL_2041(23001, 5, Suits.CLUBS),
    LEVEL_2042(23001, 10, Suits.CLUBS),
    LEVEL_2043(23002, 5, Suits.CLUBS),
    LEVEL_2044(23002, 10, Suits.DIAMONDS),
    LEVEL_2045(23010, 10, Suits.SPADES),
    LEVEL_2046(23010, 25, Suits.DIAMONDS),

    LEVEL_2047(23003, 5, Suits.SPADES),
    LEVEL_2048(23003, 10, Suits.HEARTS),
    LEVEL_2049(23011, 10, Suits.SPADES),
    LEVEL_2050(23011, 25, Suits.DIAMONDS),

    LEVEL_2051(23004, 5, Suits.SPADES),
    LEVEL_2052(23004, 10, Suits.HEARTS),
    LEVEL_2053(23012, 10, Suits.SPADES),
    LEVEL_2054(23012, 25, Suits.HEARTS),

    LEVEL_2055(23005, 5, Suits.SPADES),
    LEVEL_2056(23005, 10, Suits.CLUBS),
    LEVEL_2057(23013, 10, Suits.SPADES),
    LEVEL_2058(23013, 25, Suits.HEARTS),

    LEVEL_2059(23006, 5, Suits.DIAMONDS),
    LEVEL_2060(23006, 10, Suits.HEARTS),
    LEVEL_2061(23014, 10, Suits.SPADES),
    LEVEL_2062(23014, 25, Suits.DIAMONDS),

    LEVEL_2063(23007, 5, Suits.SPADES),
    LEVEL_2064(23007, 10, Suits.HEARTS),
    LEVEL_2065(23015, 10, Suits.SPADES),
    LEVEL_2066(23015, 25, Suits.HEARTS),

    LEVEL_2067(23008, 10, Suits.DIAMONDS),
    LEVEL_2068(23016, 10, Suits.SPADES),
    LEVEL_2069(23016, 25, Suits.HEARTS),

    LEVEL_2070(24001, 5, Suits.SPADES),
    LEVEL_2071(24001, 10, Suits.CLUBS),
    LEVEL_2072(24001, 25, Suits.CLUBS),
    LEVEL_2073(24002, 5, Suits.SPADES),
    LEVEL_2074(24002, 10, Suits.SPADES),
    LEVEL_2075(24002, 25, Suits.SPADES),

    LEVEL_2076(25001, 5, Suits.CLUBS),
    LEVEL_2077(25001, 10, Suits.DIAMONDS),
    LEVEL_2078(25002, 5, Suits.DIAMONDS),
    LEVEL_2079(25002, 10, Suits.SPADES),
    LEVEL_2080(25008, 10, Suits.CLUBS),
    LEVEL_2081(25008, 25, Suits.HEARTS),

    LEVEL_2082(25003, 5, Suits.SPADES),
    LEVEL_2083(25003, 10, Suits.HEARTS),
    LEVEL_2084(25009, 10, Suits.SPADES),
    LEVEL_2085(25009, 25, Suits.HEARTS),

    LEVEL_2086(25004, 5, Suits.SPADES),
    LEVEL_2087(25004, 10, Suits.HEARTS),
    LEVEL_2088(25010, 10, Suits.SPADES),
    LEVEL_2089(25010, 25, Suits.HEARTS),

    LEVEL_2090(25005, 5, Suits.DIAMONDS),
    LEVEL_2091(25005, 10, Suits.HEARTS),
    LEVEL_2092(25011, 10, Suits.CLUBS),
    LEVEL_2093(25011, 25, Suits.CLUBS),

    LEVEL_2094(25006, 5, Suits.DIAMONDS),
    LEVEL_2095(25006, 10, Suits.HEARTS),
    LEVEL_2096(25012, 10, Suits.SPADES),
    LEVEL_2097(25012, 25, Suits.HEARTS),

    LEVEL_2098(25007, 5, Suits.SPADES),
    LEVEL_2099(25007, 10, Suits.HEARTS),
    LEVEL_2100(25013, 10, Suits.SPADES),
    LEVEL_2101(25013, 25, Suits.HEARTS),

    LEVEL_2102(25014, 10, Suits.SPADES),
    LEVEL_2103(25016, 10, Suits.DIAMONDS),
    LEVEL_2104(25016, 25, Suits.DIAMONDS),

    LEVEL_2105(26001, 5, Suits.CLUBS),
    LEVEL_2106(26001, 10, Suits.CLUBS),
    LEVEL_2107(26002, 5, Suits.CLUBS),
    LEVEL_2108(26002, 10, Suits.SPADES),
    LEVEL_2109(26010, 10, Suits.SPADES),
    LEVEL_2110(26010, 25, Suits.HEARTS),

    LEVEL_2111(26003, 5, Suits.SPADES),
    LEVEL_2112(26003, 10, Suits.HEARTS),
    LEVEL_2113(26011, 10, Suits.CLUBS),
    LEVEL_2114(26011, 25, Suits.CLUBS),

    LEVEL_2115(26004, 5, Suits.DIAMONDS),
    LEVEL_2116(26004, 10, Suits.DIAMONDS),
    LEVEL_2117(26012, 10, Suits.SPADES),
    LEVEL_2118(26012, 25, Suits.HEARTS),

    LEVEL_2119(26005, 5, Suits.SPADES),
    LEVEL_2120(26005, 10, Suits.HEARTS),
    LEVEL_2121(26013, 10, Suits.SPADES),
    LEVEL_2122(26013, 25, Suits.HEARTS),

    LEVEL_2123(26006, 5, Suits.SPADES),
    LEVEL_2124(26006, 10, Suits.HEARTS),
    LEVEL_2125(26014, 10, Suits.SPADES),
    LEVEL_2126(26014, 25, Suits.DIAMONDS),

    LEVEL_2127(26007, 5, Suits.CLUBS),
    LEVEL_2128(26007, 10, Suits.DIAMONDS),
    LEVEL_2129(26015, 10, Suits.SPADES),
    LEVEL_2130(26015, 25, Suits.HEARTS),

    LEVEL_2131(26008, 10, Suits.CLUBS),
    LEVEL_2132(26016, 10, Suits.SPADES),
    LEVEL_2133(26016, 25, Suits.HEARTS),

    LEVEL_2134(24003, 5, Suits.HEARTS),
    LEVEL_2135(24003, 10, Suits.HEARTS),
    LEVEL_2136(24003, 15, Suits.DIAMONDS),
    LEVEL_2137(24003, 20, Suits.DIAMONDS),
    LEVEL_2138(24003, 25, Suits.CLUBS),
    LEVEL_2139(24003, 30, Suits.SPADES),
    LEVEL_2140(24003, 50, Suits.HEARTS),

    /**
     * UNUSEDLEVEL_13 has amount 1, so tiers of 10,000, 15,000 and 20,000, and id 999999, outside
     * both id ranges above; as the last constant its ordinal is 280.
     */
    UNUSEDLEVEL_13(999999, 1, Suits.SPADES);


    /**
     * Only the constructor assigns the three tiers, and no setter exists for them; silver is 1.5
     * times and gold twice bronze for every level.
     */
    private int bronze;
    private int silver;
    private int gold;
    /**
     * Suit passed to the constructor, exposed through getGameTypes.
     */
    private Suits gameType;
    /**
     * Starts as a fresh instance per constant and can be swapped by setEquilationBundleRequest;
     * since each constant exists once per class loader, a replacement is seen by every caller
     * using that level.
     */
    private EquilationBundleRequest equilationBundleRequest;
    /**
     * Several constants share an id, so a lookup by this value alone would match more than one
     * level.
     */
    private int preparedQueryId;
    /**
     * Raw amount kept beside the tiers derived from it; the table uses 1, 5, 10, 15, 20, 25, 30
     * and 50.
     */
    private int amount;

    /**
     * Runs once per constant, in declaration order, when Levels is first initialized, so 281
     * request objects are built up front. Example: LEVEL_11 with amount 25 gets bronze 250,000,
     * silver 375,000 and gold 500,000. The int product for gold would overflow only above an
     * amount of 107,374, far beyond any value used.
     */
    Levels(int preparedQueryId, int amount, Suits gameType) {
        this.bronze = amount * 10_000;
        this.silver = amount * 15_000;
        this.gold = amount * 20_000;
        this.gameType = gameType;
        this.equilationBundleRequest = new EquilationBundleRequest();
        this.preparedQueryId = preparedQueryId;
        this.amount = amount;
    }

    /**
     * Bronze tier, amount × 10,000; getSilver and getGold return the 15,000 and 20,000 multiples.
     */
    public int getBronze() {
        return bronze;
    }

    public int getSilver() {
        return silver;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Returns the single suit given at construction.
     */
    public Suits getGameTypes() {
        return gameType;
    }


    /**
     * Returns the stored object itself, so changes made to it affect this level for every caller.
     */
    public EquilationBundleRequest getEquilationBundleRequest() {
        return equilationBundleRequest;
    }

    /**
     * Replaces the request for this constant across the whole program; a null argument is stored
     * as is and returned by later getter calls.
     */
    public void setEquilationBundleRequest(EquilationBundleRequest equilationBundleRequest) {
        this.equilationBundleRequest = equilationBundleRequest;
    }

    /**
     * Several levels can return the same id, such as 4003 for LEVEL_134 through LEVEL_140.
     */
    public int getPreparedQueryId() {
        return preparedQueryId;
    }

    /**
     * Amount the three tiers were computed from.
     */
    public int getAmount() {
        return amount;
    }

}
