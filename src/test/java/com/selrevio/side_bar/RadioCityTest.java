package com.selrevio.side_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import gnu.mapping.SimpleSymbol;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screen's jobs, run as Android runs the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioCityTest {
  private static SimpleSymbol symbol(String name) {
    return misc.string$To$Symbol(name);
  }

  private static RadioCity start() {
    return Robolectric.buildActivity(RadioCity.class).setup().get();
  }

  @Test
  public void startCreatesComponentsWithTheirDesignProperties() {
    RadioCity form = start();
    assertEquals("RadioCity", form.getTitle().toString());
    assertEquals("side_bar", form.appName);
    assertEquals(0xFF2196F3, form.titleBarColor);
    Object[] fields = {form.Label1, form.Web_Viewer1, form.AdMob_Banner1, form.Notifier1, form.ExtendedWebViewer1};
    String[] names = {"Label1", "Web_Viewer1", "AdMob_Banner1", "Notifier1", "ExtendedWebViewer1"};
    for (int i = 0; i < names.length; i++) {
      assertNotNull(names[i], fields[i]);
      assertSame(names[i], fields[i], form.lookupInFormEnvironment(symbol(names[i])));
    }
    assertEquals(0xFF2196F3, ((ColorDrawable)form.Label1.getBackground()).getColor());
    assertEquals(0xFF2196F3, form.Label1.getCurrentTextColor());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.Label1.getLayoutParams().width);
    assertEquals(form.getResources().getDisplayMetrics().heightPixels / 100, form.Label1.getLayoutParams().height);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.Web_Viewer1.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.Web_Viewer1.getLayoutParams().height);
    assertEquals("YOUR_ADMOB_AD_UNIT_ID", form.AdMob_Banner1.adUnitId);
    assertFalse(form.AdMob_Banner1.testMode);
    assertTrue(form.global$Mnvar$Mnenvironment.isBound(symbol("p$Internet")));
    assertTrue(form.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
  }

  @Test
  public void initializeLoadsTheHomePageAndTheAd() {
    RadioCity form = start();
    assertNotNull(shadowOf(form.Web_Viewer1).getWebChromeClient());
    assertEquals("https://webpages.example/radio-city.html", shadowOf(form.Web_Viewer1).getLastLoadedUrl());
    assertTrue(form.AdMob_Banner1.adRequested);
  }

  @Test
  public void progressReportsMoveAndHideTheBar() {
    RadioCity form = start();
    WebChromeClient client = shadowOf(form.Web_Viewer1).getWebChromeClient();
    client.onProgressChanged(form.Web_Viewer1, 42);
    assertEquals(42, form.Label1.getLayoutParams().width);
    assertEquals(View.VISIBLE, form.Label1.getVisibility());
    client.onProgressChanged(form.Web_Viewer1, 100);
    assertEquals(View.GONE, form.Label1.getVisibility());
    client.onProgressChanged(form.Web_Viewer1, 0);
    assertEquals(View.GONE, form.Label1.getVisibility());
    assertEquals(42, form.Label1.getLayoutParams().width);
  }

  @Test
  public void aFailedPageShowsTheNoConnectionNotice() {
    RadioCity form = start();
    form.dispatchErrorOccurredEvent(form.Web_Viewer1, "GoHome", 1102);
    assertNull(ShadowDialog.getLatestDialog());
    shadowOf(form.Web_Viewer1).getWebViewClient().onReceivedError(form.Web_Viewer1, -2, "no network", "https://webpages.example/radio-city.html");
    ProgressDialog dialog = (ProgressDialog)ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Oops !No Internet Connection", shadowOf(dialog).getTitle().toString());
    assertEquals("Please Turrn On your data or wifi", shadowOf(dialog).getMessage().toString());
  }

  @Test
  public void backButtonClosesTheScreen() {
    RadioCity form = start();
    form.onBackPressed();
    assertTrue(form.isFinishing());
  }
}
