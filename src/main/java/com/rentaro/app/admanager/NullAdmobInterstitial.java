/*
 * Interstitial returned when no real ad should play: it never reports being loaded, and when it is
 * shown with a callback it calls didWatch at once, so callers continue as if the ad had been
 * watched.
 */
package com.rentaro.app.admanager;

import de.talvevex.gdxadmob.core.AdmobInterstitial;
import de.talvevex.gdxadmob.core.InterstitialCallback;

public class NullAdmobInterstitial extends AdmobInterstitial {
  private InterstitialCallback callback = null;

  public NullAdmobInterstitial() {
    super("");
  }

  @Override
  public void show() {
    if (callback != null) {
      callback.didWatch();
      // The callback is cleared after it fires so that a later plain show() cannot fire it a
      // second time.
      callback = null;
    }
  }

  @Override
  public void load() {

  }

  @Override
  public boolean isLoaded() {
    return false;
  }

  @Override
  public void show(InterstitialCallback callback) {
    this.callback = callback;
    show();
  }
}
