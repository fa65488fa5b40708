// Stand-in for Kawa 1.x's kawa.lib.lists: the procedures the app uses.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/**
 * Scheme's list procedures.
 */
public class lists {
  public static final Procedure car = path(0, true);
  public static final Procedure cdr = path(1, false);
  public static final Procedure cadr = path(1, true);
  public static final Procedure caddr = path(2, true);
  public static final Procedure cadddr = path(3, true);

  /**
   * The procedure that takes cdrs cdrs of its argument, then its car when car is set.
   */
  private static Procedure path(int cdrs, boolean car) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        Object list = args[0];
        for (int i = 0; i < cdrs; i++) {
          list = ((Pair)list).getCdr();
        }
        // A non-pair gives ClassCastException here, where Kawa reports WrongType.
        return car ? ((Pair)list).getCar() : list;
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  /**
   * A new list of the elements in reverse order; the list itself is left as it is.
   */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest instanceof Pair; rest = ((Pair)rest).getCdr()) {
      reversed = new Pair(((Pair)rest).getCar(), reversed);
    }
    return reversed;
  }
}
