package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 *  An empty writer object.
 */
public class EmptyWriter extends AbstractSegment2 {

    //region ctor
    /**
     * Initializes a new instance of the EmptyWriter class.
     *
     * @param context The context.
     */
    public EmptyWriter(ObjectWriterContext context) {
        super(context);
    }
    //endregion

    //region override

    /**
     * Determines whether this instance is valid.
     *
     * @return always false.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Return Itself.
     *
     * @param newNamespace The new namespace.
     * @param newName The new name.
     *
     * @return Itself
     */
    @Override
    public AbstractSegment2 withNames(String newNamespace, String newName) {
        return this;
    }

    /**
     * Collects nothing.
     *
     * @param children The children.
     */
    @Override
    public void collectChildren(ArrayList children) {
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    //endregion
}
