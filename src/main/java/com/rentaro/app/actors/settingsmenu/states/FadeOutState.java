/*
 * Mirrors the fade-in: it slides the menu back toward startPositionX at the same speed and
 * switches to the hidden state on arrival.
 */
package com.rentaro.app.actors.settingsmenu.states;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;
import com.rentaro.lib.shader.Shaders;

public class FadeOutState extends AbstractSettingsMenuState {
  
  public FadeOutState(SettingsMenuActor settingsMenuActor) {
    super(settingsMenuActor);
  }

  @Override
  public void onStateStart() {
    
  }

  @Override
  public void act(float delta) {
    float x = settingsMenuActor.getX();
    // Moves 2000 units per second toward the start, so a frame with delta 0.02 moves the menu 40
    // units.
    x -= 2000 * delta;
    // The clamp makes the menu rest exactly at startPositionX when the hidden state takes over.
    if(x <= settingsMenuActor.startPositionX) {
      x = settingsMenuActor.startPositionX;
      settingsMenuActor.setState(settingsMenuActor.hiddenState);
    }
    settingsMenuActor.setX(x);
  }

  @Override
  public ShaderProgram getShader() {
    return Shaders.MONOCHROME;
  }

  @Override
  public void toggle() {
    // Reverses into fade-in from wherever the menu currently is.
    settingsMenuActor.setState(settingsMenuActor.fadeInState);
  }
}
