/*
 * Orders comments by comment_rate from lowest to highest by comparing the first argument with the
 * second; the comments sort menu uses it.
 */
package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LowestRateComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return ComparisonsKt.compareValues(((CommentModel)object).getComment_rate(), ((CommentModel)object2).getComment_rate());
    }
}
