/*
 * A ButtonActor whose draw does nothing, so it keeps ButtonActor's behavior but renders invisibly.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.rentaro.lib.actor.ButtonActor;

public class NullButtonActor extends ButtonActor {

    @Override
    public void draw(Batch batch, float parentAlpha) {
    }
}
