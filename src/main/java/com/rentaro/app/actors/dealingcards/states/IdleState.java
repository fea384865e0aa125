/*
 * A state that does nothing: it keeps the inherited empty start, end and per-frame handlers
 * unchanged.
 */
package com.rentaro.app.actors.dealingcards.states;

import com.rentaro.app.actors.dealingcards.DealingCardsActor;
import com.rentaro.app.actors.dealingcards.states.abs.AbstractDealingCardActorState;

public class IdleState extends AbstractDealingCardActorState
{
    public IdleState(DealingCardsActor dealingCardsActor)
    {
        super(dealingCardsActor);
    }
}
