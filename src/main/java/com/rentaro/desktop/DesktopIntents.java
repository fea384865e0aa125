/*
 * Implements the intents interface on the desktop. openUrl hands the URI to libGDX, sendEmail
 * builds a mailto URI from encoded parts and opens it, and showToast logs the message and shows an
 * undecorated Swing window, centred on the screen, that disposes itself after TOAST_MILLIS.
 */
package com.rentaro.desktop;

import com.badlogic.gdx.Gdx;
import com.rentaro.app.osrelated.intents.IntentsIF;

import java.awt.Color;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Desktop intents: links and mails open through libGDX, a toast is a small window that closes
 * itself.
 */
public class DesktopIntents implements IntentsIF {

	private static final int TOAST_MILLIS = 2000;

	@Override
	public void openUrl(String url) {
		Gdx.net.openURI(url);
	}

	@Override
	public void sendEmail(String address, String subject, String text) {
		// Subject and body are percent-encoded; the address goes in as given.
		openUrl("mailto:" + address + "?subject=" + encode(subject) + "&body=" + encode(text));
	}

	@Override
	public void showToast(final String message, int duration) {
		Gdx.app.log("Toast", message);
		// Swing components belong on the event dispatch thread, so the window is built there and
		// not on the render thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				final JWindow window = new JWindow();
				JLabel label = new JLabel(message);
				label.setBorder(BorderFactory.createEmptyBorder(12, 24, 12, 24));
				label.setOpaque(true);
				label.setBackground(Color.DARK_GRAY);
				label.setForeground(Color.WHITE);
				window.add(label);
				window.pack();
				window.setLocationRelativeTo(null);
				window.setVisible(true);
				Timer timer = new Timer(TOAST_MILLIS, event -> window.dispose());
				timer.setRepeats(false);
				timer.start();
			}
		});
	}

	static String encode(String text) {
		// URLEncoder turns spaces into '+', which a mailto body keeps literally, so they are
		// rewritten to %20: "a b" becomes "a%20b". Null gives an empty string.
		return text == null ? "" : URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
	}
}
