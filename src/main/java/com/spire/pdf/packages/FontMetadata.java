/*
 * Holds a font record's names, weight, style, a range bitmap and two nested descriptor objects,
 * and moves it between a raw font table and a byte stream. A record comes either from the
 * no-argument constructor, with empty names and no bitmap, or from a FontTableInfo, whose raw
 * bytes feed the header and the family choice and whose value lists become the bitmap.
 * computeUnicodeRanges then ORs bits into the bitmap for a given text, allocating 24 bytes if none
 * exists. readFrom and writeTo lay the fields out in one fixed order with UTF-16LE,
 * zero-terminated names, and computeLength gives the size that writeTo puts first.
 */
package com.spire.pdf.packages;

import com.spire.pdf.grid.PdfGridCellContentList;

import java.util.Locale;

/**
 * Overrides readFrom and writeTo from BinaryRecord; the serialized layout is set purely by the
 * order of calls in those two methods, so they must change together.
 */
public class FontMetadata extends BinaryRecord {
    /**
     * Read through its own encode and written through accept; the table constructor marks it
     * embedded and TrueType and sets its family from resolveFamily.
     */
    private TableDescriptor descriptor;
    /**
     * Style value, 1 unless set; writeTo emits it as one byte right after the weight.
     */
    private byte style;
    /**
     * Nested block created by EncryptionParameters.createDefault and then filled from table bytes
     * or from a stream; writeTo places it after the flag byte and before the bitmap.
     */
    private EncryptionParameters header;
    /**
     * Null after the no-argument constructor until computeUnicodeRanges or setUnicodeRanges
     * supplies an array; readFrom always stores 24 bytes here, and writeTo writes whatever length
     * it holds.
     */
    private byte[] unicodeRanges;
    /**
     * Written as UTF-16LE with a zero terminator; its char count also drives computeLength and the
     * flag byte in writeTo.
     */
    private String fontName;
    /**
     * Optional second name; an empty value means it is neither counted, flagged nor written.
     */
    private String styleName;
    /**
     * Stays at zero after the no-argument constructor unless set; writeTo writes it as a short and
     * readFrom reads it back unsigned.
     */
    private int weight;

    /**
     * Leaves weight at Java's default of zero; use createDefault for a record whose weight is
     * already 400.
     */
    public FontMetadata() {
        descriptor = new TableDescriptor();
        style = 1;
        header = EncryptionParameters.createDefault();
        unicodeRanges = null;
        fontName = "";
        styleName = "";
    }

    /**
     * Same starting state as the no-argument constructor except for weight 400.
     */
    public static FontMetadata createDefault() {
        FontMetadata metadata = new FontMetadata();
        metadata.setWeight(400);
        return metadata;
    }

    /**
     * Returns a decoded replacement only when the default locale's country and the given name each
     * match their decoded constants, ignoring case; any other name comes back unchanged. A null
     * name throws only when the country check passes, because && does not evaluate its second
     * operand after a false first one.
     */
    private String normalizeName(String name) {
        return Locale.getDefault().getCountry().equalsIgnoreCase(PdfObjectParser.decode("")) &&
                name.equalsIgnoreCase(PdfGridCellContentList.decode("")) ? PdfObjectParser.decode("") : name;
    }

