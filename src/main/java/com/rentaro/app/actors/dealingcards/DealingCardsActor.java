/*
 * Animates one dealt hand as card actors: villain cards fly to a top row, hero cards to a bottom
 * row and board cards to a middle row, each spinning down to a small random tilt. setEquilation
 * swaps in card actors from the loaded bundle, adds them as children and fills parallel start,
 * target, current and rotation arrays, where index i belongs to card i of the matching Array. Each
 * frame, act forwards to the current state object; updateCards advances every card one step and
 * isFinished reports whether all cards reached their targets. Deck or colour setting changes
 * reload the bundle and redraw the cards in place, and touches are passed on to registered click
 * listeners.
 */
package com.rentaro.app.actors.dealingcards;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.actors.CardActor;
import com.rentaro.app.actors.CardActorBundle;
import com.rentaro.app.actors.dealingcards.states.DealState;
import com.rentaro.app.actors.dealingcards.states.IdleState;
import com.rentaro.app.actors.dealingcards.states.StartState;
import com.rentaro.app.actors.dealingcards.states.abs.AbstractDealingCardActorState;
import com.rentaro.app.domain.Equilation;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.listener.ChangeListenerIF;
import com.rentaro.lib.listener.ClickedListenerIF;

import java.util.Random;

public class DealingCardsActor extends Group{
	private CardActorBundle cardActorBundle;
	private Equilation currentEquilation;
	
	/**
	 * Card actors per seat, in the order of the equilation's card arrays; index i here matches
	 * index i of every position and rotation array below.
	 */
	private Array<CardActor> villainCards = new Array<CardActor>();
	private Array<CardActor> boardCards = new Array<CardActor>();
	private Array<CardActor> heroCards = new Array<CardActor>();
	
	/**
	 * Card centres in group coordinates. The actor's x/y is the centre minus half its width or
	 * height. The current arrays carry animation progress between frames, separately from the
	 * actors' own x/y.
	 */
	private float[] startPositionVillainX,startPositionVillainY;
	private float[] targetPositionVillainX,targetPositionVillainY;
	private float[] currentPositionVillainX, currentPositionVillainY;
	private float[] startPositionHeroX,startPositionHeroY;
	private float[] targetPositionHeroX,targetPositionHeroY;
	private float[] currentPositionHeroX, currentPositionHeroY;
	private float[] startPositionBoardX,startPositionBoardY;
	private float[] targetPositionBoardX, targetPositionBoardY;
	private float[] currentPositionBoardX, currentPositionBoardY;
	
	/**
	 * Rotations in degrees; setPositions always makes each start rotation the end rotation plus
	 * turnAngleAddition.
	 */
	private float[] endRotationVillain, endRotationHero, endRotationBoard;
	private float[] startRotationVillain, startRotationHero, startRotationBoard;
	/**
	 * Cards begin 500 degrees (one full turn plus 140) past their final tilt and rotate downward
	 * to it.
	 */
	private float turnAngleAddition = 500f;
	
	/**
	 * Null until start or setCurrentState runs, so act does nothing before then.
	 */
	private AbstractDealingCardActorState currentState;
	public StartState startState; 
	public DealState dealState;
	public IdleState waitForSwipeState;

	/**
	 * Notified in registration order on every touch-down on this group.
	 */
	private Array<ClickedListenerIF>  touchedListeners = new Array<ClickedListenerIF>();
	
	/**
	 * Nothing in this class sets this back to true; once updateCards clears it, only outside code
	 * can re-arm the skipped first step.
	 */
	public boolean firstUpdate = true;

