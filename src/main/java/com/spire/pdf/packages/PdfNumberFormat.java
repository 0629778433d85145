package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A width of a Word table record written as the formatting-object value: the unit code (the
 * record's width type: 0 none, 1 auto, 2 fiftieths of a percent, 3 twentieths of a point)
 * decides how the amount reads. Made by a table style, it holds the style's table properties,
 * read from the style's records and written onto the block the table is laid out as.
 */
public class PdfNumberFormat {
    private static final int UNIT_PERCENT = 2;
    private static final int UNIT_TWIPS = 3;

    private MetadataBlock resources;

    /** The width in points for twips, as a percentage for fiftieths of a percent, else 0. */
    public static String format(int amount, int unit) {
        switch (unit) {
            case UNIT_TWIPS:
                return NumberFactory.create(amount / 20.0F);
            case UNIT_PERCENT:
                return NumberFactory.create(amount / 50.0F) + "%";
            default:
                return NumberFactory.create(0.0F);
        }
    }

    /** Reads the table properties the style's records set. */
    public void parse(Pipeline pipeline, ArrayList entries) throws Exception {
        this.resources = new MetadataBlock();
        this.resources.parse(pipeline, entries);
    }

    /** The cell formatting the style applies; null where it gives none. */
    private FormatApplier applier;

    public FormatApplier getApplier() {
        return this.applier;
    }

    /** Writes the table properties onto the element the text is laid out in. */
    public void applyText(BlockElement element, Options3 options, String text) {
        if (this.resources != null) {
            this.resources.writeTo(element);
        }
    }

    /** The table properties read, or null before they are read. */
    public MetadataBlock getResources() {
        return this.resources;
    }
}
