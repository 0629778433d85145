/*
 * Holds a fixed 24-byte header of twelve 16-bit fields and converts it to and from a byte array.
 * write emits a size word of 24 and then the fields, and read takes them back in the same order,
 * which differs from the order in which the fields are declared.
 */
package com.spire.pdf.packages;

public final class TableHeader3 {
    public int top;
    public int flags;
    public short capHeight;
    public short ascent;
    public int bottom;
    public int stepX;
    public short lineGap;
    public int stepY;
    public int left;
    public int right;
    public short descent;


    public int write(byte[] buffer, int offset) {
        int n = offset;
        // The first word is the header size, always 24 on write; read uses it to report how far to
        // skip.
        ByteCodec2.writeShort(buffer, n, (short) 24);
        n += 2;
        // Int fields are cast to short, keeping only the low 16 bits; read takes them back as
        // unsigned, so 40000 is written as -25536 and read back as 40000, while values above 65535
        // lose their high bits.
        ByteCodec2.writeShort(buffer, n, (short) top);
        n += 2;
        ByteCodec2.writeShort(buffer, n, (short) right);
        n += 2;
        ByteCodec2.writeShort(buffer, n, (short) left);
        n += 2;
        ByteCodec2.writeShort(buffer, n, (short) bottom);
        n += 2;
        ByteCodec2.writeShort(buffer, n, (short) stepX);
        n += 2;
        ByteCodec2.writeShort(buffer, n, (short) stepY);
        n += 2;
        ByteCodec2.writeShort(buffer, n, (short) flags);
        n += 2;
        ByteCodec2.writeShort(buffer, n, ascent);
        n += 2;
        ByteCodec2.writeShort(buffer, n, descent);
        n += 2;
        ByteCodec2.writeShort(buffer, n, lineGap);
        n += 2;
        ByteCodec2.writeShort(buffer, n, capHeight);
        n += 2;
        // Returns the end offset, offset + 24, whereas read returns a size.
        return n;
    }


    public int getSize() {
        return 24;
    }


    public int read(byte[] buffer, int offset) {
        int headerSize = ByteCodec2.readUnsignedShort(buffer, offset);
        int n = offset + 2;
        top = ByteCodec2.readUnsignedShort(buffer, n);
        n += 2;
        right = ByteCodec2.readUnsignedShort(buffer, n);
        n += 2;
        left = ByteCodec2.readUnsignedShort(buffer, n);
        n += 2;
        bottom = ByteCodec2.readUnsignedShort(buffer, n);
        n += 2;
        stepX = ByteCodec2.readUnsignedShort(buffer, n);
        n += 2;
        stepY = ByteCodec2.readUnsignedShort(buffer, n);
        n += 2;
        flags = ByteCodec2.readUnsignedShort(buffer, n);
        n += 2;
        ascent = ByteCodec2.readShort(buffer, n);
        n += 2;
        descent = ByteCodec2.readShort(buffer, n);
        n += 2;
        lineGap = ByteCodec2.readShort(buffer, n);
        n += 2;
        capHeight = ByteCodec2.readShort(buffer, n);
        n += 2;
        // the stored size is never smaller than the fixed header size
        return (headerSize >= 24) ? headerSize : 24;
    }
}
