/*
 * Collects the title, text and subject through the setters, and showShareList opens a mailto URI
 * with no recipient, using DesktopIntents' encoding.
 */
package com.rentaro.desktop;

import com.rentaro.app.osrelated.share.ShareResolverIF;

/**
 * Desktop share: the invite goes out as a mail, with the title above the text.
 */
public class DesktopShareResolver implements ShareResolverIF {

	private final DesktopIntents intents;
	private String title;
	private String text;
	private String subject;

	public DesktopShareResolver(DesktopIntents intents) {
		this.intents = intents;
	}

	@Override
	public void init() {
	}

	@Override
	public void showShareList() {
		// A title or text never set appears as the word null in the body, since string
		// concatenation turns null into "null". A null subject encodes to empty.
		intents.openUrl("mailto:?subject=" + DesktopIntents.encode(subject) + "&body=" + DesktopIntents.encode(title + "\n\n" + text));
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void setSubject(String subject) {
		this.subject = subject;
	}
}
