/*
 * Starts the RadioCity screen under Robolectric and checks it end to end: the design properties
 * after start, the page load and ad request from Initialize, and the progress handler's effect on
 * Label1. It also covers the no-connection notice, back navigation, event routing through
 * EventDispatcher's name registry, the alert for a failing handler, the form's Scheme-callable
 * procedures, symbolAppend, and a REPL run that rebuilds every component on a started form. Each
 * test builds a fresh activity with start(), which makes it the active form, so Form's static
 * active form always follows the latest start.
 */
package com.selrevio.side_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import kawa.standard.Scheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * What the RadioCity screen does, run as Android runs the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioCityTest {
  /**
   * The per-component loops pair these names with field arrays built in the same order, so both
   * must keep it.
   */
  private static final String[] names = {"Label1", "Web_Viewer1", "AdMob_Banner1", "Notifier1", "ExtendedWebViewer1"};

  private static SimpleSymbol symbol(String name) {
    return misc.string$To$Symbol(name);
  }

  /**
   * setup() takes the activity from create to resume, so onCreate has already run $define and
   * dispatched Initialize when the test gets the form.
   */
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
    for (int i = 0; i < names.length; i++) {
      assertNotNull(names[i], fields[i]);
      // The field and the environment binding must be one object, so a handler that looks a
      // component up by name acts on the same object the field exposes.
      assertSame(names[i], fields[i], form.lookupInFormEnvironment(symbol(names[i])));
    }
    assertEquals(0xFF2196F3, ((ColorDrawable)form.Label1.getBackground()).getColor());
    assertEquals(0xFF2196F3, form.Label1.getCurrentTextColor());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.Label1.getLayoutParams().width);
    // The expected value is what Form.setLength gives for a 1 percent height, with integer
    // division: a 1280 px screen gives 1 * 1280 / 100 = 12 px.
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
    // A chrome client on Web_Viewer1 shows that ExtendedWebViewer1 was attached to it, since
    // attaching installs one.
    assertNotNull(shadowOf(form.Web_Viewer1).getWebChromeClient());
    assertEquals("https://webpages.example/radio-city.html", shadowOf(form.Web_Viewer1).getLastLoadedUrl());
    // adRequested only records that LoadAd was called; no ad is fetched.
    assertTrue(form.AdMob_Banner1.adRequested);
  }

  @Test
  public void progressReportsMoveAndHideTheBar() {
    RadioCity form = start();
    WebChromeClient client = shadowOf(form.Web_Viewer1).getWebChromeClient();
    // The client is called directly, as the WebView would call it during a load, and the report
    // reaches the form's handler through EventDispatcher.
    client.onProgressChanged(form.Web_Viewer1, 42);
    // The progress becomes the width as raw pixels, so a report of 42 gives 42 px, not 42 percent.
    assertEquals(42, form.Label1.getLayoutParams().width);
    assertEquals(View.VISIBLE, form.Label1.getVisibility());
    client.onProgressChanged(form.Web_Viewer1, 100);
    assertEquals(View.GONE, form.Label1.getVisibility());
    // A report of 0 after 100 must neither show the bar again nor change its width, which stays at
    // 42 from the first report.
    client.onProgressChanged(form.Web_Viewer1, 0);
    assertEquals(View.GONE, form.Label1.getVisibility());
    assertEquals(42, form.Label1.getLayoutParams().width);
  }

  @Test
  public void aFailedPageShowsTheNoConnectionNotice() {
    RadioCity form = start();
    // An ErrorOccurred from GoHome with number 1102 must raise no dialog; only the page-load error
    // below does.
    form.dispatchErrorOccurredEvent(form.Web_Viewer1, "GoHome", 1102);
    assertNull(ShadowDialog.getLatestDialog());
    // The stub WebViewer reports any received error code as error 1101, with the failing URL and
    // the description as parts of the message.
    shadowOf(form.Web_Viewer1).getWebViewClient().onReceivedError(form.Web_Viewer1, -2, "no network", "https://webpages.example/radio-city.html");
    // getLatestDialog gives the most recent dialog shown; the notice must be a ProgressDialog, the
    // kind Notifier.ShowProgressDialog opens.
    ProgressDialog dialog = (ProgressDialog)ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Oops !No Internet Connection", shadowOf(dialog).getTitle().toString());
    assertEquals("Please Turrn On your data or wifi", shadowOf(dialog).getMessage().toString());
  }

  @Test
  public void backButtonClosesTheScreen() {
    RadioCity form = start();
    // The activity must end up finishing, whether the BackPressed handler closes the screen or
    // Form.onBackPressed falls back to Activity's default.
    form.onBackPressed();
    assertTrue(form.isFinishing());
  }

  @Test
  public void eventsReachOnlyTheComponentBoundUnderTheirName() {
    RadioCity form = start();
    // The form's own dispatchEvent must return true only when the name is bound to this very
    // component and a handler ran.
    assertTrue(form.dispatchEvent(form.ExtendedWebViewer1, "ExtendedWebViewer1", "OnProgressChanged", new Object[] {42}));
    assertEquals(42, form.Label1.getLayoutParams().width);
    // The same name with another component is refused and the width stays at 42, so a handler
    // never runs for a component it is not bound to.
    assertFalse(form.dispatchEvent(form.Web_Viewer1, "ExtendedWebViewer1", "OnProgressChanged", new Object[] {50}));
    assertEquals(42, form.Label1.getLayoutParams().width);
    // The registry is keyed by this form, so registering Ghost here does not leak into the other
    // tests' forms. While nothing is bound to Ghost, the form returns false.
    EventDispatcher.registerEventForDelegation(form, "Ghost", "OnProgressChanged");
    assertFalse(form.dispatchEvent(form.ExtendedWebViewer1, "Ghost", "OnProgressChanged", new Object[] {60}));
    List<Object> ghostEvents = new ArrayList<>();
    // Binding Ghost to the same component, with a handler procedure under Ghost$OnProgressChanged,
    // makes one component answer to two names.
    form.addToFormEnvironment(symbol("Ghost"), form.ExtendedWebViewer1);
    form.addToFormEnvironment(symbol("Ghost$OnProgressChanged"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        // Records the argument, so the test can tell whether this procedure ever ran.
        return ghostEvents.add(args[0]);
      }
    });
    // EventDispatcher offers the event under both registered names. The true result and the width
    // of 70 come from ExtendedWebViewer1's handler. The empty ghostEvents list shows the form
    // never called the procedure bound under Ghost$OnProgressChanged.
    assertTrue(EventDispatcher.dispatchEvent(form.ExtendedWebViewer1, "OnProgressChanged", 70));
    assertEquals(70, form.Label1.getLayoutParams().width);
    assertEquals(List.of(), ghostEvents);
  }

  @Test
  public void aFailingHandlerIsReportedInAnAlertThatEndsTheApp() {
    RadioCity form = start();
    // Text where the handler compares numbers makes the runtime's coercion signal a Bad argument
    // error. The form must catch it, return false and show an alert instead of throwing.
    assertFalse(form.dispatchEvent(form.ExtendedWebViewer1, "ExtendedWebViewer1", "OnProgressChanged", new Object[] {"abc"}));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad argument to >=", shadowOf(alert).getTitle().toString());
    // The message shows the bad value through getDisplayRepresentation, so the raw text abc
    // appears in it.
    assertTrue(shadowOf(alert).getMessage().toString().contains("abc"));
    Button end = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    // The button click is delivered through the dialog's handler on the main looper. Idling the
    // looper runs the alert's finish() before isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
    // A throwable that is not a YailRuntimeError has no error type, so its alert gets the generic
    // title Runtime Error.
    form.processException(new IllegalStateException("not a blocks error"));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  /**
   * Calls a Kawa procedure as Scheme code would, with the arguments packed into a list, from index
   * 0, for Scheme's apply.
   */
  private static Object apply(Procedure procedure, Object... args) throws Throwable {
    return Scheme.apply.apply2(procedure, LList.makeList(args, 0));
  }

  @Test
  public void theFormsProceduresReachTheirMethods() throws Throwable {
    RadioCity form = start();
    SimpleSymbol extra = symbol("Extra");
    // For an unbound name, the one-argument lookup gives Scheme false and the two-argument lookup
    // gives the supplied default.
    assertEquals(Boolean.FALSE, apply(form.lookup$Mnin$Mnform$Mnenvironment, extra));
    assertEquals("fallback", apply(form.lookup$Mnin$Mnform$Mnenvironment, extra, "fallback"));
    assertEquals(Boolean.FALSE, apply(form.is$Mnbound$Mnin$Mnform$Mnenvironment, extra));
    apply(form.add$Mnto$Mnform$Mnenvironment, extra, "value");
    assertEquals(Boolean.TRUE, apply(form.is$Mnbound$Mnin$Mnform$Mnenvironment, extra));
    assertEquals("value", apply(form.lookup$Mnin$Mnform$Mnenvironment, extra));
    // Globals live in a separate environment, read here directly rather than through the form's
    // lookup.
    apply(form.add$Mnto$Mnglobal$Mnvar$Mnenvironment, extra, "global");
    assertEquals("global", form.global$Mnvar$Mnenvironment.get(extra));
    // lookup-handler takes the component and event names as strings and must give the very
    // procedure stored in the form's field.
    assertSame(form.ExtendedWebViewer1$OnProgressChanged, apply(form.lookup$Mnhandler, "ExtendedWebViewer1", "OnProgressChanged"));
    apply(form.send$Mnerror, "broken block");
    List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("RetValManager");
    // send-error reaches RetValManager, which logs under that tag here; the newest entry is the
    // one checked.
    assertEquals("broken block", sent.get(sent.size() - 1).msg);
    apply(form.process$Mnexception, new YailRuntimeError("bad value", "Bad Value"));
    // A YailRuntimeError is titled by its error type, Bad Value, not by its message.
    assertEquals("Bad Value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // Through the procedure, the Java boolean comes back as Boolean.TRUE.
    assertEquals(Boolean.TRUE, apply(form.dispatchEvent, form.ExtendedWebViewer1, "ExtendedWebViewer1", "OnProgressChanged", new Object[] {42}));
    assertEquals(42, form.Label1.getLayoutParams().width);
    // A string where a symbol is required is refused with WrongType, not turned into a symbol.
    assertThrows(WrongType.class, () -> apply(form.lookup$Mnin$Mnform$Mnenvironment, "Extra"));
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    // The joined name is interned, so the result is the same object string->symbol gives for
    // foobar.
    assertSame(misc.string$To$Symbol("foobar"), RadioCity.symbolAppend(new Object[] {symbol("foo"), symbol("bar")}));
    // Each argument goes through symbol->string, so a plain string fails there and the error names
    // that conversion.
    WrongType refused = assertThrows(WrongType.class, () -> RadioCity.symbolAppend(new Object[] {symbol("foo"), "bar"}));
    assertTrue(refused.getMessage().contains("symbol->string"));
  }

  @Test
  public void runInTheReplAppliesEachStepToTheRunningForm() throws Throwable {
    RadioCity form = start();
    Object[] before = {form.Label1, form.Web_Viewer1, form.AdMob_Banner1, form.Notifier1, form.ExtendedWebViewer1};
    // The design properties are cleared first, so the checks below prove that the REPL run set
    // them again.
    form.setTitle("");
    form.appName = null;
    form.titleBarColor = 0;
    // This second RadioCity is never started and only runs its module body. With
    // *this-is-the-repl* on, each step acts on *this-form*, the started form.
    RadioCity repl = new RadioCity();
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = form;
    try {
      repl.run();
    } finally {
      // The flag is static, so it is reset even when run() throws; otherwise later tests in the
      // same JVM would run in REPL mode.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("RadioCity", form.getTitle().toString());
    assertEquals("side_bar", form.appName);
    assertEquals(0xFF2196F3, form.titleBarColor);
    for (int i = 0; i < names.length; i++) {
      Object component = form.lookupInFormEnvironment(symbol(names[i]));
      // Every name must now hold a new object of the same class, because the REPL path makes fresh
      // components instead of reusing the fields.
      assertSame(names[i], before[i].getClass(), component.getClass());
      assertNotSame(names[i], before[i], component);
    }
    Label label = (Label)form.lookupInFormEnvironment(symbol("Label1"));
    assertEquals(0xFF2196F3, label.getCurrentTextColor());
    ThunkableAdMobBanner banner = (ThunkableAdMobBanner)form.lookupInFormEnvironment(symbol("AdMob_Banner1"));
    assertEquals("YOUR_ADMOB_AD_UNIT_ID", banner.adUnitId);
    for (String handler : new String[] {"RadioCity$ErrorOccurred", "RadioCity$BackPressed", "RadioCity$Initialize", "ExtendedWebViewer1$OnProgressChanged"}) {
      // The handler procedures in the repl instance's fields must be the ones bound in the started
      // form's environment, so that form's events reach them.
      assertSame(handler, RadioCity.class.getField(handler).get(repl), form.lookupInFormEnvironment(symbol(handler)));
    }
    WebViewer viewer = (WebViewer)form.lookupInFormEnvironment(symbol("Web_Viewer1"));
    // p$Internet holds a thunk, and calling it with no arguments must load the home page in the
    // new Web_Viewer1.
    Scheme.applyToArgs.apply1(form.global$Mnvar$Mnenvironment.get(symbol("p$Internet")));
    assertEquals("https://webpages.example/radio-city.html", shadowOf(viewer).getLastLoadedUrl());
    // The event goes to the new ExtendedWebViewer1, whose dispatch delegate is the active form.
    // The handler must resize the new Label1, not the old field.
    assertTrue(EventDispatcher.dispatchEvent((Component)form.lookupInFormEnvironment(symbol("ExtendedWebViewer1")), "OnProgressChanged", 30));
    assertEquals(30, label.getLayoutParams().width);
  }
}
