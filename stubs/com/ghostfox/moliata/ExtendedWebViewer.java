// Stand-in for a third-party extension that reports a web viewer's loading progress.
package com.ghostfox.moliata;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;

/**
 * Watches a WebViewer and fires OnProgressChanged(progress) at each progress report of its page.
 */
public class ExtendedWebViewer implements Component {
  public ExtendedWebViewer(Form container) {
  }

  public void WebViewer(WebViewer viewer) {
    viewer.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        EventDispatcher.dispatchEvent(ExtendedWebViewer.this, "OnProgressChanged", progress);
      }
    });
  }
}
