package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The style sheet of a word-processing document (its styles part): the styles, in the order the
 * document defines them, each written as an element of the part.
 */
public class TreeNodeBuilder implements AnnotationSource {
    private final ArrayList<ShapeNode> styles = new ArrayList<ShapeNode>();

    /** The styles; a style added here is written with the sheet. */
    public ArrayList<ShapeNode> getStyles() {
        return styles;
    }

    @Override
    public Attribute2[] getNodes() {
        ArrayList<Attribute2> list = new ArrayList<Attribute2>();
        for (ShapeNode style : styles) {
            msArrayList.add(list, new Attribute2("", style));
        }
        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    /** The sheet's element carries no attributes of its own. */
    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[0];
    }
}
