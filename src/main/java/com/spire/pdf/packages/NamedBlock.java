package com.spire.pdf.packages;

/**
 * A block holding two integers followed by a zero-terminated name.
 */
public class NamedBlock extends IndexBase {

    public int first;
    public int second;
    public byte[] data2;

    public NamedBlock(int parent, byte[] bytes, int i, final int blockEndPosition) {
        super(parent, bytes, i, blockEndPosition);
        int pos = i;
        first = ByteReader3.readInt32(bytes, pos);
        pos += 4;
        second = ByteReader3.readInt32(bytes, pos);
        pos += 4;
        // The name ends at the first zero byte.
        int len = 0;
        while (bytes[pos + len] != 0) {
            len++;
        }
        data2 = new byte[len];
        System.arraycopy(bytes, pos, data2, 0, len);
    }

    @Override
    public String toString() {
        return ("[" + super.toString() + ContentWriter2.decodeText("") + AsciiEncoding.getInstance().getString(data2, 0, data2.length) + Names.decodeString(""));
    }
}
