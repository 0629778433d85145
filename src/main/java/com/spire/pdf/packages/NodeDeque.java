package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A container of PathSegment objects backed by a linked list.
 */
public class NodeDeque implements Container {
    private LinkedList<PathSegment> items = new LinkedList<PathSegment>();

    /**
     * Returns a new container holding copies of all segments.
     *
     * @return The copy.
     */
    @Override
    public Container getParent() {
        NodeDeque newDeque = new NodeDeque();
        for (PathSegment cursor : items)
            newDeque.items.add(new PathSegment(cursor));
        return newDeque;
    }

    /**
     * Adds a segment at the front.
     *
     * @param cursor The segment to add.
     */
    @Override
    public void addChild(PathSegment cursor) {
        items.addFirst(cursor);
    }

    /**
     * Adds a segment at the end.
     *
     * @param cursor The segment to add.
     */
    @Override
    public void removeChild(PathSegment cursor) {
        items.addLast(cursor);
    }

    /**
     * Returns an iterator from first to last.
     *
     * @return The iterator.
     */
    @Override
    public Iterator<PathSegment> iterateChildren() {
        return items.listIterator();
    }

    /**
     * Returns the number of segments.
     *
     * @return The number of segments.
     */
    @Override
    public int size() {
        return items.size();
    }

    /**
     * Removes all segments.
     */
    @Override
    public void clear() {
        items.clear();
    }

    /**
     * Returns an iterator from last to first.
     *
     * @return The descending iterator.
     */
    @Override
    public Iterator<PathSegment> iterateDescendants() {
        return items.descendingIterator();
    }
}
