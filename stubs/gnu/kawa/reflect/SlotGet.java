// Stand-in for Kawa 1.x's gnu.kawa.reflect.SlotGet, for public fields.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/**
 * The procedure field, applied to an object and a name, gives the object's public field of that
 * name.
 */
public class SlotGet {
  public static final Procedure field = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Exception {
      // Only a public field is found, where Kawa also tries a getter method.
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}
