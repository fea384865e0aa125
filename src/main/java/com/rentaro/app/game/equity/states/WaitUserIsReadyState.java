/*
 * Shows a ready prompt and waits for the player to confirm before play begins. The dialog is built
 * on the first start and reused afterwards. Its single button, on a non-cancelable dialog, calls
 * the controller's loadNextRiddle, so this state never changes state by itself.
 */
package com.rentaro.app.game.equity.states;

import com.rentaro.app.game.equity.EquityGameController;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class WaitUserIsReadyState extends AbstractEquityGameState {

    private GDXButtonDialog startDialog;

    public WaitUserIsReadyState(EquityGameController egc) {
        super(egc);
    }

    @Override
    public void start() {
        super.start();
        // wait until the user confirms the start
        if (startDialog == null) {
            startDialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
            startDialog.setMessage(GLOB.language.get("textAreYouReadyToPlay"));
            startDialog.setCancelable(false);
            startDialog.addButton(GLOB.language.get("buttonLetsGo"));
            startDialog.setClickListener(new ButtonClickListener() {
                @Override
                public void click(int button) {
                    egc.loadNextRiddle();
                }
            });
            startDialog.build();
        }
        startDialog.show();
    }
}
