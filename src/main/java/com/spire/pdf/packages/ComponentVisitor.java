package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * A collection of glyphs: the glyphs of a font subset, or those that composite glyphs refer to,
 * collected once each while a subset is closed over its components. A subset's font listens to
 * it: it is told when a glyph is added, when one is written in place of another, and when the
 * collection is cleared.
 */
public class ComponentVisitor extends ArrayList {
    private static final long serialVersionUID = 1L;

    /** Told when the collection is cleared. */
    public final FlushHandler flushHandler = new FlushHandler();
    /** Told when a glyph is written in place of another. */
    public final WriteHandler writeHandler = new WriteHandler();
    /** Told when a glyph is added. */
    public final AddHandler addHandler = new AddHandler();

    /** Whether the glyph is one of the collection's. */
    public boolean accepts(GlyphRef glyph) {
        return contains(glyph);
    }

    @Override
    public boolean add(Object glyph) {
        boolean added = super.add(glyph);
        addHandler.fire(this, glyph);
        return added;
    }

    @Override
    public void add(int index, Object glyph) {
        super.add(index, glyph);
        addHandler.fire(this, glyph);
    }

    @Override
    public Object set(int index, Object glyph) {
        Object previous = super.set(index, glyph);
        writeHandler.fire(this, glyph);
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        flushHandler.fire(this);
    }

    /** The listeners told when the collection is cleared. */
    public static class FlushHandler {
        private final ArrayList<FlushListener> listeners = new ArrayList<FlushListener>();

        public void registerFlush(FlushListener listener) {
            listeners.add(listener);
        }

        void fire(Object source) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFlush(source);
            }
        }
    }

    /** The listeners told when a glyph is written in place of another. */
    public static class WriteHandler {
        private final ArrayList<WriteListener> listeners = new ArrayList<WriteListener>();

        public void registerWrite(WriteListener listener) {
            listeners.add(listener);
        }

        void fire(Object source, Object glyph) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onWriteEntry(source, new EntryEvent(glyph instanceof GlyphRef ? (GlyphRef) glyph : null));
            }
        }
    }

    /** The listeners told when a glyph is added. */
    public static class AddHandler {
        private final ArrayList<AddListener> listeners = new ArrayList<AddListener>();

        public void registerAdd(AddListener listener) {
            listeners.add(listener);
        }

        void fire(Object source, Object glyph) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onAddEntry(source, new EntryEvent(glyph instanceof GlyphRef ? (GlyphRef) glyph : null));
            }
        }
    }
}
