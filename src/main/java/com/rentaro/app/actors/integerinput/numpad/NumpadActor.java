/*
 * Turns taps on a numpad texture into a whole number from 0 to 1000. On each release, the touch
 * point is mapped to a cell of a six-column grid and a click sound plays. touchedButton then
 * applies that cell as a digit, a clear or a delete. Every registered listener is told the current
 * value afterwards, even when the tap changed nothing. Digits are appended on the right, and
 * delete drops the rightmost digit.
 */
package com.rentaro.app.actors.integerinput.numpad;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.actors.integerinput.interfaces.AbstractIntegerInputActor;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.listener.IntegerValueChangeListenerIF;

public class NumpadActor extends AbstractIntegerInputActor
{
	/**
	 * Starts at zero; addToValue keeps it within 0 to 1000, and deleting only shrinks it.
	 */
	private int currentValue = 0;

	private Array<IntegerValueChangeListenerIF> valueChangeListeners = new Array<>();

	public NumpadActor()
	{
		super(GLOB.assets.getDrawableAsset("numpad"));

		setTouchable(Touchable.enabled);

		addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// Claiming the touch-down makes scene2d deliver the matching touchUp to this
				// listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Cell from the local touch point. Row 0 is the bottom row because scene2d y grows
				// upward. A release off the grid, after a drag, gives a row or column outside it.
				int col = (int) Math.floor(x / 189.33333f);
				int row = (int) Math.floor(y / 190f);

				GLOB.context.getAudioPlayer().play(GLOB.assets.getSound("buttonClick"));

				// Index order is bottom row 6, 7, 8, 9, 0, clear and top row 1 to 5, delete; a
				// column off the grid gives -1, which changes nothing.
				touchedButton(col >= 0 && col < 6 ? row * 6 + col : -1);

				// Cancels the event so it is not handled further once the numpad has used it.
				event.cancel();
			}
		});
	}

	protected void touchedButton(int index)
	{
        // Indices outside 0 to 11 match no case and leave the value unchanged; a tap in a third
        // row gives 12 or more, and one below the grid gives a negative index.
        switch (index)
        {
            case 0:

                addToValue(6);
                break;

            case 1:

                addToValue(7);
                break;

            case 2:

                addToValue(8);
                break;

            case 3:

                addToValue(9);
                break;

            case 4:

                addToValue(0);
                break;

            case 5:

                resetCurrentValue();
                break;

            case 6:

                addToValue(1);
                break;

            case 7:

                addToValue(2);
                break;

            case 8:

                addToValue(3);
                break;

            case 9:

                addToValue(4);
                break;

            case 10:

                addToValue(5);
                break;

            case 11:

                deleteLastNumber();
                break;
        }

		// Runs after every tap, whatever the index, so listeners hear the value even when it did
		// not change.
		informValueChangeListeners();
	}

	/**
	 * Called directly, this does not inform listeners; the clear button does reach them because
	 * touchedButton informs afterwards.
	 */
	@Override
	public void resetCurrentValue()
	{
		currentValue =  0;
	}

	private void informValueChangeListeners()
	{
		for (int i = 0; i < valueChangeListeners.size; i++)
		{
			valueChangeListeners.get(i).onIntegerChange(currentValue);
		}
	}

	/**
	 * Integer division drops the last digit: 123 becomes 12, 7 becomes 0, and 0 stays 0.
	 */
	private void deleteLastNumber()
	{
		currentValue /= 10;
	}

	private void addToValue(int i)
	{
		// Appends only if the result stays at most 1000: 100 with 0 gives 1000, while 101 with 5
		// would be 1015 and is ignored, as is any digit after 1000.
		if (currentValue * 10 + i <= 1000)
		{
			currentValue = currentValue * 10 + i;
		}
	}

	@Override
	public void addIntegerValueChangeListener(IntegerValueChangeListenerIF listener)
	{
		// Duplicates are kept, so a listener added twice is called twice per tap.
		valueChangeListeners.add(listener);
	}
}
