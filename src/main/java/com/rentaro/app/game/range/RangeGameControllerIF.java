/*
 * Defines the controller contract for the range game: lifecycle through init and a per-frame
 * update, feeding in request data and result bundles, switching and finishing states, attaching
 * actors to the letterbox and fullscreen stages, and starting the card deal.
 */
package com.rentaro.app.game.range;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.rentaro.app.domain.RangeBundleRequestData;
import com.rentaro.app.game.loadgamedata.RangeBundle;
import com.rentaro.app.game.range.states.AbstractRangeGameState;

public interface RangeGameControllerIF {

    public void init();

    public void update(float delta);

    public void setRangeBundle(RangeBundle rangeBundle);

    public void setRangeBundleRequestData(RangeBundleRequestData rangeBundleRequestData);

    public void setState(AbstractRangeGameState state);

    public void addActorsToLetterboxStage(Stage stage);

    public void addActorsToFullscreenStage(Stage stage);

    public void setFinishState();

    public void startDealing();
}
