package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.Comparator;

import sorting.CompareUtils;

/**
 * Orders by comment_rate in compareValues' order; HighestRateComparator is its exact reverse.
 */
public final class LowestRateComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return CompareUtils.compareValues(((CommentModel)object).getComment_rate(), ((CommentModel)object2).getComment_rate());
    }
}
