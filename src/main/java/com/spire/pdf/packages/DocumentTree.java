package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * A document held as a tree of nodes under one root: blocks under the root, each holding its
 * items (text nodes among them). A document with no tree yet has type 0 and is made from its
 * source text; one with a tree has type 1.
 */
public class DocumentTree {

    private PdfNode root;

    public PdfNode getRoot() {
        return root;
    }

    public void setRoot(PdfNode root) {
        this.root = root;
    }

    /** 1 where the document holds a tree, 0 where it holds none yet. */
    public int getType() {
        return root == null ? 0 : 1;
    }

    /** The text the document holds: the text of its text nodes, block by block. */
    public String getSource() {
        StringBuilder builder = new StringBuilder();
        if (root != null) {
            Iterator blocks = root.getChildren().iterator();
            while (blocks.hasNext()) {
                Iterator items = ((PdfChild) blocks.next()).getItems().iterator();
                while (items.hasNext()) {
                    Object item = items.next();
                    if (item instanceof TextNode) {
                        builder.append(((TextNode) item).getText());
                    }
                }
            }
        }
        return builder.toString();
    }

    /** What the document holds, as a layout loads it: its root. */
    public PdfNode getContent() {
        return root;
    }
}
