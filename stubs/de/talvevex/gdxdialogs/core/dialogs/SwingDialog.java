// Stand-in for the gdxdialogs library: the Swing window shared by GDXButtonDialog and
// GDXProgressDialog.
package de.talvevex.gdxdialogs.core.dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.badlogic.gdx.Gdx;

/**
 * A non-modal desktop window with a title, a wrapped message and a bottom row given by the
 * subclass. open() and close() may be called from any thread and return at once; the work is done
 * in order on the Swing event thread, so a close() that comes before the window is up still
 * closes it, and a second close() does nothing. Each open() builds a fresh window from the
 * current settings, unless this dialog is already showing.
 */
abstract class SwingDialog {

	private static final int MESSAGE_WIDTH = 360;

	String title = "";
	String message = "";
	boolean cancelable;

	/** Only touched on the Swing event thread. */
	private JDialog window;

	/** Builds the row under the message; runs on the Swing event thread. */
	abstract JComponent createBottom();

	void open() {
		SwingUtilities.invokeLater(() -> {
			if (window != null && window.isShowing()) {
				window.toFront();
				return;
			}
			try {
				window = createWindow();
			} catch (HeadlessException e) {
				Gdx.app.error("GDXDialogs", "No display to show the dialog \"" + message + "\"");
				return;
			}
			window.setVisible(true);
		});
	}

	void close() {
		SwingUtilities.invokeLater(this::closeNow);
	}

	/** Must run on the Swing event thread. */
	void closeNow() {
		if (window != null) {
			window.dispose();
			window = null;
		}
	}

	private JDialog createWindow() {
		JDialog dialog = new JDialog((Window) null, title);
		dialog.setAlwaysOnTop(true);
		dialog.setDefaultCloseOperation(cancelable ? WindowConstants.DISPOSE_ON_CLOSE : WindowConstants.DO_NOTHING_ON_CLOSE);

		JTextArea text = new JTextArea(message);
		text.setEditable(false);
		text.setFocusable(false);
		text.setOpaque(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		// Gives the wrapping a width, so the preferred height counts the wrapped lines.
		text.setSize(new Dimension(MESSAGE_WIDTH, Short.MAX_VALUE));

		JPanel content = new JPanel(new BorderLayout(0, 12));
		content.setBorder(BorderFactory.createEmptyBorder(16, 16, 12, 16));
		content.add(text, BorderLayout.CENTER);
		content.add(createBottom(), BorderLayout.SOUTH);
		dialog.setContentPane(content);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		return dialog;
	}
}
