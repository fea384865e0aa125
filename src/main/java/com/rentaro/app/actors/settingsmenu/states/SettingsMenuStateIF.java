/*
 * Contract that each settings menu state fulfils: per-frame movement, a shader choice, toggle
 * handling and entry and exit hooks.
 */
package com.rentaro.app.actors.settingsmenu.states;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public interface SettingsMenuStateIF {
  void act(float delta);

  ShaderProgram getShader();

  void toggle();

  void onStateStart();

  void onStateEnd();
}
