/**
 * One letter of the name spelled on the score screen: items holds the letters A to Z and index
 * the one shown.
 */
final class Column
{
    int index;
    String[] items = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    Column(final ScoreCanvas canvas, final int position) {
        super();
    }
}
