// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: the members the app and the stand-ins use.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The code behind a module's ModuleMethods. A call first runs matchN, whose non-zero result
 * refuses the arguments; the defaults accept them. applyN then runs the method; the defaults pass
 * the arguments on to applyN(method, args).
 */
public abstract class ModuleBody {
  public int match0(ModuleMethod proc, CallContext context) {
    return 0;
  }

  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    return 0;
  }

  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    return 0;
  }

  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    return 0;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    return applyN(method, new Object[0]);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    return applyN(method, new Object[] {arg1});
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    return applyN(method, new Object[] {arg1, arg2});
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(method, new Object[] {arg1, arg2, arg3, arg4});
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    // This throws UnsupportedOperationException for any count, where Kawa throws WrongArguments
    // for a count outside the method's range.
    throw new UnsupportedOperationException(method + " does not take " + args.length + " arguments");
  }

  /**
   * Ends a module's run: puts the saved consumer back and rethrows what the run threw.
   */
  public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
    context.consumer = saved;
    if (failure instanceof RuntimeException) {
      throw (RuntimeException)failure;
    }
    if (failure instanceof Error) {
      throw (Error)failure;
    }
    if (failure != null) {
      // Kawa wraps a checked failure in WrappedException instead.
      throw new RuntimeException(failure);
    }
  }
}
