package com.spire.pdf.packages;

/**
 * Where the glyphs and fonts that content is drawn with come from: the resources of the drawing
 * that holds them (RenderedContent lays a cell's content out over it); a glyph's composite
 * components (TableEntry9) keep the source their glyph was read from.
 */
public class FontSource {
    private final ResourceProvider2 resources;

    public FontSource(ResourceProvider2 resources) {
        this.resources = resources;
    }

    public ResourceProvider2 getResources() {
        return resources;
    }
}
