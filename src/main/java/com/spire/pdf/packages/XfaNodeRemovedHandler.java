package com.spire.pdf.packages;

/** The node-added handler that a data model takes off its document while it builds a node. */
public class XfaNodeRemovedHandler extends XfaNodeAddedHandler {

    public XfaNodeRemovedHandler(XfaDataModel handler) {
        super(handler);
    }
}
