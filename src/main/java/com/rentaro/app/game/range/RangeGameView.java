/*
 * Extends the equity game's view with three centred text labels for the range game: a headline and
 * a top range label above, and a bottom range label below. All three are registered in usedActors
 * and added to the letterbox stage after the parent's actors. The constructor also shifts the two
 * inherited divider actors 200 units apart in opposite directions.
 */
package com.rentaro.app.game.range;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.actors.AutoCenterShadowTextActor;
import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.game.equity.EquityGameView;
import com.rentaro.app.globals.GLOB;

public class RangeGameView extends EquityGameView {

    private ShadowBitmapFontActor rangeTop, rangeBottom, rangeHeadline;

    public RangeGameView () {
        super();

        // All three labels share x 640 and differ only in y (headline 1480, top range 1370, bottom
        // range 870); they start empty until the controller's init fills them.
        rangeTop = new AutoCenterShadowTextActor("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.WHITE, Colors.SHADOW);
        rangeTop.setFontSize(FontSizes.LARGE_100);
        rangeTop.setX(640);
        rangeTop.setY(1370);
        usedActors.add(rangeTop);

        rangeHeadline = new AutoCenterShadowTextActor("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.YELLOW_DARK, Colors.SHADOW);
        rangeHeadline.setFontSize(FontSizes.LARGE_100);
        rangeHeadline.setX(640);
        rangeHeadline.setY(1480);
        usedActors.add(rangeHeadline);

        rangeBottom = new AutoCenterShadowTextActor("", GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.WHITE, Colors.SHADOW);
        rangeBottom.setFontSize(FontSizes.LARGE_100);
        rangeBottom.setX(640);
        rangeBottom.setY(870);
        usedActors.add(rangeBottom);

        // Moves the top divider 200 units left and the bottom divider 200 units right of their
        // inherited positions.
        dividerTopActor.setX(dividerTopActor.getX() - 200);
        dividerBottomActor.setX(dividerBottomActor.getX() + 200);
    }


    @Override
    public void addActorsToLetterboxStage(Stage stage) {
        // The parent's actors are added first, so these labels come later in the stage and draw on
        // top of them.
        super.addActorsToLetterboxStage(stage);
        stage.addActor(rangeTop);
        stage.addActor(rangeBottom);
        stage.addActor(rangeHeadline);
    }

    public void setRangeTopValue(String rangeTopValue) {
        rangeTop.setText(rangeTopValue);
    }

    public void setHeadlineValue(String value) {
        rangeHeadline.setText(value);
    }

    public void setRangeBottomValue(String value) {
        rangeBottom.setText(value);
    }
}
