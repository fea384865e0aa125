// Stand-in for the gdxdialogs library: a "please wait" dialog, shown in a Swing window.
package de.talvevex.gdxdialogs.core.dialogs;

import javax.swing.JComponent;
import javax.swing.JProgressBar;

/**
 * The user can't close it; it stays until dismiss().
 */
public class GDXProgressDialog extends SwingDialog {

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public GDXProgressDialog build() {
		return this;
	}

	public void show() {
		open();
	}

	public void dismiss() {
		close();
	}

	@Override
	JComponent createBottom() {
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		return bar;
	}
}
