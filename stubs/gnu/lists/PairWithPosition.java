// Stand-in for Kawa 1.x's gnu.lists.PairWithPosition.
package gnu.lists;

/**
 * A pair read from a source file. The file name and position are not kept: nothing reads them.
 */
public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String filename, int position) {
    return new PairWithPosition(car, cdr);
  }
}
