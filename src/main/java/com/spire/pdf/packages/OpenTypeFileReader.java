/*
 * Reads a binary table header at the reader's current position: a signature checked by
 * verifyHeader, a checksum, two byte fields, a count and five 32-bit offsets. Each non-zero
 * offset, taken relative to the header start, locates a block, and a zero offset skips that block.
 * The blocks are read in this order: a curve array, a twelve-value fixed array, a second curve
 * array, one table, and a third curve array. readTables fills each curve array by dispatching on
 * every element's tag.
 */
package com.spire.pdf.packages;

public class OpenTypeFileReader extends TableBase2 {
    private int tableCount;

    // Only the tag types 'curv' and 'para' are accepted.
    private static void readTables(EasingFunction[] tables, DataReader reader) {
        // The index is a byte masked with 0xFF, so it counts from 0 to 255 as an unsigned value.
        byte idx = 0;
        while ((idx & 0xFF) < tables.length) {
            // The tag is only peeked and the position restored, so the element's own accept call
            // reads its tag again.
            long startPos = reader.getPosition();
            int tag = (int)(reader.readUInt32() & 0xFFFFFFFFL);
            reader.seek(startPos);
            switch (tag) {
                case 1668641398:
                case 1885434465:
                    tables[idx & 0xFF] = (EasingFunction)Visitable2.forCode(tag);
                    tables[idx & 0xFF].accept(reader);
                    // This rounds up to the next 4-byte boundary: position 13 becomes (13+3)&~3 =
                    // 16, and position 16 stays 16.
                    reader.seek((reader.getPosition() + 3) & ~3L);
                    ++idx;
                    break;
                default:
                    String msg = Messages2.decrypt("");
                    // An unknown tag stops reading with UnsupportedFeatureException, and entries
                    // filled earlier stay filled.
                    throw new UnsupportedFeatureException(msg);
            }
        }
    }

    @Override
    public void verifyHeader() {
        if (nestingDepth != 1833058592 && nestingDepth != 1832993312) {
            throw new InvalidHeaderException();
        }
    }

    @Override
    public void read(DataReader reader) {
        long start = reader.getPosition();
        nestingDepth = (int)(reader.readUInt32() & 0xFFFFFFFFL);
        // The signature is checked before any other field is read, so a bad header throws after
        // only four bytes have been consumed.
        verifyHeader();
        checksum = reader.readUInt32();
        flags = reader.readByte();
        fontMatrix = reader.readByte();
        tableCount = reader.readUInt16();
        long[] offsets = reader.readUInt32Array(5);

        // Each offset is masked to an unsigned 32-bit value and added to start; with start 100 and
        // offset 32, the reader seeks to 132.
        if ((offsets[0] & 0xFFFFFFFFL) != 0L) {
            reader.seek((offsets[0] & 0xFFFFFFFFL) + start);
            readTables(getFirstCurves(), reader);
        }
        if ((offsets[1] & 0xFFFFFFFFL) != 0L) {
            reader.seek((offsets[1] & 0xFFFFFFFFL) + start);
            setMatrix(reader.readFixedArray(12));
        }
        if ((offsets[2] & 0xFFFFFFFFL) != 0L) {
            reader.seek((offsets[2] & 0xFFFFFFFFL) + start);
            readTables(getMiddleCurves(), reader);
        }
        if ((offsets[3] & 0xFFFFFFFFL) != 0L) {
            reader.seek((offsets[3] & 0xFFFFFFFFL) + start);
            EasingCurve mps = getTable((byte)0, (byte)0);
            mps.read(reader);
        }
        if ((offsets[4] & 0xFFFFFFFFL) != 0L) {
            reader.seek(start + (offsets[4] & 0xFFFFFFFFL));
            readTables(getLastCurves(), reader);
        }
    }
}
