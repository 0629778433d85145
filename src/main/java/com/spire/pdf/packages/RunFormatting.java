package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The character formatting of a Word binary document: its font table and the run property entries, each
 * with the text position where its run ends.
 */
public class RunFormatting {
    private final ArrayList fontNames = new ArrayList();
    private final ArrayList runProperties = new ArrayList();
    private final ArrayList runEnds = new ArrayList();

    public short getFontIndex(FontInfo font) {
        return this.indexOfFont(font.getFontName());
    }

    public short findFontIndex(String fontName, String text) {
        return this.indexOfFont(fontName);
    }

    /** The name of the font at the given index of the font table, or null past its end. */
    public String getFontName(int index) {
        return index >= 0 && index < this.fontNames.size() ? (String) this.fontNames.get(index) : null;
    }

    private short indexOfFont(String fontName) {
        int index = this.fontNames.indexOf(fontName);
        if (index < 0) {
            index = this.fontNames.size();
            msArrayList.add(this.fontNames, fontName);
        }
        return (short) index;
    }

    public void addRunProperties(ResourceOptions2 properties, int position) {
        msArrayList.add(this.runProperties, properties);
        msArrayList.add(this.runEnds, Integer.valueOf(position));
    }
}
