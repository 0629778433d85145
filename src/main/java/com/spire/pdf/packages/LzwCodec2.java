/*
 * An LZW encoder that keeps its dictionary as a trie in one flat int array. Each row is rowWidth
 * ints: slot 0 holds the row's code, and the following slots hold positive offsets to child rows,
 * with zero meaning no child. initialize must run first. encodeBytes then walks the input through
 * the trie across any number of calls, emitting codes through the subclass's emitCode, and
 * emitPending writes the code of the prefix still held at the end.
 */
package com.spire.pdf.packages;

public abstract class LzwCodec2 extends LzwCodeTable
{
    private static final int maxTableSize = 4095;
    private int nextCode = -1;
    private int tableLimit;
    private int currentPrefix;
    private int initialCodes;
    private int rowWidth;
    private int[] codeTable;
    private final DigestUpdater input;
    private boolean started;

    public LzwCodec2(DigestUpdater input, int codeSize, int outOffset) {
        super(codeSize, outOffset);
        if (input == null) {
            throw new NullValueException(ValueTypeBase.decodeString(""));
        }
        this.input = input;
    }

    private void resetTable() {
        if (codeTable == null) {
            // Allocated once, for maxTableSize rows, and only cleared on later resets.
            codeTable = new int[rowWidth * maxTableSize];
        } else {
            ArrayUtils3.clearInts(codeTable, 0, codeTable.length);
        }
        int offset = 0;
        // each row starts with the code it stands for
        while (offset < initialCodes) {
            codeTable[rowWidth * offset] = offset++ ;
        }
        nextCode = 0;
        // Example: an initial code size of 8 gives 256 initial codes and a rowWidth of 257, so the
        // first free row starts at 256 * 257 = 65792.
        tableLimit = initialCodes * rowWidth;
    }

    public void emitPending(int outOffset) {
        emitCode(codeTable[currentPrefix]);
    }

    public abstract void emitCode(int code);

    /** Starts the output of codes afresh. */
    public abstract void resetOutput();

    public void encodeBytes(byte[] data, int length) {
        if (data == null) {
            throw new NullValueException(ImageConverterFactory.decodeStringTable(""));
        }
        // nextCode is -1 only before the first initialize, which this check guards.
        if (nextCode == -1) {
            throw new IllegalArgumentException(ValueTypeBase.decodeString(""));
        }
        if (length > 0) {
            int offset = 0;
            // The stream's first byte only selects its root row, and a clear code comes before any
            // other output.
            if (!started) {
                emitCode(getClearCode());
                currentPrefix = (data[0] & 0xFF) * rowWidth;
                started = true;
                offset = 1;
            }
            while (offset < length) {
                int value = data[offset] & 0xFF;
                int index = currentPrefix + value + 1;
                int up = codeTable[index];
                if (up != 0) {
                    currentPrefix = index + up;
                } else {
                    // The child slot stores the distance to the new row, so index + up lands on
                    // that row and the stored value is never zero.
                    codeTable[index] = tableLimit - index;
                    codeTable[tableLimit] = getFirstFreeCode() + nextCode++ ;
                    tableLimit = (initialCodes + nextCode) * rowWidth;
                    emitCode(codeTable[currentPrefix]);
                    if (nextCode > getMaxCode()) {
                        increaseCodeSize();
                    }
                    // Once 12-bit codes reach getMaxCode, a clear code is sent and both the code
                    // size and the table start over.
                    if (getCodeSize() == 12 && nextCode == getMaxCode()) {
                        emitCode(getClearCode());
                        resetCodeSize();
                        resetTable();
                    }
                    // The unmatched byte becomes the new prefix, starting from its root row.
                    currentPrefix = value * rowWidth;
                }
                offset++ ;
            }
        }
    }

    public void initialize() {
        setCodeSize(getInitialCodeSize() + 1);
        initialCodes = 1 << getInitialCodeSize();
        rowWidth = initialCodes + 1;
        resetTable();
        resetOutput();
        started = false;
    }

    public DigestUpdater getInput() {
        return input;
    }
}
