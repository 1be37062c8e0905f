/*
 * Serializable value object for one quote row, with public fields that mirror the quote table's
 * columns.
 */
package app.quote.db;

import java.io.Serializable;
import java.util.Objects;

public class Quote implements Serializable {
    public int id;
    public String authorName;
    public String quoteText;
    public String categoryName;
    public String favorite;
    public double sortId;
    public String addDate;

    /**
     * Author and add date start as empty strings; the other text fields stay null.
     */
    public Quote() {
        this.authorName = "";
        this.addDate = "";
    }

    public Quote(int id, String authorName, String quoteText, String categoryName,String addDate, String favorite) {
        this.id = id;
        this.authorName = authorName;
        this.quoteText = quoteText;
        this.categoryName = categoryName;
        this.favorite = favorite;
    }

    /**
     * Returns "" in place of a null author; insertQuote and updateQuote write this value, so they
     * never put null in the author column.
     */
    public String getAuthorName() {
        return Objects.toString(authorName, "");
    }
}
