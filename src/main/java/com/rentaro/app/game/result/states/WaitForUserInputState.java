/*
 * Final result step: shows an interstitial ad if one is loaded and enables the bottom buttons, the
 * back button and the back key once the ad reports it was watched. With no ad ready, it enables
 * them at once. As a fallback, update enables them again more than five seconds after start.
 */
package com.rentaro.app.game.result.states;

import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.game.result.ResultController;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.BackKeyCaptureActor;

import de.talvevex.gdxadmob.core.AdmobInterstitial;
import de.talvevex.gdxadmob.core.InterstitialCallback;

public class WaitForUserInputState extends AbstractResultState
{
	private long stateStartTimeStamp;
	
	public WaitForUserInputState(ResultController rc)
	{
		super(rc);
	}
	
	@Override
	public void start()
	{
		super.start();
		// Kept in whole seconds; zero marks the fallback as used.
		stateStartTimeStamp=TimeUtils.millis()/1000;

		AdmobInterstitial ai = AdManager.getInstance().getAdmobInterstitial();
		if(ai.isLoaded())
		{ 
			ai.show(new InterstitialCallback()
			{				
				@Override
				public void didWatch()
				{
					enableGui();
				}
			});
		}
		else
		{
			enableGui();
		}
		
	}
	
	@Override
	public void update(float delta) 
	{
		super.update(delta);
		
		// The check works in whole seconds: a start at 100 s fires once the clock reads 106 s.
		// Clearing the stamp makes it fire only once per start.
		if(stateStartTimeStamp!=0 && stateStartTimeStamp+5< TimeUtils.millis()/1000)
		{
			stateStartTimeStamp=0;
			enableGui();
		}
	}

	private void enableGui()
	{
		rc.enableBottomButtons();
		
		GLOB.context.getActorManager().getBackButtonActor().setVisible(true);
		BackKeyCaptureActor.isEnabled=true;		

	}
	
}
