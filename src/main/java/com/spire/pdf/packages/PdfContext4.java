package com.spire.pdf.packages;

/**
 * A font DICT of a CFF font program with its Private DICT: the Top DICT of the font (made with
 * {@code true}), or one of the font DICTs of a CID font's FDArray (made with {@code false}). Its
 * reader hands it each DICT entry with {@link #setEntry}; the font's glyph code reads the
 * charstring type, the offsets of the CharStrings and FDArray, the font matrix and box, the
 * default and nominal widths and the local subroutines from it.
 */
public class PdfContext4 {

    /** The escape operator of two-byte DICT operators: operator 12 b is 0x0C00 | b. */
    public static final int ESCAPE = 0x0C00;

    /** The offsets and the charstring type that the Top DICT gives. */
    public static class Entries {
        /** CharstringType (12 6): 1 or 2. */
        public int format = 2;
        /** The same charstring type, under the name the subset writer reads. */
        public int locaFormat = 2;
        /** CharStrings (17): the offset of the CharStrings INDEX. */
        public int tableOffset;
        /** FDArray (12 36): the offset of the font DICT INDEX of a CID font. */
        public int glyfOffset;
        /** charset (15). */
        public int charsetOffset;
        /** Encoding (16). */
        public int encodingOffset;
        /** FDSelect (12 37). */
        public int fdSelectOffset;
        /** Private (18): the size and offset of the Private DICT. */
        public int privateSize;
        public int privateOffset;
        /** ROS (12 30) marks a CID-keyed font. */
        public boolean cidKeyed;
    }

    /** The Encoding entry (16): 0 standard, 1 expert, else the offset of the font's encoding. */
    public static class EncodingEntry {
        public int tableOffset;
    }

    /** The font's box and matrix. */
    public static class State {
        /** FontBBox (5). */
        public BoundingBox2 bounds = new BoundingBox2(0, 0, 0, 0);
        /** FontMatrix (12 7); null where the DICT gives none. */
        public AffineMatrix7 fontMatrix;
    }

    /** What the Private DICT gives. */
    public static class PrivateEntries {
        /** defaultWidthX (20). */
        public double defaultWidth;
        /** nominalWidthX (21). */
        public double nominalWidth;
        /** Subrs (19): the offset of the local subroutines, from the start of the Private DICT. */
        public int subrsOffset;
        private BitPoly localSubrs = new BitPoly();
        private int charstringType = 2;

        /** The bias added to a local subroutine number: none for Type 1 charstrings, else by the count. */
        public int getLocalBias() {
            if (charstringType == 1) {
                return 0;
            }
            long count = localSubrs.getCount();
            if (count < 1240) {
                return 107;
            }
            if (count < 33900) {
                return 1131;
            }
            return 32768;
        }
    }

    private final boolean topDict;
    private final Entries entries = new Entries();
    private final State state = new State();
    private final EncodingEntry encoding = new EncodingEntry();
    private final PrivateEntries privateEntries = new PrivateEntries();

    public PdfContext4(boolean topDict) {
        this.topDict = topDict;
    }

    /**
     * Takes one DICT entry: the operator (one byte, or ESCAPE | the second byte) and its
     * operands. Entries of the Top DICT, the font DICTs and the Private DICT are all taken here.
     */
    public void setEntry(int operator, double[] operands, int count) {
        double first = count > 0 ? operands[0] : 0;
        switch (operator) {
        case 5:
            if (count >= 4) {
                state.bounds = new BoundingBox2(operands[0], operands[1], operands[2], operands[3]);
            }
            break;
        case ESCAPE | 6:
            entries.format = (int) first;
            entries.locaFormat = (int) first;
            privateEntries.charstringType = (int) first;
            break;
        case ESCAPE | 7:
            if (count >= 6) {
                state.fontMatrix = new AffineMatrix7(new double[] {operands[0], operands[1], operands[2],
                        operands[3], operands[4], operands[5]});
            }
            break;
        case 15:
            entries.charsetOffset = (int) first;
            break;
        case 16:
            entries.encodingOffset = (int) first;
            encoding.tableOffset = (int) first;
            break;
        case 17:
            entries.tableOffset = (int) first;
            break;
        case 18:
            if (count >= 2) {
                entries.privateSize = (int) operands[0];
                entries.privateOffset = (int) operands[1];
            }
            break;
        case 19:
            privateEntries.subrsOffset = (int) first;
            break;
        case 20:
            privateEntries.defaultWidth = first;
            break;
        case 21:
            privateEntries.nominalWidth = first;
            break;
        case ESCAPE | 30:
            entries.cidKeyed = true;
            break;
        case ESCAPE | 36:
            entries.glyfOffset = (int) first;
            break;
        case ESCAPE | 37:
            entries.fdSelectOffset = (int) first;
            break;
        default:
            break;
        }
    }

    /** Sets the local subroutines INDEX that the Private DICT's Subrs entry points at. */
    public void setLocalSubrs(BitPoly localSubrs) {
        privateEntries.localSubrs = localSubrs == null ? new BitPoly() : localSubrs;
    }

    public BitPoly getLocalSubrs() {
        return privateEntries.localSubrs;
    }

    /** The charstring type, under the name the glyph code reads it. */
    public Entries getHeader() {
        return entries;
    }

    /** The offsets, under the name the subset writer reads them. */
    public Entries getFontHeader() {
        return entries;
    }

    /** The Encoding entry, which the encoding reader reads. */
    public EncodingEntry getTableEntry() {
        return encoding;
    }

    public State getState() {
        return state;
    }

    /** The Private DICT's widths. */
    public PrivateEntries getMetrics() {
        return privateEntries;
    }

    /** The Private DICT, for the bias of its local subroutines. */
    public PrivateEntries getBiasInfo() {
        return privateEntries;
    }

    /** Where a glyph's advance starts: the nominal width, added to each width the charstring gives. */
    public PointD getOrigin() {
        return new PointD(privateEntries.nominalWidth, 0);
    }
}
