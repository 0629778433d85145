/*
 * Reads and writes a record whose data size is stored as a count of two-byte units, with a second
 * count used when that value is zero. Exceptions while reading or writing the counts are printed
 * and not rethrown, so processing continues with the previous field value.
 */
package com.spire.pdf.packages;

public class PaddedRecord extends PdfNodeEncoder {
    public CompositeGlyph2 data = new CompositeGlyph2();
    private short count;
    private short length;

    public PaddedRecord() {
        super();

    }

    public void setCount(short value) {
        count = value;
    }


    public short getLength() {
        return length;
    }

    @Override
    public void writeRecord(PdfDataWriter writer) {
        // The stored value is data.size() / 2 + 1, so 6 data bytes give 4.
        setLength((short) (data.size() / 2 + 1));
        try {
            BinaryUtils.writeByte(writer, getLength());
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.writeTo(writer);
    }

    public short getCount() {
        return count;
    }

    @Override
    public void readRecord(InputReader reader) {

        try {
            setLength(BinaryUtils.readShort(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // a zero length is followed by an explicit count
        if (getLength() == 0) {
            try {
                setCount(BinaryUtils.readShort(reader));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A length of 4 reads 7 bytes, and a length of 0 with a count of 3 reads 6. The & 0xFFFF
        // mask treats both shorts as unsigned.
        int dataSize = getLength() != 0 ? ((getLength() & 0xFFFF) * 2 - 1) : ((getCount() & 0xFFFF) * 2);
        data.setSize(dataSize);

        data.encode(reader);
    }

    public void setLength(short value) {

        length = value;
    }
}
