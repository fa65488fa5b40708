// Stand-in for App Inventor's Notifier: the dialog the app shows.
package com.google.appinventor.components.runtime;

import android.app.ProgressDialog;

/**
 * Shows dialogs over the screen.
 */
public class Notifier implements Component {
  private final Form form;

  public Notifier(Form container) {
    form = container;
  }

  public void ShowProgressDialog(String message, String title) {
    ProgressDialog.show(form, title, message);
  }
}
