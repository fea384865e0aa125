/*
 * Ends a finished game: entering it shows an interstitial ad, returns to the range select screen,
 * and moves the controller to the finish state.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.game.range.RangeGameController;
import com.rentaro.app.globals.GLOB;

public class HandleResultState extends AbstractRangeGameState{

	public HandleResultState(RangeGameController rgc) {
		super(rgc);
	}

	@Override
	public void start() {
		AdManager.getInstance().getAdmobInterstitial().show();
		GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getRangeSelectScreen());
		rgc.setState(rgc.finishState);
	}
	
}
