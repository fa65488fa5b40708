// Stand-in for Kawa 1.x's gnu.expr.Language.
package gnu.expr;

/**
 * A language Kawa can run. Scheme is the only one here, so setDefaults has nothing to choose.
 */
public class Language {
  /**
   * Empty here, where Kawa's setDefaults makes the language the current one.
   */
  public static void setDefaults(Language language) {
  }
}
