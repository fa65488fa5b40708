// Stand-in for Kawa 1.x's gnu.lists.LList: the members the app and the stand-ins use.
package gnu.lists;

import java.util.ArrayList;

/**
 * A Scheme list: Empty, or a chain of Pairs ending in Empty.
 */
public class LList {
  public static final LList Empty = new LList();

  public static Pair list2(Object first, Object second) {
    return new Pair(first, new Pair(second, Empty));
  }

  public static Pair list4(Object first, Object second, Object third, Object fourth) {
    return new Pair(first, new Pair(second, list2(third, fourth)));
  }

  /**
   * The list of the array's elements from offset on.
   */
  public static LList makeList(Object[] vals, int offset) {
    LList list = Empty;
    for (int i = vals.length - 1; i >= offset; i--) {
      list = new Pair(vals[i], list);
    }
    return list;
  }

  /**
   * Reverses the list by relinking its pairs, and returns the new head.
   */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list instanceof Pair) {
      Pair pair = (Pair)list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  public Object[] toArray() {
    ArrayList<Object> elements = new ArrayList<>();
    for (Object rest = this; rest instanceof Pair; rest = ((Pair)rest).cdr) {
      elements.add(((Pair)rest).car);
    }
    return elements.toArray();
  }
}
