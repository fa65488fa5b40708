/*
 * Routes calls on the RadioCity form's ModuleMethod objects back to the form instance that built
 * them. Each ModuleMethod carries an integer selector. For a given argument count, the matching
 * matchN method checks the arguments, stores them in the CallContext and returns 0 to accept the
 * call. The matching applyN then switches on the same selector to call a form method or a static
 * helper. The selectors are fixed in the RadioCity constructor, so the switches here and that
 * constructor must agree on every number. Selectors not listed here are passed on to the
 * ModuleBody versions.
 */
package com.selrevio.side_bar;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class RadioCity$frame extends ModuleBody {
  /**
   * Set by the RadioCity constructor right after it creates this frame. Every case that calls an
   * instance method dereferences it, so a frame used before that assignment would fail with a
   * NullPointerException.
   */
  RadioCity owner;

  /**
   * Accepts zero-argument calls for selectors 15 to 29, except 21. Selector 21 is the
   * four-argument ErrorOccurred handler and is matched in match4. Setting pc records the argument
   * count, here 0, alongside the chosen procedure.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    switch (proc.selector) {
      case 15:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 16:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 17:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 18:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 23:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 24:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 25:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 26:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 27:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 28:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 29:
        context.proc = proc;
        context.pc = 0;
        return 0;
      default:
        return super.match0(proc, context);
    }
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    // Selector 15 yields the null-value global and 16 runs the form's whole $define setup,
    // returning no values. Selectors 17 to 20 and 24 to 29 are static GoHome and property thunks,
    // and 22 and 23 are the BackPressed and Initialize handlers. In pairs such as 24/25 both
    // helpers have the same body. The first of each pair is handed to the runtime in REPL mode;
    // the second is queued for $define otherwise.
    switch (method.selector) {
      case 15:
        return RadioCity.nullValue();
      case 16:
        this.owner.$define();
        return Values.empty;
      case 17:
        return RadioCity.webViewerGoHome();
      case 18:
        return RadioCity.webViewerGoHomeDeferred();
      case 19:
        return RadioCity.internetProcedureThunk();
      case 20:
        return RadioCity.formProperties();
      case 22:
        return this.owner.RadioCity$BackPressed();
      case 23:
        return this.owner.RadioCity$Initialize();
      case 24:
        return RadioCity.label1Properties();
      case 25:
        return RadioCity.label1PropertiesDeferred();
      case 26:
        return RadioCity.webViewerProperties();
      case 27:
        return RadioCity.webViewerPropertiesDeferred();
      case 28:
        return RadioCity.adMobProperties();
      case 29:
        return RadioCity.adMobPropertiesDeferred();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    // Selectors 3 and 5 take a Symbol as their only argument and reject anything else here, before
    // apply1 runs. The other one-argument selectors accept any object.
    switch (proc.selector) {
      case 1:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 3:
        // A nonzero return rejects the call before anything is written into the context.
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 5:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 10:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 11:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 12:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 30:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      default:
        return super.match1(proc, value1, context);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    // Selectors 1, 10, 11 and 12 are side-effect calls and return Values.empty. Selectors 3 and 5
    // return a lookup result, and 30 returns whatever the progress handler produced.
    switch (method.selector) {
      case 1:
        this.owner.androidLogForm(arg);
        return Values.empty;
      case 3: {
        Symbol symbol;
        try {
          // Selector 3 is the one-argument form of lookup-in-form-environment, which falls back to
          // Boolean.FALSE. A failed cast becomes a WrongType error that names the Scheme procedure
          // and argument position 1.
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }

        return this.owner.lookupInFormEnvironment(symbol);
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }

        // Maps the Java boolean onto the shared Boolean.TRUE or Boolean.FALSE objects, which the
        // form code compares by identity against Boolean.FALSE.
        return this.owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 10:
        this.owner.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 11:
        this.owner.sendError(arg);
        return Values.empty;
      case 12:
        this.owner.processException(arg);
        return Values.empty;
      case 30:
        // Receives the single progress value reported by ExtendedWebViewer1.
        return this.owner.ExtendedWebViewer1$OnProgressChanged(arg);
      default:
        return super.apply1(method, arg);
    }
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    // Selector 3 appears here as well as in match1 because lookup-in-form-environment also takes
    // an optional default value. Selectors 2, 3 and 6 require a Symbol first argument, while 7, 9
    // and 14 accept any two objects.
    switch (proc.selector) {
      case 2:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 3:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 6:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 7:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 14:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      default:
        return super.match2(proc, value1, value2, context);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    // Selectors 2 and 6 store into the form and global-variable environments, and 7 and 9 queue
    // registrations that $define replays. Selector 3 looks up with a caller-supplied default, and
    // 14 resolves an event handler by component and event name.
    switch (method.selector) {
      case 2: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }

        this.owner.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }

        return this.owner.lookupInFormEnvironment(symbol, arg2);
      }
      case 6: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }

        this.owner.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 7:
        this.owner.addToEvents(arg1, arg2);
        return Values.empty;
      case 9:
        this.owner.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 14:
        return this.owner.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    // Selector 13 checks its four arguments in order and stops at the first mismatch, returning a
    // different code for each position. Values checked before the failure are already written into
    // the context, but proc is not set, so nothing is dispatched. Selectors 8 and 21 accept any
    // four values.
    switch (proc.selector) {
      case 8:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 13:
        if (!(value1 instanceof Component)) {
          return -786431;
        }

        context.value1 = value1;
        if (!(value2 instanceof String)) {
          return -786430;
        }

        context.value2 = value2;
        if (!(value3 instanceof String)) {
          return -786429;
        }

        context.value3 = value3;
        if (!(value4 instanceof Object[])) {
          return -786428;
        }

        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 21:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      default:
        return super.match4(proc, value1, value2, value3, value4, context);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 8:
        this.owner.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      // Each argument is cast separately so that a WrongType error reports the exact position, 1
      // to 4, that had the wrong type.
      case 13: {
        Component component;
        try {
          component = (Component)arg1;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }

        String componentName;
        try {
          componentName = (String)arg2;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }

        String eventName;
        try {
          eventName = (String)arg3;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }

        Object[] args;
        try {
          args = (Object[])arg4;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }

        // The form's dispatchEvent result is boxed to the shared Boolean objects so callers can
        // test it against Boolean.FALSE.
        return this.owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 21:
        // The ErrorOccurred handler takes component name, function name, error number and message
        // in that order.
        return this.owner.RadioCity$ErrorOccurred(arg1, arg2, arg3, arg4);
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }
}
