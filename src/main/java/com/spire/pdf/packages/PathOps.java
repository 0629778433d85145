package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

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

    /** The most merge, split and clean-up rounds a layout runs before it stops. */
    private static final int MAX_PASSES = 10;

    public static int getMaxPasses() {
        return MAX_PASSES;
    }

    /**
     * Merges each chain whose bounds meet those of an earlier chain into that chain; chains the
     * filter holds are left as they are. Whether any chain was merged.
     */
    public static boolean mergePass(CompositeElement composite, LayoutFilter filter) {
        boolean merged = false;
        java.util.ArrayList<ChainGroup> kept = new java.util.ArrayList<ChainGroup>();
        Iterator i = composite.iterator();
        while (i.hasNext()) {
            ChildNode2 node = (ChildNode2) i.next();
            if (!(node.getValue() instanceof ChainGroup) || filter.isExcluded(node)) {
                continue;
            }
            ChainGroup chain = (ChainGroup) node.getValue();
            ChainGroup target = null;
            for (ChainGroup earlier : kept) {
                if (earlier.getBounds().intersects(chain.getBounds())) {
                    target = earlier;
                    break;
                }
            }
            if (target == null) {
                kept.add(chain);
                continue;
            }
            Iterator parts = chain.iterator();
            while (parts.hasNext()) {
                ChildNode2 part = (ChildNode2) parts.next();
                target.addElement(part.getValue());
                part.detach();
            }
            target.invalidate();
            node.detach();
            merged = true;
        }
        if (merged) {
            composite.invalidate();
        }
        return merged;
    }

    /**
     * Drops the groups left with no elements, except those the filter holds. Whether any was
     * dropped.
     */
    public static boolean cleanupPass(CompositeElement composite, LayoutFilter filter) {
        boolean removed = false;
        Iterator i = composite.iterator();
        while (i.hasNext()) {
            ChildNode2 node = (ChildNode2) i.next();
            if (node.getValue() instanceof CompositeElement && !filter.isExcluded(node)
                    && ((CompositeElement) node.getValue()).countElements() == 0) {
                node.detach();
                removed = true;
            }
        }
        if (removed) {
            composite.invalidate();
        }
        return removed;
    }
}
