package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The steps the path simplification takes on chains of layout elements.
 */
public final class PathOps {
    private PathOps() {
    }

    /**
     * Moves the elements of the path's row at the index into a new last row of the target. The
     * row is left empty, so the path's other rows keep their indices until the path is updated.
     */
    public static void moveSegment(ChainGroup path, int index, ChainGroup target) {
        ArrayList row = path.items.getRow(index);
        ArrayList moved = new ArrayList();
        for (int i = 0; i < row.size(); i++) {
            moved.add(row.get(i));
        }
        row.clear();
        target.items.addRow(moved);
        target.items.recomputeBounds();
        target.invalidate();
    }
}
