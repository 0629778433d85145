package com.spire.pdf.packages;

/**
 * Resolves a metafile font record (a LOGFONT: height, weight, italic flag and face name) to the
 * font face text is laid out in. Where there is no record, the given face stands.
 */
public class FontResolver {
    /** The face the record describes. */
    public final FontFace2 font;

    public FontResolver(FontFace2 current, NameRecord2 record) {
        if (record == null) {
            this.font = current;
            return;
        }
        // the height is stored negated (a character height); the weight 700 and above is bold
        int style = (record.flags >= 700 ? FontFace2.BOLD : FontFace2.PLAIN) | (record.italic != 0 ? FontFace2.ITALIC : FontFace2.PLAIN);
        int size = Math.abs(record.originX);
        this.font = new FontFace2(record.name, style, size > 0 ? size : 1);
    }
}
