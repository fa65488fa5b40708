// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, for the ~A directive alone.
package gnu.kawa.functions;

/**
 * Scheme's format.
 */
public class Format {
  /**
   * Puts the display of each argument, in turn, where ~A stands in the format.
   */
  public static String formatToString(int column, Object format, Object... args) {
    // The column is ignored, and directives other than ~A stay as plain text.
    String[] pieces = format.toString().split("~A", -1);
    StringBuilder text = new StringBuilder(pieces[0]);
    for (int i = 1; i < pieces.length; i++) {
      text.append(args[i - 1]).append(pieces[i]);
    }
    return text.toString();
  }
}
