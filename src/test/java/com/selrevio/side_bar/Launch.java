/*
 * Resolves the launcher activity from the package manager's launch intent and builds it through
 * Robolectric's full setup. It then casts the activity to RadioCity and prints one line per fact,
 * read from the form's public fields, its form environment, its global environment and the web
 * view's shadow. The size helper turns layout params into words for those lines. Nothing is
 * asserted, so the test fails only when a step throws, for instance when the launcher activity is
 * not a RadioCity or a component field is null.
 */
package com.selrevio.side_bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app's launcher activity as Android's launcher does, under Robolectric, and prints
 * what the screen then shows. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  /**
   * Puts a view's layout width and height into words: Android's MATCH_PARENT (-1) becomes fill
   * parent, WRAP_CONTENT (-2) becomes automatic, and any other value is pixels. For example, width
   * -1 and height 12 give "width fill parent, height 12 px". The view needs layout params, or this
   * throws NullPointerException.
   */
  private static String size(View view) {
    int[] lengths = {view.getLayoutParams().width, view.getLayoutParams().height};
    String[] shown = new String[2];
    for (int i = 0; i < 2; i++) {
      shown[i] = lengths[i] == ViewGroup.LayoutParams.MATCH_PARENT ? "fill parent"
          : lengths[i] == ViewGroup.LayoutParams.WRAP_CONTENT ? "automatic" : lengths[i] + " px";
    }
    return "width " + shown[0] + ", height " + shown[1];
  }

  @Test
  public void launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage returns null when the manifest declares no launcher activity, so
    // that case surfaces as a NullPointerException on the next line.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws ClassCastException before Robolectric is asked to build a class that is
    // not an Activity.
    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs create, start, post-create, resume and visible, so the form has defined its
    // components and fired Initialize before anything is read.
    RadioCity form = (RadioCity)Robolectric.buildActivity(screen, intent).setup().get();
    System.out.println("Launched " + intent.getComponent().flattenToShortString() + ", app " + form.appName);
    System.out.println(String.format("Title: %s (title bar 0x%08X)", form.getTitle(), form.titleBarColor));
    for (String name : new String[] {"Label1", "Web_Viewer1", "AdMob_Banner1", "Notifier1", "ExtendedWebViewer1"}) {
      Object component = RadioCity.class.getField(name).get(form);
      // Compared by identity: a component counts as bound only when the environment holds this
      // very object.
      System.out.println(name + ": " + component.getClass().getName() + (component == form.lookupInFormEnvironment(misc.string$To$Symbol(name))
          ? ", bound under its name" : ", NOT bound under its name"));
    }
    // The screen height is printed so a percentage height can be checked by hand; for example, 1
    // percent of a 1200 px screen shows as 12 px.
    System.out.println(String.format("  Label1: background 0x%08X, text 0x%08X, %s (screen height %d px)",
        ((ColorDrawable)form.Label1.getBackground()).getColor(), form.Label1.getCurrentTextColor(), size(form.Label1),
        form.getResources().getDisplayMetrics().heightPixels));
    // The shadow keeps the last URL given to loadUrl and the chrome client set on the view, so the
    // page load and ExtendedWebViewer1's hookup show without a real browser.
    ShadowWebView webView = Shadows.shadowOf(form.Web_Viewer1);
    System.out.println("  Web_Viewer1: " + size(form.Web_Viewer1) + "; loaded " + webView.getLastLoadedUrl()
        + "; watched by ExtendedWebViewer1: " + (webView.getWebChromeClient() != null));
    System.out.println("  AdMob_Banner1: ad unit " + form.AdMob_Banner1.adUnitId + ", test mode " + form.AdMob_Banner1.testMode
        + ", ad requested " + form.AdMob_Banner1.adRequested);
    for (String name : new String[] {"p$Internet", "*the-null-value*"}) {
      System.out.println("Global " + name + " bound: " + form.global$Mnvar$Mnenvironment.isBound(misc.string$To$Symbol(name)));
    }
  }
}
