/*
 * Reads, writes and checks the fixed header at the start of a font file: a 32-bit version and a
 * table count, followed by three search fields. read skips the search fields and write recomputes
 * them from the table count. The class also carries a static text decoder.
 */
package com.spire.pdf.packages;

public class FontHeader2 {
    public static final int TRUETYPE_VERSION = 0x00010000;
    public int version;
    public int numTables;
    private static final int OTTO_VERSION = 0x4F54544F;

    public static FontHeader2 read(CmapInput input) {
        FontHeader2 header = new FontHeader2();
        header.version = input.readInt();
        header.numTables = input.readUShort();
        // searchRange, entrySelector and rangeShift are skipped
        input.readUShort();
        input.readUShort();
        input.readUShort();
        return header;
    }

    /**
     * Walks the string backwards from its last character and XORs characters alternately with 0x46
     * and 0x31; an argument that is not a String fails the cast.
     */
    public static String decodeText(Object obj) {
        String text = (String) obj;
        int len = text.length();

        char[] cas = new char[len];
        for (int i = len - 1; i >= 0; --i) {
            char c0 = text.charAt(i);
            cas[i] = (char) (c0 ^ 0x46);
            --i;
            if (i < 0) {
                break;
            }
            char c1 = text.charAt(i);
            cas[i] = (char) (c1 ^ 0x31);
        }
        return new String(cas);
    }

    public void write(ByteWriter2 wri) {
        wri.writeInt(version);
        wri.writeUShort(numTables & 0xFFFF);
        int power = 1;
        int entrySelector = 0;
        // Finds the largest power of two not above numTables and its exponent; for 12 tables power
        // becomes 8, entrySelector 3, searchRange 128 and rangeShift 192 - 128 = 64.
        while ((power & 0xFFFF) <= (numTables & 0xFFFF) >> 1) {
            power <<= 1;
            entrySelector++;
        }
        int searchRange = power << 4;
        int rangeShift = (numTables & 0xFFFF) * 16 - (searchRange & 0xFFFF) & 0xFFFF;
        wri.writeUShort(searchRange & 0xFFFF);
        wri.writeUShort(entrySelector & 0xFFFF);
        wri.writeUShort(rangeShift & 0xFFFF);
    }

    public boolean isValid() {
        // Accepts either of the two version constants and requires a table count other than zero.
        return (version == TRUETYPE_VERSION || version == OTTO_VERSION) && (numTables & 0xFFFF) > 0;
    }
}
