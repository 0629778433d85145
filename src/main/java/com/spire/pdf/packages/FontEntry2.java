/*
 * Holds a font name and a FontValue and exposes them as two Attribute2 nodes: the name under the
 * key "font" and the value under a key read from AttributeNames. The Attribute3 list it reports is
 * always empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class FontEntry2 implements AnnotationSource {
    private FontValue fontValue;
    private String fontName;

    @Override
    public Attribute2[] getNodes() {
        ArrayList arrayList = new ArrayList();
        // Node order is fixed, with the name node first and the value node second.
        msArrayList.add(arrayList, new Attribute2("font", this.fontName));

        String eq_1 = AttributeNames.decodeString("");
        msArrayList.add(arrayList, new Attribute2(eq_1, this.fontValue));
        return (Attribute2[]) msArrayList.toArray(arrayList, Attribute2.class);
    }

    public void apply(BlockElement element, Options3 options) {
    }

    public FontValue getFontValue() {
        return this.fontValue;
    }

    public void setFontValue(FontValue fontValue) {
        this.fontValue = fontValue;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[0];
    }

    public String getFontName() {
        return this.fontName;
    }

}
