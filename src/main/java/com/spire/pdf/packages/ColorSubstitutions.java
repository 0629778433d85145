package com.spire.pdf.packages;

import java.awt.RenderingHints;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The colour substitutions a metafile player applies: each colour the picture names may be drawn
 * as another one (for example the pure black and white of the raster operations as the colours
 * of the output device). The substitutions are given to the player as the value of the rendering
 * hint {@link #defaultMap}, either as a mapper or as a map of colours; without the hint the
 * player uses a mapper without substitutions. Colours without a substitution are drawn as they
 * are.
 */
public class ColorSubstitutions {

    /** The rendering hint whose value is a {@link ColorSubstitutions} or a map of colour to colour. */
    public static final RenderingHints.Key defaultMap = new HintKey(0x434d4150);

    private static final class HintKey extends RenderingHints.Key {
        HintKey(int key) {
            super(key);
        }

        @Override
        public boolean isCompatibleValue(Object value) {
            return value == null || value instanceof ColorSubstitutions || value instanceof Map;
        }

        @Override
        public String toString() {
            return "colour substitutions";
        }
    }

    private final Map<Object, Object> substitutions;

    private final int unit;

    /**
     * A mapper without substitutions.
     *
     * @param unit the mapping unit of the player that uses it, kept for the player
     */
    public ColorSubstitutions(int unit) {
        this.unit = unit;
        this.substitutions = Collections.emptyMap();
    }

    /**
     * A mapper with the given substitutions.
     *
     * @param map the colours to substitute, each mapped to the colour it is drawn as
     * @throws PlaybackException if a key or value of the map is null, or a value is not a colour
     *         of the kind of its key
     */
    public ColorSubstitutions(Map<?, ?> map) {
        this.unit = 1;
        HashMap<Object, Object> copy = new HashMap<Object, Object>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object from = entry.getKey();
            Object to = entry.getValue();
            if (from == null || to == null || !from.getClass().isInstance(to)) {
                throw new PlaybackException("colour substitution is not from a colour to a colour of its kind: " + from + " -> " + to);
            }
            copy.put(from, to);
        }
        this.substitutions = copy;
    }

    /**
     * The colour the given colour is drawn as: its substitute, or the colour itself. A substitute
     * is always of the kind of the colour it replaces.
     */
    @SuppressWarnings("unchecked")
    public <T> T mapColor(T color) {
        Object mapped = substitutions.get(color);
        return mapped != null ? (T) mapped : color;
    }

}
