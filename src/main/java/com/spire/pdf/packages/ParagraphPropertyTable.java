package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The paragraph property entries of a Word binary document, each placed at the text position where its paragraph ends.
 */
public class ParagraphPropertyTable {
    private final ArrayList items = new ArrayList();

    public void add(CompositeGlyph2 properties) {
        msArrayList.add(this.items, properties);
    }

    public void addAt(CompositeGlyph2 properties, int position) {
        properties.setPosition(position);
        msArrayList.add(this.items, properties);
    }
}
