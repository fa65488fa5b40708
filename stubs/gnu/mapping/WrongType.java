// Stand-in for Kawa 1.x's gnu.mapping.WrongType.
package gnu.mapping;

/**
 * An argument of a procedure does not have the type the procedure takes; the message names the
 * procedure and the argument's number.
 */
public class WrongType extends IllegalArgumentException {
  /**
   * Kawa's WrongType extends WrappedException, not IllegalArgumentException.
   */
  public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
    super("Argument " + number + " (" + argValue + ") to " + procname + " has the wrong type", cause);
  }
}
