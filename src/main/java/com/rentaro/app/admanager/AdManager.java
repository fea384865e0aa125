/*
 * Lazily created singleton that hands out banner and interstitial ad objects. It substitutes
 * do-nothing objects when ads are disabled, not yet set, or held back by the interstitial rules,
 * so callers can call show or hide without null checks. The enabled flag starts false, so enable
 * must be called before any real ad is returned.
 */
package com.rentaro.app.admanager;

import com.badlogic.gdx.utils.TimeUtils;
import com.rentaro.app.globals.GLOB;
import com.rentaro.config.EBConfig;

import de.talvevex.gdxadmob.core.AdmobBanner;
import de.talvevex.gdxadmob.core.AdmobInterstitial;

public final class AdManager {
  private static AdManager INSTANCE = null;
  private AdmobBanner banner;
  private AdmobInterstitial interstitial;
  private boolean enabled = false;
  /**
   * Seconds since the epoch when a real interstitial was last handed out; 0 means none has been
   * handed out yet.
   */
  private long lastRealInterstitialShownTimestamp = 0;

  private NullAdmobBanner nullAdmobBanner = new NullAdmobBanner();
  private NullAdmobInterstitial nullAdmobInterstitial = new NullAdmobInterstitial();

  private AdManager() {
  }

  public static AdManager getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new AdManager();
    }

    return INSTANCE;
  }

  public AdmobBanner getAdmobBanner() {
    return banner != null && enabled ? banner : nullAdmobBanner;
  }
  
  public AdmobInterstitial getAdmobInterstitial() {
    if (interstitial == null || !enabled) {
      return nullAdmobInterstitial;
    }

    // Too little time has elapsed since the last real interstitial was shown
    if (lastRealInterstitialShownTimestamp + EBConfig.SECONDS_BETWEEN_INTERSTITIALS > TimeUtils.millis() / 1000) {
      return nullAdmobInterstitial;
    }

    // The key is read as written; an unset count is 0, so a fresh install gets no interstitial
    // until the minimum number of starts is reached.
    int appStarts = GLOB.context.getUserConfig().getInt("numberOfAppStars", 0);
    if (appStarts < EBConfig.MIN_APP_STARTS_BEFORE_INTERSTITIAL) {
      return nullAdmobInterstitial;
    }
    
    // The timestamp is recorded when the real interstitial is returned, not when it is shown, so
    // each successful call starts a new waiting period.
    lastRealInterstitialShownTimestamp = TimeUtils.millis() / 1000;
    return interstitial;
  }

  public void setAdmobBanner(AdmobBanner banner) {
    this.banner = banner;
  }

  public void setAdmobInterstitial(AdmobInterstitial interstitial) {
    this.interstitial = interstitial;
  }

  public void disable() {
    this.enabled = false;
  }

  public void enable() {
    this.enabled = true;
  }
  
  /**
   * Drops the singleton; the next getInstance builds a fresh one with ads disabled and no banner
   * or interstitial set.
   */
  public static void dispose() {
    INSTANCE = null;
  }
}
