package com.spire.pdf.packages;

/**
 * The kinds of font program the font services read, each embedded as the PDF font subtype it
 * names: TrueType (and OpenType with TrueType outlines), Type 1, and the compact font format
 * that Type 1C and CID-keyed fonts are embedded in; and the file name extensions by which
 * installed fonts of each kind are found.
 */
public final class FontCatalog extends ElementType4 {

    private static final FontCatalog TRUE_TYPE = new FontCatalog("TrueType");
    private static final FontCatalog TYPE_1 = new FontCatalog("Type1");
    private static final FontCatalog COMPACT = new FontCatalog("Type1C");

    private static final Extensions PRIMARY = new Extensions("ttf", "otf", "ttc");
    private static final Extensions SECONDARY = new Extensions("pfb", "pfa", null);

    private FontCatalog(String subtype) {
        super(subtype);
    }

    /** The TrueType kind, as font collections and installed fonts are read. */
    public static FontCatalog getInstance() {
        return TRUE_TYPE;
    }

    public static FontCatalog getFontElementType() {
        return TRUE_TYPE;
    }

    public static FontCatalog getDefault() {
        return TRUE_TYPE;
    }

    /** The kind that the TrueType record reader reads. */
    public static FontCatalog getImageType() {
        return TRUE_TYPE;
    }

    /** The TrueType kind, as an embedded FontFile2 (or OpenType FontFile3) holds it. */
    public static FontCatalog defaultType() {
        return TRUE_TYPE;
    }

    /** The kind that the Type 1 parser reads. */
    public static FontCatalog getTextType() {
        return TYPE_1;
    }

    /** The compact font format kind, as an embedded FontFile3 holds it. */
    public static FontCatalog cidType() {
        return COMPACT;
    }

    public static FontCatalog getDefaultCatalog() {
        return COMPACT;
    }

    /** The kind that the compact font table reader reads. */
    public static FontCatalog getTableType() {
        return COMPACT;
    }

    /** The extensions of TrueType font files: single fonts and collections. */
    public static Extensions getPrimaryExtensions() {
        return PRIMARY;
    }

    /** The extensions of Type 1 font files. */
    public static Extensions getSecondaryExtensions() {
        return SECONDARY;
    }

    /** The extension of TrueType collection files. */
    public String getCollectionExtension() {
        return PRIMARY.getCollectionExtension();
    }

    /** The settings of this kind as a font collection's records take them: its file name extensions. */
    public Extensions getSettings() {
        return this == TRUE_TYPE ? PRIMARY : this == TYPE_1 ? SECONDARY : null;
    }

    /** The file name extensions of one kind of font files, without the dot. */
    public static final class Extensions {
        private final String single;
        private final String alternate;
        private final String collection;

        Extensions(String single, String alternate, String collection) {
            this.single = single;
            this.alternate = alternate;
            this.collection = collection;
        }

        public String getSingleFontExtension() {
            return this.single;
        }

        public String getAlternateFontExtension() {
            return this.alternate;
        }

        public String getCollectionExtension() {
            return this.collection;
        }

        public String getSecondaryFontExtension() {
            return this.single;
        }

        public String getSecondaryAlternateExtension() {
            return this.alternate;
        }
    }
}
