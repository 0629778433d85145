/*
 * Interprets named operators for a PostScriptFunction. processOperator looks the name up in
 * OPERATOR_NAMES, and the returned index selects a reader that pops operands from the base class's
 * operand stack and stores them into fields of the RenderState given to the constructor. Stored
 * values are truncated to long or int, or wrapped in a bounding box, matrix or array. When the
 * constructor's patchOffsets flag is set, six offset readers also add a field of the Metrics
 * header to the popped value, append the encoded result plus one or two fixed bytes to the stream
 * from getCurrent, and mark the dispatcher dirty. setHeader must therefore be called before those
 * operators arrive.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class OperatorDispatcher extends PostScriptFunction implements DocumentState
{

    /**
     * Holds 34 entries and is consulted only by processOperator, whose switch handles the indexes
     * 0 to 33 that dIf returns for an operator name.
     */
    private static final KeywordTable OPERATOR_NAMES = new KeywordTable(
            "",
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            "",
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            "",
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            "",
            StringCodec.decodeString(""),
            "",
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            "",
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            StringCodec.decodeString(""),
            ShortTriple.xorDecode(""),
            ""
    );



    /**
     * Stores the RenderState that every reader writes into, starts an empty output stream and item
     * list, and records whether offset readers should also emit encoded bytes.
     */
    public OperatorDispatcher(FunctionParams params, RenderState state, boolean patchOffsets) throws Exception {
        super(params);
        this.target = state;
        this.stream = new ByteArrayStream();
        this.items = new ArrayList();
        this.patchEnabled = patchOffsets;
        this.initialize();
    }

    private void initialize() {}

    // ────────────────────────────────────────────────────────────
    // Instance Fields
    // ────────────────────────────────────────────────────────────

    private boolean finished;

    /**
     * Reports the flag that only setDirty changes; within this class it becomes true each time an
     * offset reader appends bytes to the stream with patching enabled.
     */
    @Override
    public boolean isDirty()
    {
        return finished;
    }

    @Override
    public void setDirty( boolean dirty)
    {
        this.finished = dirty;
    }

    private RenderState target;

    private ByteArrayStream stream;

    /**
     * Returns the one stream created in the constructor; bytes from successive offset operators
     * accumulate in it in the order the operators arrive.
     */
    @Override
    public ByteArrayStream getCurrent()
    {
        return this.stream;
    }

    // ────────────────────────────────────────────────────────────
    // Offset Patch Section
    // ────────────────────────────────────────────────────────────

    private boolean patchEnabled;

    private ArrayList items;

    @Override
    public ArrayList getItems() {
        return items;
    }

    /**
     * An index with no case leaves the target and stream unchanged. The six offset readers declare
     * Exception, so their calls are wrapped. Any failure, such as a null header while patching, is
     * printed, and the call returns normally so the next operator can still be processed.
     */
    @Override
    public void processOperator(String operator) {
        switch (OPERATOR_NAMES.dIf(operator)) {
            case 0: {
                readFieldOne();
                break;
            }
            case 1: {
                readFieldSixteenB();
                break;
            }
            case 2: {
                readFieldTwoFive();
                break;
            }
            case 3: {
                readFieldTwentyThree();
                break;
            }
            case 4: {
                readFieldTwentyFive();
                break;
            }
            case 5: {
                readMatrix();
                break;
            }
            case 6: {
                readFieldSix();
                break;
            }
            case 7: {
                readDoubleArray();
                break;
            }
            case 8: {
                try {
                    this.readOffsetEight();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 9: {
                try {
                    this.readOffsetNine();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 10: {
                try {
                    this.readOffsetTen();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 11: {
                try {
                    this.readOffsetPair();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 12: {
                readFieldTwelve();
                break;
            }
            case 13: {
                readScaledValue();
                break;
            }
            case 14: {
                readFieldFourteen();
                break;
            }
            case 15: {
                readFieldFifteen();
                break;
            }
            case 16: {
                readFieldSixteen();
                break;
            }
            case 17: {
                readIntSeventeen();
                break;
            }
            case 18: {
                readIntEighteen();
                break;
            }
            case 19: {
                readSixDoubles();
                break;
            }
            case 20: {
                readFieldTwenty();
                break;
            }
            case 21: {
                readFieldTwentyOne();
                break;
            }
            case 22: {
                readFieldTwentyTwo();
                break;
            }
            case 23: {
                readFieldTwentyFour();
                break;
            }
            case 24: {
                readEmptyOperand();
                break;
            }
            case 25: {
                readHeaderSizes();
                break;
            }
            case 26: {
                readFieldZero();
                break;
            }
            case 27: {
                readFieldTwo();
                break;
            }
            case 28: {
                readFieldTwentyEight();
                break;
            }
            case 29: {
                readFieldTwentyNine();
                break;
            }
            case 30: {
                readFieldThirty();
                break;
            }
            case 31: {
                try {
                    this.readOffsetThree();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 32: {
                try {
                    this.readOffsetThirtyTwo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 33: {
                readFieldFour();
                break;
            }
        }
    }

    /**
     * Pops three operands, and the stack returns the last pushed first, so the earliest pushed
     * lands in headerSizeA and the latest in headerSizeC. headerSizeC keeps only the low 32 bits
     * of its truncated value, so an operand of -1 is stored as 4294967295. headerSizesRead is set
     * only after all three fields are assigned.
     */
    public void readHeaderSizes() {
        double stackSize;
        double gameRules;
        double localMemberMap;
        stackSize = getOperands().popDouble();
        gameRules = getOperands().popDouble();
        localMemberMap = getOperands().popDouble();
        target.headerSizeA = (long)localMemberMap;
        target.headerSizeB = (long)gameRules;
        target.headerSizeC = (((long)stackSize) & 4294967295L);
        target.headerSizesRead = true;
    }

    /**
     * Pops one operand and stores it truncated toward zero as a long, so 7.9 becomes 7 and -7.9
     * becomes -7; the single-field readers below follow the same pattern.
     */
    public void readFieldTwo() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwo = (long)stackSize;
    }

    /**
     * By Java's narrowing rules a NaN operand is stored as 0, and values beyond the long range
     * clamp to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public void readFieldSix() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldSix = (long)stackSize;
    }

    /**
     * The operand pushed second is popped first and goes to offsetPairLow, masked to its low 32
     * bits; the earlier one goes to offsetPairHigh. With patching enabled, only the low operand is
     * encoded, after the header's descent is added. For example, operand 100 with descent 20
     * encodes 120, which is then followed by the byte 18.
     */
    public void readOffsetPair() throws Exception {
        double stackSize;
        double gameRules;
        stackSize = getOperands().popDouble();
        gameRules = getOperands().popDouble();
        target.offsetPairHigh = (long)gameRules;
        target.offsetPairLow = (((long)stackSize) & 4294967295L);
        // The target fields are assigned before this branch, so they keep the popped values even
        // if reading the header or writing the stream throws.
        if(this.patchEnabled) {
            // The (int) truncation happens before the addition, so 10.7 with descent 5 encodes 15,
            // and a sum past Integer.MAX_VALUE wraps around to a negative int.
            byte[] offset = OffsetEncoder.encodeOffset((int)stackSize + getHeader().descent);
            getCurrent().write(offset, 0, offset.length);
            getCurrent().writeByte((byte)18);
            setDirty(true);
        }
    }

    public void readFieldThirty() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldThirty = (long)stackSize;
    }

    public void readFieldFifteen() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldFifteen = (long)stackSize;
    }

    public void readFieldTwentyOne() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyOne = (long)stackSize;
    }

    public void readFieldTwentyEight() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyEight = (long)stackSize;
    }

    public void readFieldTwentyThree() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyThree = (long)stackSize;
    }

    public void readFieldTwentyNine() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyNine = (long)stackSize;
    }

    /**
     * Adds the header's right field and ends with the byte 15. The stored offsetEight is the raw
     * truncated operand, not the sum that gets encoded.
     */
    public void readOffsetEight() throws Exception {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.offsetEight = (long)stackSize;
        if(this.patchEnabled) {
            byte[] offset = OffsetEncoder.encodeOffset((int)stackSize + getHeader().right);
            getCurrent().write(offset, 0, offset.length);
            getCurrent().writeByte((byte)15);
            setDirty(true);
        }
    }

    public void readFieldTwentyTwo() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyTwo = (long)stackSize;
    }

    public void readFieldFourteen() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldFourteen = (long)stackSize;
    }

    /**
     * Adds the header's top field and ends with the byte 16; as with every offset reader, the
     * target field is set whether or not patching is on.
     */
    public void readOffsetNine() throws Exception {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.offsetNine = (long)stackSize;
        if(this.patchEnabled) {
            byte[] offset = OffsetEncoder.encodeOffset((int)stackSize + getHeader().top);
            getCurrent().write(offset, 0, offset.length);
            getCurrent().writeByte((byte)16);
            setDirty(true);
        }
    }

    public void readFieldTwelve() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyOne = (long)stackSize;
    }

    public void readFieldTwoFive() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwoFive = (long)stackSize;
    }

    /**
     * Narrows to int rather than long, so operands outside the int range clamp to
     * Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public void readIntEighteen() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.intEighteen = (int)stackSize;
    }

    public void readFieldTwentyFour() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyFour = (long)stackSize;
    }

    public void readFieldFour() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldFour = (long)stackSize;
    }

    /**
     * Stores the operand as a flag through NumberConverter.doubleToBoolean instead of as a number.
     */
    public void readScaledValue() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.scaledFlag = NumberConverter.doubleToBoolean(stackSize);
    }

    /**
     * Consumes no operands and changes nothing, so the operand stack keeps whatever was pushed
     * before this operator.
     */
    public void readEmptyOperand() {
    }

    /**
     * Pops four operands last-first and hands them to BoundingBox2 in the order they were pushed,
     * so pushing 0 0 612 792 yields new BoundingBox2(0, 0, 612, 792).
     */
    public void readMatrix() {
        double stackSize;
        double gameRules;
        double localMemberMap;
        double specialFeatures;
        stackSize = getOperands().popDouble();
        gameRules = getOperands().popDouble();
        localMemberMap = getOperands().popDouble();
        specialFeatures = getOperands().popDouble();
        target.bounds = new BoundingBox2(specialFeatures, localMemberMap, gameRules, stackSize);
    }

    public void readFieldZero() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldZero = (long)stackSize;
    }

    /**
     * The top operand is the element count, popped as an int, and the values beneath it fill the
     * array. Pushing 1.5 2.5 2 yields {1.5, 2.5}. A count of 0 leaves an empty array and pops
     * nothing further. A negative count makes the allocation throw NegativeArraySizeException.
     */
    public void readDoubleArray() {
        int index;
        int count;
        int i;
        index = getOperands().popInt();
        count = index;
        target.doubleArray = new double[count];
        index = count - 1;
        i = index;
        // Operands are filled from the last element backwards
        while(i >= 0) {
            double value = getOperands().popDouble();
            // Post-decrement writes the current slot, then moves the index down, and the loop ends
            // once slot 0 has been filled.
            target.doubleArray[index--] = value;
            i = index;
        }
    }

    public void readFieldTwentyFive() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwentyFive = (long)stackSize;
    }

    /**
     * Pops six values and puts them back in push order before wrapping them in AffineMatrix7, so
     * pushing a b c d e f produces the array {a, b, c, d, e, f}.
     */
    public void readSixDoubles() {
        double[] matrix;
        double localMemberMap;
        double gameRules;
        double substance;
        double artForm;
        double thought;
        double action;
        localMemberMap = getOperands().popDouble();
        gameRules = getOperands().popDouble();
        substance = getOperands().popDouble();
        artForm = getOperands().popDouble();
        thought = getOperands().popDouble();
        action = getOperands().popDouble();
        matrix = new double[]{ action, thought, artForm, substance, gameRules, localMemberMap };
        target.transform = new AffineMatrix7(matrix);
    }

    /**
     * Supplies the amounts the offset readers add before encoding; it stays null until setHeader
     * is called.
     */
    private Metrics header;

    // ────────────────────────────────────────────────────────────────
    // Header Accessors
    // ────────────────────────────────────────────────────────────────

    public void setHeader(Metrics cMap) {
        // Keeps the reference itself, so later changes to that Metrics object affect offsets
        // encoded afterwards.
        this.header = cMap;
    }

    public Metrics getHeader() {
        return header;
    }

    /**
     * Adds the header's width field and, like readOffsetPair, ends with the byte 18.
     */
    public void readOffsetTen() throws Exception {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.offsetTen = (long)stackSize;
        if(this.patchEnabled) {
            byte[] offset = OffsetEncoder.encodeOffset((int)stackSize + getHeader().width);
            getCurrent().write(offset, 0, offset.length);
            getCurrent().writeByte((byte)18);
            setDirty(true);
        }
    }

    public void readFieldSixteen() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldSixteen = (long)stackSize;
    }

    public void readFieldOne() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldOne = (long)stackSize;
    }

    public void readFieldSixteenB() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldSixteenB = (long)stackSize;
    }

    /**
     * Adds the header's left field and writes a two-byte trailer after the encoded offset, 12 then
     * 36.
     */
    public void readOffsetThree() throws Exception {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.offsetThree = (long)stackSize;
        if(this.patchEnabled) {
            byte[] offset = OffsetEncoder.encodeOffset((int)stackSize + getHeader().left);
            getCurrent().write(offset, 0, offset.length);
            getCurrent().writeByte((byte)12);
            getCurrent().writeByte((byte)36);
            setDirty(true);
        }
    }

    public void readFieldTwenty() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.fieldTwenty = (long)stackSize;
    }

    /**
     * Adds the header's leading field and writes the two-byte trailer 12 then 37, so it differs
     * from readOffsetThree only in the header field and the last byte.
     */
    public void readOffsetThirtyTwo() throws Exception {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.offsetThirtyTwo = (long)stackSize;
        if(this.patchEnabled) {
            byte[] offset = OffsetEncoder.encodeOffset((int)stackSize + getHeader().leading);
            getCurrent().write(offset, 0, offset.length);
            getCurrent().writeByte((byte)12);
            getCurrent().writeByte((byte)37);
            setDirty(true);
        }
    }

    /**
     * Truncates to int, so 3.99 is stored as 3 and -3.99 as -3.
     */
    public void readIntSeventeen() {
        double stackSize;
        stackSize = getOperands().popDouble();
        target.intSeventeen = (int)stackSize;
    }





}
