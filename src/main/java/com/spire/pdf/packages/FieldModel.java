package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The font table of a Word binary document: its font records (FFN) in the order the font
 * indices of the text and the styles name them, and the layout fields a writer keeps for the
 * fonts it lays out, each under the index of its font.
 */
public class FieldModel {
    /** The font records, by font index. */
    public final Fonts fields = new Fonts();
    private final Layout layout = new Layout();

    /** The layout fields kept for the fonts. */
    public Layout getLayout() {
        return layout;
    }

    /** The font records of the table. */
    public static class Fonts {
        private final List<FontMetadata> items = new ArrayList<FontMetadata>();

        public List<FontMetadata> getItems() {
            return items;
        }
    }

    /** The layout fields of the table's fonts. */
    public static class Layout {
        private final List<LayoutField> fields = new ArrayList<LayoutField>();

        public List<LayoutField> getFields() {
            return fields;
        }
    }
}
