/*
 * Parses a table from a ByteReader. A header gives two offsets, one to a list of four-character
 * names and one to a list of tag and offset records, and each record then becomes a TableEntry2
 * that reads its own data. Offsets are read as 16-bit values and masked with 0xFFFF, so they count
 * as unsigned. getEntries and getNames return null until readTable has run. A static XOR string
 * helper sits alongside.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class GlyphTable2 {
    private List<String> names;
    private List<TableEntry2> entries;
    private int tableCount;
    private int entryCount;
    private int nameCount;
    private int tableOffset;

    // XORs characters from the end with two alternating keys.
    public static String decodeString(Object obj) {
        char[] charArray = ((String) obj).toCharArray();
        // Works back in pairs: the later character of each pair is XORed with '(' and the one
        // before it with 'C', so for an odd length the first character gets only '('.
        for (int length = charArray.length - 1; length >= 0; length--) {
            int i = length - 1;
            charArray[length] = (char) (charArray[length] ^ '(');
            if (i >= 0) {
                charArray[i] = (char) (charArray[i] ^ 'C');
                length = i;
            } else {
                length = i;
            }
        }
        return new String(charArray);
    }

    public void readTable(int baseOffset, int tableOffset, ByteReader reader) {
        // All positions are relative to baseOffset plus the unsigned tableOffset argument, which
        // shadows the field of the same name.
        reader.seek((tableOffset & 0xFFFF) + baseOffset);
        // The field tableOffset takes the first header short, the offset of the names list.
        // entryCount takes the second short, which is used as the offset of the records list, not
        // as a count.
        this.tableOffset = (int) reader.readShort();
        this.entryCount = (int) reader.readShort();
        reader.seek((tableOffset & 0xFFFF) + baseOffset + (this.tableOffset & 0xFFFF));

        // tableCount is the number of four-byte names that follow.
        this.tableCount = (int) reader.readShort();
        this.names = new List<>();
        for (int i = 0; i < (this.tableCount & 0xFFFF); i++) {
            // Each byte is masked to 0..255 and taken as one char, so each name is exactly four
            // chars.
            this.names.add("" + (((char) (reader.readByte() & 0xFF)) + "" + ((char) (reader.readByte() & 0xFF)) + "" + ((char) (reader.readByte() & 0xFF)) + "" + ((char) (reader.readByte() & 0xFF))));
        }

        // The records list starts at the second header offset, and its first short, nameCount, is
        // the record count. Each record is four name bytes followed by a 16-bit offset.
        reader.seek((tableOffset & 0xFFFF) + baseOffset + (this.entryCount & 0xFFFF));
        this.nameCount = (int) reader.readShort();
        List<TagRecord> tmpList = new List<>();
        for (int i = 0; i < (this.nameCount & 0xFFFF); i++) {
            String name = "" + (((char) (reader.readByte() & 0xFF)) + "" + ((char) (reader.readByte() & 0xFF)) + "" + ((char) (reader.readByte() & 0xFF)) + "" + ((char) (reader.readByte() & 0xFF)));
            int entryOffset = (int) reader.readShort();
            tmpList.add(new TagRecord(name, entryOffset));
        }

        this.entries = new List<>();
        for (int i = 0; i < tmpList.size(); i++) {
            TableEntry2 entry = new TableEntry2(tmpList.get_Item(i).tag, tmpList.get_Item(i).offset);
            // Each entry is given the start of the records list as its base position, along with
            // the offset stored in its record.
            entry.readFrom((tableOffset & 0xFFFF) + baseOffset + (this.entryCount & 0xFFFF), reader);
            this.entries.add(entry);
        }
    }

    public List<TableEntry2> getEntries() {
        return this.entries;
    }

    public List<String> getNames() {
        return this.names;
    }
}
