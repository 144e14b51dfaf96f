/*
 * Orders comments by comment_rate from highest to lowest, by comparing the second argument with
 * the first; the comments sort menu uses it.
 */
package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HighestRateComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return ComparisonsKt.compareValues(((CommentModel)object2).getComment_rate(), ((CommentModel)object).getComment_rate());
    }
}
