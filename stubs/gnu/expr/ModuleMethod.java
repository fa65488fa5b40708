// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A procedure of a module: the module's matchN and applyN cases for its selector do the work.
 * numArgs packs the arity as min | max << 12.
 */
public class ModuleMethod extends Procedure {
  private final ModuleBody module;
  public final int selector;
  private final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    // numArgs is dropped, so no argument count is checked here, unlike Kawa's ModuleMethod, which
    // keeps the arity and refuses a wrong count.
    this.name = name;
  }

  /**
   * Source positions are not kept: nothing reads them.
   */
  public void setProperty(Object key, Object value) {
  }

  /**
   * Runs the match step for the argument count, then the method. A non-zero match code refuses
   * the call: its low 12 bits number the argument of the wrong type.
   */
  @Override
  public Object applyN(Object[] args) throws Throwable {
    CallContext context = CallContext.getInstance();
    int code;
    switch (args.length) {
      case 0:
        code = module.match0(this, context);
        break;
      case 1:
        code = module.match1(this, args[0], context);
        break;
      case 2:
        code = module.match2(this, args[0], args[1], context);
        break;
      case 4:
        code = module.match4(this, args[0], args[1], args[2], args[3], context);
        break;
      default:
        return module.applyN(this, args);
    }
    if (code != 0) {
      int number = code & 0xfff;
      throw new WrongType(null, String.valueOf(name), number, number > 0 && number <= args.length ? args[number - 1] : null);
    }
    switch (args.length) {
      case 0:
        return module.apply0(this);
      case 1:
        return module.apply1(this, args[0]);
      case 2:
        return module.apply2(this, args[0], args[1]);
      default:
        return module.apply4(this, args[0], args[1], args[2], args[3]);
    }
  }

  @Override
  public String toString() {
    return String.valueOf(name);
  }
}
