package com.spire.pdf.general.paper.font.common;

import com.spire.pdf.packages.GlyphComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The components of a composite glyph, in the order the glyph gives them: each a glyph and the
 * transform it is placed with.
 */
public class CompositeGlyphComponentList implements Iterable<GlyphComponent> {
    private final List<GlyphComponent> components = new ArrayList<GlyphComponent>();

    public void add(GlyphComponent component) {
        components.add(component);
    }

    public GlyphComponent get(int index) {
        return components.get(index);
    }

    public int size() {
        return components.size();
    }

    @Override
    public Iterator<GlyphComponent> iterator() {
        return components.iterator();
    }
}
