package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * A block of a simple document tree, held by a node: the contents read into it (text, a
 * group, a font face, a list, an empty block), in order, and the style properties given to it.
 */
public class PdfChild {

    private PdfNode parent;
    private ArrayList items;
    private StateBag resources;

    public void setParent(PdfNode parent) {
        this.parent = parent;
    }

    /** The node that holds the block. */
    public PdfNode getNode() {
        return parent;
    }

    /** Adds a content to the block, after those it holds. */
    public void setContent(Object content) {
        msArrayList.add(getItems(), content);
    }

    public ArrayList getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    /** The block's style properties. */
    public StateBag getResources() {
        if (resources == null) {
            resources = new StateBag();
        }
        return resources;
    }
}
