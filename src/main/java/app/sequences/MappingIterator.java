/*
 * Applies a MappingSequence's transform to each source element only as next is called. hasNext
 * simply forwards to the source iterator, and removal is refused.
 */
package app.sequences;

import java.util.Iterator;

public final class MappingIterator implements Iterator {
    public final Iterator sourceIterator;

    public final MappingSequence mappingSequence;

    public MappingIterator(MappingSequence mappingSequence) {
        this.mappingSequence = mappingSequence;
        // The source iterator is taken once here, so each MappingIterator makes its own pass over
        // the source.
        this.sourceIterator = mappingSequence.source.iterator();
    }

    @Override
    public final Object next() {
        return mappingSequence.transform.invoke(sourceIterator.next());
    }

    @Override
    public final boolean hasNext() {
        return sourceIterator.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
