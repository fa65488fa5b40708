// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the module instance of each class, for kawa.standard.require.
 */
public class ModuleInfo {
  public static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }
}
