/*
 * Holds a named list of five-value entries and converts it to and from a record's byte layout. The
 * layout is the name, a zero byte and one bit-depth byte. Then each entry has four samples (one
 * byte each at depth 8, two bytes otherwise) and a 16-bit value. samples stores the entries flat,
 * five ints per entry, so getSampleCount divides its length by 5 and setSamples needs a multiple
 * of five. readFrom parses a record into these fields, and getRecord writes them back in the same
 * layout.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class  SampledDataBlock extends RecordBlockBase  {

    private int[] samples;
    private String name;
    private int bitDepth;
    public static final String BLANK_NAME = "";

    public SampledDataBlock(ImageLayout form) {
        super(BLANK_NAME, form);
    }

    public int[] getSamples() {
        return this.samples;
    }

    public void setSamples(int[] value) {
        this.samples = value;
    }

    public void setBitDepth(int value) {
        this.bitDepth = value;
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE;
    }

    @Override
    public ChecksumBlock getRecord() {
        byte[] arr;
        try {
            ByteArrayOutputStream mstr = new ByteArrayOutputStream();
            BufferedSink bstr = ImageEncoder.createSink(mstr);
            bstr.write(PngStreamUtils.emptyPrefix.encode(name));
            bstr.write(0);
            bstr.write((byte)bitDepth);
            int sc = getSampleCount();
            // m and i advance together, one entry per pass. The fifth value is written as two
            // bytes whatever the depth.
            for (int m = 0, i = 0; i < sc; i++) {
                for (int k = 0; k < 4; k++) {
                    if (bitDepth == 8)
                        PngStreamUtils.writeByte(bstr, (byte)samples[m * 5 + k]);
                    else
                        PngStreamUtils.writeShort(bstr, samples[m * 5 + k]);
                }
                PngStreamUtils.writeShort(bstr, samples[m++ * 5 + 4]);
            }
            arr = mstr.toByteArray();
            mstr.close();
            ChecksumBlock blk = newRecord(arr.length, false);
            blk.data = arr;
            return blk;
        } catch (IOException pre) {
            throw new PdfRuntimeException5(pre);
        }
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void copyFrom(RegisteredElement obj) {
        SampledDataBlock cblk = (SampledDataBlock)obj;
        name = cblk.name;
        bitDepth = cblk.bitDepth;
        // The array is copied, so later changes to either block's samples don't affect the other.
        // The source block must have samples set.
        samples = new int[cblk.samples.length];
        System.arraycopy(cblk.samples, 0, samples, 0, samples.length);
    }

    @Override
    public void readFrom(ChecksumBlock y) {
        int nameTerminator = -1;
        int m;
        for (m = 0; ; m++) {
            if (m >= y.data.length) {
                m = -1;
                break;
            }
            if (y.data[m] == 0) {
                nameTerminator = m;
                break;
            }
        }
        // m is -1 when no zero byte exists and 0 when the name is empty. Both cases are rejected,
        // as is a terminator with no bit-depth byte after it.
        if (m <= 0 || nameTerminator > y.data.length - 2)
            throw new PdfRuntimeException5(WrappedException2.decodeString(""));
        name = PngStreamUtils.emptyPrefix.decode(y.data, 0, nameTerminator);
        // Entries start after the terminator and the bit-depth byte. The ++ below moves
        // nameTerminator onto the bit-depth byte.
        m = nameTerminator + 2;
        bitDepth = PngStreamUtils.byteAt(y.data, ++nameTerminator);
        // each entry holds four samples plus a 16-bit trailing value
        int h = (y.data.length - m) / (bitDepth == 8 ? 6 : 10);
        // Leftover bytes too few for a whole entry are ignored. For name "ab" at depth 8 with 18
        // data bytes, m = 4 and h = 14/6 = 2, so two bytes are dropped and samples gets 10 ints.
        samples = new int[h * 5];
        for (int q = 0, j = 0; q < h; q++) {
            int r;
            int g;
            int b;
            int a;
            int t;
            // Any depth other than 8 uses the two-byte layout.
            if (bitDepth == 8) {
                r = PngStreamUtils.byteAt(y.data, m++);
                g = PngStreamUtils.byteAt(y.data, m++);
                b = PngStreamUtils.byteAt(y.data, m++);
                a = PngStreamUtils.byteAt(y.data, m++);
            } else {
                r = PngStreamUtils.readUnsignedShort(y.data, m);
                g = PngStreamUtils.readUnsignedShort(y.data, m += 2);
                b = PngStreamUtils.readUnsignedShort(y.data, m += 2);
                a = PngStreamUtils.readUnsignedShort(y.data, m += 2);
                m += 2;
            }
            t = PngStreamUtils.readUnsignedShort(y.data, m);
            m += 2;
            samples[j++] = r;
            samples[j++] = g;
            samples[j++] = b;
            samples[j++] = a;
            samples[j++] = t;
        }
    }

    public int getSampleCount() {
        return this.samples.length / 5;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getBitDepth() {
        return this.bitDepth;
    }

}
