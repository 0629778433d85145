/*
 * Builds and writes one image file directory of tag entries. The constructor drops any EXIF or GPS
 * pointer tags from the main tags, appends ArrayBlock2 entries that wrap the given sub-directory
 * tags, then sorts. write aligns the start offset to 4, writes the entry count, then the entry
 * records through writeEntryData, which assigns each value an offset rounded up to 4. It then
 * writes the next-directory offset, seeks back to the aligned offset and writes the values through
 * writePadding. Both passes skip the same tags, so the values land at the offsets the entries
 * recorded.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class TiffDirectory2 {
    public static final int WIDTH_BITS = 8;
    private static final int GPS_IFD_TAG = 34853;
    private static final int EXIF_IFD_TAG = 34665;

    private final List<ExifTag> entries;

    public TiffDirectory2(ExifTag[] tags, ExifTag[] exifTags, ExifTag[] gpsTags) {
        this.entries = new List<>(ArrayBase2.asList(tags));
        // Iterates the original array while removing from the list, so the removals do not disturb
        // the loop.
        for (ExifTag exifTag : tags) {
            boolean b = Operators2.toInt(exifTag.getTagId(), 8) == EXIF_IFD_TAG;
            boolean b2 = Operators2.toInt(exifTag.getTagId(), 8) == GPS_IFD_TAG;
            if (b || b2) {
                this.entries.removeItem(exifTag);
            }
        }
        // A sub-directory entry is added only for a non-null, non-empty array; otherwise the
        // directory has no pointer for it, because any original pointer was removed above.
        if (exifTags != null && exifTags.length > 0) {
            this.entries.addItem(new ArrayBlock2(exifTags, Operators2.toInt(EXIF_IFD_TAG, 9)));
        }
        if (gpsTags != null && gpsTags.length > 0) {
            this.entries.addItem(new ArrayBlock2(gpsTags, Operators2.toInt(GPS_IFD_TAG, 9)));
        }
        this.entries.sort();
    }

    public static void padData(PrimitiveStream output, ExifTag[] tags) {
        writePadding(output, tags);
    }

    private static long writeEntryData(PrimitiveStream output, ExifTag[] tags, long offset) {
        int count = tags.length;
        long offset2 = offset;
        for (int i = 0; i < count; i++) {
            ExifTag t = tags[i];
            // Null tags, disabled tags and PrimitiveTypeDescriptor instances get no offset, which
            // matches the skipping in writePadding.
            if (t != null && t.isEnabled()) {
                if (!Operators2.isInstanceOf(t, PrimitiveTypeDescriptor.class)) {
                    t.writeEntry(output, offset2);
                    // Adding 3 and clearing the low two bits rounds the size up to a multiple of
                    // 4; a size of 5 advances the offset by 8, and a size of 8 advances it by 8.
                    offset2 = Operators2.toLong(Operators2.toLong(offset2, 10) + ((Operators2.toLong(t.computeEncodedSize(), 10) + 3L) & ~3L), 10);
                }
            }
        }
        return offset2;
    }

    public static void writeHeader(PrimitiveStream output) {
        // The first short depends on whether the stream is a SwappedPrimitiveStream; the offset
        // written is the stream position after the two shorts plus 4.
        output.writeShort((short) (Operators2.isInstanceOf(output, SwappedPrimitiveStream.class) ? 19789 : 18761));
        output.writeShort((short) 42);
        output.writeLong(Operators2.toLong(Operators2.toLong(Operators2.toLong(output.getPosition(), 11), 10) + 4L, 10));
    }

    private static void writePadding(PrimitiveStream output, ExifTag[] tags) {
        int count = tags.length;
        for (int i = 0; i < count; i++) {
            ExifTag t = tags[i];
            if (t != null && t.isEnabled()) {
                if (!Operators2.isInstanceOf(t, PrimitiveTypeDescriptor.class)) {
                    // pad the written value to a 4-byte boundary
                    long padding = 4L - Operators2.toLong(Operators2.toLong(t.writeValue(output), 10) % 4L, 10);
                    if (Operators2.toLong(Long.valueOf(padding), 10) != 4L) {
                        output.writeBytes(new byte[(int) Operators2.toLong(padding, 10)]);
                    }
                }
            }
        }
    }

    public static String decodeString(Object objString) {
        String sString = (String) objString;
        int length = sString.length();
        char[] chars = new char[length];
        int i = length - 1;
        // characters are XOR-ed alternately with 0x74 and 0x2c, starting from the end
        while (i >= 0) {
            char current = sString.charAt(i);
            int previous = i - 1;
            chars[i] = (char) (current ^ 0x74);
            if (previous < 0) {
                break;
            }
            i = previous - 1;
            chars[previous] = (char) (sString.charAt(previous) ^ 0x2c);
        }
        return new String(chars);
    }

    public static long writeEntries(PrimitiveStream output, ExifTag[] tags, long offset) {
        return writeEntryData(output, tags, offset);
    }

    public int getDataSize() {
        return TiffDirectory.countUsableFields(this.entries.toArray(new ExifTag[0]));
    }

    public long getByteLength() {
        // Each entry takes 12 bytes, plus 2 for the count and 4 for the next-directory offset; 10
        // entries give 126 bytes.
        return Operators2.toLong(getDataSize() * 12 + 2 + 4L, 11);
    }

    public void write(PrimitiveStream output, long offset, boolean lastIFD) {
        long off = offset;
        // align the offset to a 4-byte boundary
        long count = 4L - Operators2.toLong(Operators2.toLong(off, 10) % 4L, 10);
        if (Operators2.toLong(Long.valueOf(count), 10) != 4L) {
            long previous = Operators2.toLong(off, 10);
            off = Operators2.toLong(Operators2.toLong(count, 10) + previous, 10);
        }
        output.writeShortInt(Operators2.toInt(getDataSize(), 9));
        ExifTag[] exifTags = this.entries.toArray(new ExifTag[0]);
        long nextOffset = writeEntryData(output, exifTags, off);
        // 0 marks the last directory; otherwise the next directory starts where this directory's
        // value data ends.
        output.writeLong(lastIFD ? 0L : nextOffset);
        // Returns to the aligned base that writeEntryData used for the first value, so the values
        // are written where their entries point.
        output.seek(Operators2.toOffset(off, 10), 0);
        writePadding(output, exifTags);
    }

    public void replaceEntries(ExifTag[] newEntries) {
        int count = newEntries.length;
        for (int i = 0; i < count; i++) {
            ExifTag newEntry = newEntries[i];
            for (int i2 = 0; i2 < this.entries.size(); i2++) {
                // Only the first entry with the same tag id is replaced; a new entry with no match
                // is ignored.
                if (Operators2.toInt(Integer.valueOf(this.entries.get_Item(i2).getTagId()), 8) == Operators2.toInt(Integer.valueOf(newEntry.getTagId()), 8)) {
                    this.entries.set_Item(i2, newEntry);
                    break;
                }
            }
        }
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
