/*
 * Orders comments by like count, most liked first, by comparing the second argument with the
 * first; the comments sort menu uses it.
 */
package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MostLikeComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return ComparisonsKt.compareValues(((CommentModel)object2).getCountLike(), ((CommentModel)object).getCountLike());
    }
}
