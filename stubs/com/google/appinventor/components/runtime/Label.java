// Stand-in for App Inventor's Label: the properties the app sets.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

/**
 * A line of text on the screen.
 */
public class Label extends TextView implements Component {
  /**
   * Here Label is itself a TextView, unlike App Inventor's Label, an AndroidViewComponent wrapping
   * one.
   */
  public Label(Form container) {
    super(container);
    container.$add(this);
  }

  public void BackgroundColor(int argb) {
    setBackgroundColor(argb);
  }

  public void TextColor(int argb) {
    setTextColor(argb);
  }

  public void Width(int width) {
    Form.setLength(this, width, true);
  }

  public void Height(int height) {
    Form.setLength(this, height, false);
  }

  public void Visible(boolean visible) {
    setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
