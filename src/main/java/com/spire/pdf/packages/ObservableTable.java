package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * The glyphs a font subset keeps, by index, telling its listeners when a glyph is put in, taken out
 * or changed, so that tables derived from it (such as the subset's location index) know to be
 * worked out again.
 */
public class ObservableTable {
    private final BitSet spans = new BitSet();
    private final Listeners listeners = new Listeners();

    /** The table that tells which glyphs are kept: this one. */
    public ObservableTable getSpanTable() {
        return this;
    }

    /** Whether the glyph of the given index is kept. */
    public boolean hasSpan(int index) {
        return this.spans.get(index);
    }

    public Listeners getListeners() {
        return this.listeners;
    }

    /** The listeners of the table, one list for each kind of change. */
    public static class Listeners {
        public final ListenerList removalListeners = new ListenerList();
        public final ListenerList insertListeners = new ListenerList();
        public final ListenerList updateListeners = new ListenerList();
    }

    /** The listeners told of one kind of change. */
    public static class ListenerList {
        private final List<ItemRemovedListener> removed = new ArrayList<ItemRemovedListener>();
        private final List<ItemInsertedListener> inserted = new ArrayList<ItemInsertedListener>();
        private final List<ItemUpdatedListener> updated = new ArrayList<ItemUpdatedListener>();

        public void addRemovalListener(ItemRemovedListener listener) {
            this.removed.add(listener);
        }

        public void addInsertListener(ItemInsertedListener listener) {
            this.inserted.add(listener);
        }

        public void addUpdateListener(ItemUpdatedListener listener) {
            this.updated.add(listener);
        }
    }
}
