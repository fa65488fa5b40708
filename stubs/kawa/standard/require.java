// Stand-in for Kawa 1.x's kawa.standard.require: finding a module's instance.
package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * Scheme's require.
 */
public class require {
  /**
   * The module instance that ModuleInfo.register recorded for the class; one is created, once,
   * when there is none.
   */
  public static synchronized Object find(String className) throws Throwable {
    Object module = ModuleInfo.instances.get(className);
    if (module == null) {
      module = Class.forName(className).getConstructor().newInstance();
      ModuleInfo.register(module);
    }
    return module;
  }
}
