/*
 * Maps NodeRelation ordinals to case numbers 1 to 3 for Child, Parent and Sibling; any other slot
 * stays 0.
 */
package com.spire.pdf.packages;

/**
 * Lookup table used by switches over {@link NodeRelation}.
 */
public class SwitchMapHolder3 {
    public static final int[] $SwitchMap$com$spire$pdf$packages$NodeRelation = new int[NodeRelation.values().length];

    static {
        // Each NoSuchFieldError catch leaves that slot at 0 if the constant is missing at run
        // time, so the remaining slots still fill.
        try {
            $SwitchMap$com$spire$pdf$packages$NodeRelation[NodeRelation.Child.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$NodeRelation[NodeRelation.Parent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$NodeRelation[NodeRelation.Sibling.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
