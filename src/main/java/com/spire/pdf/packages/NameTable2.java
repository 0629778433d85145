/*
 * Reads and writes a table of 18 optional strings. The binary layout is a three-short header
 * (0xFFFF, 18, 0) followed by 18 entries. Each entry is a short holding a character count and then
 * that many UTF-16LE characters, with a zero count for an empty slot. Exceptions from the short
 * reads and writes are printed and swallowed, so processing continues past them.
 */
package com.spire.pdf.packages;

public class NameTable2 extends PdfNodeEncoder {
    /**
     * writeTo indexes slots 0..17, so an array given to setNames needs at least 18 entries.
     */
    private String[] names;

    public void setNames(String[] names) {
        this.names = names;
    }

    public String[] getNames() {
        return names;
    }

    public NameTable2() {
        names = new String[18];
    }

    @Override
    public void writeTo(PdfDataWriter reader) {
        try {
            BinaryUtils.writeShort(reader, 0xffff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BinaryUtils.writeShort(reader, 18);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BinaryUtils.writeShort(reader, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Slots 6 and 7 are overwritten on every write, whatever setNames put there.
        names[6] = BitStuffingWriter.xorChars("");
        names[7] = TextDecoder.decodeString("");

        for (int index = 0; index < 18; index++) {
            if (names[index] != null) {
                try {
                    // The count written is in characters; readFrom multiplies it by two to get the
                    // byte length.
                    BinaryUtils.writeShort(reader, names[index].length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reader.writeBytes(CodePageEncoding.utf16LE().encodeString(names[index]));
            } else {
                try {
                    BinaryUtils.writeShort(reader, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void readFrom(InputReader reader) {
        try {
            // The || stops at the first mismatch, so fewer header bytes are consumed in that case.
            // The exception is caught just below, so reading carries on either way.
            if (BinaryUtils
                    .readUnsignedShort(reader) != 0xffff ||
                    BinaryUtils.readUnsignedShort(reader) !=
                            18
                    ||
                    BinaryUtils.readUnsignedShort(reader) != 0) {
                throw new Exception(TextDecoder.decodeString(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int slot = 0;
        for (int entry = 0; entry < 18; entry++) {
            int length = 0;
            try {
                length = BinaryUtils.readUnsignedShort(reader);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A zero count leaves the slot with whatever value it already held.
            if (length != 0) {
                // each name is stored as UTF-16, two bytes per character
                byte[] bytes = reader.readBytes(length * 2);

                this.names[slot] = CodePageEncoding.utf16LE().decodeString(bytes);

            }
            // slot always equals entry, so entries land at the same indices writeTo used.
            slot++;
        }
    }
}
