/*
 * Variant of the level detail popup for a locked level: it builds the full layout, then removes
 * the play button and shows a locked message at y 170 in its place, centred on x 575 using the
 * text's width after its font size is set.
 */
package com.rentaro.app.actors.popup;

import com.rentaro.app.actors.ShadowBitmapFontActor;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;

public class LockedLevelDetailPopupActor extends LevelDetailPopupActor {

	private ShadowBitmapFontActor lockedText;

	public LockedLevelDetailPopupActor() {
		super();

		removeActor(playButton);

		lockedText = new ShadowBitmapFontActor(GLOB.language.get("levelIsLocked"),
                GLOB.assets.getBitmapFont(Fonts.ROKKIT_REGULAR), Colors.WHITE, Colors.SHADOW);
		lockedText.setFontSize(FontSizes.SMALL_2.getSize());
		lockedText.setY(170);
		lockedText.setX(575 - lockedText.getWidth() / 2f);

		addActor(lockedText);
	}

}
