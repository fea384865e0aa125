/*
 * A libGDX vector usable in pools; reset returns both coordinates to zero.
 */
package de.talvevex.gdxutilities.domain;

import com.badlogic.gdx.utils.Pool;

public class Vector2 extends com.badlogic.gdx.math.Vector2 implements Pool.Poolable {

    @Override
    public void reset() {
        super.x = 0;
        super.y = 0;
    }

}
