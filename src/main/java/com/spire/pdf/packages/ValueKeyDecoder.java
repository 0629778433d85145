package com.spire.pdf.packages;

/**
 * The text of a metafile text record: its reference point, its characters (or their bytes in
 * the record's code page), its options, its clipping rectangle and the offsets between its
 * characters. A record read from a metafile keeps the fields as stored (the point packed in a
 * long, the options, the rectangle's 16 bytes, the offsets) and the forms the renderer draws
 * from. It also holds hidden strings, which it hands back as they are.
 */
public class ValueKeyDecoder {

    /** The reference point as stored: x in the low and y in the high 32 bits. */
    public long code;
    /** The options as stored. */
    public int flags;
    /** The clipping rectangle as stored: left, top, right and bottom. */
    public ByteSource2 uid;
    /** The offsets from each character to the next, as stored. */
    public int[] indices;

    public String text;
    public byte[] rawBytes;
    public Point7 position;
    public Object layout;

    /** The point the text is drawn at. */
    public Point7 reference;
    /** The options: 2 clips to the rectangle, 4 makes it the clip, glyph indices in place of characters. */
    public int options;
    public IntRect bounds;
    public int[] offsets;

    public static String decodeString(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    /** The given run of bytes of the buffer. */
    public static byte[] extractBytes(byte[] buffer, int offset, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, offset, bytes, 0, length);
        return bytes;
    }

    /** Gives the renderer's forms of the fields read as stored. */
    public void resolveStored() {
        this.reference = new Point7((int) this.code, (int) (this.code >> 32));
        this.options = this.flags;
        this.offsets = this.indices;
        if ((this.flags & 0x2000) != 0 && this.indices != null) {
            // ETO_PDY: a horizontal and a vertical offset for each character, the horizontal first
            this.offsets = new int[this.indices.length / 2];
            for (int i = 0; i < this.offsets.length; i++) {
                this.offsets[i] = this.indices[2 * i];
            }
        }
        if (this.uid != null) {
            byte[] rect = this.uid.toBytes();
            int left = ByteUtil.readInt(rect, 0);
            int top = ByteUtil.readInt(rect, 4);
            this.bounds = new IntRect(left, top, ByteUtil.readInt(rect, 8) - left, ByteUtil.readInt(rect, 12) - top);
        }
    }
}
