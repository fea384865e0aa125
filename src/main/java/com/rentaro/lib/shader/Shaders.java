/*
 * Builds three sprite-batch shader programs from inline GLSL source: a signed-distance text
 * shader, the same shader with a colored outline, and a greyscale one. load() must run once a GL
 * context exists and before any field is read. A failed compile is only logged through
 * Gdx.app.error, so the field still holds a program whose isCompiled() is false. dispose()
 * releases all three and needs load() to have run first.
 */
package com.rentaro.lib.shader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Shaders {

	/**
	 * These are static so any renderer can bind them, and they stay null until load() runs.
	 */
	public static ShaderProgram DISTANCE_FONT;
	public static ShaderProgram DISTANCE_FONT_OUTLINED;
	public static ShaderProgram MONOCHROME;

	public static void load() {
		// Fragment alpha ramps from 0 to 1 as the texture's alpha runs from 0.4375 to 0.5625 (0.5
		// ± 1/16), giving a soft edge centred on 0.5. The color comes only from the vertex tint.
		DISTANCE_FONT = new ShaderProgram("uniform mat4 u_projTrans;\n" + "\n" + "attribute vec4 a_position;\n"
				+ "attribute vec2 a_texCoord0;\n" + "attribute vec4 a_color;\n" + "\n" + "varying vec4 v_color;\n"
				+ "varying vec2 v_texCoord;\n" + "\n" + "void main() {\n" + "    gl_Position = u_projTrans * a_position;\n"
				+ "    v_texCoord = a_texCoord0;\n" + "    v_color = a_color;\n" + "}", "#ifdef GL_ES\n"
				+ "precision mediump float;\n" + "#endif\n" + "\n" + "uniform sampler2D u_texture;\n" + "\n"
				+ "varying vec4 v_color;\n" + "varying vec2 v_texCoord;\n" + "\n" + "const float smoothing = 1.0/16.0;\n"
				+ "\n" + "void main() {\n" + "    float distance = texture2D(u_texture, v_texCoord).a;\n"
				+ "    float alpha = smoothstep(0.5 - smoothing, 0.5 + smoothing, distance);\n"
				+ "    gl_FragColor = vec4(v_color.rgb, alpha);\n" + "}");

		if (DISTANCE_FONT.isCompiled() == false) {
			Gdx.app.error("rentaro", "Shader compilation failed:\n" + DISTANCE_FONT.getLog());
		}

		// The outer edge sits at 0.5 - 2/32 = 0.4375, so alpha ramps over 0.40625 to 0.46875. The
		// border factor ramps over 0.46875 to 0.53125 and blends u_outlineColor, set by whoever
		// binds this shader, into the vertex color.
		DISTANCE_FONT_OUTLINED = new ShaderProgram("uniform mat4 u_projTrans;\n" + "\n" + "attribute vec4 a_position;\n"
				+ "attribute vec2 a_texCoord0;\n" + "attribute vec4 a_color;\n" + "\n" + "varying vec4 v_color;\n"
				+ "varying vec2 v_texCoord;\n" + "\n" + "void main() {\n" + "    gl_Position = u_projTrans * a_position;\n"
				+ "    v_texCoord = a_texCoord0;\n" + "    v_color = a_color;\n" + "}", "#ifdef GL_ES\n"
				+ "precision mediump float;\n" + "#endif\n" + "\n" + "uniform sampler2D u_texture;\n"
				+ "uniform vec4 u_outlineColor;\n" + "\n" + "varying vec4 v_color;\n" + "varying vec2 v_texCoord;\n"
				+ "\n" + "const float smoothing = 1.0/32.0;\n" + "const float outlineWidth = 2.0/32.0;\n"
				+ "const float outerEdgeCenter = 0.5 - outlineWidth;\n" + "\n" + "void main() {\n"
				+ "    float distance = texture2D(u_texture, v_texCoord).a;\n"
				+ "    float alpha = smoothstep(outerEdgeCenter - smoothing, outerEdgeCenter + smoothing, distance);\n"
				+ "    float border = smoothstep(0.5 - smoothing, 0.5 + smoothing, distance);\n"
				+ "    gl_FragColor = vec4( mix(u_outlineColor.rgb, v_color.rgb, border), alpha );\n" + "}");

		if (DISTANCE_FONT_OUTLINED.isCompiled() == false) {
			Gdx.app.error("rentaro", "Shader compilation failed:\n" + DISTANCE_FONT_OUTLINED.getLog());
		}

		// Multiplies the texel by the vertex tint, then replaces rgb with their plain average, so
		// (0.9, 0.3, 0.0) becomes grey 0.4 with alpha unchanged.
		MONOCHROME = new ShaderProgram("attribute vec4 a_position;\n" + "attribute vec4 a_color;\n"
				+ "attribute vec2 a_texCoord0;\n" + "            \n" + "uniform mat4 u_projTrans;\n"
				+ "            \n" + "varying vec4 v_color;\n" + "varying vec2 v_texCoords;\n" + "            \n"
				+ "void main() {\n" + "    v_color = a_color;\n" + "    v_texCoords = a_texCoord0;\n"
				+ "    gl_Position = u_projTrans * a_position;\n" + "}", "#ifdef GL_ES\n" + "precision mediump float;\n"
				+ "#endif\n" + "\n" + "varying vec4 v_color;\n" + "varying vec2 v_texCoords;\n"
				+ "uniform sampler2D u_texture;\n" + "\n" + "void main() {\n" + "\tvec4 c = v_color * texture2D(u_texture, v_texCoords);\n" + "\tfloat grey = (c.r + c.g + c.b) / 3.0;\n"
				+ "\tgl_FragColor = vec4(grey, grey, grey, c.a);\n" + "}");
		if (MONOCHROME.isCompiled() == false) {
			Gdx.app.error("rentaro", "Shader compilation failed:\n" + MONOCHROME.getLog());
		}

	}

	public static void dispose() {
		DISTANCE_FONT.dispose();
		DISTANCE_FONT_OUTLINED.dispose();
		MONOCHROME.dispose();

	}

}
