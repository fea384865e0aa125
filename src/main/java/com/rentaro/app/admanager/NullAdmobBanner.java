/*
 * Do-nothing banner that AdManager returns when no real banner should be used; show, load and hide
 * have no effect.
 */
package com.rentaro.app.admanager;

import de.talvevex.gdxadmob.core.AdmobBanner;

public class NullAdmobBanner extends AdmobBanner {
  public NullAdmobBanner() {
    super("");
  }

  @Override
  public void show() {

  }

  @Override
  public void load() {

  }

  @Override
  public void hide() {

  }
}