    /**
     * Starts from the same field values as the no-argument constructor, then the table overwrites
     * header, weight, bitmap, font name and descriptor in that order. Any exception from a reader,
     * writer or decoder reaches the caller, leaving the object unfinished.
     */
    public FontMetadata(FontTableInfo tableData) throws Exception {
        descriptor = new TableDescriptor();
        style = 1;
        header = EncryptionParameters.createDefault();
        unicodeRanges = null;
        fontName = "";
        styleName = "";

        // The reader covers the whole table data from offset zero; closing it in finally releases
        // it even when header.encode throws.
        InputReader reader = new InputReader(new ByteArrayStream(tableData.data));
        try {
            header.encode(reader);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }

        // Masking with 0xFFFFFFFFL keeps the low 32 bits before the int cast, so a tableLength of
        // 700 gives weight 700, while a value with the top bit of those 32 set comes out negative.
        weight = (int) (tableData.tableLength & 0xFFFFFFFFL);

        // The bitmap is built from the leading values followed by the trailing values, each passed
        // through writeInt32 into one growing buffer; two empty lists give an empty array rather
        // than null.
        ByteArrayStream buffer = new ByteArrayStream();
        try {
            PdfDataWriter writer = new PdfDataWriter(buffer);
            try {
                for (long value : tableData.leadingValues) {
                    writer.writeInt32(value);
                }
                for (long value : tableData.trailingValues) {
                    writer.writeInt32(value);
                }
                // Captured inside the inner try, after both loops have run and before the writer
                // and buffer are closed.
                unicodeRanges = buffer.toByteArray();
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }

        // Name bytes decode as UTF-16LE; only tables whose isFlagged is false go through
        // normalizeName.
        fontName = CodePageEncoding.utf16LE().decodeString(tableData.nameBytes);
        if (!tableData.isFlagged()) {
            fontName = normalizeName(fontName);
        }

        // These three settings replace whatever TableDescriptor's constructor set; the family
        // depends on the first four bytes of the same table data the header was read from.
        descriptor.setEmbedded(true);
        descriptor.setFamily(resolveFamily(tableData.data));
        descriptor.setFormat(FontFormat.TRUE_TYPE);
    }

    // Reads 16-bit characters up to a terminating zero.
    private String readString(InputReader reader) throws Exception {
        // Starting empty means a zero as the first unit yields an empty string; the terminating
        // zero is consumed from the reader but never appended.
        String result = "";
        do {
            // Each unsigned 16-bit value becomes one char, so a surrogate pair arrives as two
            // separate units and is stored unchanged.
            char c = (char) BinaryUtils.readUnsignedShort(reader);
            if (c == 0) {
                break;
            }
            result = StringUtils2.concatChar(result, c);
        } while (true);
        return result;
    }

    /**
     * Picks a family from the first table bytes: byte 3 equal to 9 wins over everything, otherwise
     * byte 0 selects the class and, for class 2, byte 1 splits serif from sans-serif. The array
     * needs at least four bytes or indexing throws. Java bytes are signed, so a stored value of
     * 128 or more reads as negative and matches no case.
     */
    private FontFamily2 resolveFamily(byte[] data) {
        int classId = data[0];
        // Checked before the class, so bytes {3, 0, 0, 9} give PICTORIAL rather than SCRIPT.
        switch (data[3]) {
            case 9:
                return FontFamily2.PICTORIAL;
        }
        switch (classId) {
            case 2:
                // Examples: {2, 11, x, 0} gives SANS_SERIF, {2, 4, x, 0} gives SERIF, and {2, 7,
                // x, 0} leaves this switch and ends as UNKNOWN.
                switch (data[1]) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        return FontFamily2.SERIF;
                    case 11:
                    case 12:
                    case 13:
                        return FontFamily2.SANS_SERIF;
                }
                // Class 2 with any byte 1 outside the listed cases falls through to UNKNOWN.
                break;
            case 3:
                return FontFamily2.SCRIPT;
            case 4:
                return FontFamily2.DECORATIVE;
        }
        return FontFamily2.UNKNOWN;
    }

