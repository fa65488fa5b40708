// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke, for one-argument constructors.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The procedure make, applied to a class name and an argument, builds that class through its
 * public constructor that takes the argument.
 */
public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = Class.forName(args[0].toString());
      for (Constructor<?> constructor : type.getConstructors()) {
        Class<?>[] parameters = constructor.getParameterTypes();
        // A primitive parameter never matches, because isInstance is always false for it, unlike
        // Kawa, which converts the argument.
        if (parameters.length == 1 && parameters[0].isInstance(args[1])) {
          try {
            return constructor.newInstance(args[1]);
          }
          catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(type.getName() + " has no constructor taking " + args[1]);
    }
  };
}
