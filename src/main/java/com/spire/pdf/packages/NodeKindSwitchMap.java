/*
 * At class load, fills a table indexed by NodeKind ordinal with case 1 for FIRST and case 2 for
 * SECOND. Any other slot stays 0.
 */
package com.spire.pdf.packages;

// Maps NodeKind constants to switch case numbers.
public class NodeKindSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$NodeKind = new int[NodeKind.values().length];

    static {
        // A NoSuchFieldError for a missing constant skips only that entry.
        try {
            $SwitchMap$com$spire$pdf$packages$NodeKind[NodeKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$NodeKind[NodeKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
