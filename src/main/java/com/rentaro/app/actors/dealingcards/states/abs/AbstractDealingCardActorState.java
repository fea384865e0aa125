/*
 * Base for the dealing-card actor's states. It holds the owning actor, given once at construction,
 * and supplies empty start, end and per-frame handlers, so each subclass overrides only the hooks
 * it needs.
 */
package com.rentaro.app.actors.dealingcards.states.abs;

import com.rentaro.app.actors.dealingcards.DealingCardsActor;

public abstract class AbstractDealingCardActorState implements DealingCardActoreStateIF
{
    private final DealingCardsActor dealingCardsActor;

    public AbstractDealingCardActorState(DealingCardsActor dealingCardsActor)
    {
        this.dealingCardsActor = dealingCardsActor;
    }

    @Override
    public void act(float delta)
    {

    }

    @Override
    public void onStateStart()
    {

    }

    @Override
    public void onStateEnd()
    {

    }

    protected DealingCardsActor getDealingCardActor()
    {
        return dealingCardsActor;
    }
}
