/*
 * Combines a texture-drawn actor with the integer-input contract; the texture comes from the asset
 * passed in.
 */
package com.rentaro.app.actors.integerinput.interfaces;

import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.assets.AbstractDrawableAsset;

public abstract class AbstractIntegerInputActor extends TextureActor implements IntegerInputActorIF
{

    public AbstractIntegerInputActor(AbstractDrawableAsset textureAsset)
    {
        super(textureAsset);
    }
    
}
