package com.spire.pdf.packages;

/**
 * One patch of a Coons or tensor-product patch mesh shading (PDF types 6 and 7): its control
 * points in the order the stream gives them (12 on the boundary, and for a tensor patch 4 more
 * inside) and the colours of its four corners.
 */
public class MeshPatch {
    /** The x and y of the control points. */
    public final float[] x = new float[16];
    public final float[] y = new float[16];
    /** The number of control points read: 12 for a Coons patch, 16 for a tensor patch. */
    public int pointCount = 12;
    /** The colour components at the four corners, each corner in turn. */
    public final float[][] colors = new float[4][];

    /**
     * The patch that shares the given edge (flag 1, 2 or 3) of the previous one: its first four
     * control points and first two colours are taken from that edge, as the flag says; the rest
     * are read after.
     */
    public static MeshPatch sharingEdge(MeshPatch previous, int flag) {
        if (flag < 1 || flag > 3) {
            throw new IllegalArgumentException("edge flag " + flag);
        }
        MeshPatch patch = new MeshPatch();
        patch.pointCount = previous.pointCount;
        int first = flag * 3;
        for (int i = 0; i < 4; i++) {
            int from = (first + i) % 12;
            patch.x[i] = previous.x[from];
            patch.y[i] = previous.y[from];
        }
        patch.colors[0] = previous.colors[flag];
        patch.colors[1] = previous.colors[(flag + 1) % 4];
        return patch;
    }
}
