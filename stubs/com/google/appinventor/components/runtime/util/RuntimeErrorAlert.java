// Stand-in for App Inventor's RuntimeErrorAlert.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a runtime error in an alert whose one button ends the activity.
 */
public class RuntimeErrorAlert {
  public static void alert(Activity activity, String message, String title, String buttonText) {
    new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        .setPositiveButton(buttonText, (dialog, which) -> activity.finish()).show();
  }
}
