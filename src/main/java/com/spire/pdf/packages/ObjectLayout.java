package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.Baloo;

/**
 * An embedded font table with a block, a list of primary entries, their
 * secondary records and optional payload tables.
 */
public class ObjectLayout extends EmbeddedFontBase {
    private ByteBlock3 block;

    private Record3[] primaryEntries;

    private Record3[] secondaryEntries;

    private ByteArrayTable[] payloads;

    /**
     * Reads the font structures from the given reader.
     *
     * @param reader The reader holding the font data.
     * @param definition Passed to the base class.
     * @param nameTable Passed to the base class.
     * @param dictionaryTable The top-level record holding the offsets.
     * @param charSetTable Passed to the base class.
     * @param encodingTable Passed to the base class.
     * @param localBlock Table whose size gives the number of items in the block.
     * @param dict Passed to the base class.
     */
    public ObjectLayout(StreamReader reader, RawBlock2 definition, ByteArrayTable nameTable, Record3 dictionaryTable, ByteArrayTable charSetTable, ByteArrayTable encodingTable, ByteArrayTable localBlock, Options4 dict) {
        super(definition, nameTable, dictionaryTable, charSetTable, encodingTable, localBlock, dict);
        if ((dictionaryTable.getBlockOffset() == 0) || (dictionaryTable.getEntriesOffset() == 0)) {
            throw new IllegalStateException(ThreadPool.decrypt(""));
        }

        reader.seek(dictionaryTable.getBlockOffset());
        block = ByteBlock3.read(reader, localBlock.getSize());
        reader.seek(dictionaryTable.getEntriesOffset());
        ByteArrayTable fdInstructions = reader.createParser();
        primaryEntries = new Record3[fdInstructions.getSize()];
        secondaryEntries = new Record3[fdInstructions.getSize()];
        payloads = new ByteArrayTable[fdInstructions.getSize()];
        for (int j = 0, cur_idx = 0; j < fdInstructions.getSize(); cur_idx = ++j) {
            Record3 fdString = RecordFactory.parse(fdInstructions.getElement(cur_idx));
            primaryEntries[cur_idx] = fdString;
            if (fdString.getSecondaryOffset() == 0) {
                throw new IllegalStateException(Baloo.decrypt(""));
            }

            reader.seek(fdString.getSecondaryOffset());
            Record3 fdrt = RecordFactory.parse(reader.readBytes(fdString.getSecondarySize()));
            secondaryEntries[cur_idx] = fdrt;
            if (fdrt.getPayloadOffset() != 0) {
                reader.seek(fdString.getSecondaryOffset() + fdrt.getPayloadOffset());
                payloads[cur_idx] = reader.createParser();
            }
            else {
                payloads[cur_idx] = null;
            }

        }

    }

    /**
     * Writes all parts in order.
     *
     * @param writer The target writer.
     */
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

        block.writeTo(byteWriter);
        glyphWidths.writeTo(byteWriter);
        writeEntryList(byteWriter);
        for (int i = 0, cur_idx = 0; i < secondaryEntries.length; cur_idx = ++i) {
            secondaryEntries[cur_idx].write(writer);
            if (payloads[cur_idx] != null) {
                payloads[cur_idx].writeTo(byteWriter);
            }

        }

    }

    /**
     * Prepares the descriptor and the entries before offsets are computed.
     */
    private void prepareStructures() {
        descriptor.normalizeEntries();
        descriptor.reserveOffsets();
        if (encoding == null) {
            descriptor.removeEncodingOffset();
        }

        for (int i = 0, cur_idx = 0; i < primaryEntries.length; cur_idx = ++i) {
            primaryEntries[cur_idx].removeEncodingOffset();
            primaryEntries[cur_idx].normalizeEntries();
            if (payloads[cur_idx] == null) {
                secondaryEntries[cur_idx].removePayloadOffset();
            }

        }

    }

    /**
     * Writes the primary entries as one table.
     *
     * @param writer The target emitter.
     */
    private void writeEntryList(Emitter writer) {
        ArrayList data = new ArrayList();
        for (int i = 0, cur_idx = 0; i < primaryEntries.length; cur_idx = ++i) {
            msArrayList.add(data, primaryEntries[cur_idx].toBytes());
        }

        new ByteArrayTable(data).writeTo(writer);
    }

    /**
     * Computes and stores the offsets of all parts.
     */
    private void computeOffsets() {
        int localSubrRecordOffset = header.size() + nameObject.estimateSize() + ByteArrayTable.encodedSize(1, descriptor.encodedLength()) + widthsObject.estimateSize();
        int encodingRecordOffset = localSubrRecordOffset + flagsObject.estimateSize();
        int encodingOffset = 0;
        if (encoding != null) {
            descriptor.setEncodingOffset(encodingRecordOffset);
            encodingOffset = encoding.byteLength();
        }

        int charsetRecordOffset = encodingRecordOffset + encodingOffset;
        descriptor.setBlockOffset(charsetRecordOffset);
        descriptor.setGlyphWidthsOffset(descriptor.getBlockOffset() + block.byteLength());
        descriptor.setEntriesOffset(descriptor.getGlyphWidthsOffset() + glyphWidths.estimateSize());
        int totalSecondaryRecordSize = 0;
        for (int i = 0, cur_idx = 0; i < primaryEntries.length; i = cur_idx) {
            Record3 cursor = primaryEntries[cur_idx];
            totalSecondaryRecordSize += cursor.encodedLength();
            i = ++cur_idx;
        }

        int secondaryRecordOffset = descriptor.getEntriesOffset() + ByteArrayTable.encodedSize(primaryEntries.length, totalSecondaryRecordSize);
        for (int i = 0, cur_idx = 0; i < primaryEntries.length; i = cur_idx) {
            primaryEntries[cur_idx].setSecondaryOffset(secondaryRecordOffset);
            int secondaryRecordSize = secondaryEntries[cur_idx].encodedLength();
            primaryEntries[cur_idx].setSecondarySize(secondaryRecordSize);
            int privateDictOffset = 0;
            if (payloads[cur_idx] != null) {
                // the payload follows its secondary record directly
                secondaryEntries[cur_idx].setPayloadOffset(secondaryRecordSize);
                privateDictOffset = payloads[cur_idx].estimateSize();
            }

            secondaryRecordOffset += secondaryRecordSize + privateDictOffset;
            i = ++cur_idx;
        }

    }

    /**
     * Always returns true.
     *
     * @return {@code true}
     */
    @Override
    public boolean hasSubroutines() {
        return true;
    }

    /**
     * Prepares the structures, computes the offsets and writes the table.
     *
     * @param writer The target writer.
     */
    @Override
    public void writeTo(ByteWriter2 writer) {
        try {
            prepareStructures();
            computeOffsets();
            writeContent(writer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
