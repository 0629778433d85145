/*
 * Serializes a font document into one byte container. serialize copies every table except the
 * excluded keys. It then regenerates the font header, character strings, a placeholder, the
 * optional encoding and the optional glyph table. assemble encodes three blocks with
 * ByteBlockCodec: the table dictionary, the character strings and the global subroutines. It lays
 * them out after a 10-byte prefix that holds a version byte and three big-endian 24-bit fields.
 */
package com.spire.pdf.packages;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BinaryDocumentWriter {

    // Indices for block offsets in the result array
    private static final int FORMAT_VERSION_INDEX = 0;
    /**
     * This version number is stored in byte 0 of the output.
     */
    private static final int FORMAT_VERSION = 3;
    /**
     * Each 24-bit field takes three bytes: the maximum length at 1–3, the end of the header block
     * at 4–6, and the end of the character-string block at 7–9.
     */
    private static final int MAX_LENGTH_INDEX = 1;
    private static final int HEADER_LENGTH_INDEX = 4;
    private static final int CHAR_STRINGS_LENGTH_INDEX = 7;
    private static final int HEADER_BLOCK_OFFSET = 10; // Header always starts after this offset

    /**
     * These tables are rebuilt by serialize itself, so the copy loop skips them.
     */
    private static final Set<Integer> excludedKeys = createExcludedKeys();


    private static byte[] assemble(byte[] header, byte[] characterStrings, byte[] globalSubs) {
        // The length is measured on the raw blocks before encoding. For example, raw sizes 100,
        // 400 and 50 give 400 plus the codec overhead.
        int maxLength = Math.max(header.length, Math.max(characterStrings.length, globalSubs.length)) + ByteBlockCodec.getOverhead();

        byte[] processedHeader = ByteBlockCodec.encode(header);
        byte[] processedCharStrings = ByteBlockCodec.encode(characterStrings);
        byte[] processedGlobalSubs = ByteBlockCodec.encode(globalSubs);

        // Every field written by writeUInt24 must fit in 24 bits, since bits above bit 23 are
        // discarded.
        byte[] result = new byte[HEADER_BLOCK_OFFSET + processedHeader.length + processedCharStrings.length + processedGlobalSubs.length];
        result[FORMAT_VERSION_INDEX] = FORMAT_VERSION;
        writeUInt24(result, maxLength, MAX_LENGTH_INDEX);

        // These values are end offsets, not lengths. For example, encoded blocks of 20 and 30
        // bytes give 30 and 60. The character strings then start at 30 and the subroutines at 60.
        int headerLength = HEADER_BLOCK_OFFSET + processedHeader.length;
        int charStringsLength = HEADER_BLOCK_OFFSET + processedHeader.length + processedCharStrings.length;

        writeUInt24(result, headerLength, HEADER_LENGTH_INDEX);
        writeUInt24(result, charStringsLength, CHAR_STRINGS_LENGTH_INDEX);

        // copy all data blocks
        System.arraycopy(processedHeader, 0, result, HEADER_BLOCK_OFFSET, processedHeader.length);
        System.arraycopy(processedCharStrings, 0, result, headerLength, processedCharStrings.length);
        System.arraycopy(processedGlobalSubs, 0, result, charStringsLength, processedGlobalSubs.length);

        return result;
    }

    /**
     * Writes big-endian, most significant byte first: 0x012345 becomes 01 23 45.
     */
    private static void writeUInt24(byte[] target, int value, int index) {
        target[index] = (byte) ((value >> 16) & 0xFF);
        target[index + 1] = (byte) ((value >> 8) & 0xFF);
        target[index + 2] = (byte) (value & 0xFF);
    }

    private static Set<Integer> createExcludedKeys() {
        Set<Integer> keys = new HashSet<>();
        keys.add(FontKeys.HEADER_KEY);
        keys.add(FontKeys.CHAR_STRINGS_KEY);
        keys.add(FontKeys.ENCODING_KEY);
        keys.add(FontKeys.PLACEHOLDER_KEY);
        keys.add(FontKeys.GLYPH_TABLE_KEY);
        keys.add(FontKeys.FONT_HEADER_KEY);
        return Collections.unmodifiableSet(keys);
    }

    public byte[] serialize(Document2 reader) {
        ResourceRegistry2 dict = new ResourceRegistry2();

        // The raw entry is cast: keys must be Integer and values BaseFilter, or the casts throw
        // ClassCastException.
        for (Map.Entry entry : reader.getTables().entrySet()) {
            final Integer key = (Integer) entry.getKey();
            if (excludedKeys.contains(key)) {
                continue;
            }

            dict.putTable(key, ((BaseFilter) entry.getValue()).getBuffer());
        }

        // write header
        FontHeaderTable tableHeader = (FontHeaderTable) reader.getTable(FontKeys.FONT_HEADER_KEY);
        dict.getHeaderWriter().write(tableHeader);

        // write character strings
        CharStringEncoder charStrings = new CharStringEncoder();
        // read must run before getTableData, getCharacterStrings and getGlobalSubroutines, which
        // all return what it gathered.
        charStrings.read(reader);
        dict.putTableData(FontKeys.CHAR_STRINGS_KEY, charStrings.getTableData());

        // write placeholder
        dict.putTable(FontKeys.PLACEHOLDER_KEY, null);

        // write encoding data
        BaseFilter encoding = reader.getTable(FontKeys.ENCODING_KEY);
        // Both the encoding table and the glyph table are written only when the source document
        // has them.
        if (encoding != null) {
            ExceptionMessages encodingWriter = new ExceptionMessages();
            encodingWriter.load(encoding);
            dict.putTableData(FontKeys.ENCODING_KEY, encodingWriter.getData());
        }

        // write glyph table
        BaseFilter glyphTable = reader.getTable(FontKeys.GLYPH_TABLE_KEY);
        if (glyphTable != null) {
            dict.putTable(FontKeys.GLYPH_TABLE_KEY, new GlyphTableEncoder().encode(reader));
        }

        // The dictionary is serialized only after every table has been added. The character
        // strings and subroutines go into their own blocks rather than into the dictionary.
        return assemble(dict.toByteArray(), charStrings.getCharacterStrings(), charStrings.getGlobalSubroutines());
    }
}
