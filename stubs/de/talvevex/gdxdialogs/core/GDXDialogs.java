// Stand-in for the gdxdialogs library: desktop replacement, dialogs shown with Swing.
package de.talvevex.gdxdialogs.core;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.dialogs.GDXProgressDialog;

/**
 * Hands out new dialogs. Safe to call from any thread: nothing Swing is touched until show().
 */
public class GDXDialogs {

	GDXDialogs() {
	}

	public <T> T newDialog(Class<T> type) {
		if (type == GDXButtonDialog.class) {
			return type.cast(new GDXButtonDialog());
		}
		if (type == GDXProgressDialog.class) {
			return type.cast(new GDXProgressDialog());
		}
		throw new IllegalArgumentException("No such dialog: " + type.getName());
	}
}
