// Stand-in for the gdxdialogs library: desktop replacement, dialogs shown with Swing.
package de.talvevex.gdxdialogs.core;

import java.awt.Window;

import javax.swing.SwingUtilities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;

public class GDXDialogsSystem {

	/**
	 * Also closes every dialog window when the game exits; an open Swing window would otherwise
	 * keep the JVM running.
	 */
	public static GDXDialogs install() {
		Gdx.app.addLifecycleListener(new LifecycleListener() {
			@Override
			public void pause() {
			}

			@Override
			public void resume() {
			}

			@Override
			public void dispose() {
				SwingUtilities.invokeLater(() -> {
					for (Window window : Window.getWindows()) {
						window.dispose();
					}
				});
			}
		});
		return new GDXDialogs();
	}
}
