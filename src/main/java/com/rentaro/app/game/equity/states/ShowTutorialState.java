/*
 * Shows a tutorial dialog before play, then moves to the wait-until-ready state. The dialog
 * appears only while the showTutorial user setting is true, which is the default. Pressing its
 * button clears that setting, so later games skip straight to the next state.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class ShowTutorialState extends AbstractEquityGameState {


    private GDXButtonDialog tutorialDialog;

    public ShowTutorialState(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void start() {
        super.start();
        if (GLOB.userConfig.getBoolean("showTutorial", true)) {
            // The dialog is built once and reused, so re-entering this state shows the same dialog
            // instead of building a second one.
            if (tutorialDialog == null) {
                tutorialDialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
                tutorialDialog.setMessage(GLOB.language.get("textMessageTutorial"));
                tutorialDialog.setTitle(GLOB.language.get("textTitleTutorial"));
                // The dialog is not cancelable, so leaving it relies on the button, whose listener
                // advances the state.
                tutorialDialog.setCancelable(false);
                tutorialDialog.addButton(GLOB.language.get("buttonGotIt"));
                tutorialDialog.setClickListener(new ButtonClickListener() {
                    @Override
                    public void click(int button) {
                        GLOB.userConfig.putBoolean("showTutorial", false);
                        nextState();
                    }
                });
                tutorialDialog.build();
            }
            tutorialDialog.show();
        } else {
            nextState();
        }

    }

    private void nextState() {
        egc.setState(egc.waitUserIsReady);
    }
}
