/*
 * Reads a font program from a stream, checks its structure and picks a concrete layout, then
 * supports renaming, glyph-width filtering and serializing. parse reads a header and four tables
 * in sequence, and the name and dictionary tables must each hold exactly one entry. It then seeks
 * to offsets taken from the decoded descriptor to read the glyph table and an optional encoding. A
 * composite descriptor yields ObjectLayout and any other yields SimpleFontLayout. Subclasses
 * supply writeTo, which toBytes and writeToStream both reach through a ByteWriter2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class EmbeddedFontBase {
    public RawBlock2 header;
    public ByteArrayTable nameObject;
    public Record3 descriptor;
    public ByteArrayTable widthsObject;
    public ByteArrayTable flagsObject;
    public ByteArrayTable glyphWidths;
    public Options4 encoding;
    /**
     * A shared one-byte entry that filterWidths puts in place of unused glyphs; the same array
     * instance fills every such slot.
     */
    private static byte[] placeholder = (new byte[]{14});

    public EmbeddedFontBase(RawBlock2 header, ByteArrayTable nameObject, Record3 descriptor, ByteArrayTable widthsObject, ByteArrayTable flagsObject, ByteArrayTable glyphWidths, Options4 encoding) {
        this.header = header;
        this.nameObject = nameObject;
        this.descriptor = descriptor;
        this.widthsObject = widthsObject;
        this.flagsObject = flagsObject;
        this.glyphWidths = glyphWidths;
        this.encoding = encoding;
    }

    public static EmbeddedFontBase parse(CmapInput input) {
        StreamReader reader = new StreamReader(input);
        RawBlock2 header = RawBlock2.read(reader);
        ByteArrayTable names = reader.createParser();
        // Only one name is supported; a table with zero entries or several entries is rejected
        // with IllegalStateException.
        if (names.getSize() != 1) {
            throw new IllegalStateException(FontTableDirectory.decryptString(""));
        } else {
            ByteArrayTable dicts = reader.createParser();
            if (dicts.getSize() != 1) {
                throw new IllegalStateException(ContentWriter2.decodeText(""));
            } else {
                // The single dictionary entry is decoded into the descriptor, which supplies every
                // later offset and the composite test.
                byte[] dictData = dicts.getElement(0);
                Record3 descriptor = RecordFactory.create(dictData);
                ByteArrayTable strings = reader.createParser();
                ByteArrayTable subroutines = reader.createParser();
                // A zero glyph data offset is rejected, so the seek below never goes to position
                // zero.
                if (descriptor.getGlyphDataOffset() == 0) {
                    throw new IllegalStateException(FontTableDirectory.decryptString(""));
                }
                reader.seek(descriptor.getGlyphDataOffset());
                ByteArrayTable glyphs = reader.createParser();

                CharNameTable charNames = CharNameTable.read(reader, descriptor.getPrivateInfo());
                Options4 encoding = null;
                // A zero encoding offset leaves encoding null. Otherwise the encoding is read
                // using the glyph count, so the glyph table has to be read first.
                if (descriptor.getEncodingOffset() != 0) {
                    reader.seek(descriptor.getEncodingOffset());
                    encoding = Options4.read(reader, glyphs.getSize());
                }

                return descriptor.isComposite() ? new ObjectLayout(reader, header, names, descriptor, strings, subroutines, glyphs, encoding) : new SimpleFontLayout(reader, header, names, descriptor, strings, subroutines, glyphs, encoding, charNames);
            }
        }
    }

    // printable ASCII without PDF name delimiters
    private static boolean isRegularChar(int c) {
        return c >= 33 && c <= 126 && c != 91 && c != 93 && c != 40 && c != 41 && c != 123 && c != 125 && c != 60
                && c != 62 && c != 47 && c != 37;
    }

    /**
     * Copies each value the enumerator yields and replaces anything outside printable ASCII, or
     * among the name delimiters, with an underscore; "My Font(1)" becomes "My_Font_1_". The limit
     * test runs after each append, so at most 128 bytes are produced.
     */
    private static byte[] encodeName(String name) {
        ByteList bytes = new ByteList();
        int count = 0;

        for(Iterator chars = (new CharEnumerator(name)).iterator(); chars.hasNext(); ++count) {
            int c = (Integer)chars.next();
            if (isRegularChar(c)) {
                bytes.append3((byte)c);
            } else {
                bytes.append3((byte)95);
            }

            if (count >= 127) {
                break;
            }
        }

        return bytes.toArray();
    }

    public abstract boolean hasSubroutines();

    public abstract void writeTo(ByteWriter2 writer);

    public Options4 getEncoding() {
        return this.encoding;
    }

    /**
     * Keeps the entry at each index the used set contains and puts the placeholder in every other
     * slot, so the table keeps its length and glyph indexes stay valid.
     */
    public void filterWidths(CmapRangeMap usedGlyphs) {
        ArrayList widths = new ArrayList();

        for(int i = 0; i < this.glyphWidths.getSize(); ++i) {
            byte[] entry = placeholder;
            if (usedGlyphs.contains(i)) {
                entry = this.glyphWidths.getElement(i);
            }

            msArrayList.add(widths, entry);
        }

        this.glyphWidths = new ByteArrayTable(widths);
    }

    /**
     * Serializes through writeToStream into memory; the finally block closes the stream even if
     * writing throws.
     */
    public byte[] toBytes() {
        ByteArrayStream stream = new ByteArrayStream();

        byte[] bytes;
        try {
            this.writeToStream(stream);
            bytes = stream.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }

        }

        return bytes;
    }

    public void writeToStream(InputSource output) {
        this.writeTo(new ByteWriter2(output));
    }

    /**
     * Replaces the name table with a one-entry table, matching the single-name rule that parse
     * enforces.
     */
    public void setName(String name) {
        byte[] encoded = encodeName(name);
        ArrayList list = new ArrayList();
        msArrayList.add(list, encoded);
        this.nameObject = new ByteArrayTable(list);
    }

    /**
     * Wraps the descriptor's current bytes in a one-element table, the same form the dictionary
     * table has when parse reads it.
     */
    public void writeDescriptorTo(Emitter emitter) {
        ArrayList list = new ArrayList();
        msArrayList.add(list, this.descriptor.toBytes());
        ByteArrayTable table = new ByteArrayTable(list);
        table.writeTo(emitter);
    }
}
