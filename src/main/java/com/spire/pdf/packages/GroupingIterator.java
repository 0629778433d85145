package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.widget.PdfListWidgetItem;

import java.util.LinkedList;

/**
 * Splits the elements of an enumerator into groups of consecutive elements with identical
 * {@link com.spire.pdf.packages.ChildNode2#getGroupId()}.
 */
public class GroupingIterator {
    private static int NOT_SET = -1;

    private IEnumerator source;
    private ChildNode2 current;

    private LinkedList buffer;
    private int groupId;

    /**
     * Initializes a new instance of the GroupingIterator class.
     * 
     * @param src
     *            The source.
     */
    public GroupingIterator(IEnumerator src) {
        this.buffer = new LinkedList();

        this.source = src;

        reset();
    }

    public void reset() {
        this.buffer.clear();
        this.source.reset();
        this.groupId = NOT_SET;
        this.current = null;
    }

    /**
     * Moves to next group.
     * 
     * @return Boolean indicating whether next group exists.
     */
    public boolean moveToNextGroup() {
        if (buffer.size() != 0) {
            current = (ChildNode2) buffer.removeFirst();
            return true;
        }
        current = null;
        return false;
    }

    /**
     * Fill the next element group into the internal list.
     *
     * @return Boolean indicating if there are more elements supplied by the source.
     */
    public boolean fillGroup() {
        current = null;
        buffer.clear();

        boolean hasNext;

        if (groupId == NOT_SET) {
            hasNext = source.hasNext();
            if (hasNext)
                groupId = ((ChildNode2) source.next()).getGroupId();
        } else {
            hasNext = true;
        }

        while (hasNext) {
            buffer.addLast(source.next());

            hasNext = source.hasNext();
            if (!(hasNext && groupId == ((ChildNode2) source.next()).getGroupId())) {
                break;
            }
        }

        if (!hasNext)
            groupId = NOT_SET;
        else
            groupId = ((ChildNode2) source.next()).getGroupId();

        return hasNext ? true : buffer.size() != 0;
    }

    /**
     * Gets the current group assigned to this iterator.
     * 
     * @return Current group.
     */
    public ChildNode2 currentGroup() {
        if (current == null)
            throw new IllegalStateException(PdfListWidgetItem.decodeText(""));
        return current;
    }
}
