/*
 * Slides the settings menu from its current x toward endPositionX and then hands over to the
 * visible state. On entry it hides the banner ad and sets the analytics selector from the stored
 * consent flag.
 */
package com.rentaro.app.actors.settingsmenu.states;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.shader.Shaders;

public class FadeInState extends AbstractSettingsMenuState {

  public FadeInState(SettingsMenuActor settingsMenuActor) {
    super(settingsMenuActor);
  }
  
  @Override
  public void onStateStart() {
    AdManager.getInstance().getAdmobBanner().hide();
    // Exactly one of the two gaSelector options ends up enabled: option 0 when the stored flag is
    // true, option 1 otherwise, including when the flag was never stored.
    if(GLOB.userConfig.getBoolean("googleAnalyticsIsAllowed", false)) {
      this.settingsMenuActor.gaSelector.setEnabled(0,true);
      this.settingsMenuActor.gaSelector.setEnabled(1,false);
    } else {
      this.settingsMenuActor.gaSelector.setEnabled(0,false);
      this.settingsMenuActor.gaSelector.setEnabled(1,true);
    }
  }

  @Override
  public void act(float delta) {
    float x = settingsMenuActor.getX();
    // Speed is 2000 units per second regardless of frame rate, so a frame with delta 0.016
    // advances the menu 32 units.
    x += 2000 * delta;
    // Clamping stops the menu from overshooting endPositionX; the clamped x is still written by
    // setX after the state switch.
    if (x >= settingsMenuActor.endPositionX) {
      x = settingsMenuActor.endPositionX;
      settingsMenuActor.setState(settingsMenuActor.visibleState);
    }
    settingsMenuActor.setX(x);
  }

  @Override
  public ShaderProgram getShader() {
    return Shaders.MONOCHROME;
  }

  @Override
  public void toggle() {
    // Toggling mid-slide reverses direction from the current x rather than jumping to an end
    // position.
    settingsMenuActor.setState(settingsMenuActor.fadeOutState);
  }
}
