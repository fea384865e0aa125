// Stand-in for the gdxdialogs library: receives the button a user clicked in a GDXButtonDialog.
package de.talvevex.gdxdialogs.core.listener;

public interface ButtonClickListener {

	/**
	 * Called on the libGDX render thread.
	 *
	 * @param button 0-based index of the clicked button, in addButton order
	 */
	void click(int button);
}
