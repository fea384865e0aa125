/*
 * Base for the settings menu states: it holds the owning actor and supplies empty act, start, end
 * and toggle hooks plus a null shader, so each state overrides only what it needs.
 */
package com.rentaro.app.actors.settingsmenu.states;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;

public abstract class AbstractSettingsMenuState implements SettingsMenuStateIF {
  protected SettingsMenuActor settingsMenuActor;

  public AbstractSettingsMenuState(SettingsMenuActor settingsMenuActor) {
    this.settingsMenuActor = settingsMenuActor;
  }

  @Override
  public void act(float delta) {

  }

  @Override
  public void onStateStart() {

  }

  @Override
  public void onStateEnd() {

  }

  @Override
  public ShaderProgram getShader() {
    return null;
  }

  @Override
  public void toggle() {

  }
}
