// Stand-in for Kawa 1.x's kawa.standard.Scheme: the procedures the app uses.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

/**
 * The Scheme language and its procedures apply, applyToArgs, >= and <.
 */
public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  /**
   * Applies its first argument to the others.
   */
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object[] rest = new Object[args.length - 1];
      System.arraycopy(args, 1, rest, 0, rest.length);
      return ((Procedure)args[0]).applyN(rest);
    }
  };

  /**
   * Applies its first argument to the elements of its second, a list.
   */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return ((Procedure)args[0]).applyN(((LList)args[1]).toArray());
    }
  };

  public static final Procedure numGEq = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      // Only two arguments are compared, as doubles, so large longs may tie, where Kawa takes any
      // count and compares integers exactly.
      return ((Number)args[0]).doubleValue() >= ((Number)args[1]).doubleValue();
    }
  };

  public static final Procedure numLss = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      return ((Number)args[0]).doubleValue() < ((Number)args[1]).doubleValue();
    }
  };

  public static Scheme getInstance() {
    return instance;
  }
}
