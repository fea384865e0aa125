/*
 * A horizontal range slider with two draggable handles whose inner edges pick a from and to
 * fraction between 0 and 1. Pressing a handle records where it was grabbed and sets a drag flag;
 * the group's own listener then moves that handle on each drag, clamps it to the track and to the
 * other handle, resizes the yellow marker between them and notifies every registered
 * RangeUpdateListener. The constructor registers a listener that writes the range as percentages
 * into the label. setStartValues sets both handles from fractions.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;

public class RangeSelectActor extends Group {

    private CharSequence labelPrefix = "Range: ";

    private TextureActor slider;
    private TextureActor slider_segments;
    private TextureActor yellowMarker;

    private TextureActor pickButtonLeft;
    private TextureActor pickButtonRight;

    private float leftButtonDragOffset;
    private float rightButtonDragOffset;

    private boolean dragLeftButton = false;
    private boolean dragRightButton = false;

    private ShadowBitmapFontActor label;
    /**
     * The track runs from dragMin to dragMax, a span of 993; the left handle's right edge and the
     * right handle's left edge are measured against it.
     */
    private float dragMin = 103; //used to drag
    private float dragMax = 1096; //used to drag

    private Array<RangeUpdateListener> rangeUpdateListenerArray = new Array<RangeUpdateListener>();


    public RangeSelectActor() {

        this.slider = new TextureActor(GLOB.assets.getDrawableAsset("sliderschiene"));
        this.slider_segments = new TextureActor(GLOB.assets.getDrawableAsset("slider_segments"));
        this.yellowMarker = new TextureActor(GLOB.assets.getDrawableAsset("connectorSideYellow"));
        this.pickButtonLeft = new TextureActor(GLOB.assets.getDrawableAsset("range_btn_left"));
        this.pickButtonRight = new TextureActor(GLOB.assets.getDrawableAsset("range_btn_right"));

        setWidth(1200);
        setHeight(300);

        // The track is 999 wide and centered on x 600 of the 1200-wide group, so it starts at
        // 100.5.
        slider.setWidth(999);
        slider.setHeight(29);
        slider.setX(600 - slider.getWidth() / 2);
        slider.setY(190);
        addActor(slider);

        yellowMarker.setWidth(200);
        yellowMarker.setHeight(125);
        yellowMarker.setX(200);
        yellowMarker.setY(140);
        addActor(yellowMarker);

        slider_segments.setWidth(999);
        slider_segments.setHeight(30);
        slider_segments.setX(600 - slider.getWidth() / 2);
        slider_segments.setY(190);
        addActor(slider_segments);

        // touchDown must return true so this group listener receives touchDragged, where x is in
        // group coordinates; a handle's own touchDown sets the flag for the same touch.
        addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchDragged(InputEvent event, float x, float y, int pointer) {
                            if (dragLeftButton) {
                                // Subtracting the grab offset keeps the spot under the finger
                                // fixed instead of snapping the handle's left edge to the finger.
                                pickButtonLeft.setX(x - leftButtonDragOffset);
                                if (pickButtonLeft.getX() < dragMin - pickButtonLeft.getWidth()) {
                                    pickButtonLeft.setX(dragMin - pickButtonLeft.getWidth());
                                }
                                // The handles must stay at least 1% of the span apart, here 993 /
                                // 100 = 9.93, so from can never reach or pass to.
                                if (pickButtonLeft.getX() + pickButtonLeft.getWidth() > (pickButtonRight.getX() - (dragMax - dragMin) / 100)) {
                                    pickButtonLeft.setX(pickButtonRight.getX() - pickButtonLeft.getWidth() - (dragMax - dragMin) / 100);
                                }

                                updateYellowMarker();
                                updateListener();
                            }
                            if (dragRightButton) {
                                pickButtonRight.setX(x - rightButtonDragOffset);
                                if (pickButtonRight.getX() < pickButtonLeft.getX() + pickButtonLeft.getWidth() + (dragMax - dragMin) / 100) {
                                    pickButtonRight.setX(pickButtonLeft.getX() + pickButtonLeft.getWidth() + (dragMax - dragMin) / 100);
                                }
                                // The right handle's left edge stops at dragMax, which reports to
                                // = 1.
                                if (pickButtonRight.getX() > dragMax) {
                                    pickButtonRight.setX(dragMax);
                                }
                                updateYellowMarker();

                                updateListener();
                            }
                        }
                    }
        );

        pickButtonLeft.setWidth(89);
        pickButtonLeft.setHeight(198);
        // The left handle starts with its right edge on dragMin (14 + 89 = 103), which reports
        // from = 0.
        pickButtonLeft.setX(dragMin - pickButtonLeft.getWidth());
        pickButtonLeft.setTouchable(Touchable.enabled);
        pickButtonLeft.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // x is local to the handle, so this is the distance from the handle's left edge to
                // the touch.
                leftButtonDragOffset = x;
                dragLeftButton = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                dragLeftButton = false;
            }
        });
        addActor(pickButtonLeft);

        pickButtonRight.setWidth(90);
        pickButtonRight.setHeight(198);
        pickButtonRight.setX(dragMax);
        pickButtonRight.setTouchable(Touchable.enabled);
        pickButtonRight.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                rightButtonDragOffset = x;
                dragRightButton = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                dragRightButton = false;
            }
        });
        addActor(pickButtonRight);

        label = new ShadowBitmapFontActor(labelPrefix, GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.WHITE, Colors.BLACK);
        label.setFontSize(FontSizes.SMALL_2);
        label.setY(240);
        label.setX(95);
        addActor(label);


        // When from truncates to 0 only the upper bound is shown, so from 0 to 0.8 reads "Range:
        // 80%" and 0.25 to 0.8 reads "Range:   25% - 80%".
        addRangeUpdateListener(new RangeUpdateListener() {
            @Override
            public void update(float from, float to) {
                int fromInt = (int) (from * 100);
                int toInt = (int) (to * 100);

                if (fromInt == 0) {
                    label.setText(labelPrefix + "  " + toInt + "%");
                } else {
                    label.setText(labelPrefix + "  " + fromInt + "% - " + toInt + "%");
                }

            }
        });

        // Only the marker is placed here; the label shows just its prefix until a drag,
        // setStartValues or setLabelPrefix notifies the listeners.
        updateYellowMarker();
    }


    /**
     * Truncates toward zero rather than rounding, so 0.4567 becomes 45.67, then 45, then 0.45.
     */
    private float roundTo2ndDecimal(float value) {
        return (int) (value * 100) / 100f;
    }

    private void updateYellowMarker() {
        // The marker fills exactly the gap between the left handle's right edge and the right
        // handle's left edge.
        yellowMarker.setX(pickButtonLeft.getX() + pickButtonLeft.getWidth());
        yellowMarker.setWidth(pickButtonRight.getX() - pickButtonLeft.getX() - pickButtonLeft.getWidth());
    }

    private void updateListener() {
        for (int i = 0; i < rangeUpdateListenerArray.size; i++) {
            // Example: a left handle at x 212.6 with width 89 gives (301.6 - 103) / 993 = 0.2. The
            // clamps keep from no lower than 0 and to no higher than 1.
            float from = (((pickButtonLeft.getX() + pickButtonLeft.getWidth()) - dragMin) / (dragMax - dragMin));
            if (from < 0) from = 0;

            float to = ((pickButtonRight.getX() - dragMin) / (dragMax - dragMin));
            if (to > 1) to = 1;

            rangeUpdateListenerArray.get(i).update(roundTo2ndDecimal(from), roundTo2ndDecimal(to));
        }
    }

    public void addRangeUpdateListener(RangeUpdateListener rangeUpdateListener) {
        this.rangeUpdateListenerArray.add(rangeUpdateListener);
    }

    /**
     * Notifying the listeners right away rebuilds the label with the new prefix.
     */
    public void setLabelPrefix(CharSequence labelPrefix) {
        this.labelPrefix = labelPrefix;
        updateListener();
    }

    /**
     * The inverse of the mapping in updateListener, without clamping or an order check, so callers
     * pass 0 <= from < to <= 1. Example: from 0.2 and to 0.5 put the left handle at 103 + 198.6 -
     * 89 = 212.6 and the right handle at 599.5.
     */
    public void setStartValues(float from, float to) {
        float totalWidth = dragMax - dragMin;
        pickButtonLeft.setX(dragMin + from * totalWidth - pickButtonLeft.getWidth());
        pickButtonRight.setX(dragMin + to * totalWidth);

        updateYellowMarker();
        updateListener();
    }

    public interface RangeUpdateListener {
        void update(float from, float to);
    }
}
