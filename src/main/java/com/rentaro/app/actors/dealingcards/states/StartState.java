/*
 * When its start hook runs, it marks the actor's next update as its first, puts the cards back at
 * their start positions, and then moves the actor straight into the deal state.
 */
package com.rentaro.app.actors.dealingcards.states;

import com.rentaro.app.actors.dealingcards.DealingCardsActor;
import com.rentaro.app.actors.dealingcards.states.abs.AbstractDealingCardActorState;

public class StartState extends AbstractDealingCardActorState
{

    public StartState(DealingCardsActor dealingCardsActor)
    {
        super(dealingCardsActor);
    }

    @Override
    public void onStateStart()
    {

        getDealingCardActor().firstUpdate = true;
        getDealingCardActor().resetCardsPosition();
        getDealingCardActor().setCurrentState(getDealingCardActor().dealState);
    }

}
