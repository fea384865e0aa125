/*
 * Asks the user to confirm they are ready before play starts. The dialog is built the first time
 * this state starts and is reused on every later entry.
 */
package com.rentaro.app.game.range.states;

import com.rentaro.app.game.range.RangeGameController;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class WaitUserIsReadyState extends AbstractRangeGameState{

	private GDXButtonDialog startDialog;
	
	public WaitUserIsReadyState(RangeGameController rgc) {
		super(rgc);
	}

	@Override
	public void start() {
		super.start();
		if(startDialog == null) {
			
			startDialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
			startDialog.setMessage(GLOB.language.get("textAreYouReadyToPlay"));
			// Not cancelable, so the only way on is the button, whose click loads the next riddle
			// through the controller.
			startDialog.setCancelable(false);
			startDialog.addButton(GLOB.language.get("buttonLetsGo"));
			startDialog.setClickListener(new ButtonClickListener() {
				
				@Override
				public void click(int button) {
					rgc.loadNextRiddle();			
				}
			});		
			startDialog.build();			
		}
		startDialog.show();
	}
	
	
}
