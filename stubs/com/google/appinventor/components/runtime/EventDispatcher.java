// Stand-in for App Inventor's EventDispatcher.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Which component names each dispatcher has registered for each event, and the delivery of
 * events to them.
 */
public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

  private static Set<String> names(HandlesEventDispatching dispatcher, String eventName) {
    return registry.computeIfAbsent(dispatcher, d -> new HashMap<>()).computeIfAbsent(eventName, e -> new HashSet<>());
  }

  public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    names(dispatcher, eventName).add(componentName);
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    names(dispatcher, eventName).remove(componentName);
  }

  /**
   * Offers the event to the component's dispatcher under each name registered for it, and tells
   * whether one of them handled it. A copy of the names is walked, as the dispatcher may
   * unregister one meanwhile.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching dispatcher = component.getDispatchDelegate();
    ArrayList<String> componentNames;
    synchronized (EventDispatcher.class) {
      componentNames = new ArrayList<>(names(dispatcher, eventName));
    }
    boolean handled = false;
    for (String componentName : componentNames) {
      handled |= dispatcher.dispatchEvent(component, componentName, eventName, args);
    }
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }
}
