package com.spire.pdf.packages;

/**
 * The value of a name or boolean entry of a table node's style (ObjectAccessor2 reads them): the
 * tokens it is written as, the first standing for the whole. A shape-list value is one.
 */
public abstract class EntryNode extends Content {
    protected EntryNode(Token3 token) {
        super(token);
    }
}
