/*
 * Invisible actor that, once it has keyboard focus, turns the Android back key or the desktop
 * Escape key into navigation to the previous screen. When there is no valid previous screen, a
 * first press shows a toast and a second press within two seconds exits.
 */
package com.rentaro.lib.actor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.screen.GameScreen;

public class BackKeyCaptureActor extends Actor{

    private Stage stage;
    private long backKeyPressesTimestamp = 0;
    /**
     * Public and static, so setEnabled on any instance switches capture for all of them.
     */
    public static boolean isEnabled = true;

    public BackKeyCaptureActor(Stage stage){
        this.stage = stage;
        this.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                boolean handled = false;

                if(isEnabled) {
                    if (Gdx.app.getType() == Application.ApplicationType.Android && keycode == Input.Keys.BACK) {
                        switchToBackScreen();
                        handled = true;
                    } else if (Gdx.app.getType() == Application.ApplicationType.Desktop && keycode == Input.Keys.ESCAPE) {
                        switchToBackScreen();
                        handled = true;
                    }
                }
                // true marks the event handled; other keys and platforms pass through unhandled.
                return handled;
            }
        });
    }

    private void switchToBackScreen(){
        if (GLOB.context != null) {
            final GameScreen backScreen = GLOB.context.getScreenStack().getBackScreen();
            if(backScreen.isValidBackscreen()) {
                GLOB.context.getGame().setScreen(GLOB.context.getScreenStack().getBackScreen());
            }else{
                // Exits only if the last press was under 2000 ms ago. With presses at 10000 and
                // 11500, the second exits; a press at 12500 instead shows the toast again. The
                // stamp starts at 0 and is updated on both branches.
                if(backKeyPressesTimestamp + 2000 > TimeUtils.millis()){
                    Gdx.app.exit();
                }else{
                    GLOB.context.getIntentsResolver().showToast(GLOB.language.get("clickBackToast"), 0);
                }
                backKeyPressesTimestamp = TimeUtils.millis();
            }
        }
    }

    public void setKeyFocus() {
        // Stops the platform handling the back key itself. Key events reach only the stage's
        // focused actor.
        Gdx.input.setCatchBackKey(true);
        this.stage.setKeyboardFocus(this);
    }

    public void setEnabled(boolean enabled){
        isEnabled = enabled;
    }
}
