// Stand-in for App Inventor's component interface.
package com.google.appinventor.components.runtime;

/**
 * A component of a screen. Its events go to the form that handles them, the active one unless
 * the component says otherwise.
 */
public interface Component {
  default HandlesEventDispatching getDispatchDelegate() {
    return Form.getActiveForm();
  }
}
