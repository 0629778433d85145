/*
 * Maps each NodeRelation constant's ordinal to a fixed case number from 1 to 4 for switch code,
 * independent of enum order.
 */
package com.spire.pdf.packages;

public class NodeRelationSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$NodeRelation = new int[NodeRelation.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught so only that
        // slot stays 0.
        try {
            $SwitchMap$com$spire$pdf$packages$NodeRelation[NodeRelation.Parent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$NodeRelation[NodeRelation.Child.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$NodeRelation[NodeRelation.Sibling.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$NodeRelation[NodeRelation.Self.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
