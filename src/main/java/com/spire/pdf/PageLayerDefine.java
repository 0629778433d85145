package com.spire.pdf;

import com.spire.pdf.packages.PdfObject3;

/**
 * A layer (optional content group) as a page's content names it: the name under which the page's
 * /Properties holds it, the layer's own name, whether it is shown, and the group object it stands
 * for, where it is known.
 */
public class PageLayerDefine {
    private final String id;
    private final String layerName;
    private boolean displayed;
    private PdfObject3 reference;

    public PageLayerDefine(String id, String layerName, boolean displayed) {
        this.id = id;
        this.layerName = layerName;
        this.displayed = displayed;
    }

    public static PageLayerDefine create(String id, String layerName, boolean displayed, PdfObject3 reference) {
        PageLayerDefine define = new PageLayerDefine(id, layerName, displayed);
        define.reference = reference;
        return define;
    }

    /** The name the page's content uses for the layer. */
    public String getId() {
        return id;
    }

    /** The key the layer is found under where it has no group object: its name in the content. */
    public String getKey() {
        return id;
    }

    public String getLayerName() {
        return layerName;
    }

    public boolean getDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    /** The optional content group, or null. */
    public PdfObject3 getReference() {
        return reference;
    }
}
