/*
 * Models the PNG PLTE chunk, a palette of 1 to 256 colours, each packed into one int as 0xRRGGBB.
 * readFrom fills the palette from three bytes per entry, and getRecord writes it back the same
 * way. copyFrom and toPlanes give a copy or per-channel arrays. setSize must run before any entry
 * is set or read, because it checks the count and allocates the array.
 */
package com.spire.pdf.packages;

public class PaletteChunk extends AbstractNamedObject  {
    public static final String TYPE = "PLTE";

    private int size = 0;
    private int[] entries;

    public PaletteChunk(ImageLayout layout) {
        super(TYPE, layout);
    }

    public void setEntry(int index, int r, int g, int b) {
        // The components are not masked, so callers must pass 0 to 255; r=1, g=2, b=3 packs to
        // 0x010203.
        this.entries[index] = (r<<16) | (g<<8) | b;
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.NA;
    }

    public void setEntries(int[] entries) {
        this.entries = entries;
    }

    @Override
    public ChecksumBlock getRecord() {
        final int len = size * 3;
        final int[] rgb = new int[3];
        final ChecksumBlock chunk = newRecord(len, true);
        int offset = 0;
        for (int i = 0; i < size; i++) {
            getRgb(i, rgb);
            chunk.data[offset++] = (byte)rgb[0];
            chunk.data[offset++] = (byte)rgb[1];
            chunk.data[offset++] = (byte)rgb[2];
        }
        return chunk;
    }

    public void setSize(int n) {
        this.size = n;
        // size is assigned before the range check. An existing array of matching length keeps its
        // old contents, and any other length is replaced by a zeroed one.
        if (size < 1 || size > 256) {
            throw new PdfRuntimeException5(PaletteMessages.decodeString("") + size);
        }
        if (entries == null || entries.length != size) {
            entries = new int[size];
        }
    }

    public int getEntry(int i) {
        return entries[i];
    }

    public int bitDepth() {
        int depth = 8;
        // Picks the smallest of 1, 2, 4 or 8 bits that can index every entry: size 5 gives 4 and
        // size 17 gives 8.
        if (size<=2) {
            depth = 1;
        } else if (size<=4) {
            depth = 2;
        }else if (size<=16) {
            depth = 4;
        }
        return depth;
    }

    @Override
    public void copyFrom(RegisteredElement b) {
        final PaletteChunk chunk = (PaletteChunk)b;
        setSize(chunk.getSize());
        System.arraycopy(chunk.entries, 0, entries, 0, size);
    }

    public byte[][] toPlanes() {
        final int[] rgb = new int[3];
        byte[][] planes = new byte[3][size];
        for (int i = 0; i < size; i++) {
            getRgb(i, rgb);
            planes[0][i] = (byte)rgb[0];
            planes[1][i] = (byte)rgb[1];
            planes[2][i] = (byte)rgb[2];
        }
        return planes;
    }

    @Override
    public void readFrom(ChecksumBlock chunk) {
        // Leftover bytes are ignored, so a 10-byte chunk yields 3 entries; fewer than 3 bytes
        // makes setSize throw.
        setSize(chunk.length / 3);
        int offset = 0;
        for (int i = 0; i < size; i++) {
            int red = chunk.data[offset++] & 0xFF;
            int green = chunk.data[offset++] & 0xFF;
            int blue = chunk.data[offset++] & 0xFF;
            setEntry(i, red, green, blue);
        }
    }

    public int getSize() {
        return size;
    }

    public void getRgb(int i, int[] rgb) {
        getRgbAt(i, rgb, 0);
    }

    public void getRgbAt(int i, int[] rgb, int k) {
        int entry = entries[i];
        rgb[k + 0] = (entry & 0xFF0000)>>16;
        rgb[k + 1] = (entry & 0xFF00)>>8;
        rgb[k + 2] = entry & 0xFF;
    }
}
