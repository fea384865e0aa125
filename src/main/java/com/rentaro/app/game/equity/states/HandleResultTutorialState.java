/*
 * Ends a tutorial game: on start it returns to the main menu and moves to the finished state,
 * without storing any result.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.globals.GLOB;

public class HandleResultTutorialState extends AbstractEquityGameState {

    public HandleResultTutorialState(EquityGameController egc) {
        super(egc);

    }

    @Override
    public void start() {
        super.start();
        GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getMainMenuScreen());
        egc.setState(egc.finishedState);
    }
}
