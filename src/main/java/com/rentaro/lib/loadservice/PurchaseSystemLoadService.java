/*
 * Registers the app's single premium entitlement with the gdx-pay PurchaseSystem and reacts to its
 * purchase and restore callbacks. execute first writes the platform's product identifier under the
 * "prodcut.premium.identifier" user-config key. It then builds a PurchaseManagerConfig with one
 * ENTITLEMENT offer read back from that key and installs an anonymous PurchaseObserver. Each
 * callback compares a transaction's identifier against the same key and, on a match, calls
 * processPremiumBought. That method persists the flag, turns ads off and returns to the main menu.
 * GLOB.userConfig must be set before execute runs, as UserConfigLoadService does.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.rentaro.analytics.Analytics;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.globals.GLOB;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;

public class PurchaseSystemLoadService implements LoadServiceIF{

	/**
	 * Becomes true at the end of execute on every path, including headless runs and devices
	 * without a purchase manager.
	 */
	private boolean isFinished = false;
	
	public PurchaseSystemLoadService() {
		
	}
	
	/**
	 * Marks premium as owned, hides the banner, disables the AdManager and switches to the main
	 * menu. Both the restore and purchase callbacks call it, so it can run more than once; a
	 * repeat call writes the same flag again.
	 */
	public void processPremiumBought() {
		GLOB.userConfig.putBoolean("hasPurchasedAppFree", true);
		
		AdManager.getInstance().getAdmobBanner().hide();
		AdManager.getInstance().disable();
		GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getMainMenuScreen());
	}
	
	@Override
	public void execute() {
		// Only iOS and Android write an identifier here; other non-headless types read whatever
		// the key already holds.
		if(Gdx.app.getType() == Application.ApplicationType.iOS) {
			GLOB.userConfig.putString("prodcut.premium.identifier", "ebpremium1112201402");
		}
		if(Gdx.app.getType() == Application.ApplicationType.Android) {
			GLOB.userConfig.putString("prodcut.premium.identifier", "com.rentaro.product.premium");
		}
		
		// The headless desktop backend skips all store setup but still reports finished.
		if(Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
			
			PurchaseSystem.onAppRestarted();
			
			// Without a platform manager nothing is installed, so none of the observer callbacks
			// below will fire.
			if(PurchaseSystem.hasManager()) {
				PurchaseManagerConfig pmc = new PurchaseManagerConfig();
				if(Gdx.app.getType() == Application.ApplicationType.iOS) {
					pmc.addStoreParam ("AppleiOS", "YOUR_APPLE_STORE_SECRET");
				}
				
				// define offers items
				Offer addFreeOffer = new Offer();
				addFreeOffer.setType(OfferType.ENTITLEMENT);
			    // The offer identifier and the per-store identifier come from the same key the
			    // callbacks compare against.
			    addFreeOffer.setIdentifier(GLOB.userConfig.getString("prodcut.premium.identifier"));
			    
				
				if(Gdx.app.getType() == Application.ApplicationType.iOS) {
					addFreeOffer.putIdentifierForStore("AppleiOS", 
							GLOB.userConfig.getString("prodcut.premium.identifier"));
				}
				if(Gdx.app.getType() == Application.ApplicationType.Android) {
					addFreeOffer.putIdentifierForStore("GooglePlay", 
							GLOB.userConfig.getString("prodcut.premium.identifier"));
				}
			    
			    // add offers
			    pmc.addOffer(addFreeOffer);
			    
			    PurchaseSystem.install(new PurchaseObserver() {
					
					@Override
					public void handleRestore(Transaction[] transactions) {
						Gdx.app.log("IAP", "handleRestore " + transactions.length);

						// Every transaction is checked; if the premium identifier appears twice,
						// processPremiumBought runs twice.
						for (int i = 0; i < transactions.length; i++) {
							if(transactions[i].getIdentifier().equals(GLOB.userConfig.getString("prodcut.premium.identifier"))) {
								Gdx.app.log("IAP", "User purchased add free version in the past");
								processPremiumBought();
							}
						}
						
						GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
						dialog.setCancelable(false);
						dialog.addButton(GLOB.language.get("buttonOK"));
						// The message depends only on whether any transactions came back, not on
						// whether one matched. A restore returning one unrelated item still shows
						// the success text.
						if(transactions.length > 0) {
							dialog.setMessage(GLOB.language.get("purchaseRestoreSuccess"));
						}
						else {
							dialog.setMessage(GLOB.language.get("purchaseRestoreSuccessButNoTransactions"));
						}
						dialog.build().show();
					}
					
					@Override
					public void handleRestoreError(Throwable e) {
						Gdx.app.log("IAP", "handleRestoreError");
						GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
						dialog.setCancelable(false);
						dialog.setMessage(GLOB.language.get("purchaseRestoreError"));
						dialog.addButton(GLOB.language.get("buttonOK"));
						dialog.build().show();
					}
					
					@Override
					public void handlePurchaseError(Throwable e) {
						Analytics.trackEvent("PURCHASE_PREMIUM", "error", "handlePurchaseError", null);
						
						Gdx.app.log("IAP", "handlePurchaseError");
						GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
						dialog.setCancelable(false);
						dialog.setMessage(GLOB.language.get("purchaseErrorPurchase"));
						dialog.addButton(GLOB.language.get("buttonOK"));
						dialog.build().show();
						// After the dialog, the game goes back to the purchase screen so the user
						// can try again.
						GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getPurchasePremium());
					}
					
					@Override
					public void handlePurchaseCanceled() {
						Gdx.app.log("IAP", "handlePurchaseCanceled");
						
						Analytics.trackEvent("PURCHASE_PREMIUM", "cancelled", "handlePurchaseError", null);

						GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
						dialog.setCancelable(false);
						dialog.setMessage(GLOB.language.get("purchaseErrorPurchase"));
						dialog.addButton(GLOB.language.get("buttonOK"));
						dialog.build().show();
						GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getPurchasePremium());
					}
					
					@Override
					public void handlePurchase(Transaction transaction) {
						// A null transaction produces no dialog, log or analytics event.
						if(transaction != null) {
							GDXButtonDialog dialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
							dialog.setCancelable(false);
							dialog.addButton(GLOB.language.get("buttonOK"));
							
							Gdx.app.log("IAP", "handlePurchase");
							Gdx.app.log("IAP", "   . "+transaction.getIdentifier()+"\n");
							
							if(transaction.getIdentifier().equals(GLOB.userConfig.getString("prodcut.premium.identifier"))) {
								Gdx.app.log("IAP", "User purchased add free version right now");
								processPremiumBought();
								
								Analytics.trackEvent("PURCHASE_PREMIUM", "completed", null, null);
								
								dialog.setMessage(GLOB.language.get("purchaseThankYou"));
							}
							else {
								Analytics.trackEvent("PURCHASE_PREMIUM", "error", null, null);
								
								Gdx.app.log("IAP", "User did not purchase add free version right now");
								dialog.setMessage(GLOB.language.get("purchaseErrorPurchase"));
								// A transaction with any other identifier clears the premium flag
								// in user config.
								GLOB.userConfig.putBoolean("hasPurchasedAppFree", false);
							}
							dialog.build().show();
						}
					}
					
					@Override
					public void handleInstallError(Throwable e) {
						Gdx.app.log("IAP", "PurchaseSystem installation FAILED");
					}
					
					@Override
					public void handleInstall() {
						Gdx.app.log("IAP", "PurchaseSystem installed successfully");

					}
				},
				pmc);
			}
		}
		
		// Set right after install is called, not when handleInstall or handleInstallError reports
		// back.
		this.isFinished = true;
	}

	@Override
	public float progress() {
		// Has no intermediate values: 0 until execute completes, then 1.
		return this.isFinished ? 1f : 0f;
	}

	@Override
	public boolean isFinished() {
		return this.isFinished;
	}

	@Override
	public void onFinish() {
		
	}

}
