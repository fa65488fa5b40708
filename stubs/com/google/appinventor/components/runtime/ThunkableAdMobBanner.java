// Stand-in for an ad banner component. Ad services are not reached: the banner keeps what is
// asked of it, and fetches nothing.
package com.google.appinventor.components.runtime;

/**
 * An ad banner, holding its ad unit, its test mode and whether an ad was requested.
 */
public class ThunkableAdMobBanner implements Component {
  public String adUnitId;
  public boolean testMode;
  public boolean adRequested;

  public ThunkableAdMobBanner(Form container) {
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public void LoadAd() {
    adRequested = true;
  }
}
