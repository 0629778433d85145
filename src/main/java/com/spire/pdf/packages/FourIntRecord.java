/*
 * Serializes four int fields to and from a byte array as a 16-byte body. readFrom stores them in
 * the order first, second, third, fourth and returns the offset just past them. write reads them
 * back in that same order, so the two orders must stay in step.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class FourIntRecord extends ByteStreamBase {

    public int fourthField;
    public int firstField;
    public int thirdField;
    public int secondField;

    @Override
    public int readFrom(byte[] data, int offSet) {

        // Advances before writing, so a starting offset of 8 puts the fields at 8, 12, 16 and 20
        // and returns 24.
        offSet += 4;
        ByteCodec2.writeInt(data, offSet - 4, firstField);

        offSet += 4;
        ByteCodec2.writeInt(data, offSet - 4, secondField);

        offSet += 4;
        ByteCodec2.writeInt(data, offSet - 4, thirdField);

        offSet += 4;
        ByteCodec2.writeInt(data, offSet - 4, fourthField);

        return offSet;
    }

    /**
     * Reads exactly 16 bytes starting at offSet; the size argument is not consulted.
     */
    @Override
    public void write(byte[] data, int offSet, int size) throws PdfException9, IOException {
        int offset = offSet;
        firstField = ByteCodec2.readInt(data, offset);
        offset += 4;

        secondField = ByteCodec2.readInt(data, offset);
        offset += 4;

        thirdField = ByteCodec2.readInt(data, offset);
        offset += 4;

        fourthField = ByteCodec2.readInt(data, offset);
        offset += 4;
    }

    @Override
    public int getBodySize() {
        return 16;
    }
}
