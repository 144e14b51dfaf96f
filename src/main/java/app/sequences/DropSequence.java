/*
 * Skips the first count elements of a source sequence without copying it, and does the skipping
 * lazily inside the first hasNext or next call of each iterator. drop folds a further skip into
 * one DropSequence over the same source by adding the counts, so chained drops don't nest.
 */
package app.sequences;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {

    public final Sequence<T> source;
    public final int count;

    public DropSequence(Sequence<? extends T> source, int count) {
        this.source = (Sequence<T>) source;
        this.count = count;
        // The fields are assigned before this check, but a negative count still aborts
        // construction. Zero is allowed and drops nothing.
        if (!(count >= 0)) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final DropSequence drop(int count) {
        // Example: a DropSequence of 3 given drop(2) becomes one over the original source with 5.
        // If the sum overflows past Integer.MAX_VALUE it turns negative, so this sequence is
        // wrapped instead.
        int total = this.count + count;
        return total < 0 ? new DropSequence<T>(this, count) : new DropSequence<T>(
                this.source,
                total
        );
    }

    @Override
    public final Iterator<T> iterator() {

        return new Iterator<T>() {
            public final Iterator<T> sourceIterator = source.iterator();

            public int remaining = DropSequence.this.count;

            @Override
            public final boolean hasNext() {
                // remaining belongs to each iterator, so every pass skips anew, and after the
                // first call it is 0 and the loop does nothing. A source shorter than count ends
                // the skip early, and hasNext then reports false.
                while (remaining > 0 && sourceIterator.hasNext()) {
                    sourceIterator.next();
                    --remaining;
                }

                return sourceIterator.hasNext();
            }

            @Override
            public final T next() {
                while (remaining > 0 && sourceIterator.hasNext()) {
                    sourceIterator.next();
                    --remaining;
                }

                return sourceIterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
