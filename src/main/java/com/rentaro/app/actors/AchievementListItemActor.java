/*
 * Builds one 864×144 row of the achievement list from an `Achievements` constant: a background, an
 * icon chosen by the achievement's type, a localized title and description, and an "achieved /
 * requirement" progress text. The row reads the shared `Achievement` object held by the
 * achievement manager. Each `act` copies that object's unlocked state and progress into the row.
 * The copied state then drives the icon shader and the title colour.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.rentaro.app.achievements.Achievement;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.assets.AbstractDrawableAsset;
import com.rentaro.lib.shader.Shaders;

/**
 * The type Achievement list item actor
 */
public class AchievementListItemActor extends Group {

    /**
     * Copied from the achievement in each `act`, and read by the icon's `draw`. So the greyed-out
     * look follows the state as of the last `act`.
     */
    private boolean unlocked;
    private TextureActor backgroundActor;
    private TextureActor iconActor;
    private ShadowBitmapFontActor title;
    private BitmapFontActor description;
    private BitmapFontActor progress;
    private Achievement achievement;

    /**
     * Instantiates a new Achievement list item actor.
     *
     * @param achievementEnum the achievement enum
     */
    public AchievementListItemActor(Achievements achievementEnum) {

        unlocked = false;

        // The enum constant's name is the manager key, and only the first `Achievement` registered
        // under it is used. The manager must already hold an entry for it, otherwise its map
        // lookup yields null and this line throws.
        achievement = GLOB.context.getAchievementManager().getAchievement(achievementEnum.toString());

        backgroundActor = new TextureActor(GLOB.assets.getDrawableAsset("buttonBigUp"));
        backgroundActor.setWidth(864);
        backgroundActor.setHeight(144);

        // load the right icon depending on the achievement type

        AbstractDrawableAsset icon = null;

        // Any type value other than the three constants leaves `icon` null.
        if (achievementEnum.getType() == Achievements.TYPE_DEFAULT) {
            icon = GLOB.assets.getDrawableAsset("achievementDefault");
        } else if (achievementEnum.getType() == Achievements.TYPE_HOLDEM) {
            icon = GLOB.assets.getDrawableAsset("achievementHoldem");
        } else if (achievementEnum.getType() == Achievements.TYPE_OMAHA) {
            icon = GLOB.assets.getDrawableAsset("achievementOmaha");
        }

        iconActor = new TextureActor(icon) {
            @Override
            public void draw(Batch batch, float alpha) {
                // While locked, the icon is drawn with the monochrome shader, so it appears greyed
                // out.
                if (unlocked == false) {
                    batch.setShader(Shaders.MONOCHROME);
                }

                super.draw(batch, alpha);
                if (unlocked == false) {
                    // Reset to the default shader so actors drawn later in the same batch are not
                    // greyed too.
                    batch.setShader(null);
                }
            }
        };

        iconActor.setWidth(136);
        iconActor.setHeight(136);
        iconActor.setX(10);
        iconActor.setY(4);


        // The title and description text come from language keys built from the enum's prefix plus
        // ".title" or ".description".
        title = new ShadowBitmapFontActor(GLOB.language.get(achievementEnum.getLanguagePrefix() + ".title"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.GRAY, Colors.SHADOW);
        title.setFontSize(FontSizes.SMALL);
        title.setX(160);
        title.setY(80);

        description = new BitmapFontActor(GLOB.language.get(achievementEnum.getLanguagePrefix() + ".description"), GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.WHITE);
        description.setFontSize(FontSizes.VERY_SMALL);
        description.setX(160);
        description.setY(44);
        description.setWrap(true, Align.left);
        description.setWrapWidth(600);

        progress = new BitmapFontActor(achievement.getAchievedValue() + " / " + achievement.getRequirement(), GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.YELLOW_VENOM);
        progress.setFontSize(FontSizes.VERY_SMALL);
        // Right-aligns the progress text so its right edge sits at x=840, 24 short of the
        // background's 864. For example, text 90 wide gives x=750.
        progress.setX(840 - progress.getWidth());
        progress.setY(14);

        addActor(backgroundActor);
        addActor(iconActor);
        addActor(title);
        addActor(description);
        addActor(progress);


        // The group takes the background's size, so containers lay the row out as 864×144.
        setHeight(backgroundActor.getHeight());
        setWidth(backgroundActor.getWidth());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        unlocked = achievement.isUnlocked();
        progress.setText(achievement.getAchievedValue() + " / " + achievement.getRequirement());
        // Orange marks an unlocked achievement and grey a locked one, re-chosen every frame.
        if (unlocked) {
            title.setColor(Colors.ORANGE);
        } else {
            title.setColor(Colors.GRAY);
        }
    }
}
