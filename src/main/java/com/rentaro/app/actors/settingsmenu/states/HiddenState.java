/*
 * While hidden, the menu's child actors are removed; they are added back when this state ends, for
 * example on toggle into fade-in.
 */
package com.rentaro.app.actors.settingsmenu.states;

import com.rentaro.app.actors.settingsmenu.SettingsMenuActor;

public class HiddenState extends AbstractSettingsMenuState {
  
  public HiddenState(SettingsMenuActor settingsMenuActor) {
    super(settingsMenuActor);
  }

  @Override
  public void toggle() {
    settingsMenuActor.setState(settingsMenuActor.fadeInState);
  }
  
  @Override
  public void onStateStart() {
    settingsMenuActor.removeActors();
  }

  @Override
  public void onStateEnd() {
    settingsMenuActor.addActors();
  }
}
