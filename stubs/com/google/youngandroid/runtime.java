// Stand-in for App Inventor's YAIL runtime module: the members the compiled blocks call.
package com.google.youngandroid;

import android.app.Activity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import kawa.standard.Scheme;

/**
 * The runtime the blocks run on. *this-form* is the form they act on; its environments are
 * reached through the form's own procedures and its global-var environment. When
 * *this-is-the-repl* is on, the REPL members act on *this-form* at once.
 */
public class runtime extends ModuleBody implements Runnable {
  private static final runtime instance = new runtime();
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St;
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod(instance, 1, "yail-equal?", 8194);
  public static final ModuleMethod close$Mnscreen = new ModuleMethod(instance, 2, "close-screen", 0);

  /**
   * The module's state is set up once, when the class is loaded, so running it again keeps it.
   */
  @Override
  public void run() {
  }

  /**
   * yail-equal? compares numbers by value and anything else with equals; close-screen finishes
   * the current form.
   */
  @Override
  public Object applyN(ModuleMethod method, Object[] args) {
    if (method == yail$Mnequal$Qu) {
      return args[0] instanceof Number && args[1] instanceof Number
          ? ((Number)args[0]).doubleValue() == ((Number)args[1]).doubleValue()
          : Objects.equals(args[0], args[1]);
    }
    ((Activity)$Stthis$Mnform$St).finish();
    return Values.empty;
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /**
   * The procedure in the named public field of the current form.
   */
  private static Procedure formProcedure(String field) throws Throwable {
    return (Procedure)SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) throws Throwable {
    return formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(name);
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    return formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    return formProcedure("add$Mnto$Mnglobal$Mnvar$Mnenvironment").apply2(name, value);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    Environment globals = (Environment)SlotGet.field.apply2($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  /**
   * Makes the component with the named container of the current form, binds it under its name
   * there and applies its design-property thunk, if it has one.
   */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object propertiesThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupInCurrentFormEnvironment((Symbol)containerName));
    addToCurrentFormEnvironment((Symbol)name, component);
    return propertiesThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(propertiesThunk);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return invoke(component, property, new Object[] {value}, new Object[] {type});
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return invoke(component, method, ((LList)args).toArray(), ((LList)types).toArray());
  }

  /**
   * Calls the component's public method of that name with the arguments coerced to their types;
   * a symbol names a component of the current form.
   */
  private static Object invoke(Object component, Object name, Object[] args, Object[] types) throws Throwable {
    Object target = component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol)component) : component;
    Object[] values = coerce(args, types, name);
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name.toString()) && method.getParameterCount() == values.length) {
        for (int i = 0; i < values.length; i++) {
          if (method.getParameterTypes()[i] == int.class) {
            values[i] = ((Number)values[i]).intValue();
          }
        }
        try {
          return method.invoke(target, values);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name);
  }

  /**
   * Coerces the arguments to their types and applies the primitive to them.
   */
  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return ((Procedure)primitive).applyN(coerce(((LList)args).toArray(), ((LList)types).toArray(), name));
  }

  /**
   * Each value as its type: number, text, boolean, component or any. A value that is not of its
   * type signals a YailRuntimeError naming the operation it was given to.
   */
  private static Object[] coerce(Object[] values, Object[] types, Object operation) {
    Object[] coerced = new Object[values.length];
    for (int i = 0; i < values.length; i++) {
      Object value = values[i];
      String type = types[i].toString();
      if (type.equals("number") && value instanceof CharSequence) {
        try {
          value = Double.valueOf(value.toString());
        }
        catch (NumberFormatException e) {
          value = null;
        }
      }
      boolean fits = type.equals("number") ? value instanceof Number
          : type.equals("text") ? value != null
          : type.equals("boolean") ? value instanceof Boolean
          : type.equals("component") ? value instanceof Component
          : true;
      if (!fits) {
        signalRuntimeError("The operation " + operation + " cannot take " + getDisplayRepresentation(values[i]) + " as " + type, "Bad argument to " + operation);
      }
      coerced[i] = type.equals("text") ? value.toString() : value;
    }
    return coerced;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  /**
   * Java ints from a component become Scheme integers; other data stay as they are.
   */
  public static Object sanitizeComponentData(Object data) {
    return data instanceof Integer ? IntNum.make((Integer)data) : data;
  }
}
