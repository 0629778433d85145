/*
 * Font table state whose clone gets a new DefaultNamespaceResolver built from this instance's
 * resolver. The copy and the original therefore hold different parameter objects.
 */
package com.spire.pdf.packages;

public class CloneableFontTable extends PathStateBase implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        CloneableFontTable copy = (CloneableFontTable) super.clone();
        copy.parms = new DefaultNamespaceResolver((DefaultNamespaceResolver) this.parms);
        return copy;
    }

    public CloneableFontTable() {
        super(new DefaultNamespaceResolver());
    }
}
