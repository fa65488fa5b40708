// Stand-in for App Inventor's event dispatching interface.
package com.google.appinventor.components.runtime;

/**
 * Takes the events of the components registered with it.
 */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
