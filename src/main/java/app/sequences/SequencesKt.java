/*
 * Collects a sequence eagerly by draining its iterator in order into an ArrayList, then returns
 * that list passed through Utils.toReadOnlyList.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceBase {

    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList();
        Iterator iterator = sequence.iterator();

        // Runs until the iterator is exhausted, so an endless sequence never returns.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            destination.add(element);
        }

        return util.Utils.toReadOnlyList(destination);
    }

}