    // Sets the range bit for every UTF-16LE code unit of the text.
    public void computeUnicodeRanges(String text) {
        // Allocates 24 zeroed bytes on first use; an existing array is kept and bits are only ever
        // added, so repeated calls accumulate the ranges of every text seen. An array supplied
        // elsewhere needs at least 16 bytes for the indexes used below.
        if (getUnicodeRanges() == null) {
            byte[] arr = new byte[24];
            setUnicodeRanges(arr);
        }
        // UTF-16LE gives two bytes per code unit, low byte first; an empty text leaves the bitmap
        // unchanged apart from the allocation above.
        byte[] encoded = CodePageEncoding.utf16LE().encodeString(text);
        for (int i = 0; i < encoded.length; i += 2) {
            // Rebuilds each 16-bit unit from its byte pair, e.g. 'A' encodes as 0x41, 0x00 and
            // gives 0x0041; the result always lies between 0 and 0xFFFF.
            int codePoint = ((encoded[i + 1] & 0xff) << 8) | (encoded[i] & 0xff);

            // Every test is independent, with no else, so one unit may set several bits where
            // ranges overlap, and separate ranges may share a bit, as 0x1D00 to 0x1DBF do below
            // with 592 to 687.
            if (codePoint >= 0 && codePoint <= 127) {
                // Example: 'A' (0x41) sets mask 1 of byte 0, while 'é' (0xE9) sets mask 2 of the
                // same byte, so a text holding both leaves byte 0 at 3.
                getUnicodeRanges()[0] |= 1;
            }

            if (codePoint >= 128 && codePoint <= 255) {
                getUnicodeRanges()[0] |= 2;
            }

            if (codePoint >= 256 && codePoint <= 383) {
                getUnicodeRanges()[0] |= 4;
            }

            if (codePoint >= 384 && codePoint <= 591) {
                getUnicodeRanges()[0] |= 8;
            }

            if (codePoint >= 592 && codePoint <= 687) {
                getUnicodeRanges()[0] |= 0x10;
            }

            if (codePoint >= 0x1D00 && codePoint <= 0x1D7F) {
                getUnicodeRanges()[0] |= 0x10;
            }

            if (codePoint >= 0x1D80 && codePoint <= 0x1DBF) {
                getUnicodeRanges()[0] |= 0x10;
            }

            if (codePoint >= 688 && codePoint <= 767) {
                getUnicodeRanges()[0] |= 0x20;
            }

            if (codePoint >= 0xA700 && codePoint <= 0xA71F) {
                getUnicodeRanges()[0] |= 0x20;
            }

            if (codePoint >= 768 && codePoint <= 0x36F) {
                getUnicodeRanges()[0] |= 0x40;
            }

            if (codePoint >= 0x1DC0 && codePoint <= 0x1DFF) {
                getUnicodeRanges()[0] |= 0x40;
            }

            if (codePoint >= 880 && codePoint <= 0x3FF) {
                getUnicodeRanges()[0] |= 0x80;
            }

            if (codePoint >= 0x2C80 && codePoint <= 0x2CFF) {
                getUnicodeRanges()[1] |= 1;
            }

            // Example: unit 0x416 sets mask 2 of byte 1, the same bit the next three ranges also
            // set.
            if (codePoint >= 0x400 && codePoint <= 0x4FF) {
                getUnicodeRanges()[1] |= 2;
            }

            if (codePoint >= 1280 && codePoint <= 0x52F) {
                getUnicodeRanges()[1] |= 2;
            }

            if (codePoint >= 0x2DE0 && codePoint <= 0x2DFF) {
                getUnicodeRanges()[1] |= 2;
            }

            if (codePoint >= 0xA640 && codePoint <= 0xA69F) {
                getUnicodeRanges()[1] |= 2;
            }

            if (codePoint >= 1328 && codePoint <= 0x58F) {
                getUnicodeRanges()[1] |= 4;
            }

            if (codePoint >= 0x590 && codePoint <= 0x5FF) {
                getUnicodeRanges()[1] |= 8;
            }

            if (codePoint >= 0xA500 && codePoint <= 0xA63F) {
                getUnicodeRanges()[1] |= 0x10;
            }

            if (codePoint >= 0x600 && codePoint <= 0x6FF) {
                getUnicodeRanges()[1] |= 0x20;
            }

            if (codePoint >= 0x750 && codePoint <= 0x77F) {
                getUnicodeRanges()[1] |= 0x20;
            }

            if (codePoint >= 0x7C0 && codePoint <= 0x7FF) {
                getUnicodeRanges()[1] |= 0x40;
            }

            if (codePoint >= 0x900 && codePoint <= 0x97F) {
                getUnicodeRanges()[1] |= 0x80;
            }

            if (codePoint >= 0x980 && codePoint <= 0x9FF) {
                getUnicodeRanges()[2] |= 1;
            }

            if (codePoint >= 0xA00 && codePoint <= 0xA7F) {
                getUnicodeRanges()[2] |= 2;
            }

            if (codePoint >= 0xA80 && codePoint <= 0xAFF) {
                getUnicodeRanges()[2] |= 4;
            }

            if (codePoint >= 0xB00 && codePoint <= 0xB7F) {
                getUnicodeRanges()[2] |= 8;
            }

            if (codePoint >= 0xB80 && codePoint <= 0xBFF) {
                getUnicodeRanges()[2] |= 0x10;
            }

            if (codePoint >= 0xC00 && codePoint <= 0xC7F) {
                getUnicodeRanges()[2] |= 0x20;
            }

            if (codePoint >= 0xC80 && codePoint <= 0xCFF) {
                getUnicodeRanges()[2] |= 0x40;
            }

            if (codePoint >= 0xD00 && codePoint <= 0xD7F) {
                getUnicodeRanges()[2] |= 0x80;
            }

            if (codePoint >= 0xE00 && codePoint <= 0xE7F) {
                getUnicodeRanges()[3] |= 1;
            }

            if (codePoint >= 0xE80 && codePoint <= 0xEFF) {
                getUnicodeRanges()[3] |= 2;
            }

            if (codePoint >= 0x10A0 && codePoint <= 0x10FF) {
                getUnicodeRanges()[3] |= 4;
            }

            if (codePoint >= 0x2D00 && codePoint <= 0x2D2F) {
                getUnicodeRanges()[3] |= 4;
            }

            if (codePoint >= 0x1B00 && codePoint <= 0x1B7F) {
                getUnicodeRanges()[3] |= 8;
            }

            if (codePoint >= 0x1100 && codePoint <= 0x11FF) {
                getUnicodeRanges()[3] |= 0x10;
            }

            if (codePoint >= 0x1E00 && codePoint <= 0x1EFF) {
                getUnicodeRanges()[3] |= 0x20;
            }

            if (codePoint >= 0x2C60 && codePoint <= 0x2C7F) {
                getUnicodeRanges()[3] |= 0x20;
            }

            if (codePoint >= 0xA720 && codePoint <= 0xA7FF) {
                getUnicodeRanges()[3] |= 0x20;
            }

            if (codePoint >= 0x1F00 && codePoint <= 0x1FFF) {
                getUnicodeRanges()[3] |= 0x40;
            }

            if (codePoint >= 0x2000 && codePoint <= 0x206F) {
                getUnicodeRanges()[3] |= 0x80;
            }

            if (codePoint >= 0x2E00 && codePoint <= 0x2E7F) {
                getUnicodeRanges()[3] |= 0x80;
            }

            if (codePoint >= 0x2070 && codePoint <= 0x209F) {
                getUnicodeRanges()[4] |= 1;
            }

            if (codePoint >= 0x20A0 && codePoint <= 0x20CF) {
                getUnicodeRanges()[4] |= 2;
            }

            if (codePoint >= 0x20D0 && codePoint <= 0x20FF) {
                getUnicodeRanges()[4] |= 4;
            }

            if (codePoint >= 0x2100 && codePoint <= 0x214F) {
                getUnicodeRanges()[4] |= 8;
            }

            if (codePoint >= 0x2150 && codePoint <= 0x218F) {
                getUnicodeRanges()[4] |= 0x10;
            }

            if (codePoint >= 0x2190 && codePoint <= 0x21FF) {
                getUnicodeRanges()[4] |= 0x20;
            }

            if (codePoint >= 0x27F0 && codePoint <= 0x27FF) {
                getUnicodeRanges()[4] |= 0x20;
            }

            if (codePoint >= 0x2900 && codePoint <= 0x297F) {
                getUnicodeRanges()[4] |= 0x20;
            }

            if (codePoint >= 0x2B00 && codePoint <= 0x2BFF) {
                getUnicodeRanges()[4] |= 0x20;
            }

            if (codePoint >= 0x2200 && codePoint <= 0x22FF) {
                getUnicodeRanges()[4] |= 0x40;
            }

            if (codePoint >= 0x27C0 && codePoint <= 0x27EF) {
                getUnicodeRanges()[4] |= 0x40;
            }

            if (codePoint >= 0x2980 && codePoint <= 0x29FF) {
                getUnicodeRanges()[4] |= 0x40;
            }

            if (codePoint >= 0x2A00 && codePoint <= 0x2AFF) {
                getUnicodeRanges()[4] |= 0x40;
            }

            if (codePoint >= 0x2300 && codePoint <= 0x23FF) {
                getUnicodeRanges()[4] |= 0x80;
            }

            if (codePoint >= 0x2400 && codePoint <= 0x243F) {
                getUnicodeRanges()[5] |= 1;
            }

            if (codePoint >= 0x2440 && codePoint <= 0x245F) {
                getUnicodeRanges()[5] |= 2;
            }

            if (codePoint >= 0x2460 && codePoint <= 0x24FF) {
                getUnicodeRanges()[5] |= 4;
            }

            if (codePoint >= 0x2500 && codePoint <= 0x257F) {
                getUnicodeRanges()[5] |= 8;
            }

            if (codePoint >= 0x2580 && codePoint <= 0x259F) {
                getUnicodeRanges()[5] |= 0x10;
            }

            if (codePoint >= 0x25A0 && codePoint <= 0x25FF) {
                getUnicodeRanges()[5] |= 0x20;
            }

            if (codePoint >= 0x2600 && codePoint <= 0x26FF) {
                getUnicodeRanges()[5] |= 0x40;
            }

            if (codePoint >= 0x2700 && codePoint <= 0x27BF) {
                getUnicodeRanges()[5] |= 0x80;
            }

            if (codePoint >= 0x3000 && codePoint <= 0x303F) {
                getUnicodeRanges()[6] |= 1;
            }

            if (codePoint >= 0x3040 && codePoint <= 0x309F) {
                getUnicodeRanges()[6] |= 2;
            }

            if (codePoint >= 0x30A0 && codePoint <= 0x30FF) {
                getUnicodeRanges()[6] |= 4;
            }

            if (codePoint >= 0x31F0 && codePoint <= 0x31FF) {
                getUnicodeRanges()[6] |= 4;
            }

            if (codePoint >= 0x3100 && codePoint <= 0x312F) {
                getUnicodeRanges()[6] |= 8;
            }

            if (codePoint >= 0x31A0 && codePoint <= 0x31BF) {
                getUnicodeRanges()[6] |= 8;
            }

            if (codePoint >= 0x3130 && codePoint <= 0x318F) {
                getUnicodeRanges()[6] |= 0x10;
            }

            if (codePoint >= 0xA840 && codePoint <= 0xA87F) {
                getUnicodeRanges()[6] |= 0x20;
            }

            if (codePoint >= 0x3200 && codePoint <= 0x32FF) {
                getUnicodeRanges()[6] |= 0x40;
            }

            if (codePoint >= 0x3300 && codePoint <= 0x33FF) {
                getUnicodeRanges()[6] |= 0x80;
            }

            // Byte 7 starts here; unit 0xAC00, for instance, sets mask 1.
            if (codePoint >= 0xAC00 && codePoint <= 0xD7AF) {
                getUnicodeRanges()[7] |= 1;
            }

            // Each half of a surrogate pair falls in this range, so any character encoded as a
            // surrogate pair sets mask 2 of byte 7.
            if (codePoint >= 0xD800 && codePoint <= 0xDFFF) {
                getUnicodeRanges()[7] |= 2;
            }

            if (codePoint >= 0x10900 && codePoint <= 0x1091F) {
                getUnicodeRanges()[7] |= 4;
            }

            if (codePoint >= 0x2E80 && codePoint <= 0x2EFF) {
                getUnicodeRanges()[7] |= 8;
            }

            if (codePoint >= 0x2F00 && codePoint <= 0x2FDF) {
                getUnicodeRanges()[7] |= 8;
            }

            if (codePoint >= 0x2FF0 && codePoint <= 0x2FFF) {
                getUnicodeRanges()[7] |= 8;
            }

            if (codePoint >= 0x3190 && codePoint <= 0x319F) {
                getUnicodeRanges()[7] |= 8;
            }

            if (codePoint >= 0x3400 && codePoint <= 0x4DBF) {
                getUnicodeRanges()[7] |= 8;
            }

            if (codePoint >= 0x4E00 && codePoint <= 0x9FFF) {
                getUnicodeRanges()[7] |= 8;
            }

            if (codePoint >= 0x20000 && codePoint <= 0x2A6DF) {
                getUnicodeRanges()[7] |= 8;
            }

            if (codePoint >= 0xE000 && codePoint <= 0xF8FF) {
                getUnicodeRanges()[7] |= 0x10;
            }

            if (codePoint >= 0x31C0 && codePoint <= 0x31EF) {
                getUnicodeRanges()[7] |= 0x20;
            }

            if (codePoint >= 0xF900 && codePoint <= 0xFAFF) {
                getUnicodeRanges()[7] |= 0x20;
            }

            if (codePoint >= 0x2F800 && codePoint <= 0x2FA1F) {
                getUnicodeRanges()[7] |= 0x20;
            }

            if (codePoint >= 0xFB00 && codePoint <= 0xFB4F) {
                getUnicodeRanges()[7] |= 0x40;
            }

            if (codePoint >= 0xFB50 && codePoint <= 0xFDFF) {
                getUnicodeRanges()[7] |= 0x40;
            }

            // Byte 8 checks are not in code order, with 0xFE20 tested before 0xFE10; order does
            // not matter because each test only ORs its own bit.
            if (codePoint >= 0xFE20 && codePoint <= 0xFE2F) {
                getUnicodeRanges()[8] |= 1;
            }

            if (codePoint >= 0xFE10 && codePoint <= 0xFE1F) {
                getUnicodeRanges()[8] |= 2;
            }

            if (codePoint >= 0xFE30 && codePoint <= 0xFE4F) {
                getUnicodeRanges()[8] |= 2;
            }

            if (codePoint >= 0xFE50 && codePoint <= 0xFE6F) {
                getUnicodeRanges()[8] |= 4;
            }

            if (codePoint >= 0xFE70 && codePoint <= 0xFEFF) {
                getUnicodeRanges()[8] |= 8;
            }

            if (codePoint >= 0xFF00 && codePoint <= 0xFFEF) {
                getUnicodeRanges()[8] |= 0x10;
            }

            if (codePoint >= 0xFFF0 && codePoint <= 0xFFFF) {
                getUnicodeRanges()[8] |= 0x20;
            }

            if (codePoint >= 0xF00 && codePoint <= 0xFFF) {
                getUnicodeRanges()[8] |= 0x40;
            }

            if (codePoint >= 0x700 && codePoint <= 0x74F) {
                getUnicodeRanges()[8] |= 0x80;
            }

            if (codePoint >= 0x780 && codePoint <= 0x7BF) {
                getUnicodeRanges()[9] |= 1;
            }

            if (codePoint >= 0xD80 && codePoint <= 0xDFF) {
                getUnicodeRanges()[9] |= 2;
            }

            if (codePoint >= 0x1000 && codePoint <= 0x109F) {
                getUnicodeRanges()[9] |= 4;
            }

            if (codePoint >= 0x1200 && codePoint <= 0x137F) {
                getUnicodeRanges()[9] |= 8;
            }

            if (codePoint >= 0x1380 && codePoint <= 0x139F) {
                getUnicodeRanges()[9] |= 8;
            }

            if (codePoint >= 0x2D80 && codePoint <= 0x2DDF) {
                getUnicodeRanges()[9] |= 8;
            }

            if (codePoint >= 0x13A0 && codePoint <= 0x13FF) {
                getUnicodeRanges()[9] |= 0x10;
            }

            if (codePoint >= 0x1400 && codePoint <= 0x167F) {
                getUnicodeRanges()[9] |= 0x20;
            }

            if (codePoint >= 0x1680 && codePoint <= 0x169F) {
                getUnicodeRanges()[9] |= 0x40;
            }

            if (codePoint >= 0x16A0 && codePoint <= 0x16FF) {
                getUnicodeRanges()[9] |= 0x80;
            }

            if (codePoint >= 0x1780 && codePoint <= 0x17FF) {
                getUnicodeRanges()[10] |= 1;
            }

            if (codePoint >= 0x19E0 && codePoint <= 0x19FF) {
                getUnicodeRanges()[10] |= 1;
            }

            if (codePoint >= 0x1800 && codePoint <= 0x18AF) {
                getUnicodeRanges()[10] |= 2;
            }

            if (codePoint >= 0x2800 && codePoint <= 0x28FF) {
                getUnicodeRanges()[10] |= 4;
            }

            if (codePoint >= 0xA000 && codePoint <= 0xA48F) {
                getUnicodeRanges()[10] |= 8;
            }

            if (codePoint >= 0xA490 && codePoint <= 0xA4CF) {
                getUnicodeRanges()[10] |= 8;
            }

            if (codePoint >= 0x1700 && codePoint <= 0x171F) {
                getUnicodeRanges()[10] |= 0x10;
            }

            if (codePoint >= 0x1720 && codePoint <= 0x173F) {
                getUnicodeRanges()[10] |= 0x10;
            }

            if (codePoint >= 0x1740 && codePoint <= 0x175F) {
                getUnicodeRanges()[10] |= 0x10;
            }

            if (codePoint >= 0x1760 && codePoint <= 0x177F) {
                getUnicodeRanges()[10] |= 0x10;
            }

            if (codePoint >= 0x10300 && codePoint <= 0x1032F) {
                getUnicodeRanges()[10] |= 0x20;
            }

            if (codePoint >= 0x10330 && codePoint <= 0x1034F) {
                getUnicodeRanges()[10] |= 0x40;
            }

            if (codePoint >= 0x10400 && codePoint <= 0x1044F) {
                getUnicodeRanges()[10] |= 0x80;
            }

            if (codePoint >= 0x1D000 && codePoint <= 0x1D0FF) {
                getUnicodeRanges()[11] |= 1;
            }

            if (codePoint >= 0x1D100 && codePoint <= 0x1D1FF) {
                getUnicodeRanges()[11] |= 1;
            }

            if (codePoint >= 0x1D200 && codePoint <= 0x1D24F) {
                getUnicodeRanges()[11] |= 1;
            }

            if (codePoint >= 0x1D400 && codePoint <= 0x1D7FF) {
                getUnicodeRanges()[11] |= 2;
            }

            if (codePoint >= 0xFF000 && codePoint <= 0xFFFFD) {
                getUnicodeRanges()[11] |= 4;
            }

            if (codePoint >= 0x100000 && codePoint <= 0x10FFFD) {
                getUnicodeRanges()[11] |= 4;
            }

            if (codePoint >= 0xFE00 && codePoint <= 0xFE0F) {
                getUnicodeRanges()[11] |= 8;
            }

            if (codePoint >= 0xE0100 && codePoint <= 0xE01EF) {
                getUnicodeRanges()[11] |= 8;
            }

            if (codePoint >= 0xE0000 && codePoint <= 0xE007F) {
                getUnicodeRanges()[11] |= 0x10;
            }

            if (codePoint >= 0x1900 && codePoint <= 0x194F) {
                getUnicodeRanges()[11] |= 0x20;
            }

            if (codePoint >= 0x1950 && codePoint <= 0x197F) {
                getUnicodeRanges()[11] |= 0x40;
            }

            if (codePoint >= 0x1980 && codePoint <= 0x19DF) {
                getUnicodeRanges()[11] |= 0x80;
            }

            if (codePoint >= 0x1A00 && codePoint <= 0x1A1F) {
                getUnicodeRanges()[12] |= 1;
            }

            if (codePoint >= 0x2C00 && codePoint <= 0x2C5F) {
                getUnicodeRanges()[12] |= 2;
            }

            if (codePoint >= 0x2D30 && codePoint <= 0x2D7F) {
                getUnicodeRanges()[12] |= 4;
            }

            if (codePoint >= 0x4DC0 && codePoint <= 0x4DFF) {
                getUnicodeRanges()[12] |= 8;
            }

            if (codePoint >= 0xA800 && codePoint <= 0xA82F) {
                getUnicodeRanges()[12] |= 0x10;
            }

            if (codePoint >= 0x10000 && codePoint <= 0x1007F) {
                getUnicodeRanges()[12] |= 0x20;
            }

            if (codePoint >= 0x10080 && codePoint <= 0x100FF) {
                getUnicodeRanges()[12] |= 0x20;
            }

            if (codePoint >= 0x10100 && codePoint <= 0x1013F) {
                getUnicodeRanges()[12] |= 0x20;
            }

            if (codePoint >= 0x10140 && codePoint <= 0x1018F) {
                getUnicodeRanges()[12] |= 0x40;
            }

            if (codePoint >= 0x10380 && codePoint <= 0x1039F) {
                getUnicodeRanges()[12] |= 0x80;
            }

            if (codePoint >= 0x103A0 && codePoint <= 0x103DF) {
                getUnicodeRanges()[13] |= 1;
            }

            if (codePoint >= 0x10450 && codePoint <= 0x1047F) {
                getUnicodeRanges()[13] |= 2;
            }

            if (codePoint >= 0x10480 && codePoint <= 0x104AF) {
                getUnicodeRanges()[13] |= 4;
            }

            if (codePoint >= 0x10800 && codePoint <= 0x1083F) {
                getUnicodeRanges()[13] |= 8;
            }

            if (codePoint >= 0x10A00 && codePoint <= 0x10A5F) {
                getUnicodeRanges()[13] |= 0x10;
            }

            if (codePoint >= 0x1D300 && codePoint <= 0x1D35F) {
                getUnicodeRanges()[13] |= 0x20;
            }

            if (codePoint >= 0x12000 && codePoint <= 0x123FF) {
                getUnicodeRanges()[13] |= 0x40;
            }

            if (codePoint >= 0x12400 && codePoint <= 0x1247F) {
                getUnicodeRanges()[13] |= 0x40;
            }

            if (codePoint >= 0x1D360 && codePoint <= 0x1D37F) {
                getUnicodeRanges()[13] |= 0x80;
            }

            if (codePoint >= 0x1B80 && codePoint <= 0x1BBF) {
                getUnicodeRanges()[14] |= 1;
            }

            if (codePoint >= 0x1C00 && codePoint <= 0x1C4F) {
                getUnicodeRanges()[14] |= 2;
            }

            if (codePoint >= 0x1C50 && codePoint <= 0x1C7F) {
                getUnicodeRanges()[14] |= 4;
            }

            if (codePoint >= 0xA880 && codePoint <= 0xA8DF) {
                getUnicodeRanges()[14] |= 8;
            }

            if (codePoint >= 0xA900 && codePoint <= 0xA92F) {
                getUnicodeRanges()[14] |= 0x10;
            }

            if (codePoint >= 0xA930 && codePoint <= 0xA95F) {
                getUnicodeRanges()[14] |= 0x20;
            }

            if (codePoint >= 0xAA00 && codePoint <= 0xAA5F) {
                getUnicodeRanges()[14] |= 0x40;
            }

            if (codePoint >= 0x10190 && codePoint <= 0x101CF) {
                getUnicodeRanges()[14] |= 0x80;
            }

            if (codePoint >= 0x101D0 && codePoint <= 0x101FF) {
                getUnicodeRanges()[15] |= 1;
            }

            if (codePoint >= 0x10280 && codePoint <= 0x1029F) {
                getUnicodeRanges()[15] |= 2;
            }

            if (codePoint >= 0x102A0 && codePoint <= 0x102DF) {
                getUnicodeRanges()[15] |= 2;
            }

            if (codePoint >= 0x10920 && codePoint <= 0x1093F) {
                getUnicodeRanges()[15] |= 2;
            }

            if (codePoint >= 0x1F000 && codePoint <= 0x1F02F) {
                getUnicodeRanges()[15] |= 4;
            }

            // Last test in the loop; bytes 16 to 23 are not touched by this method and keep
            // whatever they held before.
            if (codePoint >= 0x1F030 && codePoint <= 0x1F09F) {
                getUnicodeRanges()[15] |= 4;
            }
        }
    }

