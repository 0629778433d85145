/*
 * Combines two flags by exclusive or, true exactly when they differ.
 */
package com.spire.pdf.packages;

public class ExclusiveOrOp extends ToggleStateNode
{
    @Override
    public boolean combine(final boolean a, final boolean b) {
        return a != b;
    }
}
