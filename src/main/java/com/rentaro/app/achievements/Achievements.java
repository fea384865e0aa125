package com.rentaro.app.achievements;

/**
 * This enum is a simple wrapper class that maps
 * achievements to their internal identifier,
 * network platform id and language string.
 * This mapping helps the programmer to keep
 * the overview with this large amount of achievements
 */
public enum Achievements {

    /**
     * Arguments are the requirement, the GPGSId, the Game Center id, the language key prefix and
     * the type. The constant's name is used as the AchievementManager identifier, so renaming a
     * constant changes which registered achievement it finds.
     */
    HELLO_HOLDEM(1, "GPGS_ACHIEVEMENT_ID_00", "com.equitbattle.achievement.00", "achievement.0", Achievements.TYPE_HOLDEM),
    HELLO_OMAHA(1, "GPGS_ACHIEVEMENT_ID_01", "com.equitbattle.achievement.01", "achievement.1", Achievements.TYPE_OMAHA),

    ROUNDERS(100, "GPGS_ACHIEVEMENT_ID_02", "com.equitbattle.achievement.02", "achievement.2", Achievements.TYPE_DEFAULT),
    HIGH_HAND(10, "GPGS_ACHIEVEMENT_ID_03", "com.equitbattle.achievement.03", "achievement.3", Achievements.TYPE_DEFAULT),
    ONE_PAIR(50, "GPGS_ACHIEVEMENT_ID_04", "com.equitbattle.achievement.04", "achievement.4", Achievements.TYPE_DEFAULT),
    TWO_PAIR(100, "GPGS_ACHIEVEMENT_ID_05", "com.equitbattle.achievement.05", "achievement.5", Achievements.TYPE_DEFAULT),
    THREE_OF_A_KIND(250, "GPGS_ACHIEVEMENT_ID_06", "com.equitbattle.achievement.06", "achievement.6", Achievements.TYPE_DEFAULT),
    STRAIGHT(500, "GPGS_ACHIEVEMENT_ID_07", "com.equitbattle.achievement.07", "achievement.7", Achievements.TYPE_DEFAULT),
    FLUSH(1000, "GPGS_ACHIEVEMENT_ID_08", "com.equitbattle.achievement.08", "achievement.8", Achievements.TYPE_DEFAULT),
    FULL_HOUSE(2500, "GPGS_ACHIEVEMENT_ID_09", "com.equitbattle.achievement.09", "achievement.9", Achievements.TYPE_DEFAULT),
    FOUR_OF_A_KIND(5000, "GPGS_ACHIEVEMENT_ID_10", "com.equitbattle.achievement.10", "achievement.10", Achievements.TYPE_DEFAULT),
    STRAIGHT_FLUSH(10000, "GPGS_ACHIEVEMENT_ID_11", "com.equitbattle.achievement.11", "achievement.11", Achievements.TYPE_DEFAULT),
    ROYAL_FLUSH(25000, "GPGS_ACHIEVEMENT_ID_12", "com.equitbattle.achievement.12", "achievement.12", Achievements.TYPE_DEFAULT),

    /**
     * All three tiers of both master groups share the same requirement of 140.
     */
    HOLDEM_MASTER_BRONZE(140, "GPGS_ACHIEVEMENT_ID_13", "com.equitbattle.achievement.13", "achievement.13", Achievements.TYPE_HOLDEM),
    HOLDEM_MASTER_SILVER(140, "GPGS_ACHIEVEMENT_ID_14", "com.equitbattle.achievement.14", "achievement.14", Achievements.TYPE_HOLDEM),
    HOLDEM_MASTER_GOLD(140, "GPGS_ACHIEVEMENT_ID_15", "com.equitbattle.achievement.15", "achievement.15", Achievements.TYPE_HOLDEM),

    OMAHA_MASTER_BRONZE(140, "GPGS_ACHIEVEMENT_ID_16", "com.equitbattle.achievement.16", "achievement.16", Achievements.TYPE_OMAHA),
    OMAHA_MASTER_SILVER(140, "GPGS_ACHIEVEMENT_ID_17", "com.equitbattle.achievement.17", "achievement.17", Achievements.TYPE_OMAHA),
    OMAHA_MASTER_GOLD(140, "GPGS_ACHIEVEMENT_ID_18", "com.equitbattle.achievement.18", "achievement.18", Achievements.TYPE_OMAHA);

    /**
     * Plain int type codes. AchievementListItemActor picks an icon only for these three values.
     * Any other value leaves it without an icon.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_HOLDEM = 1;
    public static final int TYPE_OMAHA = 2;

    private int requirement;
    private String GPGSId;
    private String gameCenterId;
    /**
     * The language prefix gets ".title" and ".description" appended to form the text keys.
     */
    private String language;
    private int type;

    /**
     * Instantiates a new Achievements.
     *
     * @param requirement  the requirement
     * @param GPGSId       the gPGSId
     * @param gameCenterId the Game Center id
     * @param language     the language prefix
     * @param type         the type
     */
    Achievements(int requirement, String GPGSId, String gameCenterId, String language, int type) {
        this.requirement = requirement;
        this.GPGSId = GPGSId;
        this.gameCenterId = gameCenterId;
        this.language = language;
        this.type = type;
    }

    /**
     * Gets requirement.
     *
     * @return the requirement
     */
    public int getRequirement() {
        return requirement;
    }

    /**
     * The unique Google Play Game Services ID of this achievement
     *
     * @return Google Play Game Services ID.
     */
    public String getGPGSId() {
        return GPGSId;
    }

    /**
     * Gets language prefix.
     *
     * @return the language prefix
     */
    public String getLanguagePrefix() {
        return language;
    }

    /**
     * The achievement type.
     * This is for example TYPE_HOLDEM.
     */
    public int getType() {
        return type;
    }

    /**
     * The unique Game Center ID
     */
    public String getGameCenterId() {
        return gameCenterId;
    }

}
