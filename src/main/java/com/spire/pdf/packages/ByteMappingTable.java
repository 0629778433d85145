/*
 * Builds a 256-entry character-to-index lookup from a reader by skipping two leading shorts and
 * reading one byte per entry; indexOfChar then answers lookups from that table.
 */
package com.spire.pdf.packages;

public class ByteMappingTable extends BufferCursor2 {
    private byte[] table;

    public ByteMappingTable(int tag, int selfLength) {
        super(tag, selfLength);
    }


    @Override
    public void setHandler(ByteReader reader) {
        // skip the two header shorts before the 256-byte mapping
        try {
            reader.readShort();
            reader.readShort();
        } catch (Exception e) {
            e.printStackTrace();
        }
        table = new byte[256];
        for (int i = 0; i < table.length; i++) {
            try {
                // A failed read is printed and skipped, so that entry stays 0 while the loop keeps
                // reading the remaining entries.
                table[i] = reader.readByte();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.setHandler(reader);
    }

    @Override
    public int indexOfChar(char c) {
        int result = 0;
        if (c >= 0 && c <= 255) {
            // Masking with 0xff makes the signed byte unsigned, so a stored -1 yields 255; chars
            // above 255 fall through and return 0.
            result = table[c] & 0xff;
        }
        return result;
    }

}
