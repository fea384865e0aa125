/*
 * Builds a results panel on a layout centered at x 640: a banner with three empty coin slots,
 * right-aligned target captions for bronze, silver and gold plus the player's score, boxes with
 * score values centered on them, and three bottom buttons. Callers fill in the values with the
 * setters, reveal earned coins with the activate methods, and attach behavior through the add
 * listener methods. reset hides all buttons, after which one of the enable methods shows Back
 * together with either Again or Next.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;

public class ResultActor extends Group {

    private TextureActor banderole;
    private TextureActor coinVoid1;
    private TextureActor coinVoid2;
    private TextureActor coinVoid3;
    private ShadowBitmapFontActor targetBronze;
    private ShadowBitmapFontActor targetSilver;
    private ShadowBitmapFontActor targetGold;
    private ShadowBitmapFontActor userScoreText;

    private TextureActor boxBronze;
    private TextureActor boxSilver;
    private TextureActor boxGold;
    private TextureActor boxUser;

    private ShadowBitmapFontActor scoreBronze;
    private ShadowBitmapFontActor scoreSilver;
    private ShadowBitmapFontActor scoreGold;
    private ShadowBitmapFontActor scoreUser;

    private SmallButtonActor backButton;
    private SmallButtonActor againButton;
    private SmallButtonActor nextButton;

    private TextureActor coinBronze;
    private TextureActor coinSilver;
    private TextureActor coinGold;


    public ResultActor() {
        banderole = new TextureActor(GLOB.assets.getDrawableAsset("banderole"));
        banderole.setWidth(1261);
        banderole.setHeight(579);
        // Centering uses 640 - width / 2, here 640 - 630.5 = 9.5.
        banderole.setX(640 - banderole.getWidth() / 2);
        banderole.setY(1210);

        // The three empty coins sit where the colored coins are later shown, the middle one 24
        // higher.
        coinVoid1 = new TextureActor(GLOB.assets.getDrawableAsset("coinVoid"));
        coinVoid1.setWidth(200);
        coinVoid1.setHeight(200);
        coinVoid1.setX(280);
        coinVoid1.setY(1484);

        coinVoid2 = new TextureActor(GLOB.assets.getDrawableAsset("coinVoid"));
        coinVoid2.setWidth(200);
        coinVoid2.setHeight(200);
        coinVoid2.setX(540);
        coinVoid2.setY(1508);

        coinVoid3 = new TextureActor(GLOB.assets.getDrawableAsset("coinVoid"));
        coinVoid3.setWidth(200);
        coinVoid3.setHeight(200);
        coinVoid3.setX(800);
        coinVoid3.setY(1484);

        //texts
        targetBronze = new ShadowBitmapFontActor(GLOB.language.get("textTargetBronze"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.ORANGE, Colors.SHADOW);
        targetBronze.setFontSize(FontSizes.LARGE_100);
        // Captions end at x 640, right-aligned against the score boxes to their right.
        targetBronze.setX(640 - targetBronze.getWidth());
        targetBronze.setY(1140);

        targetSilver = new ShadowBitmapFontActor(GLOB.language.get("textTargetSilver"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.ORANGE, Colors.SHADOW);
        targetSilver.setFontSize(FontSizes.LARGE_100);
        targetSilver.setX(640 - targetSilver.getWidth());
        targetSilver.setY(940);

        targetGold = new ShadowBitmapFontActor(GLOB.language.get("textTargetGold"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.ORANGE, Colors.SHADOW);
        targetGold.setFontSize(FontSizes.LARGE_100);
        targetGold.setX(640 - targetGold.getWidth());
        targetGold.setY(740);

        userScoreText = new ShadowBitmapFontActor(GLOB.language.get("textYourScore"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.ORANGE, Colors.SHADOW);
        userScoreText.setFontSize(FontSizes.LARGE_100);
        userScoreText.setX(640 - userScoreText.getWidth());
        userScoreText.setY(440);

        //field as background for score
        boxBronze = new TextureActor(GLOB.assets.getDrawableAsset("resultField"));
        boxBronze.setWidth(382);
        boxBronze.setHeight(135);
        boxBronze.setX(750);
        boxBronze.setY(1100);

        boxSilver = new TextureActor(GLOB.assets.getDrawableAsset("resultField"));
        boxSilver.setWidth(382);
        boxSilver.setHeight(135);
        boxSilver.setX(750);
        boxSilver.setY(900);

        boxGold = new TextureActor(GLOB.assets.getDrawableAsset("resultField"));
        boxGold.setWidth(382);
        boxGold.setHeight(135);
        boxGold.setX(750);
        boxGold.setY(700);

        boxUser = new TextureActor(GLOB.assets.getDrawableAsset("resultField"));
        boxUser.setWidth(382);
        boxUser.setHeight(135);
        boxUser.setX(750);
        boxUser.setY(400);

        //score
        scoreBronze = new ShadowBitmapFontActor("50,000", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
        scoreBronze.setFontSize(FontSizes.LARGE_100);
        scoreBronze.setX(942 - scoreBronze.getWidth() / 2);
        scoreBronze.setY(1140);

        scoreSilver = new ShadowBitmapFontActor("50,000", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
        scoreSilver.setFontSize(FontSizes.LARGE_100);
        scoreSilver.setX(942 - scoreSilver.getWidth() / 2);
        scoreSilver.setY(940);

        scoreGold = new ShadowBitmapFontActor("50,000", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
        scoreGold.setFontSize(FontSizes.LARGE_100);
        scoreGold.setX(942 - scoreGold.getWidth() / 2);
        scoreGold.setY(740);

        scoreUser = new ShadowBitmapFontActor("50,000", GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.YELLOW_VENOM, Colors.SHADOW);
        scoreUser.setFontSize(FontSizes.LARGE_100);
        scoreUser.setX(942 - scoreUser.getWidth() / 2);
        scoreUser.setY(440);

        backButton = new SmallButtonActor();
        backButton.setText(GLOB.language.get("buttonBack"));
        backButton.setX(320 - backButton.getWidth() / 2);
        backButton.setY(110);

        // Again and Next share the spot at x 960, y 110, so the enable methods show only one of
        // them beside Back.
        againButton = new SmallButtonActor();
        againButton.setText(GLOB.language.get("buttonAgain"));
        againButton.setX(960 - againButton.getWidth() / 2);
        againButton.setY(110);

        nextButton = new SmallButtonActor();
        nextButton.setText(GLOB.language.get("buttonNext"));
        nextButton.setX(960 - againButton.getWidth() / 2);
        nextButton.setY(110);

        // The colored coins cover their empty counterparts at the same spot and stay hidden until
        // activateBronze, activateSilver or activateGold.
        coinBronze = new TextureActor(GLOB.assets.getDrawableAsset("coinBronze"));
        coinBronze.setWidth(200);
        coinBronze.setHeight(200);
        coinBronze.setX(280);
        coinBronze.setY(1484);
        coinBronze.setVisible(false);

        coinSilver = new TextureActor(GLOB.assets.getDrawableAsset("coinSilver"));
        coinSilver.setWidth(200);
        coinSilver.setHeight(200);
        coinSilver.setX(540);
        coinSilver.setY(1508);
        coinSilver.setVisible(false);

        coinGold = new TextureActor(GLOB.assets.getDrawableAsset("coinGold"));
        coinGold.setWidth(200);
        coinGold.setHeight(200);
        coinGold.setX(800);
        coinGold.setY(1484);
        coinGold.setVisible(false);

        // Children are drawn in the order they are added, so scores draw above their boxes and the
        // colored coins above the empty ones.
        addActor(banderole);

        addActor(coinVoid1);
        addActor(coinVoid2);
        addActor(coinVoid3);

        addActor(targetBronze);
        addActor(targetSilver);
        addActor(targetGold);
        addActor(userScoreText);

        addActor(boxBronze);
        addActor(boxSilver);
        addActor(boxGold);
        addActor(boxUser);

        addActor(scoreBronze);
        addActor(scoreSilver);
        addActor(scoreGold);
        addActor(scoreUser);

        addActor(backButton);
        addActor(againButton);
        addActor(nextButton);

        addActor(coinBronze);
        addActor(coinSilver);
        addActor(coinGold);



    }

    /**
     * The buttons are visible after construction; reset hides all three until an enable method
     * shows a pair.
     */
    public void reset() {
        againButton.setVisible(false);
        backButton.setVisible(false);
        nextButton.setVisible(false);
    }

    /**
     * The text width changes with the value, so the x position is recomputed to keep the text
     * centered on 942.
     */
    public void setBronzeValue(String value) {
        scoreBronze.setText(value);
        scoreBronze.setX(942 - scoreBronze.getWidth() / 2);
    }

    public void setSilverValue(String value) {
        scoreSilver.setText(value);
        scoreSilver.setX(942 - scoreSilver.getWidth() / 2);
    }

    public void setGoldValue(String value) {
        scoreGold.setText(value);
        scoreGold.setX(942 - scoreGold.getWidth() / 2);

    }

    public void setUserScore(String value) {
        scoreUser.setText(value);
        scoreUser.setX(942 - scoreUser.getWidth() / 2);

    }

    public void activateBronze() {
        coinBronze.setVisible(true);
    }

    public void activateSilver() {
        coinSilver.setVisible(true);
    }

    public void activateGold() {
        coinGold.setVisible(true);
    }

    /**
     * Listeners are added, not replaced, so each call attaches one more handler to the button.
     */
    public void addBackButtonInputListener(InputListener inputListener) {
        backButton.addListener(inputListener);
    }

    public void addAgainButtonInputListener(InputListener inputListener) {
        againButton.addListener(inputListener);
    }

    public void addNextButtonInputListener(InputListener inputListener) {
        nextButton.addListener(inputListener);
    }

    /**
     * Shows Back and Again but leaves Next as it was, so call reset first to make sure Next is
     * hidden.
     */
    public void enableBottomButtonsWithAgain() {
        againButton.setVisible(true);
        backButton.setVisible(true);
    }

    public void enableBottomButtonsWithNext() {
        nextButton.setVisible(true);
        backButton.setVisible(true);
    }
}
