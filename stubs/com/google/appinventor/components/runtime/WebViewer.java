// Stand-in for App Inventor's WebViewer: the properties and methods the app uses.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page on the screen. A page that fails to load is reported to the form as error 1101.
 */
public class WebViewer extends WebView implements Component {
  private String homeUrl = "";

  /**
   * Here WebViewer is itself the WebView, unlike App Inventor's, an AndroidViewComponent wrapping
   * one.
   */
  public WebViewer(Form container) {
    super(container);
    container.$add(this);
    setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        container.dispatchErrorOccurredEvent(WebViewer.this, "WebViewer", 1101, failingUrl, description);
      }
    });
  }

  public void Width(int width) {
    Form.setLength(this, width, true);
  }

  public void Height(int height) {
    Form.setLength(this, height, false);
  }

  public void HomeUrl(String url) {
    homeUrl = url;
  }

  public void GoHome() {
    loadUrl(homeUrl);
  }
}
