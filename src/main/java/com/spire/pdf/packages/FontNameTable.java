package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The font table of a Word binary document (MS-DOC SttbfFfn): the fonts the document's text is
 * set in, each by its name and the name of its alternative font, if any. A run's properties name
 * their font by its index in this table.
 */
public class FontNameTable {
    /** The bytes of an FFN ahead of its name: flags, weight, charset, alt index, PANOSE, FONTSIGNATURE. */
    private static final int NAME_OFFSET = 39;

    private final List<String> names = new ArrayList<String>();
    private final List<String> altNames = new ArrayList<String>();

    /**
     * Reads the table from the document's table stream, where the FIB's fcSttbfFfn points: the
     * count of fonts, the unused extra count, then each FFN after the byte giving its length.
     */
    public void readFrom(StructuredStorageWriter document) {
        this.names.clear();
        this.altNames.clear();
        if (document.getHeader().baseEntry31 == 0) {
            return;
        }
        InputReader table = document.getFirstStream();
        table.getOutput().setPosition(document.getHeader().baseEntry30);
        int count = table.readUnsignedShort();
        table.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            byte[] ffn = table.readBytes(table.readByte());
            String name = readName(ffn, NAME_OFFSET);
            int altIndex = ffn.length > 4 ? ffn[4] & 0xFF : 0;
            this.names.add(name);
            this.altNames.add(altIndex == 0 ? null : readName(ffn, NAME_OFFSET + 2 * altIndex));
        }
    }

    /** The index of the font of that name, added with its alternative where the table lacks it. */
    public int indexOf(String name, String altName) {
        int index = this.names.indexOf(name);
        if (index < 0) {
            index = this.names.size();
            this.names.add(name);
            this.altNames.add(altName);
        }
        return index;
    }

    /** The index of the font's face, added where the table lacks it. */
    public int indexOfFont(FontInfo font) {
        return indexOf(font.getFontName(), null);
    }

    /** The null-terminated UTF-16LE name starting at the offset of the FFN. */
    private static String readName(byte[] ffn, int offset) {
        StringBuilder name = new StringBuilder();
        for (int i = offset; i + 1 < ffn.length; i += 2) {
            char c = (char) ((ffn[i] & 0xFF) | (ffn[i + 1] & 0xFF) << 8);
            if (c == 0) {
                break;
            }
            name.append(c);
        }
        return name.toString();
    }
}