	public DealingCardsActor(){
		// Fixed 1280 by 1150 area; all layout numbers in setPositions are in this space.
		setWidth(1280);
		setHeight(1150);
		// The bundle must exist before any setEquilation, because loadCardActors takes its card
		// actors from it.
		loadCardActorBundle();
		// Deck and four-colour changes both lead to the same full reload and redraw.
		GLOB.context.getActorManager().getSettingsOverlayActor().addFourColorChangeListener(new ChangeListenerIF() {
			
			@Override
			public void onChange() {
				resetAndDrawCardsAfterSettingChange();
			}
		});
		GLOB.context.getActorManager().getSettingsOverlayActor().addDeckChangeListener(new ChangeListenerIF() {
			
			@Override
			public void onChange() {
				resetAndDrawCardsAfterSettingChange();
			}
		});
		//create States
		startState = new StartState(this);
		dealState = new DealState(this);
		waitForSwipeState = new IdleState(this);
		
		addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Cancelling stops the event from travelling on to parent actors.
				event.cancel();
				informTouchListeners();
				// Returning false means scene2d does not route this pointer's touchUp or drags to
				// this listener, so the empty touchUp never runs for it.
				return false;
			}
		});
	}
	/**
	 * The bundle must be reloaded before loadCardActors, which takes the actors from it with the
	 * new deck and color settings. Before the first setEquilation there are no cards to redraw,
	 * and the first hand is dealt from the reloaded bundle.
	 */
	private void resetAndDrawCardsAfterSettingChange(){
		loadCardActorBundle();
		if(currentEquilation == null){
			return;
		}
		// Old actors must be removed and the lists cleared first, because loadCardActors appends
		// to the lists.
		removeCardActors();
		loadCardActors();
		addCardActors();
		// Positions stay as far as the animation has got, but rotation jumps to the final tilt.
		giveNewCardsPositionAndRotation();
	}
	
	/**
	 * Reuses the arrays from the last setPositions; the card counts match because the equilation
	 * is unchanged.
	 */
	private void giveNewCardsPositionAndRotation(){
		for(int i=0;i<villainCards.size;i++){
			villainCards.get(i).setX(currentPositionVillainX[i]-villainCards.get(i).getWidth()/2);
			villainCards.get(i).setY(currentPositionVillainY[i]-villainCards.get(i).getHeight()/2);
			villainCards.get(i).setRotation(endRotationVillain[i]);
		}
		for(int i=0;i<heroCards.size;i++){
			heroCards.get(i).setX(currentPositionHeroX[i]-heroCards.get(i).getWidth()/2);
			heroCards.get(i).setY(currentPositionHeroY[i]-heroCards.get(i).getHeight()/2);
			heroCards.get(i).setRotation(endRotationHero[i]);
		}
		for(int i=0;i<boardCards.size;i++){
			boardCards.get(i).setX(currentPositionBoardX[i]-boardCards.get(i).getWidth()/2);
			boardCards.get(i).setY(currentPositionBoardY[i]-boardCards.get(i).getHeight()/2);
			boardCards.get(i).setRotation(endRotationBoard[i]);
		}
	}

	
	/**
	 * Reads deck index with default 0 and four-colour flag with default false; each call replaces
	 * the whole bundle.
	 */
	private synchronized void loadCardActorBundle(){
		cardActorBundle = new CardActorBundle();
		cardActorBundle.loadDeck(	GLOB.userConfig.getInt("settings.deck", 0),
									GLOB.userConfig.getBoolean("settings.4Color", false));
	}
	private void informTouchListeners(){
		for(int i=0;i<touchedListeners.size;i++){
			touchedListeners.get(i).onClick();
		}
	}
	
	/**
	 * The state must be non-null; the old state gets onStateEnd before the new one gets
	 * onStateStart.
	 */
	public void setCurrentState(AbstractDealingCardActorState state){
		if(currentState!=null){
			currentState.onStateEnd();
		}
		currentState = state;
		currentState.onStateStart();
	}
	

	
	@Override
	public void act(float delta) {
		super.act(delta);
		// A frame longer than 0.04 s (slower than 25 fps) does not advance the state, so a stall
		// does not move cards by one large step.
		if(delta> 0.04f){
			return;
		}
		if(currentState!=null){
			currentState.act(delta);
		}
	}
	
	/**
	 * Moves only the actors to their start centres; the current arrays and rotations keep their
	 * values.
	 */
	public void resetCardsPosition(){
		for(int i=0;i<villainCards.size;i++){
			villainCards.get(i).setX(startPositionVillainX[i] - villainCards.get(i).getWidth()/2);
			villainCards.get(i).setY(startPositionVillainY[i] - villainCards.get(i).getHeight()/2);
		}
		for(int i=0;i<heroCards.size;i++){
			heroCards.get(i).setX(startPositionHeroX[i] - heroCards.get(i).getWidth()/2);
			heroCards.get(i).setY(startPositionHeroY[i] - heroCards.get(i).getHeight()/2);
		}
		for(int i=0;i<boardCards.size;i++){
			boardCards.get(i).setX(startPositionBoardX[i] - boardCards.get(i).getWidth()/2);
			boardCards.get(i).setY(startPositionBoardY[i] - boardCards.get(i).getHeight()/2);
		}
	}
	
	/**
	 * The order matters: setPositions sizes its arrays from the lists that loadCardActors has just
	 * filled.
	 */
	public void setEquilation(Equilation equilation) {
		this.currentEquilation = equilation;
		removeCardActors();
		this.loadCardActors();
		addCardActors();
		setPositions();
	}
	
	/**
	 * Allocates fresh arrays each hand and sets start rotations, but no actor x/y; the actors are
	 * placed by updateCards or resetCardsPosition.
	 */
	private void setPositions(){
		startPositionVillainX = new float[villainCards.size];
		startPositionVillainY = new float[villainCards.size];
		targetPositionVillainX = new float[villainCards.size];
		targetPositionVillainY = new float[villainCards.size];
		currentPositionVillainX = new float[villainCards.size];
		currentPositionVillainY = new float[villainCards.size];
		
		startPositionHeroX = new float[heroCards.size];
		startPositionHeroY = new float[heroCards.size];
		targetPositionHeroX = new float[heroCards.size];
		targetPositionHeroY = new float[heroCards.size];
		currentPositionHeroX = new float[heroCards.size];
		currentPositionHeroY = new float[heroCards.size];
		
		startPositionBoardX = new float[boardCards.size];
		startPositionBoardY = new float[boardCards.size];
		targetPositionBoardX = new float[boardCards.size];
		targetPositionBoardY = new float[boardCards.size];
		currentPositionBoardX = new float[boardCards.size];
		currentPositionBoardY = new float[boardCards.size];
		

		
		endRotationVillain = new float[villainCards.size];
		startRotationVillain = new float[villainCards.size];
		
		endRotationHero = new float[heroCards.size];
		startRotationHero = new float[heroCards.size];
		
		endRotationBoard = new float[boardCards.size];
		startRotationBoard = new float[boardCards.size];
		
		// Start centres lie below the group (y from 0 to 1150), so cards fly in from off-screen;
		// hero starts lowest at -2050.
		for(int i=0;i<startPositionVillainX.length; i++){
			startPositionVillainX[i] = 640;
			startPositionVillainY[i] = -1050;
			currentPositionVillainX[i] = startPositionVillainX[i];
			currentPositionVillainY[i] = startPositionVillainY[i];
		}
		for(int i=0;i<startPositionHeroX.length; i++){
			startPositionHeroX[i] = 640;
			startPositionHeroY[i] = -2050;
			currentPositionHeroX[i] = startPositionHeroX[i];
			currentPositionHeroY[i] = startPositionHeroY[i];
		}
		for(int i=0;i<startPositionBoardX.length; i++){
			startPositionBoardX[i] = 640;
			startPositionBoardY[i] = -1550;
			currentPositionBoardX[i] = startPositionBoardX[i];
			currentPositionBoardY[i] = startPositionBoardY[i];
		}
		
		
		// Only 2 or 4 cards per player get a layout, and the branch checks villain's count alone,
		// so hero must hold as many cards as villain.
		if(targetPositionVillainX.length==2){
			targetPositionVillainX[0] = 490;
			targetPositionVillainX[1] = 790;
			targetPositionHeroX[0] = 490;
			targetPositionHeroX[1] = 790;
			targetPositionVillainY[0] = 1000;
			targetPositionVillainY[1] = 1000;
			targetPositionHeroY[0] = 270;
			targetPositionHeroY[1] = 270;
			
			// Signs mirror the tilt, so left and right cards lean in opposite directions;
			// villain[0] is 0 to 9 degrees, villain[1] is -9 to 0.
			endRotationVillain[0] = getRandomDegree();
			endRotationVillain[1] = (-1)*getRandomDegree();
			
			endRotationHero[0] = (-1)*getRandomDegree();
			endRotationHero[1] = getRandomDegree();
			
			startRotationVillain[0] = endRotationVillain[0]+turnAngleAddition;
			startRotationVillain[1] = endRotationVillain[1]+turnAngleAddition;
			
			startRotationHero[0] = endRotationHero[0]+turnAngleAddition;
			startRotationHero[1] = endRotationHero[1]+turnAngleAddition;
			
		}else if(targetPositionVillainX.length==4){
			// Four cards spaced 200 apart; the outer cards of each row sit 40 or 60 closer to the
			// middle row to form a slight arc.
			targetPositionVillainX[0] = 340;
			targetPositionVillainX[1] = 540;
			targetPositionVillainX[2] = 740;
			targetPositionVillainX[3] = 940;
			
			targetPositionHeroX[0] = 340;
			targetPositionHeroX[1] = 540;
			targetPositionHeroX[2] = 740;
			targetPositionHeroX[3] = 940;
			
			targetPositionVillainY[0] = 960;
			targetPositionVillainY[1] = 1000;
			targetPositionVillainY[2] = 1000;
			targetPositionVillainY[3] = 960;
			
			targetPositionHeroY[0] = 330;
			targetPositionHeroY[1] = 270;
			targetPositionHeroY[2] = 270;
			targetPositionHeroY[3] = 330;
			
			endRotationVillain[0] = getRandomDegree();
			endRotationVillain[1] = getRandomDegree();
			endRotationVillain[2] = (-1)*getRandomDegree();
			endRotationVillain[3] = (-1)*getRandomDegree();	
			
			startRotationVillain[0] = endRotationVillain[0]+turnAngleAddition;
			startRotationVillain[1] = endRotationVillain[1]+turnAngleAddition;
			startRotationVillain[2] = endRotationVillain[2]+turnAngleAddition;
			startRotationVillain[3] = endRotationVillain[3]+turnAngleAddition;
			
			endRotationHero[0] = (-1)*getRandomDegree();
			endRotationHero[1] = (-1)*getRandomDegree();
			endRotationHero[2] = getRandomDegree();
			endRotationHero[3] = getRandomDegree();	
			
			startRotationHero[0] = endRotationHero[0]+turnAngleAddition;
			startRotationHero[1] = endRotationHero[1]+turnAngleAddition;
			startRotationHero[2] = endRotationHero[2]+turnAngleAddition;
			startRotationHero[3] = endRotationHero[3]+turnAngleAddition;
		}
		
		// Board layouts exist for 3, 4 or 5 cards, all on y 650 and spaced 200 apart from x 240.
		if(targetPositionBoardX.length==3){
			targetPositionBoardX[0] = 240;
			targetPositionBoardX[1] = 440;
			targetPositionBoardX[2] = 640;
			
			targetPositionBoardY[0] = 650;
			targetPositionBoardY[1] = 650;
			targetPositionBoardY[2] = 650;
			
			// getRandomDegree minus 5 gives a tilt from -5 to 4 degrees.
			endRotationBoard[0] = getRandomDegree()-5;
			endRotationBoard[1] = getRandomDegree()-5;
			endRotationBoard[2] = getRandomDegree()-5;
			
			startRotationBoard[0] = endRotationBoard[0]+turnAngleAddition;
			startRotationBoard[1] = endRotationBoard[1]+turnAngleAddition;
			startRotationBoard[2] = endRotationBoard[2]+turnAngleAddition;
		}
		if(targetPositionBoardX.length==4){
			targetPositionBoardX[0] = 240;
			targetPositionBoardX[1] = 440;
			targetPositionBoardX[2] = 640;
			targetPositionBoardX[3] = 840;
			
			targetPositionBoardY[0] = 650;
			targetPositionBoardY[1] = 650;
			targetPositionBoardY[2] = 650;
			targetPositionBoardY[3] = 650;
			
			endRotationBoard[0] = getRandomDegree()-5;
			endRotationBoard[1] = getRandomDegree()-5;
			endRotationBoard[2] = getRandomDegree()-5;
			endRotationBoard[3] = getRandomDegree()-5;
			
			startRotationBoard[0] = endRotationBoard[0]+turnAngleAddition;
			startRotationBoard[1] = endRotationBoard[1]+turnAngleAddition;
			startRotationBoard[2] = endRotationBoard[2]+turnAngleAddition;
			startRotationBoard[3] = endRotationBoard[3]+turnAngleAddition;
		}
		if(targetPositionBoardX.length==5){
			targetPositionBoardX[0] = 240;
			targetPositionBoardX[1] = 440;
			targetPositionBoardX[2] = 640;
			targetPositionBoardX[3] = 840;
			targetPositionBoardX[4] = 1040;
			
			targetPositionBoardY[0] = 650;
			targetPositionBoardY[1] = 650;
			targetPositionBoardY[2] = 650;
			targetPositionBoardY[3] = 650;
			targetPositionBoardY[4] = 650;
			
			endRotationBoard[0] = getRandomDegree()-5;
			endRotationBoard[1] = getRandomDegree()-5;
			endRotationBoard[2] = getRandomDegree()-5;
			endRotationBoard[3] = getRandomDegree()-5;
			endRotationBoard[4] = getRandomDegree()-5;
			
			startRotationBoard[0] = endRotationBoard[0]+turnAngleAddition;
			startRotationBoard[1] = endRotationBoard[1]+turnAngleAddition;
			startRotationBoard[2] = endRotationBoard[2]+turnAngleAddition;
			startRotationBoard[3] = endRotationBoard[3]+turnAngleAddition;
			startRotationBoard[4] = endRotationBoard[4]+turnAngleAddition;
		}

		// Each card starts at its spun-up start rotation, which getCurrentRotation then counts
		// down.
		for(int i=0;i<villainCards.size;i++){
			villainCards.get(i).setRotation(startRotationVillain[i]);
		}
		for(int i=0;i<heroCards.size;i++){
			heroCards.get(i).setRotation(startRotationHero[i]);
		}
		for(int i=0;i<boardCards.size;i++){
			boardCards.get(i).setRotation(startRotationBoard[i]);
		}
	}
	/**
	 * Returns 0 to 9 inclusive, using a new Random on each call.
	 */
	private int getRandomDegree(){
		return new Random().nextInt(10);
	}
	/**
	 * Appends to the lists; callers clear them first through removeCardActors.
	 */
	private void loadCardActors(){
		for(int i=0;i<currentEquilation.getVillainCards().length;i++){
			villainCards.add(cardActorBundle.getCardActor(currentEquilation.getVillainCards()[i]));
		}
		for(int i=0;i<currentEquilation.getBoardCards().length;i++){
			boardCards.add(cardActorBundle.getCardActor(currentEquilation.getBoardCards()[i]));
		}
		for(int i=0;i<currentEquilation.getHeroCards().length;i++){
			heroCards.add(cardActorBundle.getCardActor(currentEquilation.getHeroCards()[i]));
		}
	}
	/**
	 * Children are drawn in order, so hero cards are drawn over board cards, which are drawn over
	 * villain cards.
	 */
	private void addCardActors(){
		for(int i=0;i<villainCards.size;i++){
			addActor(villainCards.get(i));
		}
		for(int i=0;i<boardCards.size;i++){
			addActor(boardCards.get(i));
		}
		for(int i=0;i<heroCards.size;i++){
			addActor(heroCards.get(i));
		}
	}
	
	/**
	 * Removes each actor from this group, then empties the list so the next load starts from zero.
	 */
	private void removeCardActors(){
		for(int i=0;i<villainCards.size;i++){
			removeActor(villainCards.get(i));
		}
		villainCards.clear();
		for(int i=0;i<boardCards.size;i++){
			removeActor(boardCards.get(i));
		}
		boardCards.clear();
		for(int i=0;i<heroCards.size;i++){
			removeActor(heroCards.get(i));
		}
		heroCards.clear();
	}
	
	/**
	 * Makes the group visible and enters startState, calling onStateEnd on any state that was
	 * active.
	 */
	public void start(){
		setVisible(true);
		setCurrentState(startState);
	}
	
	/**
	 * Moves every card one step toward its target and final rotation. The first call after
	 * firstUpdate is true only clears the flag and moves nothing.
	 */
	public void updateCards(float delta){
		if(firstUpdate){
			firstUpdate = false;
			return;
		}
		
		// Each card covers its whole path in 0.8 s; at delta 0.016 the step is 0.016/0.8 = 0.02 of
		// the path per frame, about 50 frames.
		float durationSeconds = 0.8f;
		float pctOfDuration = delta/durationSeconds;
		for(int i=0;i<villainCards.size;i++){
			
			// Villain Y example: path -1050 to 1000 is 2050, so one step of pct 0.02 adds 41.
			currentPositionVillainX[i] = getCurrentPosition(targetPositionVillainX[i], startPositionVillainX[i], 
															currentPositionVillainX[i], pctOfDuration);
			currentPositionVillainY[i] = getCurrentPosition(targetPositionVillainY[i], startPositionVillainY[i], 
															currentPositionVillainY[i], pctOfDuration);
			

			villainCards.get(i).setX(currentPositionVillainX[i] - villainCards.get(i).getWidth()/2);
			villainCards.get(i).setY(currentPositionVillainY[i] - villainCards.get(i).getHeight()/2);
			
			// The current rotation is read back from the actor, not from an array, so any outside
			// setRotation changes the animation's progress.
			float currentRotation = getCurrentRotation(	endRotationVillain[i], startRotationVillain[i], 
														villainCards.get(i).getRotation(),pctOfDuration);
			villainCards.get(i).setRotation(currentRotation);
			
		}
		for(int i=0;i<heroCards.size;i++){
			currentPositionHeroX[i] = getCurrentPosition(targetPositionHeroX[i], startPositionHeroX[i], 
															currentPositionHeroX[i], pctOfDuration);
			
			currentPositionHeroY[i] = getCurrentPosition(targetPositionHeroY[i], startPositionHeroY[i], 
															currentPositionHeroY[i], pctOfDuration);	
			
			heroCards.get(i).setX(currentPositionHeroX[i] - heroCards.get(i).getWidth()/2);
			heroCards.get(i).setY(currentPositionHeroY[i] - heroCards.get(i).getHeight()/2);
			
			float currentRotation = getCurrentRotation(	endRotationHero[i], startRotationHero[i], 
														heroCards.get(i).getRotation(),pctOfDuration);
			heroCards.get(i).setRotation(currentRotation);
		}
		
		for(int i=0;i<boardCards.size;i++){
			currentPositionBoardX[i] = getCurrentPosition(	targetPositionBoardX[i], startPositionBoardX[i], 
															currentPositionBoardX[i], pctOfDuration);
			
			currentPositionBoardY[i] = getCurrentPosition(	targetPositionBoardY[i], startPositionBoardY[i], 
															currentPositionBoardY[i], pctOfDuration);
			
			boardCards.get(i).setX(currentPositionBoardX[i] - boardCards.get(i).getWidth()/2);
			boardCards.get(i).setY(currentPositionBoardY[i] - boardCards.get(i).getHeight()/2);
			
			float currentRotation = getCurrentRotation(	endRotationBoard[i], startRotationBoard[i], 
														boardCards.get(i).getRotation(),pctOfDuration);
			boardCards.get(i).setRotation(currentRotation);
		}
		
	}
	/**
	 * Always turns downward by pct times the start-to-end span, so it relies on start being above
	 * end, which setPositions guarantees. Example: span 500 and pct 0.02 give 10 degrees per
	 * frame. Any step reaching or passing endRotation returns endRotation exactly.
	 */
	private float getCurrentRotation(float endRotation,float startRotation,float currentRotation,float pctOfDuration){
		float diffR = pctOfDuration*Math.abs(startRotation-endRotation);
		if(!(currentRotation-diffR<=endRotation)){
			return currentRotation-diffR;
		}
		return endRotation;
		
	}
	
	/**
	 * Moves current toward target by pct of the start-to-target distance and clamps at target, so
	 * the result ends exactly equal to target. Example: start 640, target 490, current 640, pct
	 * 0.02 gives 637; once it would pass 490 it returns 490. When start equals target it returns
	 * target at once.
	 */
	private float getCurrentPosition(float target, float start, float current, float pctOfDuration){
		float diff = Math.abs(target-start);
		float way = pctOfDuration*diff;
		float resultCurrentPosition = current;
		if(target>start){
			resultCurrentPosition += way;
			if(resultCurrentPosition>=target){
				resultCurrentPosition =target;
			}
		}else if(target<start){
			resultCurrentPosition -= way;
			if(resultCurrentPosition<=target){
				resultCurrentPosition = target;
			}
		}else{
			resultCurrentPosition = target;
		}
		return resultCurrentPosition;
	}
	
	/**
	 * The exact float comparisons work because both step methods return their targets exactly once
	 * reached. setEquilation must have run first, or the arrays are null. Board, then hero, then
	 * villain are checked, and the first unfinished card ends the check.
	 */
	public boolean isFinished(){
		for(int i=0;i<targetPositionBoardX.length; i++){
			if(targetPositionBoardX[i] != currentPositionBoardX[i] ||
					targetPositionBoardY[i] != currentPositionBoardY[i]){
				return false;
			}
			if(boardCards.get(i).getRotation()!= endRotationBoard[i]){
				return false;
			}
		}
		for(int i=0;i<targetPositionHeroX.length; i++){
			if(targetPositionHeroX[i] != currentPositionHeroX[i] ||
					targetPositionHeroY[i] != currentPositionHeroY[i]){
				return false;
			}
			if(heroCards.get(i).getRotation() != endRotationHero[i]){
				return false;
			}
		}
		for(int i=0;i<targetPositionVillainX.length; i++){
			if(targetPositionVillainX[i] != currentPositionVillainX[i] ||
					targetPositionVillainY[i] != currentPositionVillainY[i]){
				return false;
			}
			if(villainCards.get(i).getRotation() != endRotationVillain[i]){
				return false;
			}
		}
		return true;
	}

	public void addClickedListener(ClickedListenerIF listener) {
		touchedListeners.add(listener);
	}
	/**
	 * Removes entries from the front until none are left.
	 */
	public void resetListeners(){
		while(touchedListeners.size>0){
			touchedListeners.removeIndex(0);
		}
	}

}
