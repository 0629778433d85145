package com.spire.pdf.packages;

/**
 * Reads the patches of a Coons patch mesh shading (PDF type 6) from its stream: each patch starts
 * with an edge flag of bitsPerFlag bits, then its control points as x, y pairs of
 * bitsPerCoordinate bits each, most significant bit first. Flag 0 gives all 12 points; flags 1 to
 * 3 give 8, the first 4 being the shared edge of the patch before.
 */
public class PatchMeshReader {
    private final BitReader bitReader;
    private final int bitsPerFlag;
    private final int bitsPerCoordinate;
    private long bitBuffer;
    private int bitsInBuffer;

    public PatchMeshReader(BitReader bitReader, int bitsPerFlag, int bitsPerCoordinate) {
        this.bitReader = bitReader;
        this.bitsPerFlag = bitsPerFlag;
        this.bitsPerCoordinate = bitsPerCoordinate;
    }

    /** The next edge flag, or 0xFF when the data has ended. */
    public byte readFlag() {
        // each patch starts on a byte boundary
        this.bitsInBuffer -= this.bitsInBuffer % 8;
        long flag = readBits(this.bitsPerFlag);
        return flag < 0 ? (byte) 0xFF : (byte) flag;
    }

    /** A patch whose 12 control points are all in the data. */
    public MeshPatch readPatch() {
        MeshPatch patch = new MeshPatch();
        readPoints(patch, 0, 12);
        return patch;
    }

    /** A patch sharing the edge D (points 4 to 7) of the previous one. */
    public MeshPatch readPatchFromEdge1(MeshPatch previous) {
        return readSharing(previous, 1);
    }

    /** A patch sharing the edge C (points 7 to 10) of the previous one. */
    public MeshPatch readPatchFromEdge2(MeshPatch previous) {
        return readSharing(previous, 2);
    }

    /** A patch sharing the edge B (points 10 to 12 and 1) of the previous one. */
    public MeshPatch readPatchFromEdge3(MeshPatch previous) {
        return readSharing(previous, 3);
    }

    private MeshPatch readSharing(MeshPatch previous, int flag) {
        MeshPatch patch = MeshPatch.sharingEdge(previous, flag);
        readPoints(patch, 4, 12);
        return patch;
    }

    private void readPoints(MeshPatch patch, int from, int to) {
        for (int i = from; i < to; i++) {
            patch.x[i] = readBits(this.bitsPerCoordinate);
            patch.y[i] = readBits(this.bitsPerCoordinate);
        }
    }

    /** The next count bits, most significant first, or -1 when fewer remain. */
    private long readBits(int count) {
        while (this.bitsInBuffer < count) {
            int b = this.bitReader.peekBits(8);
            if (b < 0) {
                return -1;
            }
            this.bitReader.skipBits(8);
            this.bitBuffer = (this.bitBuffer << 8) | b;
            this.bitsInBuffer += 8;
        }
        this.bitsInBuffer -= count;
        return (this.bitBuffer >>> this.bitsInBuffer) & ((1L << count) - 1);
    }
}
