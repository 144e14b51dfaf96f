package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.Comparator;

import sorting.CompareUtils;

/**
 * The arguments are swapped, which reverses compareValues' order on like counts.
 */
public final class MostLikeComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return CompareUtils.compareValues(((CommentModel)object2).getCountLike(), ((CommentModel)object).getCountLike());
    }
}
