// Stand-in for Kawa 1.x's gnu.mapping.CallContext: the fields the app and the stand-ins use.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Per-thread call state: where values are written, and what the match step of a call saved.
 */
public class CallContext {
  private static final ThreadLocal<CallContext> instances = ThreadLocal.withInitial(CallContext::new);
  public Consumer consumer;
  public Procedure proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;

  public static CallContext getInstance() {
    return instances.get();
  }
}