    /**
     * Returns the field itself, so callers, computeUnicodeRanges and writeTo all read and change
     * the same bytes.
     */
    public byte[] getUnicodeRanges() {
        return unicodeRanges;
    }

    /**
     * Stores the reference as given, with no length check; writeTo and computeUnicodeRanges rely
     * on its length as described at the field.
     */
    public void setUnicodeRanges(byte[] ranges) {
        unicodeRanges = ranges;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String name) {
        fontName = name;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String name) {
        styleName = name;
    }

    public byte getStyle() {
        return style;
    }

    public void setStyle(byte value) {
        style = value;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public EncryptionParameters getHeader() {
        return header;
    }

    public TableDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Size of the serialized record: 39 fixed bytes, two per font-name char plus a two-byte
     * terminator, and the same for the style name only when it is non-empty. Example: font name
     * "Sample" and no style gives 39 + 12 + 2 = 53; adding style "Bold" adds 8 + 2 for 63. The int
     * sum is cast to short, so only totals below 32768 keep their value.
     */
    public short computeLength() {
        int length = 39 + getFontName().length() * 2 + 2;
        length += (getStyleName().length() == 0) ? 0 : getStyleName().length() * 2 + 2;
        return (short) length;
    }

    @Override
    public void readFrom(InputReader reader) {
        // Skips the length byte that writeTo puts first; its value is not compared with anything.
        reader.readByte();
        // Descriptor comes next, matching the position where writeTo calls accept.
        getDescriptor().encode(reader);

        // A failure here is printed and skipped, leaving the previous weight and continuing with
        // the next field, as in the other guarded reads below.
        try {
            setWeight(BinaryUtils.readUnsignedShort(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read as a short and narrowed to its low byte before storing.
        setStyle((byte) BinaryUtils.readShort(reader));

        // Defaults to zero, so if its read fails the style name is not read.
        short flags = 0;
        try {
            flags = BinaryUtils.readShort(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getHeader().encode(reader);
        // Always 24 bytes, replacing any earlier array rather than merging into it.
        setUnicodeRanges(reader.readBytes(24));

        try {
            setFontName(readString(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A nonzero flag means a second zero-terminated name follows; writeTo writes the font-name
        // length plus one as the flag when a style name exists and zero otherwise.
        if (flags != 0) {
            try {
                setStyleName(readString(reader));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        try {
            // Leads with computeLength; like every guarded write below, a failure is printed and
            // the remaining fields are still written.
            BinaryUtils.writeByte(writer, computeLength());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From here the field order must mirror readFrom: descriptor, weight, style, flag, header,
        // bitmap, font name, then style name.
        getDescriptor().accept(writer);

        try {
            // Weight goes out as a short, the width readFrom reads back unsigned.
            BinaryUtils.writeShort(writer, getWeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Style is written as a single byte.
        writer.writeByte(getStyle());

        try {
            // Flag is 0 for a null or empty style name, else font-name length plus one, e.g. 7 for
            // the font name "Sample" with any style present.
            BinaryUtils.writeByte(writer, (short) ((getStyleName() == null || "".equals(getStyleName())) ? 0
                    : getFontName().length() + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Header follows the flag, matching where readFrom calls encode.
        getHeader().accept(writer);

        // Sets the first eight bytes to 1 before writing, replacing whatever computeUnicodeRanges
        // put there, and the change stays in the shared array after the call. The bitmap must be
        // non-null with at least eight entries, which a record from the no-argument constructor
        // only has after computeUnicodeRanges or setUnicodeRanges.
        for (int i = 0; i < 8; i++) {
            getUnicodeRanges()[i] = 1;
        }

        // Writes the array at its current length, while readFrom always consumes exactly 24 bytes
        // at this point.
        writer.writeBytes(getUnicodeRanges());
        // Appending a zero char before UTF-16LE encoding yields the two zero bytes that readString
        // stops on when the record is read back.
        writer.writeBytes(CodePageEncoding.utf16LE().encodeString(new StringBuilder().insert(0, getFontName()).append('\0').toString()));

        // Written only for a non-empty style name, matching the nonzero flag and the extra bytes
        // counted by computeLength.
        if (getStyleName() != null && !"".equals(getStyleName())) {
            writer.writeBytes(CodePageEncoding.utf16LE().encodeString(new StringBuilder().insert(0, getStyleName()).append('\0').toString()));
        }
    }
}
