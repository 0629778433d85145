/*
 * Reads and writes a fixed-layout header: an int version, a 32-bit timestamp, a run of shorts, a
 * flag byte and a trailing byte. doEncode fills the fields from an InputReader, and doAccept
 * writes them back in the same order. The flag byte packs compact (0x01), extended (0x04) and
 * readOnly (0x10). When reading, compact also sets the size of the entries array.
 */
package com.spire.pdf.packages;

public class StreamHeader extends PdfNodeEncoder {

    private boolean compact,  extended;
    private ReadableSection[] entries;
    private long timestamp;
    private byte trailer;
    private int version;
    private boolean readOnly;
    private short[] shortValues;

    public StreamHeader() {

    }

    public void setShortValues(short[] shortValues) {
        this.shortValues = shortValues;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ReadableSection[] getEntries() {
        return entries;
    }

    @Override
    public void doAccept(PdfDataWriter out) {
        out.writeInt(version);
        out.writeInt32(timestamp);

        // Writes every element of shortValues. A setShortValues array of any length other than
        // nine changes the header size, and a null array throws NullPointerException.
        for (short data : shortValues) {
            out.writeShortLE(data);
        }

        // For example, with compact and readOnly set and extended clear, the byte is 0x01 | 0x10 =
        // 0x11.
        int bits = 0x00000000;
        bits |= ((compact) ? 0x0001 : 0);
        bits |= ((extended) ? 0x0004 : 0);
        bits |= (readOnly ? 0x0010 : 0);

        out.writeByte((byte) bits);
        out.writeByte(trailer);
    }

    public short[] getShortValues() {
        return shortValues;
    }

    @Override
    public void doEncode(InputReader in) {
        version = in.readInt();
        timestamp = in.readUInt32();
        // Exactly nine shorts are always read, whatever count was written.
        shortValues = new short[9];
        for (int i = 0; i < shortValues.length; i++) {
            shortValues[i] = in.readShort();
        }

        byte flags = (byte) in.readByte();

        // Masking with 0xFF treats the byte as unsigned before each single bit is tested.
        compact = ((flags & 0xFF & 0x0001) == 0x0001) ? true : false;

        // entries gets one slot when compact and nine otherwise. The slots are left null here.
        if(compact)
            this.entries = new ReadableSection[1];
        else
            this.entries = new ReadableSection[9];


        extended = ((flags & 0xFF & 0x0004) == 0x0004) ? true : false;
        readOnly = ((flags & 0xFF & 0x0010) == 0x0010) ? true : false;
        trailer = (byte) in.readByte();

    }

    public int getVersion() {
        return version;
    }
}
