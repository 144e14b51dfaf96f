/*
 * Sequences that can fold a further drop into a DropSequence.
 */
package app.sequences;

public interface DroppableSequence<T> extends Sequence<T> {

    DropSequence drop(int count);

}
