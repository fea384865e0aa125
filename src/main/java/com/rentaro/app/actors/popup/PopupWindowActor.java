/*
 * Base popup window: a group holding a full-size background and a close button filling the
 * top-right corner. Releasing a touch on the close button first hides the group, then calls every
 * registered close listener in the order added. show and hide toggle visibility and touchability
 * together, so a hidden popup neither draws nor takes input.
 */
package com.rentaro.app.actors.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.actor.ButtonActor;
import com.rentaro.lib.actor.TextureActor;
import com.rentaro.lib.listener.ClickedListenerIF;

public class PopupWindowActor extends Group
{
	private TextureActor background;

	private ButtonActor closeButton;

	private Array<ClickedListenerIF> closeClickListener = new Array<>();

	public PopupWindowActor()
	{
		super();

		setWidth(1138);
		setHeight(1056);

		background = new TextureActor(GLOB.assets.getDrawableAsset("popupBackground"));
		background.setWidth(1138);
		background.setHeight(1056);

		closeButton = new ButtonActor();
		closeButton.setCheckedDrawable(GLOB.assets.getDrawableAsset("popupCloseButtonChecked"));
		closeButton.setUncheckedDrawable(GLOB.assets.getDrawableAsset("popupCloseButtonUnchecked"));
		closeButton.setX(990);
		closeButton.setY(910);
		closeButton.setWidth(147);
		closeButton.setHeight(147);
		closeButton.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Only releases that land on the button count, so dragging off it before release
				// does nothing.
				if (closeButton.hit(x, y, true) != null)
				{
					hide();
                    for (int i = 0; i < closeClickListener.size; i++)
                    {
                        closeClickListener.get(i).onClick();
                    }
					// Cancelled only when the popup actually closed; releases outside the button
					// are left to other handlers.
					event.cancel();
				}
			}
		});

		// The background is added first, so the close button draws over it and, being the later
		// child, is hit-tested first.
		addActor(background);
		addActor(closeButton);
	}

	public void hide()
	{
		setVisible(false);
		setTouchable(Touchable.disabled);
	}

	public void show()
	{
		setVisible(true);
		setTouchable(Touchable.enabled);
	}

	public void addCloseClickListener(ClickedListenerIF listener)
	{
		closeClickListener.add(listener);
	}
}
