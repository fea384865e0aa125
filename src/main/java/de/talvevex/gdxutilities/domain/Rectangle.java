/*
 * A libGDX rectangle that object pools can recycle; reset zeroes its position and size.
 */
package de.talvevex.gdxutilities.domain;

import com.badlogic.gdx.utils.Pool;

public class Rectangle extends com.badlogic.gdx.math.Rectangle implements
        Pool.Poolable {

    @Override
    public void reset() {
        super.x = 0;
        super.y = 0;
        super.height = 0;
        super.width = 0;
    }

}
