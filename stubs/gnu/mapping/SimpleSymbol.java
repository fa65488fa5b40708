// Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A symbol that is interned by readResolve, so that one name has one symbol object.
 */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /**
   * Returns the interned symbol of this name, which is this one when the name is new.
   */
  public Object readResolve() {
    SimpleSymbol earlier = interned.putIfAbsent(name, this);
    return earlier == null ? this : earlier;
  }
}
