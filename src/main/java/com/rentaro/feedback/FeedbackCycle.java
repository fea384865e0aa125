/*
 * Runs a chain of two-button dialogs that asks whether the user enjoys the app, then opens a rate
 * prompt on yes or a feedback prompt on no. Each press is reported to a FeedbackCallback before
 * any follow-up dialog opens, so the caller decides what each answer triggers. Dialogs come from
 * the shared GLOB dialog manager, with texts from GLOB.language, so both must be ready before
 * startCycle is called.
 */
package com.rentaro.feedback;

import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public class FeedbackCycle
{
	private FeedbackCallback callback;

	public FeedbackCycle(FeedbackCallback callback)
	{
		// A null callback is replaced by the no-op adapter, so the click handlers never need null
		// checks.
		if (callback != null)
			this.callback = callback;
		else
			this.callback = new FeedbackCallbackAdapter();

	}

	public void startCycle()
	{
		showEnjoyQuestion();
	}

	private void showEnjoyQuestion()
	{
		GDXButtonDialog dlg = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
        // Not cancelable, so the cycle only moves on through a button press.
        dlg.setCancelable(false);
        dlg.setTitle(GLOB.language.get("rateDialogIntroTitle"));
        dlg.setMessage(GLOB.language.get("rateDialogIntroMessage"));

        dlg.addButton(GLOB.language.get("labelYes2"));
        dlg.addButton(GLOB.language.get("labelNotReally"));

        dlg.setClickListener(new ButtonClickListener()
        {
            @Override
            public void click(int button)
            {
            	// Button indices follow the order of the addButton calls: 0 is the yes label and 1
            	// is the no label.
            	if (button == 0)
            	{
            		callback.clickEnjoyYes();
            		showRateDialog();
            	}
            	else if (button ==1)
            	{
            		callback.clickEnjoyNo();
            		showFeedbackDialog();
            	}
            }
        });

        dlg.build().show();
	}

	/**
	 * This ends the no branch: it reports the answer and opens no further dialog.
	 */
	private void showFeedbackDialog()
	{
		GDXButtonDialog dlg = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
        dlg.setCancelable(false);
        dlg.setTitle(GLOB.language.get("rateDialogFeedbackTitle"));
        dlg.setMessage(GLOB.language.get("rateDialogFeedbackMessage"));

        dlg.addButton(GLOB.language.get("labelSure"));
        dlg.addButton(GLOB.language.get("labelNoThanks"));

        dlg.setClickListener(new ButtonClickListener()
        {
            @Override
            public void click(int button)
            {
            	if (button == 0)
            		callback.clickFeedbackYes();
            	else if (button ==1)
            		callback.clickFeedbackNo();
            }
        });

        dlg.build().show();
	}

	/**
	 * This ends the yes branch, and like the feedback dialog it only reports which button was
	 * pressed.
	 */
	private void showRateDialog()
	{
		GDXButtonDialog dlg = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
        dlg.setCancelable(false);
        dlg.setTitle(GLOB.language.get("rateDialogRateTitle"));
        dlg.setMessage(GLOB.language.get("rateDialogRateMessage"));

        dlg.addButton(GLOB.language.get("labelSure"));
        dlg.addButton(GLOB.language.get("labelNoThanks"));

        dlg.setClickListener(new ButtonClickListener()
        {
            @Override
            public void click(int button)
            {
            	if (button == 0)
            		callback.clickRateYes();
            	else if (button ==1)
            		callback.clickRateNo();
            }
        });

        dlg.build().show();
	}


	/**
	 * This is a non-static inner class, so code outside FeedbackCycle needs an enclosing instance
	 * to create it.
	 */
	public class FeedbackCallbackAdapter implements FeedbackCallback
	{

		@Override public void clickEnjoyYes() {}
		@Override public void clickEnjoyNo() {}
		@Override public void clickRateYes() {}
		@Override public void clickRateNo() {}
		@Override public void clickFeedbackYes() {}
		@Override public void clickFeedbackNo() {}
	}

	/**
	 * A completed cycle produces two calls: an enjoy answer, then either a rate answer or a
	 * feedback answer.
	 */
	public interface FeedbackCallback
	{
		public void clickEnjoyYes();
		public void clickEnjoyNo();

		public void clickRateYes();
		public void clickRateNo();

		public void clickFeedbackYes();
		public void clickFeedbackNo();
	}
}
