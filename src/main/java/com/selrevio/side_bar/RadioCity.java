/*
 * Builds the RadioCity screen: a Form holding a label, a web viewer, an ad banner, a notifier and
 * an extended web viewer. It also defines handlers for ErrorOccurred, BackPressed, Initialize and
 * the extended viewer's OnProgressChanged. Loading happens in two stages. First, run(CallContext)
 * declares globals, property thunks, components and event registrations; it sends each one
 * straight to the youngandroid runtime in REPL mode, or queues it in the form's lists otherwise.
 * Then $define drains those queues to create components, apply properties and call Initialize on
 * them. RadioCity$frame maps each ModuleMethod back to a method here, and dispatchEvent later
 * finds handlers by name in form$Mnenvironment.
 */
package com.selrevio.side_bar;

import com.ghostfox.moliata.ExtendedWebViewer;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class RadioCity extends Form implements Runnable {
  /**
   * Static handle to the live form. run(CallContext) clears it and $define sets it back to this
   * once the module body has run.
   */
  public static RadioCity RadioCity;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps symbols to the form itself, its components and its handler procedures. dispatchEvent and
   * lookupHandler read it, so a handler must be stored here under its component$event name before
   * its event can run.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds the global variable values that $define computes from global$Mnvars$Mnto$Mncreate, such
   * as p$Internet and *the-null-value*.
   */
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Each queue is built with cons, so it holds the newest entry first. $define reverses the global
   * vars, after-creation thunks and components to replay them in registration order, but walks the
   * events unreversed.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * These component fields are assigned by $define through SlotSet, using the component's symbol
   * as the field name. Each field name must therefore equal its component name exactly, e.g.
   * Web_Viewer1.
   */
  public ThunkableAdMobBanner AdMob_Banner1;
  public ExtendedWebViewer ExtendedWebViewer1;
  public Label Label1;
  public Notifier Notifier1;
  public WebViewer Web_Viewer1;
  /**
   * Created in the constructor; the frame maps each one back by selector to the method of the same
   * name.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod RadioCity$ErrorOccurred;
  public final ModuleMethod RadioCity$BackPressed;
  public final ModuleMethod RadioCity$Initialize;
  public final ModuleMethod ExtendedWebViewer1$OnProgressChanged;
  /**
   * These static thunks are reassigned by every constructor call, so they always point into the
   * most recently constructed form's frame.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod adMobDeferredThunk = null;
  static ModuleMethod adMobThunk = null;
  static ModuleMethod internetReplProcedure = null;
  static ModuleMethod internetVarDeferredThunk = null;
  static ModuleMethod internetProcedure = null;
  static ModuleMethod webViewerDeferredThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod label1DeferredThunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static final SimpleSymbol anyName;
  static final SimpleSymbol lookupHandlerName;
  static final SimpleSymbol dispatchEventName;
  static final SimpleSymbol sendErrorName;
  static final SimpleSymbol addToFormDoAfterCreationName;
  static final SimpleSymbol addToGlobalVarsName;
  static final SimpleSymbol addToComponentsName;
  static final SimpleSymbol addToEventsName;
  static final SimpleSymbol addToGlobalVarEnvironmentName;
  static final SimpleSymbol isBoundInFormEnvironmentName;
  static final SimpleSymbol lookupInFormEnvironmentName;
  static final SimpleSymbol addToFormEnvironmentName;
  static final SimpleSymbol androidLogFormName;
  static final SimpleSymbol progressChangedName;
  static final SimpleSymbol progressChangedHandlerName;
  static final PairWithPosition progressElseLocation;
  static final SimpleSymbol visibleProp;
  static final PairWithPosition progressInRangeLocation;
  static final SimpleSymbol numberType;
  static final PairWithPosition progressUpperLocation;
  static final IntNum hundred;
  static final PairWithPosition progressLowerLocation;
  static final IntNum one;
  static final SimpleSymbol progressName;
  static final FString extendedWebViewerClassName;
  static final FString extendedWebViewerReplClassName;
  static final FString notifierClassName;
  static final FString notifierReplClassName;
  static final FString adMobClassName;
  static final SimpleSymbol booleanType;
  static final SimpleSymbol testModeProp;
  static final SimpleSymbol adUnitIdProp;
  static final FString adMobReplClassName;
  static final FString webViewerClassName;
  static final SimpleSymbol homeUrlProp;
  static final FString webViewerReplClassName;
  static final FString labelClassName;
  static final IntNum textColorValue;
  static final SimpleSymbol textColorProp;
  static final IntNum fillParentValue;
  static final SimpleSymbol widthProp;
  static final IntNum heightValue;
  static final SimpleSymbol heightProp;
  static final IntNum backgroundColorValue;
  static final SimpleSymbol backgroundColorProp;
  static final SimpleSymbol label1Name;
  static final FString labelReplClassName;
  static final SimpleSymbol initializeName;
  static final SimpleSymbol initializeHandlerName;
  static final SimpleSymbol loadAdName;
  static final SimpleSymbol adMobBannerName;
  static final SimpleSymbol componentType;
  static final SimpleSymbol webViewerProp;
  static final SimpleSymbol extendedWebViewerName;
  static final SimpleSymbol aboutScreenProp;
  static final SimpleSymbol backPressedName;
  static final SimpleSymbol backPressedHandlerName;
  static final SimpleSymbol errorOccurredName;
  static final SimpleSymbol errorOccurredHandlerName;
  static final SimpleSymbol textType;
  static final PairWithPosition progressDialogLocation;
  static final SimpleSymbol showProgressDialogName;
  static final SimpleSymbol notifier1Name;
  static final PairWithPosition errorEqualsLocation;
  static final IntNum unavailableErrorCode;
  static final SimpleSymbol errorNumberName;
  static final IntNum titleBarColorValue;
  static final SimpleSymbol titleBarColorProp;
  static final SimpleSymbol titleProp;
  static final SimpleSymbol appNameProp;
  static final SimpleSymbol goHomeName;
  static final SimpleSymbol webViewerName;
  static final SimpleSymbol internetVarName;
  static final SimpleSymbol nullValueName;
  static final SimpleSymbol getMessageName;
  static final SimpleSymbol formName;

  static {
    // Each readResolve call yields the shared interned symbol, so these constants are the same
    // objects as symbols the runtime makes from the same names. Any failure is rethrown unchecked,
    // which makes class initialization fail.
    try {
      anyName = (SimpleSymbol)(new SimpleSymbol("any")).readResolve();
      lookupHandlerName = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
      dispatchEventName = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
      sendErrorName = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
      addToFormDoAfterCreationName = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
      addToGlobalVarsName = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
      addToComponentsName = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
      addToEventsName = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
      addToGlobalVarEnvironmentName = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
      isBoundInFormEnvironmentName = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
      lookupInFormEnvironmentName = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
      addToFormEnvironmentName = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
      androidLogFormName = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
      progressChangedName = (SimpleSymbol)(new SimpleSymbol("OnProgressChanged")).readResolve();
      progressChangedHandlerName = (SimpleSymbol)(new SimpleSymbol("ExtendedWebViewer1$OnProgressChanged")).readResolve();
      // Nested position pairs passed to callYailPrimitive as type and location data. They hold one
      // expected type per argument: two any entries for the two values compared by =, and two
      // number entries for >= and <.
      progressElseLocation = PairWithPosition.make(anyName,
          PairWithPosition.make(anyName, LList.Empty, "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270851),
          "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270846);
      visibleProp = (SimpleSymbol)(new SimpleSymbol("Visible")).readResolve();
      progressInRangeLocation = PairWithPosition.make(anyName,
          PairWithPosition.make(anyName, LList.Empty, "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270599),
          "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270594);
      numberType = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
      progressUpperLocation = PairWithPosition.make(numberType,
          PairWithPosition.make(numberType, LList.Empty, "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270578),
          "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270570);
      hundred = IntNum.make(100);
      progressLowerLocation = PairWithPosition.make(numberType,
          PairWithPosition.make(numberType, LList.Empty, "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270480),
          "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 270472);
      one = IntNum.make(1);
      progressName = (SimpleSymbol)(new SimpleSymbol("$progress")).readResolve();
      extendedWebViewerClassName = new FString("com.ghostfox.moliata.ExtendedWebViewer");
      extendedWebViewerReplClassName = new FString("com.ghostfox.moliata.ExtendedWebViewer");
      notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
      notifierReplClassName = new FString("com.google.appinventor.components.runtime.Notifier");
      adMobClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      booleanType = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
      testModeProp = (SimpleSymbol)(new SimpleSymbol("TestMode")).readResolve();
      adUnitIdProp = (SimpleSymbol)(new SimpleSymbol("AdUnitID")).readResolve();
      adMobReplClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      homeUrlProp = (SimpleSymbol)(new SimpleSymbol("HomeUrl")).readResolve();
      webViewerReplClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      labelClassName = new FString("com.google.appinventor.components.runtime.Label");
      // Word 1 stays 0, so the IntNum reads word 0 as an unsigned low word. The value is 2^32 −
      // 14575885 = 4280391411, a positive number, not −14575885. The same holds for the background
      // and title bar values below.
      int[] textColorWords = new int[2];
      textColorWords[0] = -14575885;
      textColorValue = IntNum.make(textColorWords);
      textColorProp = (SimpleSymbol)(new SimpleSymbol("TextColor")).readResolve();
      fillParentValue = IntNum.make(-2);
      widthProp = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
      heightValue = IntNum.make(-1001);
      heightProp = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
      int[] backgroundColorWords = new int[2];
      backgroundColorWords[0] = -14575885;
      backgroundColorValue = IntNum.make(backgroundColorWords);
      backgroundColorProp = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
      label1Name = (SimpleSymbol)(new SimpleSymbol("Label1")).readResolve();
      labelReplClassName = new FString("com.google.appinventor.components.runtime.Label");
      initializeName = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
      initializeHandlerName = (SimpleSymbol)(new SimpleSymbol("RadioCity$Initialize")).readResolve();
      loadAdName = (SimpleSymbol)(new SimpleSymbol("LoadAd")).readResolve();
      adMobBannerName = (SimpleSymbol)(new SimpleSymbol("AdMob_Banner1")).readResolve();
      componentType = (SimpleSymbol)(new SimpleSymbol("component")).readResolve();
      webViewerProp = (SimpleSymbol)(new SimpleSymbol("WebViewer")).readResolve();
      extendedWebViewerName = (SimpleSymbol)(new SimpleSymbol("ExtendedWebViewer1")).readResolve();
      aboutScreenProp = (SimpleSymbol)(new SimpleSymbol("AboutScreen")).readResolve();
      backPressedName = (SimpleSymbol)(new SimpleSymbol("BackPressed")).readResolve();
      backPressedHandlerName = (SimpleSymbol)(new SimpleSymbol("RadioCity$BackPressed")).readResolve();
      errorOccurredName = (SimpleSymbol)(new SimpleSymbol("ErrorOccurred")).readResolve();
      errorOccurredHandlerName = (SimpleSymbol)(new SimpleSymbol("RadioCity$ErrorOccurred")).readResolve();
      textType = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
      progressDialogLocation = PairWithPosition.make(textType,
          PairWithPosition.make(textType, LList.Empty, "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 69904),
          "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 69898);
      showProgressDialogName = (SimpleSymbol)(new SimpleSymbol("ShowProgressDialog")).readResolve();
      notifier1Name = (SimpleSymbol)(new SimpleSymbol("Notifier1")).readResolve();
      errorEqualsLocation = PairWithPosition.make(anyName,
          PairWithPosition.make(anyName, LList.Empty, "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 69735),
          "/tmp/1522144821468_0.37086050857258956-0/youngandroidproject/../src/com/selrevio/side_bar/RadioCity.yail", 69730);
      unavailableErrorCode = IntNum.make(1101);
      errorNumberName = (SimpleSymbol)(new SimpleSymbol("$errorNumber")).readResolve();
      int[] titleBarColorWords = new int[2];
      titleBarColorWords[0] = -14575885;
      titleBarColorValue = IntNum.make(titleBarColorWords);
      titleBarColorProp = (SimpleSymbol)(new SimpleSymbol("TitleBarColor")).readResolve();
      titleProp = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
      appNameProp = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
      goHomeName = (SimpleSymbol)(new SimpleSymbol("GoHome")).readResolve();
      webViewerName = (SimpleSymbol)(new SimpleSymbol("Web_Viewer1")).readResolve();
      internetVarName = (SimpleSymbol)(new SimpleSymbol("p$Internet")).readResolve();
      nullValueName = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
      getMessageName = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
      formName = (SimpleSymbol)(new SimpleSymbol("RadioCity")).readResolve();
    }
    catch (Throwable exception) {
      throw sneakyThrow(exception);
    }

  }

  /**
   * Registers the module, then creates one frame and points its owner back at this form before any
   * ModuleMethod is built, because every method here is dispatched through that frame. The second
   * argument of each ModuleMethod is the selector the frame switches on; methods with a null name
   * are anonymous thunks.
   */
  public RadioCity() {
    ModuleInfo.register(this);
    RadioCity$frame frame = new RadioCity$frame();
    frame.owner = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormName, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentName, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentName, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentName, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentName, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsName, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsName, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsName, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationName, 4097);
    send$Mnerror = new ModuleMethod(frame, 11, sendErrorName, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 13, dispatchEventName, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerName, 8194);
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime964628528046747758.scm:552");
    $define = new ModuleMethod(frame, 16, "$define", 0);
    internetReplProcedure = new ModuleMethod(frame, 17, null, 0);
    internetProcedure = new ModuleMethod(frame, 18, null, 0);
    internetVarDeferredThunk = new ModuleMethod(frame, 19, null, 0);
    formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    RadioCity$ErrorOccurred = new ModuleMethod(frame, 21, errorOccurredHandlerName, 16388);
    RadioCity$BackPressed = new ModuleMethod(frame, 22, backPressedHandlerName, 0);
    RadioCity$Initialize = new ModuleMethod(frame, 23, initializeHandlerName, 0);
    label1Thunk = new ModuleMethod(frame, 24, null, 0);
    label1DeferredThunk = new ModuleMethod(frame, 25, null, 0);
    webViewerThunk = new ModuleMethod(frame, 26, null, 0);
    webViewerDeferredThunk = new ModuleMethod(frame, 27, null, 0);
    adMobThunk = new ModuleMethod(frame, 28, null, 0);
    adMobDeferredThunk = new ModuleMethod(frame, 29, null, 0);
    ExtendedWebViewer1$OnProgressChanged = new ModuleMethod(frame, 30, progressChangedHandlerName, 4097);
  }

  /**
   * Values passed to Values.writeValues go to context.consumer. When entered through run(), that
   * consumer is VoidConsumer, so those values are discarded.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    // The youngandroid runtime module must be loaded and run before any runtime call below. A
    // module object that is not Runnable raises WrongType.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable)runtimeModule;
    }
    catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environment names derive from the form symbol: "RadioCity" for handlers and components,
    // and "RadioCity-global-vars" for globals.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Clears the static handle; $define sets it again only after this method has returned.
    RadioCity = null;
    this.form$Mnname$Mnsymbol = formName;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try {
      runtimeRunnableAgain = (Runnable)runtimeModuleAgain;
    }
    catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    runtimeRunnableAgain.run();
    // Any value other than Boolean.FALSE counts as true. In REPL mode each declaration below is
    // applied at once through the runtime; otherwise it is queued for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode p$Internet is bound directly to selector 17, which calls GoHome. Otherwise
      // $define calls thunk 19, which returns procedure 18 and also calls GoHome when applied.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(internetVarName, internetReplProcedure), result);
    } else {
      this.addToGlobalVars(internetVarName, internetVarDeferredThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(formName, appNameProp, "side_bar", textType);
      runtime.setAndCoerceProperty$Ex(formName, titleProp, "RadioCity", textType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleBarColorProp, titleBarColorValue, numberType), result);
    } else {
      // Wrapped in a Promise so that misc.force in $define runs the three form property settings
      // once.
      this.addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Each handler is stored by name and its event registered. In REPL mode registration goes
      // directly to EventDispatcher; otherwise a (component . event) pair is queued for $define.
      runtime.addToCurrentFormEnvironment(errorOccurredHandlerName, this.RadioCity$ErrorOccurred);
    } else {
      this.addToFormEnvironment(errorOccurredHandlerName, this.RadioCity$ErrorOccurred);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "RadioCity", "ErrorOccurred");
    } else {
      this.addToEvents(formName, errorOccurredName);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(backPressedHandlerName, this.RadioCity$BackPressed);
    } else {
      this.addToFormEnvironment(backPressedHandlerName, this.RadioCity$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "RadioCity", "BackPressed");
    } else {
      this.addToEvents(formName, backPressedName);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(initializeHandlerName, this.RadioCity$Initialize);
    } else {
      this.addToFormEnvironment(initializeHandlerName, this.RadioCity$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "RadioCity", "Initialize");
    } else {
      this.addToEvents(formName, initializeName);
    }
    // The field is cleared before the component is queued, and $define later assigns the created
    // object. label1Thunk or label1DeferredThunk sets its properties afterwards.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, labelReplClassName, label1Name, label1Thunk), result);
    } else {
      this.addToComponents(formName, labelClassName, label1Name, label1DeferredThunk);
    }
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, webViewerReplClassName, webViewerName, webViewerThunk), result);
    } else {
      this.addToComponents(formName, webViewerClassName, webViewerName, webViewerDeferredThunk);
    }
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, adMobReplClassName, adMobBannerName, adMobThunk), result);
    } else {
      this.addToComponents(formName, adMobClassName, adMobBannerName, adMobDeferredThunk);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE as the init thunk means no property setup. The init pass in $define skips
      // such entries.
      Values.writeValues(runtime.addComponentWithinRepl(formName, notifierReplClassName, notifier1Name, Boolean.FALSE), result);
    } else {
      this.addToComponents(formName, notifierClassName, notifier1Name, Boolean.FALSE);
    }
    this.ExtendedWebViewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, extendedWebViewerReplClassName, extendedWebViewerName, Boolean.FALSE), result);
    } else {
      this.addToComponents(formName, extendedWebViewerClassName, extendedWebViewerName, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(progressChangedHandlerName, this.ExtendedWebViewer1$OnProgressChanged);
    } else {
      this.addToFormEnvironment(progressChangedHandlerName, this.ExtendedWebViewer1$OnProgressChanged);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "ExtendedWebViewer1", "OnProgressChanged");
    } else {
      this.addToEvents(extendedWebViewerName, progressChangedName);
    }
    // Called only after every global, component and handler has been declared.
    runtime.initRuntime();
  }

  /**
   * Backs selector 15; $define binds *the-null-value* to this result.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Backs selector 19. It returns the procedure itself rather than calling it, so p$Internet holds
   * a callable that Initialize later applies.
   */
  static Procedure internetProcedureThunk() {
    return internetProcedure;
  }

  /**
   * Backs selector 20. The REPL path in run(CallContext) performs the same three settings inline.
   */
  static Object formProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(formName, appNameProp, "side_bar", textType);
    runtime.setAndCoerceProperty$Ex(formName, titleProp, "RadioCity", textType);
    return runtime.setAndCoerceProperty$Ex(formName, titleBarColorProp, titleBarColorValue, numberType);
  }

  /**
   * The body is empty, so messages passed in, such as the formatted text from
   * addToFormEnvironment, have no effect.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Puts or replaces the binding, so a later call for the same symbol overwrites the earlier
   * value.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(symbol, value);
  }

  /**
   * Returns value when the environment is null or the symbol is unbound.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object value) {
    // For example, an unbound handler name yields the caller's default, which is Boolean.FALSE
    // through the one-argument overload.
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : value;
  }

  /**
   * Unlike the two-argument lookup, this dereferences form$Mnenvironment without a null check. It
   * needs run(CallContext) to have created the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Pushes a (component . event) pair, e.g. (RadioCity . Initialize). $define reads it back with
    // car and cdr.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Pushes a four-element list (container type name init-thunk). $define reads the parts with
    // car, cadr, caddr and cadddr respectively.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object name, Object valueThunk) {
    // Pushes a two-element list (name thunk). $define calls the thunk with no arguments and stores
    // the result under name.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // $define forces these oldest first, after reversing the list.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as null rather than as a string.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the exception's message by calling getMessage through Kawa's named-part lookup. It then
   * raises a runtime error alert with that text, the YAIL error type or "Runtime Error", and an
   * "End Application" button. Any failure inside is rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable exception) {
      throw sneakyThrow(exception);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(registeredObject)) {
      if (this.lookupInFormEnvironment(registeredObject) == component) {
        Object handler = this.lookupHandler(componentName, eventName);

        try {
          // Turns the argument array into a Scheme list starting at index 0 and applies the
          // handler to it.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (Throwable exception) {
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }

    return handled;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Builds the full event name from the two names (null stays null), turns it into a symbol and
    // looks that up. An unbound name yields Boolean.FALSE.
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override
  public void run() {
    // Runs the module body with its output sent to VoidConsumer, then hands any failure (null on
    // success) and the saved consumer to ModuleBody.runCleanup.
    CallContext context = CallContext.getInstance();
    Consumer savedConsumer = context.consumer;
    context.consumer = VoidConsumer.instance;

    Throwable failure;
    try {
      this.run(context);
      failure = null;
    }
    catch (Throwable e) {
      failure = e;
    }

    ModuleBody.runCleanup(context, failure, savedConsumer);
  }

  @Override
  public void $define() {
    try {
      // Scheme must be the default language before the module body evaluates anything.
      Language.setDefaults(Scheme.getInstance());

      // Exceptions from the body are reported, and loading continues with whatever had been queued
      // before the failure.
      try {
        this.run();
      }
      catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }

      // Publishes this form and binds its own name to it, so components whose container is
      // RadioCity find this form through lookupInFormEnvironment.
      RadioCity = this;
      this.addToFormEnvironment(formName, this);
      LList events = this.events$Mnto$Mnregister;

      Pair eventPair;
      // The events list is not reversed, so registration runs newest first, starting with
      // ExtendedWebViewer1/OnProgressChanged.
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair)rest;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }

        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }

      try {
        // Queued last, so after the reverse *the-null-value* is defined after p$Internet.
        this.addToGlobalVars(nullValueName, nullValueThunk);
        LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);

        Pair varPair;
        for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair)rest;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valueThunk = lists.cadr.apply1(varVal);

          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }

          // The thunk is called with no arguments; for p$Internet the stored value is procedure
          // 18.
          this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }

        Pair thunkPair;
        // Forces each Promise queued by addToFormDoAfterCreation in registration order. Here that
        // is the one holding the form's AppName, Title and TitleBarColor.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)rest;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          misc.force(thunkPair.getCar());
        }

        // Reversed once and reused by the three passes below, so each pass runs in queue order:
        // Label1, Web_Viewer1, AdMob_Banner1, Notifier1, ExtendedWebViewer1.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

        Pair createPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair)rest;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);

          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }

          Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
          // Constructs the component from its class name, with its container as the constructor
          // argument. It is then stored in the field of the same name and in the form environment.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }

          this.addToFormEnvironment(componentSymbol, componentObject);
        }

        Pair initPair;
        // Property thunks run only after every component exists. Entries with Boolean.FALSE, such
        // as Notifier1 and ExtendedWebViewer1, are skipped.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair)rest;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }

        Pair initializePair;
        // Reads each component back from its field and passes it to callInitialize.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair)rest;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError exception) {
        this.processException(exception);
      }
    }
    catch (Throwable exception) {
      throw sneakyThrow(exception);
    }
  }

  /**
   * Selectors 24 (REPL) and 25 (queued) share this body. Label1 gets its background color,
   * heightValue as Height, fillParentValue as Width and its text color, each coerced as a number.
   */
  static Object label1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Name, backgroundColorProp, backgroundColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, heightProp, heightValue, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, widthProp, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1Name, textColorProp, textColorValue, numberType);
  }

  static Object label1PropertiesDeferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Name, backgroundColorProp, backgroundColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, heightProp, heightValue, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, widthProp, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1Name, textColorProp, textColorValue, numberType);
  }

  /**
   * Selectors 17 and 18 both land here; each calls GoHome on Web_Viewer1 with no arguments.
   */
  static Object webViewerGoHome() throws Throwable {
    return runtime.callComponentMethod(webViewerName, goHomeName, LList.Empty, LList.Empty);
  }

  static Object webViewerGoHomeDeferred() throws Throwable {
    return runtime.callComponentMethod(webViewerName, goHomeName, LList.Empty, LList.Empty);
  }

  /**
   * Web_Viewer1 gets fillParentValue for both Height and Width.
   */
  static Object webViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(webViewerName, heightProp, fillParentValue, numberType);
    runtime.setAndCoerceProperty$Ex(webViewerName, widthProp, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(webViewerName, homeUrlProp, "https://webpages.example/radio-city.html", textType);
  }

  /**
   * Selector 27, the queued counterpart of selector 26 with the same three settings.
   */
  static Object webViewerPropertiesDeferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(webViewerName, heightProp, fillParentValue, numberType);
    runtime.setAndCoerceProperty$Ex(webViewerName, widthProp, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(webViewerName, homeUrlProp, "https://webpages.example/radio-city.html", textType);
  }

  /**
   * Selectors 28 and 29 set AdUnitID as text and TestMode to false, coerced as a boolean.
   */
  static Object adMobProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobBannerName, adUnitIdProp, "YOUR_ADMOB_AD_UNIT_ID", textType);
    return runtime.setAndCoerceProperty$Ex(adMobBannerName, testModeProp, Boolean.FALSE, booleanType);
  }

  static Object adMobPropertiesDeferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobBannerName, adUnitIdProp, "YOUR_ADMOB_AD_UNIT_ID", textType);
    return runtime.setAndCoerceProperty$Ex(adMobBannerName, testModeProp, Boolean.FALSE, booleanType);
  }

  /**
   * All four arguments are sanitized, but only the error number decides the outcome. setThisForm
   * comes before the runtime calls that act on the current form. A number equal to 1101 by YAIL
   * equality opens a progress dialog through Notifier1; any other number returns no values.
   */
  public Object RadioCity$ErrorOccurred(Object componentName, Object functionName, Object errorNumber, Object message) throws Throwable {
    runtime.sanitizeComponentData(componentName);
    runtime.sanitizeComponentData(functionName);
    Object sanitizedErrorNumber = runtime.sanitizeComponentData(errorNumber);
    runtime.sanitizeComponentData(message);
    runtime.setThisForm();
    // A Package result is treated as an unbound variable and signals a runtime error named after
    // $errorNumber.
    if (sanitizedErrorNumber instanceof Package) {
      sanitizedErrorNumber = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(errorNumberName), " is not bound in the current context"), "Unbound Variable");
    }

    // error 1101 is reported as a missing connection
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sanitizedErrorNumber, unavailableErrorCode), errorEqualsLocation, "=") != Boolean.FALSE
        ? runtime.callComponentMethod(notifier1Name, showProgressDialogName, LList.list2("Please Turrn On your data or wifi", "Oops !No Internet Connection"), progressDialogLocation)
        : Values.empty;
  }

  /**
   * Selector 22. The screen is closed through the close-screen primitive with no arguments.
   */
  public Object RadioCity$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /**
   * Selector 23. It sets AboutScreen as text, then links ExtendedWebViewer1 to the Web_Viewer1
   * component object through its WebViewer property. It then applies the p$Internet global, which
   * calls Web_Viewer1.GoHome, and finally asks AdMob_Banner1 to LoadAd.
   */
  public Object RadioCity$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(formName, aboutScreenProp, "Created By Alex Sample <!--", textType);
    runtime.setAndCoerceProperty$Ex(extendedWebViewerName, webViewerProp, runtime.lookupInCurrentFormEnvironment(webViewerName), componentType);
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(internetVarName, runtime.$Stthe$Mnnull$Mnvalue$St));
    return runtime.callComponentMethod(adMobBannerName, loadAdName, LList.Empty, LList.Empty);
  }

  /**
   * The test compares two booleans with =: (progress >= 1) = (progress < 100). Both cannot be
   * false at once, so equality holds only when both are true, that is 1 ≤ progress < 100. At 50 it
   * is true = true, so Width becomes 50 and Label1 is shown. At 100 it is true = false, so the
   * else branch hides Label1. At 0 it is false = true and not 100, so nothing changes and
   * Values.empty is returned.
   */
  public Object ExtendedWebViewer1$OnProgressChanged(Object progress) throws Throwable {
    Object sanitizedProgress = runtime.sanitizeComponentData(progress);
    runtime.setThisForm();
    Object result;
    // while loading (1..99) the label grows with the progress; at 100 it is hidden
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(Scheme.numGEq,
            LList.list2(sanitizedProgress instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(progressName), " is not bound in the current context"), "Unbound Variable")
                : sanitizedProgress, one), progressLowerLocation, ">="),
            runtime.callYailPrimitive(Scheme.numLss,
            LList.list2(sanitizedProgress instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(progressName), " is not bound in the current context"), "Unbound Variable")
                : sanitizedProgress, hundred), progressUpperLocation, "<")), progressInRangeLocation, "=") != Boolean.FALSE) {
      // Each branch repeats the unbound-variable check before using the progress value itself.
      if (sanitizedProgress instanceof Package) {
        sanitizedProgress = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(progressName), " is not bound in the current context"), "Unbound Variable");
      }
      runtime.setAndCoerceProperty$Ex(label1Name, widthProp, sanitizedProgress, numberType);
      result = runtime.setAndCoerceProperty$Ex(label1Name, visibleProp, Boolean.TRUE, booleanType);
    } else {
      if (sanitizedProgress instanceof Package) {
        sanitizedProgress = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(progressName), " is not bound in the current context"), "Unbound Variable");
      }
      result = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sanitizedProgress, hundred), progressElseLocation, "=") != Boolean.FALSE
          ? runtime.setAndCoerceProperty$Ex(label1Name, visibleProp, Boolean.FALSE, booleanType) : Values.empty;
    }
    return result;
  }

  /**
   * Concatenates the names of the given symbols into one symbol; for example, symbols foo and Bar
   * give fooBar. Names are collected newest first with Pair.make, and reverseInPlace restores the
   * argument order before string-append. A non-Symbol element raises WrongType for position 1.
   */
  public static SimpleSymbol symbolAppend(Object[] vals) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(vals, 0);
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)rest;
      }
      catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)element;
      }
      catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, element);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)joined;
    }
    catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * The unchecked cast erases the exception type, so any Throwable, checked or not, is thrown as
   * is without wrapping. It never returns; the return type only lets callers write throw
   * sneakyThrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
