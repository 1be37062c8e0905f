/*
 * Builds case-insensitive title comparators and numeric id comparators for list items, and keeps
 * four ready-made ones for Stage.
 */
package app.quote.sort;

import app.dreams.ui.ListItem;
import app.dreams.ui.Stage;

import java.util.Comparator;

public final class QuoteComparators {
    /**
     * The four fields cover title and id, each ascending and descending, and are set once in the
     * static block.
     */
    public static final Comparator<Stage> titleAscending;
    public static final Comparator<Stage> titleDescending;
    public static final Comparator<Stage> idAscending;
    public static final Comparator<Stage> idDescending;

    static {
        titleAscending = createComparator(true, true);
        titleDescending = createComparator(true, false);
        idAscending = createComparator(false, true);
        idDescending = createComparator(false, false);
    }

    /**
     * sortByTitle picks title over id, and ascending picks the operand order; the descending
     * versions swap the two arguments rather than negating the result.
     */
    public static <T extends ListItem> Comparator<T> createComparator(boolean sortByTitle, boolean ascending) {
        return sortByTitle ?
                (ascending ? new Comparator<T>() {
                    @Override
                    public int compare(T o1, T o2) {
                        return o1.title.compareToIgnoreCase(o2.title);
                    }
                } : new Comparator<T>() {

                    @Override
                    public int compare(T o1, T o2) {
                        return o2.title.compareToIgnoreCase(o1.title);
                    }
                }) : (ascending ? new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                // The subtraction gives the sign directly: ids 3 and 7 yield -4, so 3 sorts first.
                return o1.id - o2.id;
            }
        } : new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                return o2.id - o1.id;
            }
        });
    }
}
