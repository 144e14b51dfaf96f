/*
 * Orders comments by comment_date, largest value first, by comparing the second argument with the
 * first; the comments sort menu uses it.
 */
package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NewestComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return ComparisonsKt.compareValues(((CommentModel)object2).getComment_date(), ((CommentModel)object).getComment_date());
    }
}
