/*
 * Asks the current libGDX OpenGL context for the largest texture edge length the driver supports.
 */
package com.rentaro.app.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.IntBuffer;

public class GfxUtils
{
	public static int maxTextureSize()
	{
		IntBuffer maxSize = BufferUtils.newIntBuffer(16);
		Gdx.gl.glGetIntegerv(GL20.GL_MAX_TEXTURE_SIZE, maxSize);

		return maxSize.get();
	}
}
