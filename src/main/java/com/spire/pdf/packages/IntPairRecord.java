/*
 * Holds two 32-bit integers and moves them to and from a byte array as eight consecutive bytes,
 * first before second.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class IntPairRecord extends ByteStreamBase {
    public int first;
    public int second;

    @Override // com.spire.pdf.packages.ByteStreamBase
    public int readFrom(byte[] bArr, int i) {
        // This method writes rather than reads: first goes to i, second to i+4, and the returned
        // i+8 is the offset just past the record.
        int i2 = i + 4;
        ByteCodec2.writeInt32(bArr, i, this.first);
        int i3 = i2 + 4;
        ByteCodec2.writeInt32(bArr, i2, this.second);
        return i3;
    }

    @Override // com.spire.pdf.packages.ByteStreamBase
    public int available() {
        return 51;
    }

    @Override // com.spire.pdf.packages.ByteStreamBase
    public void write(byte[] bArr, int i, int i2) throws PdfException9, IOException {
        // Fills both fields from the eight bytes starting at i, the same layout readFrom writes.
        this.first = ByteCodec2.readInt32(bArr, i);
        this.second = ByteCodec2.readInt32(bArr, i + 4);
    }

    @Override // com.spire.pdf.packages.ByteStreamBase
    public int getBodySize() {
        return 8;
    }
}
