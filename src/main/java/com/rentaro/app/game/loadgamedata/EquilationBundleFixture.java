/*
 * Builds an EquilationBundle with four Equilation entries, each from its own
 * EquilationFixture.getFixture call, added in order at indexes 0 to 3.
 */
package com.rentaro.app.game.loadgamedata;

import com.rentaro.app.domain.EquilationFixture;

public class EquilationBundleFixture {

    public static EquilationBundle getFixture() {
        EquilationBundle eb = new EquilationBundle();
        eb.addEquilation(EquilationFixture.getFixture());
        eb.addEquilation(EquilationFixture.getFixture());
        eb.addEquilation(EquilationFixture.getFixture());
        eb.addEquilation(EquilationFixture.getFixture());
        return eb;
    }

}
