/*
 * Lazily maps a source sequence through a transform, and nothing runs until iteration. Each
 * iterator call creates a new MappingIterator, so the transform runs again on every pass.
 */
package app.sequences;

import java.util.Iterator;

import functions.Function1;

public final class MappingSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public MappingSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        return new MappingIterator(this);

    }
}
