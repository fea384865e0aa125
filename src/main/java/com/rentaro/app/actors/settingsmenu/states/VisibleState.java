/*
 * Resting state once the menu has fully slid in: it leaves the actor's position alone, keeps the
 * monochrome shader and starts sliding out on toggle.
 */
package com.rentaro.app.actors.settingsmenu.states;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;
import com.rentaro.lib.shader.Shaders;

public class VisibleState extends AbstractSettingsMenuState {

  public VisibleState(SettingsMenuActor settingsMenuActor) {
    super(settingsMenuActor);
  }
  
  @Override
  public void onStateStart() {
    
  }

  @Override
  public ShaderProgram getShader() {
    return Shaders.MONOCHROME;
  }

  @Override
  public void toggle() {
    settingsMenuActor.setState(settingsMenuActor.fadeOutState);
  }
}
