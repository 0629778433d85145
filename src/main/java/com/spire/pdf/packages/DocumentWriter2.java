/*
 * Collects named binary tables and writes them as a text document through HeaderWriter, together
 * with metrics from a TextLayoutContext and a GlyphNameTable4 and code ranges from a CmapRangeMap.
 * writeTo first emits key/value header lines, with metrics divided by the font size, then one line
 * per character-code range. After those comes a hex block holding the table directory built by
 * buildObjectTable, then one hex block per table. Tables must be added with addEntry before
 * writing, because the directory's count and offsets come from the entries present at that moment.
 * toByteArray runs writeTo into an in-memory stream.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;

import java.util.Iterator;

public class DocumentWriter2 implements FontTableSink {
    /**
     * Written as the directory header's version field; it starts at 65536 and can be changed with
     * setBufferSize.
     */
    private int bufferSize = 65536;
    private TextLayoutContext source;
    private GlyphNameTable4 info;
    private CmapRangeMap settings;
    /**
     * Computed once in the constructor by GlyphRangeUtil.getRanges.
     */
    private CharCodeRange[] fonts;
    private StringSet entries;

    public DocumentWriter2(TextLayoutContext textLayoutContext, GlyphNameTable4 glyphNameTable4, CmapRangeMap cmapRangeMap) {
        this.source = textLayoutContext;
        this.info = glyphNameTable4;
        this.settings = cmapRangeMap;
        this.fonts = GlyphRangeUtil.getRanges(cmapRangeMap);
        // Both the directory loop and the hex-block loop iterate this set, so its iteration order
        // fixes the order of directory records and of table blocks alike.
        this.entries = new StringSet(true);
    }

    // Formats every byte, padded with zero bytes to a multiple of 4, breaking the line every 36 bytes
    private static String toHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        // Example: 10 bytes round up to 12, so two zero bytes are formatted after the data; i and
        // i2 always advance together.
        int paddedLength = ByteCodec3.roundUpToMultiple(bArr.length, 4);
        int i = 0;
        int i2 = 0;
        while (i < paddedLength) {
            // The i2 > 0 test keeps a line break from appearing before the first byte.
            if (i2 > 0 && i2 % 36 == 0) {
                StringBuilderUtil.appendNewLineTo(sb);
            }
            StringBuilderUtil.appendFormatTo(sb, XorStringCipher.decode(""), new Object[] {(i2 < bArr.length ? Byte.valueOf(bArr[i2]) : (byte) 0)});
            i2++;
            i++;
        }
        return sb.toString();
    }

    /**
     * Builds only the directory: a header with the version and table count, then one record per
     * entry holding tag, length, offset and checksum.
     */
    private byte[] buildObjectTable() {
        ByteWriter2 byteWriter2;
        ByteArrayStream byteArrayStream = new ByteArrayStream();
        try {
            byteWriter2 = new ByteWriter2(byteArrayStream);

            FontHeader2 fontHeader2 = new FontHeader2();
            fontHeader2.version = this.bufferSize;
            fontHeader2.numTables = this.entries.size();
            fontHeader2.write(byteWriter2);
            // The first table's offset is the header's written length plus 16 bytes per record, so
            // tables are placed right after the directory.
            long length = byteArrayStream.getLength() + (this.entries.size() * 16);
            Iterator<DictionaryEntry> it = ((Iterable<DictionaryEntry>) this.entries).iterator();
            while (it.hasNext()) {
                DictionaryEntry next = it.next();
                byte[] bArr = (byte[]) next.getValue();
                FontTableHeader2 fontTableHeader2 = new FontTableHeader2();
                fontTableHeader2.tag = (String) next.getKey();
                fontTableHeader2.length = bArr.length;
                fontTableHeader2.offset = length;
                fontTableHeader2.checksum = FontTableHeader2.hashBytes(bArr);
                fontTableHeader2.writeTo(byteWriter2);
                // Each next offset grows by the table length rounded up to 4, matching the zero
                // padding toHex adds; for example, a 10-byte table at offset 44 puts the next
                // table at 56. Both terms are masked to unsigned 32 bits before adding.
                length = (ByteCodec3.roundUpToMultiple(bArr.length, 4) & 4294967295L) + (length & 4294967295L);
            }
            return byteArrayStream.toByteArray();
        } finally {
            if (byteArrayStream != null) {
                byteArrayStream.close();
            }
        }
    }

    /**
     * Writes one table as hex between two empty lines.
     */
    private static void writeHexBlock(HeaderWriter headerWriter, byte[] bArr) {
        headerWriter.writeLine("");
        headerWriter.write(toHex(bArr));
        headerWriter.writeLine("");
    }

    @Override
    public byte[] toByteArray() {
        // The stream is closed even when writeTo throws.
        ByteArrayStream byteArrayStream = new ByteArrayStream();
        try {
            writeTo(byteArrayStream);
            return byteArrayStream.toByteArray();
        } finally {
            if (byteArrayStream != null) {
                byteArrayStream.close();
            }
        }
    }

    @Override
    public void addEntry(String str, byte[] bArr) {
        // Entries are only collected here, and nothing is written until writeTo or toByteArray
        // runs.
        this.entries.addItem(str, bArr);
    }

    @Override
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    @Override
    public void writeTo(InputSource inputSource) {
        HeaderWriter headerWriter = new HeaderWriter(inputSource);
        headerWriter.writeLine(HeaderStringCipher.decode(""));
        headerWriter.writeLine("");
        headerWriter.writeLine(XorStringCipher.decode(""));
        headerWriter.writeLine(HeaderStringCipher.decode(""));
        TextLayoutContext textLayoutContext = this.source;
        // Uses the alternative text when ByteCodec3.isNonEmpty accepts it, and otherwise the
        // fallback name.
        headerWriter.writeKeyValue(XorStringCipher.decode(""), ByteCodec3.isNonEmpty(textLayoutContext.getAltText()) ? textLayoutContext.getAltText() : textLayoutContext.getFallbackName());
        // Each of the four metrics is divided by the font size in float arithmetic, so a zero font
        // size yields infinity or NaN rather than an exception.
        headerWriter.writeKeyValues(HeaderStringCipher.decode(""), HexFormat.formatNumber((float) this.source.getSpaceWidth() / this.source.getFontSize()), HexFormat.formatNumber((float) this.source.getWordSpacing() / this.source.getFontSize()), HexFormat.formatNumber((float) this.source.getUnderline() / this.source.getFontSize()), HexFormat.formatNumber((float) this.source.getLineGap() / this.source.getFontSize()));
        headerWriter.writeLine(XorStringCipher.decode(""));
        headerWriter.writeLine(HeaderStringCipher.decode(""));
        headerWriter.writeLine("");
        headerWriter.writeKeyValue(XorStringCipher.decode(""), this.source.getBaseFontName());
        headerWriter.writeKeyValue(HeaderStringCipher.decode(""), this.source.getFallbackName());
        // Underline position and thickness from the glyph table are scaled by the same font size.
        headerWriter.writeKeyValue(XorStringCipher.decode(""), HexFormat.formatNumber((float) this.info.underlinePosition / this.source.getFontSize()));
        headerWriter.writeKeyValue(HeaderStringCipher.decode(""), HexFormat.formatNumber((float) this.info.underlineThickness / this.source.getFontSize()));
        headerWriter.writeKeyValue(XorStringCipher.decode(""), HexFormat.formatNumber(this.info.italicAngle));
        // A positive isFixedPitch writes an empty value, and zero or below writes the other
        // decoded constant.
        headerWriter.writeKeyValue(HeaderStringCipher.decode(""), this.info.isFixedPitch > 0 ? "" : XorStringCipher.decode(""));
        headerWriter.writeLine("");
        headerWriter.writeLine(HeaderStringCipher.decode(""));
        headerWriter.writeLine(XorStringCipher.decode(""));
        for (CharCodeRange errorCatalog : this.fonts) {
            // One line per range: an empty range writes code 0 in place of its first code,
            // followed by its length.
            headerWriter.writeKeyValues(HeaderStringCipher.decode(""), GlyphRangeUtil.formatCode(errorCatalog.getLength() == 0 ? 0 : errorCatalog.getFirstCode()), errorCatalog.getLength());
        }
        headerWriter.writeLine("");
        headerWriter.writeLine(XorStringCipher.decode(""));
        // The directory block goes first, then each table's block in the same order the directory
        // offsets assumed.
        writeHexBlock(headerWriter, buildObjectTable());
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            writeHexBlock(headerWriter, (byte[]) ((DictionaryEntry) it.next()).getValue());
        }
        headerWriter.writeLine("");
        headerWriter.writeLine("");
        headerWriter.writeLine(HeaderStringCipher.decode(""));
        // Flushes so all buffered output reaches the input source before returning.
        headerWriter.flush();
    }

    @Override
    public int getBufferSize() {
        return this.bufferSize;
    }
}
