package com.spire.pdf.packages;

/**
 * The properties a style takes over from the style linked to it: the table properties it writes
 * onto the block a table is laid out as, and the formatting it applies to each cell.
 */
public class LinkedStyle implements AnnotationSource {
    private final MetadataBlock resources;
    private final FormatApplier applier;

    public LinkedStyle(MetadataBlock resources, FormatApplier applier) {
        this.resources = resources;
        this.applier = applier;
    }

    /** The table properties, or null where the linked style gives none. */
    public MetadataBlock getResources() {
        return this.resources;
    }

    /** The cell formatting, or null where the linked style gives none. */
    public FormatApplier getApplier() {
        return this.applier;
    }

    /** Writes the table properties onto the element. */
    public void apply(BlockElement element, Options3 options) {
        if (this.resources != null) {
            this.resources.writeTo(element);
        }
    }

    @Override
    public Attribute2[] getNodes() {
        return new Attribute2[] { new Attribute2("", this.resources) };
    }

    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[0];
    }
}
