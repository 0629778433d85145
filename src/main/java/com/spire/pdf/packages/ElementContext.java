/*
 * Carries an index together with an owner, an info object and a detail object. Its overridden
 * hooks do no work, createNode yields null and isValid always reports true, so the class only
 * holds these four values.
 */
package com.spire.pdf.packages;

import org.w3c.dom.Node;

public class ElementContext extends ElementBase {
    private int index = -1;
    private Bitmap3 owner = null;
    private GifLogicalScreen info = null;
    private FrameSet detail;

    public ElementContext() {
    }

    public ElementContext(Integer _index, Bitmap3 _owner, GifLogicalScreen _info, FrameSet _detail) {
        // A null index falls back to -1, the same value that the no-argument constructor leaves.
        this.index = _index != null ? _index : -1;
        this.owner = _owner;
        this.info = _info;
        this.detail = _detail;
    }

    @Override
    public void prepare() {
    }

    public FrameSet getDetail() {
        return this.detail;
    }

    public int getIndex() {
        return this.index;
    }

    public Bitmap3 getOwner() {
        return this.owner;
    }

    @Override
    public Node createNode(String _name) {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public GifLogicalScreen getInfo() {
        return this.info;
    }

    @Override
    public void populate(String _name, Node _node) throws XmlParseException {
    }
}
