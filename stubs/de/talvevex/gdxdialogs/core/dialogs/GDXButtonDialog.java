// Stand-in for the gdxdialogs library: a message dialog with buttons, shown in a Swing window.
package de.talvevex.gdxdialogs.core.dialogs;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import com.badlogic.gdx.Gdx;

import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

/**
 * A click closes the window and hands the button's index to the listener that is set at that
 * moment, on the libGDX render thread. Closing a cancelable dialog with the window's close button
 * calls no listener.
 */
public class GDXButtonDialog extends SwingDialog {

	private final List<String> buttons = new ArrayList<String>();
	private volatile ButtonClickListener listener;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void addButton(String label) {
		buttons.add(label);
	}

	public void setClickListener(ButtonClickListener listener) {
		this.listener = listener;
	}

	public GDXButtonDialog build() {
		return this;
	}

	public void show() {
		open();
	}

	@Override
	JComponent createBottom() {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 0));
		for (int i = 0; i < buttons.size(); i++) {
			final int index = i;
			JButton button = new JButton(buttons.get(i));
			button.addActionListener(e -> clicked(index));
			row.add(button);
		}
		return row;
	}

	private void clicked(final int index) {
		closeNow();
		final ButtonClickListener current = listener;
		if (current != null) {
			Gdx.app.postRunnable(() -> current.click(index));
		}
	}
}
