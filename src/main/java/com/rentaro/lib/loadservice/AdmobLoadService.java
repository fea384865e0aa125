/*
 * Sets up advertising during loading. The ad manager is disabled first and re-enabled only when
 * premium has not been bought and ads are switched on in EBConfig. It then builds an Admob system
 * with the configured test mode and, on Android or iOS, creates an interstitial and a banner,
 * starts loading both and hands them to the ad manager. Each interstitial reloads itself when
 * closed, so one object serves repeated shows. Headless desktop runs skip all of this but still
 * finish.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.admanager.AdManager;
import com.rentaro.app.globals.PremiumCheck;
import com.rentaro.config.EBConfig;

import de.talvevex.gdxadmob.core.Admob;
import de.talvevex.gdxadmob.core.AdmobBanner;
import de.talvevex.gdxadmob.core.AdmobConfig;
import de.talvevex.gdxadmob.core.AdmobInterstitial;
import de.talvevex.gdxadmob.core.AdmobListener;
import de.talvevex.gdxadmob.core.AdmobPlatform;
import de.talvevex.gdxadmob.core.AdmobSystem;

public class AdmobLoadService implements LoadServiceIF {

    private boolean isFinished;
    /**
     * Collects text appended through message(); starts empty.
     */
    String message = "";

    public AdmobLoadService() {
        isFinished = false;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {

            // Disabling first means any case that skips the block below, such as a premium
            // purchase, leaves ads off.
            AdManager.getInstance().disable();

            if (!PremiumCheck.hasPurchasedPremium() && EBConfig.ADS_ENABLED) {

                AdManager.getInstance().enable();



                AdmobConfig config = new AdmobConfig();

                if (EBConfig.ADS_TESTMODE) {
                    config.testmode = true;
                } else {
                    config.testmode = false;
                }


                AdmobSystem admobLoader = new AdmobSystem(config);

                final Admob admob = admobLoader.getAdMob();

                // Only Android and iOS get ad units; other application types end with ads enabled
                // in the manager but no banner or interstitial set.
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    // create an interstitial
                    final AdmobInterstitial interstitial = admob.newInterstitial(AdmobPlatform.Android, "ADMOB_ANDROID_INTERSTITIAL_UNIT_ID");
                    // load the interstitial
                    interstitial.load();

                    // set an AdmobListener
                    interstitial.setAdmobListener(new AdmobListener() {
                        @Override
                        public void onLoaded() {
                        }

                        // Reloading on close prepares the same interstitial object for its next
                        // show instead of creating a new one.
                        @Override
                        public void onClosed() {
                            //load new when closing
                            interstitial.load();
                        }

                    });

                    // create a banner
                    AdmobBanner banner = admob.newBanner(AdmobPlatform.Android, "ADMOB_ANDROID_BANNER_UNIT_ID");
                    banner.load();

                    // The manager receives objects whose loading has already been started here.
                    AdManager.getInstance().setAdmobBanner(banner);
                    AdManager.getInstance().setAdmobInterstitial(interstitial);
                }

                if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                    // create an interstitial
                    final AdmobInterstitial interstitial = admob.newInterstitial(AdmobPlatform.iOS, "ADMOB_IOS_INTERSTITIAL_UNIT_ID");
                    // load the interstitial

                    if (interstitial != null) {
                        // On iOS each ad object is loaded and registered only if the factory
                        // returned one.
                        interstitial.load();
                        // set an AdmobListener
                        interstitial.setAdmobListener(new AdmobListener() {
                            @Override
                            public void onLoaded() {
                            }

                            @Override
                            public void onClosed() {
                                //load new when closing
                                interstitial.load();
                            }

                        });
                        AdManager.getInstance().setAdmobInterstitial(interstitial);
                    }
                    // create a banner
                    AdmobBanner banner = admob.newBanner(AdmobPlatform.iOS, "ADMOB_IOS_BANNER_UNIT_ID");
                    if (banner != null) {
                        banner.load();
                        AdManager.getInstance().setAdmobBanner(banner);
                    }
                }
            }
        }
        isFinished = true;
    }

    /**
     * Appends on the render thread through postRunnable, so the field changes only there; each new
     * text is added after any earlier messages.
     */
    synchronized void message(final String message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                AdmobLoadService.this.message += message;
            }
        });
    }

    @Override
    public float progress() {
        if (isFinished) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {

    }
}
