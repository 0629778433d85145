package com.spire.pdf.packages;

/**
 * A compact (CFF) font program that is not CID-keyed: after the tables every font has, its
 * charset, its glyph programs, its one private DICT and the local subroutines that DICT names.
 * Written back with the offsets of the parts recomputed.
 */
public class SimpleFontLayout extends EmbeddedFontBase {
    private final CharNameTable privateTable;

    public SimpleFontLayout(StreamReader reader, RawBlock2 header, ByteArrayTable names, Record3 descriptor, ByteArrayTable strings, ByteArrayTable globalSubroutines, ByteArrayTable glyphs, Options4 charset, CharNameTable privateTable) {
        super(header, names, descriptor, strings, globalSubroutines, glyphs, charset);
        this.privateTable = privateTable;
    }

    /** The offsets are written in their fixed 5-byte form, so that setting them keeps the DICTs' lengths. */
    private void prepareStructures() {
        descriptor.normalizeEntries();
        // the private DICT's entry is there before the top DICT is measured
        descriptor.setSecondarySize(descriptor.getSecondarySize());
        descriptor.setSecondaryOffset(descriptor.getSecondaryOffset());
        if (encoding == null) {
            descriptor.removeEncodingOffset();
        }
        Record3 privateDict = privateTable.getPrivateDict();
        privateDict.normalizeEntries();
        if (privateTable.getSubroutines() == null) {
            privateDict.removePayloadOffset();
        }
    }

    private void computeOffsets() {
        int charsetOffset = header.size() + nameObject.estimateSize() + ByteArrayTable.encodedSize(1, descriptor.encodedLength())
                + widthsObject.estimateSize() + flagsObject.estimateSize();
        int glyphsOffset = charsetOffset;
        if (encoding != null) {
            descriptor.setEncodingOffset(charsetOffset);
            glyphsOffset += encoding.byteLength();
        }
        descriptor.setGlyphWidthsOffset(glyphsOffset);
        Record3 privateDict = privateTable.getPrivateDict();
        int privateSize = privateDict.encodedLength();
        descriptor.setSecondaryOffset(glyphsOffset + glyphWidths.estimateSize());
        descriptor.setSecondarySize(privateSize);
        if (privateTable.getSubroutines() != null) {
            // the subroutines follow the private DICT directly
            privateDict.setPayloadOffset(privateSize);
        }
    }

    private void writeContent(ByteWriter2 writer) {
        Emitter byteWriter = new Emitter(writer);
        header.writeTo(byteWriter);
        nameObject.writeTo(byteWriter);
        writeDescriptorTo(byteWriter);
        widthsObject.writeTo(byteWriter);
        flagsObject.writeTo(byteWriter);
        if (encoding != null) {
            encoding.writeTo(byteWriter);
        }
        glyphWidths.writeTo(byteWriter);
        privateTable.getPrivateDict().write(writer);
        if (privateTable.getSubroutines() != null) {
            privateTable.getSubroutines().writeTo(byteWriter);
        }
    }

    /** Not CID-keyed: no font DICTs, each with its own subroutines. */
    @Override
    public boolean hasSubroutines() {
        return false;
    }

    @Override
    public void writeTo(ByteWriter2 writer) {
        prepareStructures();
        computeOffsets();
        writeContent(writer);
    }
}
