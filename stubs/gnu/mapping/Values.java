// Stand-in for Kawa 1.x's gnu.mapping.Values: the members the app uses.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Multiple values; only the empty result, which nothing is written for, is used.
 */
public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
