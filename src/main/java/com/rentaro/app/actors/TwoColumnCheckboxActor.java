/*
 * Lays out rows * 2 checkbox slots in two columns over a background sized for the row count. Slot
 * i sits in column i % 2 and row i / 2, with rows counted up from the bottom, so slots 0 and 1
 * form the bottom row. Labels, check marks, listeners and checked flags are kept per slot, and one
 * touch listener maps a release point back to a slot and runs that slot's listener.
 */
package com.rentaro.app.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rentaro.app.enums.Colors;
import com.rentaro.app.enums.FontSizes;
import com.rentaro.app.enums.Fonts;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.assets.AbstractDrawableAsset;
import com.rentaro.lib.listener.ClickedListenerIF;

public class TwoColumnCheckboxActor extends Group
{
	private ClickedListenerIF[] listeners;
	private ShadowBitmapFontActor[] labels;
	private TextureActor[] checkMarks;
	private TextureActor backgroundActor;
	private boolean[] checkedField;
	private int rows;

	public TwoColumnCheckboxActor(final int rows)
	{
		this.rows = rows;

		this.listeners = new ClickedListenerIF[rows * 2];
		this.labels = new ShadowBitmapFontActor[rows * 2];
		this.checkMarks = new TextureActor[rows * 2];
		this.checkedField = new boolean[rows * 2];

		setWidth(1087);

		AbstractDrawableAsset background;
		// Only 2 and 3 get their own background and height; any other value gets the one-row
		// background and height 147, while the arrays and row spacing still use rows as passed.
		switch (rows)
		{
		case 2:
			background = GLOB.assets.getDrawableAsset("checkboxBackgroundRows2");
			setHeight(291);
			break;
		case 3:
			background = GLOB.assets.getDrawableAsset("checkboxBackgroundRows3");
			setHeight(435);
			break;
		default:
			background = GLOB.assets.getDrawableAsset("checkboxBackgroundRows1");
			setHeight(147);
			break;
		}
		this.backgroundActor = new TextureActor(background);
		this.backgroundActor.setWidth(getWidth());
		this.backgroundActor.setHeight(getHeight());
		addActor(this.backgroundActor);

		setTouchable(Touchable.enabled);
		// touchDown returns true so scene2d delivers the matching touchUp here; touchUp then acts
		// only if the release point still hits this group.
		addListener(new InputListener()
		{
			@Override
			public void touchUp(final InputEvent event, final float x, final float y,
					final int pointer,
					final int button)
			{
				if (TwoColumnCheckboxActor.this.hit(x, y, true) != null)
				{
					execClickAreaListener(x, y);
				}
			}

			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y,
					final int pointer,
					final int button)
			{
				return true;
			}
		});

		for (int i = 0; i < this.checkMarks.length; i++)
		{
			this.checkMarks[i] = new TextureActor(
					GLOB.assets.getDrawableAsset("checkMarkGreen"));
			this.checkMarks[i].setWidth(66);
			this.checkMarks[i].setHeight(63);
			// In a two-row box (width 1087, height 291), slot 3 gets x = 543.5 + 40 = 583.5 and,
			// below, y = 1 * 145.5 + 40 = 185.5.
			this.checkMarks[i].setX(i % 2 * (getWidth() / 2) + 40);

			// These steps reduce to i / 2, since currentRow / 2 is already integer division: i = 2
			// gives 3, bumped to 4, then 4 / 2 - 1 = 1; i = 3 gives 4, also row 1.
			int currentRow = i + 1;
			if (i % 2 != 1)
			{
				currentRow++;
			}

			currentRow = (int) (Math.floor(currentRow / 2) - 1);

			this.checkMarks[i].setY(currentRow * (getHeight() / this.rows) + 40);
		}
	}

	public void setLabel(final int index, final CharSequence text)
	{
		// Replaces any earlier label in the slot; the new label sits 130 right of its column start
		// and 45 above its row band, using the same row formula as the check marks.
		removeActor(this.labels[index]);

		this.labels[index] = new ShadowBitmapFontActor(text, GLOB.assets.getBitmapFont(Fonts.ROKKIT_BOLD), Colors.WHITE, Colors.SHADOW);
		this.labels[index].setFontSize(FontSizes.LARGE_100);

		addActor(this.labels[index]);
		this.labels[index].setX(130 + index % 2 * (getWidth() / 2));

		int currentRow = index + 1;
		if (index % 2 != 1)
		{
			currentRow++;
		}

		currentRow = (int) (Math.floor(currentRow / 2) - 1);

		this.labels[index].setY(45 + currentRow * (getHeight() / this.rows));
	}

	public void addClickedListener(final int index, final ClickedListenerIF listener)
	{
		this.listeners[index] = listener;
	}

	protected void execClickAreaListener(final float x, final float y)
	{
		int clickAreaIndex = findIndexOfAreaByCoords(x, y);

		if (this.listeners[clickAreaIndex] != null)
		{
			this.listeners[clickAreaIndex].onClick();
		}
	}

	/**
	 * Uses the same layout as the check marks: the half width picks the column, and the first row
	 * band whose top lies above y picks the row; above the last band's top it is the top row.
	 */
	private int findIndexOfAreaByCoords(final float x, final float y)
	{
		int clickIndex = 0;

		if (x < getWidth() / 2)
		{
			clickIndex = 0;
		}
		else
		{
			clickIndex = 1;
		}

		for (int i = 0; i < this.rows; i++)
		{
			if (y < ((getHeight() - 5) / this.rows * (i + 1)) || i == this.rows - 1)
			{
				clickIndex += i * 2;
				break;
			}
		}

		return clickIndex;
	}

	/**
	 * Keeps the flag and the check mark's presence in the group in step; isEnabled reads only the
	 * flag.
	 */
	public void setEnabled(final int index, final boolean enabled)
	{
		this.checkedField[index] = enabled;

		if (enabled)
		{
			addActor(this.checkMarks[index]);
		}
		else
		{
			removeActor(this.checkMarks[index]);
		}
	}

	public boolean isEnabled(final int index)
	{
		return this.checkedField[index];
	}
}
