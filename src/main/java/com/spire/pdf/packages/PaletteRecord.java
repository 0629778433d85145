/*
 * A record holding a signature, a flags word, two IntRect areas and a BmpImage2 body, laid out as
 * a 22-byte header followed by the body's data. readFrom serializes this layout into a byte array,
 * and write parses the same layout back. getBodyLength counts the same 22 bytes plus the body
 * size. process passes the signature, the body's image and both rectangles to the content
 * processor's drawOperator, then runs the base class processing.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class PaletteRecord extends AbstractProtocolMessage
{
    public short flags;
    public int signature;
    public BmpImage2 body;
    public IntRect firstColors;
    public IntRect secondColors;


    public PaletteRecord()
    {
    }

    /**
     * Sets the fixed signature value 0xcc0020, while flags stays 0.
     */
    public PaletteRecord(BmpImage2 bmpImageBody, IntRect firstColors, IntRect secondColors)
    {
        signature = 0xcc0020;
        body = bmpImageBody;
        this.firstColors = firstColors;
        this.secondColors = secondColors;
    }

    @Override
    public int readFrom(byte abyte0[], int i)
    {
        // Writes at absolute positions starting at i: signature at i, flags at i+4, firstColors at
        // i+6 and secondColors at i+14, with each rectangle stored as height, width, y, x shorts,
        // and the body from i+22. Each cast keeps only 16 bits, so a width of 70000 is stored as
        // 4464.
        int k = i;
        ByteCodec2.writeInt(abyte0, k, signature);
        k += 4;
        ByteCodec2.writeShort(abyte0, k, (short)flags);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)firstColors.height);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)firstColors.width);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)firstColors.y);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)firstColors.x);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)secondColors.height);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)secondColors.width);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)secondColors.y);
        k += 2;
        ByteCodec2.writeShort(abyte0, k, (short)secondColors.x);
        k += 2;
        return body.copyDataInto(abyte0, k);
    }

    @Override
    public int getPosition()
    {
        return 3907;
    }

    @Override
    public void write(byte contentBytes[], int offset, int maxLen)
            throws PdfException9, IOException
    {
        // Mirrors readFrom. Each rectangle's four shorts are passed to IntRect from the highest
        // offset down, so the constructor receives x, y, width, height in that order.
        int k = offset;
        signature = ByteCodec2.readInt(contentBytes, k);
        k += 4;
        flags = ByteCodec2.readShort(contentBytes, k);
        k += 2;
        firstColors = new IntRect((short)ByteCodec2.readShort(contentBytes, k + 6), (short)ByteCodec2.readShort(contentBytes, k + 4), (short)ByteCodec2.readShort(contentBytes, k + 2), (short)ByteCodec2.readShort(contentBytes, k));
        k += 8;
        secondColors = new IntRect((short)ByteCodec2.readShort(contentBytes, k + 6), (short)ByteCodec2.readShort(contentBytes, k + 4), (short)ByteCodec2.readShort(contentBytes, k + 2), (short)ByteCodec2.readShort(contentBytes, k));
        k += 8;
        // The body takes the length maxLen - k, where k is already offset + 22. For example,
        // offset 0 and maxLen 122 give the body 100 bytes.
        body = new BmpImage2();
        body.setFromBytes(contentBytes, k, maxLen - k, false);
    }

    @Override
    public void process(PdfContentProcessor pdfContentProcessor, ContentContext pdfContentContext, int i)
            throws PdfException9
    {
        // The rectangles go to drawOperator as secondColors then firstColors, the reverse of their
        // stored order.
        pdfContentProcessor.drawOperator(signature, RasterImage.fromBuffer(body.image), secondColors, firstColors);
        super.process(pdfContentProcessor, pdfContentContext, i);
    }

    @Override
    public int getBodyLength()
    {
        // 22 is 4 bytes of signature, 2 of flags and 8 for each rectangle, matching the header
        // readFrom writes.
        return 22 + body.getDataSize();
    }
}
