/*
 * Drives the end-of-level result screen as a small state machine. Its states (init, failed,
 * succeeded, wait for input) share this controller and read its public model and view fields
 * directly. Callers set a model with setResultModel, add the view's actors to a stage, then call
 * start. Start wires the Back, Again and Next buttons and starts the current state, and update
 * forwards each frame to that state. Button handlers switch screens through the global context,
 * passing the model's level and user data to the loader screen.
 */
package com.rentaro.app.game.result;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.result.states.AbstractResultState;
import com.rentaro.app.game.result.states.InitState;
import com.rentaro.app.game.result.states.LevelFailedState;
import com.rentaro.app.game.result.states.LevelSuccededState;
import com.rentaro.app.game.result.states.WaitForUserInputState;
import com.rentaro.app.game.road.enums.RoadStations;
import com.rentaro.app.game.road.enums.RoadTypes;
import com.rentaro.app.globals.GLOB;

public class ResultController implements ResultControllerIF
{
	/**
	 * Public so the states can read the score and thresholds; setResultModel replaces it.
	 */
	public ResultModelIF  				resultModel   				    = new ResultModel();
	public ResultViewIF					resultView					 	= new ResultView();
	
	/**
	 * Each state is built once with this controller and reused for every result shown, so a state
	 * must reset its own fields in start.
	 */
	public AbstractResultState 		  	initState		                = new	InitState(this);
	public AbstractResultState 		  	levelFailedState							  = new LevelFailedState(this); 
	public AbstractResultState 		  	levelSuccededState						  = new LevelSuccededState(this); 
	public AbstractResultState 		  	waitForUserInputState		  = new WaitForUserInputState(this); 
	
	/**
	 * Begins at initState; setResultModel puts it back there for the next run.
	 */
	private AbstractResultState 		currentState			= initState;
	
	

	@Override
	public void update(float delta)
	{
		currentState.update(delta);
	}

	@Override
	public void addActorsToLetterboxStage(Stage letterboxStage)
	{	
		resultView.addActorsToLetterboxStage(letterboxStage);
	}

	
	@Override
	public void setResultModel(ResultModelIF resultModel) 
	{
		this.resultModel=	resultModel;
		// Resets to initState without calling finish on the state being left, so the following
		// start begins again from the init step.
		currentState=initState;	
	}

	@Override
	public void start() 
	{
		// Listeners go on before the first state starts, because that state may move straight on
		// to others.
		setButtonListeners();
		currentState.start();
	}
	
	private void setButtonListeners()
	{
		resultView.addBackButtonInputListener(new InputListener()
		{
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button)
			{
				// Returning true claims the touch, which scene2d needs before it will deliver the
				// matching touchUp to this listener.
				return true;
			}

		    @Override
		    public void touchUp (InputEvent event, float x, float y, int pointer,int button)
		    {
		    	// Back returns to whatever screen the screen stack reports as previous.
		    	GLOB.context.getGame().setScreen(GLOB.context.getScreenStack().getBackScreen());
		    }
		});	
		
		resultView.addAgainButtonInputListener(new InputListener()
		{
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

		    @Override
		    public void touchUp (InputEvent event, float x, float y, int pointer,int button)
		    {
				// Again replays the same level: the loader screen gets this model's level and user
				// data before it is shown.
				GLOB.context.getScreenManager().getLoadGameDataScreen().setLevel(resultModel.getLevel());
				GLOB.context.getScreenManager().getLoadGameDataScreen().setUserLevelData(resultModel.getUserLevelData());
				GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getLoadGameDataScreen());
		    }
		});	
		
		
		resultView.addNextButtonInputListener(new InputListener()
		{
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

		    @Override
		    public void touchUp (InputEvent event, float x, float y, int pointer,int button)
		    {
		    	// Next finds the road station for the current level, then loads the station
		    	// declared after it, or returns to the road screen at the end of a road.
		    	Levels currentLevel=resultModel.getLevel();
		    	RoadStations currentRoadStation = null;
		    	RoadStations nextRoadStation  = null;
		    	
		    	for(int i=0;i<RoadStations.values().length;i++)
		    	{
		    		// The first station whose level matches wins, and the loop stops there.
		    		if(RoadStations.values()[i].getLevel().equals(currentLevel))
		    		{
		    			currentRoadStation=RoadStations.values()[i];
		    			
			    		// HOLDEM_140 and OMAHA_140 have no following station, so next stays null.
			    		if(currentRoadStation.equals(RoadStations.HOLDEM_140))
			    		{
			    			nextRoadStation=null;
				    		break;
			    		}
			    		else if(currentRoadStation.equals(RoadStations.OMAHA_140))
			    		{
			    			nextRoadStation=null;
			    			break;
			    		}
			    		else
			    			nextRoadStation = RoadStations.values()[i+1];
		    			break;
		    		}
		    	}
		    	
		    	
		    	
		    	// A null next means the last station of a road, so control goes back to that
		    	// road's screen; a road type other than the two checked changes no screen.
		    	if(nextRoadStation==null)
		    	{
		    		if(currentRoadStation.getRoadType().equals(RoadTypes.HOLDEM_HvH))
		    			GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getHoldemRoadScreen());
		    		else if(currentRoadStation.getRoadType().equals(RoadTypes.OMAHA_HvH))
		    			GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getOmahaRoadScreen());
		    	}
		    	else
		    	{
		    		GLOB.context.getScreenManager().getLoadGameDataScreen().setLevel(nextRoadStation.getLevel());
		    		GLOB.context.getScreenManager().getLoadGameDataScreen().setUserLevelData(resultModel.getUserLevelData());
					GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getLoadGameDataScreen());
		    	}
		    }
		});	
	}

	@Override
	public void setState(AbstractResultState newState) 
	{
		// The old state finishes before the new one starts. A state's start may itself call
		// setState, as InitState does, so transitions can nest within one call.
		currentState.finish();
		
		currentState=newState;		
		currentState.start();
	}
	

	@Override
	public void resetView() 
	{
		resultView.reset();		
	}


	/**
	 * The succeeded state calls these to light each medal in turn.
	 */
	public void activateBronze() 
	{
		resultView.activateBronze();
	}

	public void activateSilver() 
	{
		resultView.activateSilver();
	}

	public void activateGold() 
	{
		resultView.activateGold();
	}


	@Override
	public void enableBottomButtons() 
	{
		// Shows Next once the score passes the bronze threshold, and otherwise Again, so a failed
		// level offers only a retry.
		if(resultModel.hasUserAchievedBronze())
			resultView.enableBottomButtonsWithNext();
		else
			resultView.enableBottomButtonsWithAgain();
			
	}
	
	@Override
	public void cleanUp()
	{
		resultView.cleanUp();
	}

	

}
