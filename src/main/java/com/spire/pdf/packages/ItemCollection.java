package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A selection of places in a row layout (the links that a layout analysis gathers): each place
 * at most once, in the order they were added, or sorted by the selection's mode (left to right
 * for {@link GroupMode#Left}, top to bottom for {@link GroupMode#Top}). A straight selection
 * sorts along that one axis alone; otherwise places level on it sort along the other axis. A
 * selection can be walked as a single row of places.
 */
public class ItemCollection implements Iterable<ChildNode2> {
    private final List<ChildNode2> items = new ArrayList<ChildNode2>();
    private GroupMode mode = GroupMode.Default;
    private boolean straight;

    public ItemCollection() {
    }

    public ItemCollection(GroupMode mode, boolean straight) {
        configure(mode, straight);
    }

    /** Sets the mode and the straightness, and sorts the places by them. */
    public void configure(GroupMode mode, boolean straight) {
        this.mode = mode == null ? GroupMode.Default : mode;
        this.straight = straight;
        sortByMode();
    }

    public void setMode(GroupMode mode) {
        configure(mode, this.straight);
    }

    private void sortByMode() {
        if (this.mode == GroupMode.Default) {
            return;
        }
        final boolean byX = this.mode == GroupMode.Left;
        Collections.sort(this.items, new Comparator<ChildNode2>() {
            @Override
            public int compare(ChildNode2 a, ChildNode2 b) {
                PdfRectangle2 ra = a.getElement().getBounds();
                PdfRectangle2 rb = b.getElement().getBounds();
                int order = Float.compare(byX ? ra.getX() : ra.getY(), byX ? rb.getX() : rb.getY());
                if (order != 0 || straight) {
                    return order;
                }
                return Float.compare(byX ? ra.getY() : ra.getX(), byX ? rb.getY() : rb.getX());
            }
        });
    }

    private static boolean samePlace(ChildNode2 a, ChildNode2 b) {
        return a == b || (a.getRowIndex() == b.getRowIndex() && a.getColumnIndex() == b.getColumnIndex()
                && a.getElement() == b.getElement());
    }

    /** Whether the selection holds the place. */
    public boolean contains(ChildNode2 node) {
        for (ChildNode2 item : this.items) {
            if (samePlace(item, node)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the place unless the selection holds it; whether it was added. */
    public boolean add(ChildNode2 node) {
        if (contains(node)) {
            return false;
        }
        this.items.add(node);
        return true;
    }

    public boolean append(ChildNode2 node) {
        return add(node);
    }

    public boolean addItem(ChildNode2 node) {
        return add(node);
    }

    /** Adds the places of the other selection that this one lacks; whether any was added. */
    public boolean addAll(ItemCollection other) {
        boolean added = false;
        for (ChildNode2 node : other.items) {
            added |= add(node);
        }
        return added;
    }

    /** Removes the places that the other selection holds; whether any was removed. */
    public boolean excludeAll(ItemCollection other) {
        boolean removed = false;
        for (Iterator<ChildNode2> it = this.items.iterator(); it.hasNext(); ) {
            if (other.contains(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Puts the place that the selection starts from before the others. */
    public void attachTo(ChildNode2 node) {
        for (int i = 0; i < this.items.size(); i++) {
            if (samePlace(this.items.get(i), node)) {
                this.items.remove(i);
                break;
            }
        }
        this.items.add(0, node);
    }

    public ChildNode2 get(int index) {
        return this.items.get(index);
    }

    public int size() {
        return this.items.size();
    }

    public int count() {
        return size();
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    /** Whether the selection holds any place. */
    public boolean hasAny() {
        return !isEmpty();
    }

    public void clear() {
        this.items.clear();
    }

    public void clearItems() {
        clear();
    }

    @Override
    public Iterator<ChildNode2> iterator() {
        return this.items.iterator();
    }

    /** The bounds of the elements at the places, together. */
    public RectF2 getBounds() {
        PdfRectangle2 bounds = null;
        for (ChildNode2 item : this.items) {
            PdfRectangle2 next = item.getElement().getBounds();
            bounds = bounds == null ? next : PdfRectangle2.union(bounds, next);
        }
        return bounds == null ? new RectF2()
                : new RectF2(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /** A walk over the places as one row: the row once, then each place in turn. */
    public StatusProvider toProvider() {
        return new StatusProvider() {
            private boolean rowTaken;
            private int index = -1;

            @Override
            public boolean isActive() {
                if (this.rowTaken) {
                    return false;
                }
                this.rowTaken = true;
                return true;
            }

            @Override
            public boolean isClosed() {
                if (this.index + 1 >= ItemCollection.this.items.size()) {
                    return false;
                }
                this.index++;
                return true;
            }

            @Override
            public void flush() {
                this.rowTaken = false;
                this.index = -1;
            }

            @Override
            public ChildNode2 getChannel() {
                return this.index >= 0 ? ItemCollection.this.items.get(this.index) : null;
            }
        };
    }
}
