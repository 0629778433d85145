/*
 * A record made of a 4-byte tag followed by a nested body. write parses bytes into the tag and a
 * new child body, and readFrom stores the tag and then the child back into a buffer, returning the
 * offset after them. resetPositions remaps only the tag.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class NestedRecord extends ByteStreamBase {


    public int tag;
    public NestedBody child;


    @Override
    public int readFrom(byte[] data, int off)
    {
        ByteCodec2.writeInt(data,off,tag);
        off += 4;
        // The child writes itself after the tag and reports where it stopped, and that offset is
        // returned.
        off = child.writeTo(data,off);
        return off;
    }

    @Override
    public int available() {
        return 49;
    }

    @Override
    public void write(byte[] data, int off, int length) throws PdfException9, IOException
    {
        tag = ByteCodec2.readInt(data,off);
        off += 4;
        NestedBody uppertlv = new NestedBody();
        // Each parse replaces any earlier child with a fresh one.
        child = uppertlv;

        int left = uppertlv.parse(data,off);
        off += left;

    }

    @Override
    public void resetPositions(int[] aliases) {
        tag = lookup(aliases, tag);
    }

    @Override
    public int getBodySize()
    {
        int result = 0;
        if (child != null)
        {
            result = child.getSize();
        }
        // The 4 counts the tag, so a record with no child still has size 4.
        result += 4;
        return result;
    }

}
