// Stand-in for App Inventor's Form: the screen members the app uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.lang.reflect.Method;

/**
 * A screen: an activity whose components stand in one vertical layout. On creation it becomes
 * the active form, defines its components and fires Initialize.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  LinearLayout layout;
  public String appName;
  public int titleBarColor;
  public String aboutScreen;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /**
   * Creates the screen's components and wires their events.
   */
  public abstract void $define();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  /**
   * Fires ErrorOccurred with the component, the function that failed, the error number and a
   * message made of the number and its arguments.
   */
  public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, Object... messageArgs) {
    String message = "Error " + errorNumber;
    for (Object arg : messageArgs) {
      message += ": " + arg;
    }
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }

  /**
   * Calls the component's public Initialize() when it has one.
   */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  /**
   * Adds a component's view at the end of the screen's layout.
   */
  void $add(View view) {
    layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /**
   * Sets the view's width or height from an App Inventor length: -1 automatic, -2 fill parent,
   * -1000 - p is p percent of the screen, else pixels.
   */
  static void setLength(View view, int length, boolean width) {
    DisplayMetrics screen = view.getResources().getDisplayMetrics();
    int pixels = length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
        : length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : length <= -1000 ? (-1000 - length) * (width ? screen.widthPixels : screen.heightPixels) / 100
        : length;
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (width) {
      params.width = pixels;
    } else {
      params.height = pixels;
    }
    view.setLayoutParams(params);
  }

  public void AppName(String appName) {
    this.appName = appName;
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleBarColor(int color) {
    titleBarColor = color;
  }

  public void AboutScreen(String aboutScreen) {
    this.aboutScreen = aboutScreen;
  }
}
