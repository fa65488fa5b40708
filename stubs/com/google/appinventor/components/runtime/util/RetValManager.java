// Stand-in for App Inventor's RetValManager, the link to the blocks editor while live testing:
// there is no blocks editor here, so the message is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Sends results and errors to the blocks editor.
 */
public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
