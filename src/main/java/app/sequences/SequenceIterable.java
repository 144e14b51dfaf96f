/*
 * Adapts a sequence to Java's Iterable so it works in for-each loops, with each iterator call
 * delegating to the wrapped sequence.
 */
package app.sequences;

import java.util.Iterator;

import sources.SourceSequence;

public final class SequenceIterable implements Iterable<Object> {
    public final Sequence sequence;

    public SequenceIterable(SourceSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {

        return sequence.iterator();

    }

}
