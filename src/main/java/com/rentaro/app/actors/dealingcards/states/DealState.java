/*
 * Drives the dealing animation each frame by advancing the owning actor's cards by the frame
 * delta, and once the actor reports it is finished, switches it to its swipe-waiting state.
 */
package com.rentaro.app.actors.dealingcards.states;

import com.rentaro.app.actors.dealingcards.DealingCardsActor;
import com.rentaro.app.actors.dealingcards.states.abs.AbstractDealingCardActorState;

public class DealState extends AbstractDealingCardActorState
{

    public DealState(DealingCardsActor dealingCardsActor)
    {
        super(dealingCardsActor);
    }

    @Override
    public void act(float delta)
    {

        getDealingCardActor().updateCards(delta);

        if (getDealingCardActor().isFinished())
        {

            getDealingCardActor().setCurrentState(getDealingCardActor().waitForSwipeState);
        }

    }

}
