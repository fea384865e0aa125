/*
 * Platform share sheet, with setters for title, text and subject and a call that shows the share
 * list.
 */
package com.rentaro.app.osrelated.share;

public interface ShareResolverIF {

	public void init();
	
	public void showShareList();
	
	public void setTitle( String title );
	
	public void setText( String text );
	
	public void setSubject( String subject );
	
}
