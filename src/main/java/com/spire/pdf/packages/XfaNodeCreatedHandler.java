package com.spire.pdf.packages;

/** The node-added handler that a data model puts back on its document once it has built a node. */
public class XfaNodeCreatedHandler extends XfaNodeAddedHandler {

    public XfaNodeCreatedHandler(XfaDataModel handler) {
        super(handler);
    }
}
