package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.Comparator;

import sorting.CompareUtils;

/**
 * The arguments are swapped, so this is LowestRateComparator reversed.
 */
public final class HighestRateComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return CompareUtils.compareValues(((CommentModel)object2).getComment_rate(), ((CommentModel)object).getComment_rate());
    }
}
