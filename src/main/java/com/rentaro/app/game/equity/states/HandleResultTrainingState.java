/*
 * Ends a training game: on start it shows an interstitial ad, returns to the training select
 * screen and moves to the finished state, without saving scores or crediting achievements.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.globals.GLOB;

public class HandleResultTrainingState extends AbstractEquityGameState {



    public HandleResultTrainingState(EquityGameController egc) {
        super(egc);

    }

    @Override
    public void start() {
        super.start();
        AdManager.getInstance().getAdmobInterstitial().show();
        GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getTrainingSelectScreen());
        egc.setState(egc.finishedState);
    }

}
