/*
 * Decodes an LZW code stream into byte buffers over repeated decode calls, pulling codes from
 * fetchState and code-size rules from LzwCodeTable. A dictionary entry holds a symbol, the entry's
 * first byte, a length and a backward offset to its parent, so a string is rebuilt by walking that
 * chain from its last symbol to its first. When an entry does not fit in the output, the overflow
 * is kept in pendingCount and cursor, and flushPending writes it at the start of the next call.
 * The first call must read a clear or end code before any data.
 */
package com.spire.pdf.packages;

public abstract class LzwDecoder extends LzwCodeTable
{
	public LzwDecoder(int p1, int p2)
    {
        super(p1, p2);
    }

    /**
     * Number of dictionary entries added since the last clear code; index 0 stands for the code
     * getFirstFreeCode returns.
     */
    private int entryCount;
    private boolean firstCall = true;
    private LzwEntry[] dictionary;
    /**
     * Trailing symbols of the entry at cursor that are still owed to the output.
     */
    private int pendingCount;
    private int cursor;
    /**
     * Previous code, negative right after a clear; literal codes are kept as they are and
     * dictionary codes as their index plus maxCode, and addEntry tells them apart by comparing
     * with maxCode.
     */
    private int prevCode;
    private int maxCode;

    /**
     * Appends one entry built from previous code p4 and new symbol p1 at index p3[0], advancing
     * it; nothing is added when the dictionary is full or p4 is negative. A dictionary parent is
     * linked by the distance back to it, while a literal parent gets an offset that lands below
     * index 0, so walking the chain stops there and first holds the literal.
     */
    private static void addEntry(byte p1, LzwEntry[] p2, int[] p3, int p4, int p5)
    {
        if (p3[0] < p2.length)
        {
            if (p4 >= p5)
            {
                int num4 = p4 - p5;
                LzwEntry entry1 = p2[num4].Clone();
                LzwEntry entry2 = new LzwEntry();
                entry2.symbol = p1;
                entry2.length = entry1.length + 1;
                entry2.prefix = p3[0] - num4;
                entry2.first = entry1.first;
                entry2.CloneTo(p2[p3[0]++]);
            }
            else if (p4 >= 0)
            {
                LzwEntry entry3 = new LzwEntry();
                entry3.prefix = p3[0] + p4 + 1;
                entry3.symbol = p1;
                entry3.length = 1;
                entry3.first = TypeConverter.toByte(p4, 9);
                entry3.CloneTo(p2[p3[0]++]);
            }
        }
    }

    /**
     * Writes entry p1 into p2 at p3[0]: symbols go backward from p3[0]+length down to p3[0]+1,
     * then the first byte at p3[0]; p3[0] advances by the count written and the first byte is
     * returned. For an entry of length 3 at position 10 with limit 12, positions 12 and 13 do not
     * fit, so pendingCount becomes 2, only 10 and 11 are written and the position ends at 12.
     */
    private byte emitEntry(int p1, byte[] p2, int[] p3, int p4)
    {
        LzwEntry value1 = this.dictionary[p1].Clone();
        int num1 = p3[0] + value1.length;
        int num2 = value1.length + 1;
        if (num1 >= p4)
        {
            // Positions from the limit up to num1 hold the symbols that overflow.
            this.pendingCount = num1 - p4 + 1;
            num2 -= this.pendingCount;
            this.cursor = p1;
            int num4 = num1;
            // symbols that fall past the output limit are skipped here and written later by flushPending
            while (num1 >= p4)
            {
                num4--;
                p1 -= value1.prefix;
                if (p1 < 0)
                {
                    break;
                }
                this.dictionary[p1].CloneTo(value1);
                num1 = num4;
            }
            num1 = num4;
        }
        else
        {
            this.pendingCount = 0;
            p2[num1--] = value1.symbol;
            p1 -= value1.prefix;
        }
        while (p1 >= 0)
        {
            this.dictionary[p1].CloneTo(value1);
            p2[num1--] = value1.symbol;
            p1 -= value1.prefix;
        }
        p2[p3[0]] = value1.first;
        p3[0] = p3[0] + num2;
        return value1.first;
    }

    /**
     * Fills every slot with a fresh LzwEntry so addEntry can copy into it with CloneTo.
     */
    private static LzwEntry[] createDictionary(int p1)
    {
        LzwEntry[] entries1 = new LzwEntry[p1];
        int num1 = 0;
        while (num1 < p1)
        {
            LzwEntry entry1 = new LzwEntry();
            entries1[num1] = entry1;
            num1++;
        }
        return entries1;
    }

    /**
     * Writes owed symbols at the front of p1 and sets p2[0] to the count written. Symbols beyond
     * limit p3 stay owed: with 5 owed and a limit of 3, the last 2 are skipped and kept, 3 go to
     * indices 0 to 2 and the position becomes 3. cursor is left as it is, since the owed symbols
     * are always the last ones of that entry.
     */
    private void flushPending(byte[] p1, int[] p2, int p3)
    {
        if (this.pendingCount > 0)
        {
            LzwEntry source = this.dictionary[this.cursor].Clone();
            int num1 = this.cursor;
            int num3 = 0;
            while (this.pendingCount > p3)
            {
                this.pendingCount--;
                num3++;
                num1 -= source.prefix;
                if (num1 < 0)
                {
                    break;
                }
                this.dictionary[num1].CloneTo(source);
            }
            p2[0] = this.pendingCount - 1;
            while (p2[0] >= 0)
            {
                p1[p2[0]--] = source.symbol;
                num1 -= source.prefix;
                if (num1 < 0)
                {
                    break;
                }
                this.dictionary[num1].CloneTo(source);
            }
            p2[0] = this.pendingCount;
            this.pendingCount = num3;
        }
    }

    /**
     * Fills p1 with up to p2 bytes and returns a CipherOutput whose count and offset both give the
     * bytes written, whose ok and complete flags both report success, and whose message and error
     * hold any failure text.
     */
    public CipherOutput decode(byte[] p1, int p2)
    {
        int[] array1 = new int[1];
        boolean flag1 = true;
        String text1 = null;
        if (this.firstCall)
        {
            CipherOutput output1 = this.getState().Clone();
            if (!output1.ok)
            {
                text1 = output1.message;
                flag1 = false;
            }
            else
            {
                int num1 = output1.count;
                if (num1== getClearCode())
                {
                    resetCodeSize();
                    // Created only here, with one slot for each code from the first free code up
                    // to 4096.
                    this.dictionary = createDictionary(4096 - getFirstFreeCode());
                    this.entryCount = 0;
                    this.prevCode = -1;
                    this.maxCode = 1 << getInitialCodeSize();
                }
                else if (num1 == getEndCode())
                {
                    // An end code first means nothing is decoded.
                    p2 = 0;
                }
                else
                {
                    text1 = ConfigDecoder.decodeString("");
                    flag1 = false;
                }
            }
            this.firstCall = false;
            array1[0] = 0;
        }
        else
        {
            // Later calls start by writing what the previous call could not fit.
            this.flushPending(p1, array1, p2);
        }
        if (flag1)
        {
            while (array1[0] < p2)
            {
                // getMaxCode, not the maxCode field, decides when codes widen.
                if (this.entryCount >= getMaxCode())
                {
                    increaseCodeSize();
                }
                CipherOutput output2 = this.fetchState().Clone();
                if (!output2.ok)
                {
                    text1 = output2.message;
                    flag1 = false;
                    break;
                }
                int num1 = output2.count;
                // A clear code resets the code size and empties the dictionary by count; the array
                // is reused.
                if (num1 == getClearCode())
                {
                    resetCodeSize();
                    this.prevCode = -1;
                    this.entryCount = 0;
                }
                else if (num1 == getEndCode())
                {
                    break;
                }
                else if (num1 < getClearCode())
                {
                    // A literal code is written straight out and, joined to the previous code,
                    // adds one entry.
                    byte num2 = TypeConverter.toByte(num1, 9);
                    p1[array1[0]++] = num2;
                    int[] array2 = new int[1];
                    array2[0] = this.entryCount;
                    addEntry(num2, this.dictionary, array2, this.prevCode, this.maxCode);
                    this.entryCount = array2[0];
                    this.prevCode = num1;
                }
                else
                {
                    byte num3;
                    int num4 = num1 - getFirstFreeCode();
                    // A known entry is written out and the previous code is extended by its first
                    // byte.
                    if (num4 < this.entryCount)
                    {
                        int[] array3 = new int[1];
                        array3[0] = array1[0];
                        num3 = this.emitEntry(num4, p1, array3, p2);
                        array1[0] = array3[0];
                        int[] array4 = new int[1];
                        array4[0] = this.entryCount;
                        addEntry(num3, this.dictionary, array4, this.prevCode, this.maxCode);
                        this.entryCount = array4[0];
                    }
                    else
                    {
                        // A code not yet in the dictionary is taken as the previous string plus
                        // that string's first byte, so that entry is added first and then written;
                        // right after a clear there is no previous string and decoding fails.
                        num4 = this.entryCount;
                        if (this.prevCode >= this.maxCode)
                        {
                            int num2 = this.prevCode - this.maxCode;
                            LzwEntry entry1 = this.dictionary[num2].Clone();
                            int[] array5 = new int[1];
                            array5[0] = this.entryCount;
                            addEntry(entry1.first, this.dictionary, array5, this.prevCode, this.maxCode);
                            this.entryCount = array5[0];
                        }
                        else if (this.prevCode >= 0)
                        {
                            int[] array6 = new int[1];
                            array6[0] = this.entryCount;
                            addEntry(TypeConverter.toByte(this.prevCode, 9), this.dictionary, array6, this.prevCode, this.maxCode);
                            this.entryCount = array6[0];
                        }
                        else
                        {
                            text1 = StreamAdapter.decodeString("");
                            flag1 = false;
                            break;
                        }
                        int[] array7 = new int[1];
                        array7[0] = array1[0];
                        num3 = this.emitEntry(this.entryCount - 1, p1, array7, p2);
                        array1[0] = array7[0];
                    }
                    // num4 holds the entry's index, so the stored code lands at or above maxCode
                    // and addEntry treats it as a dictionary parent.
                    this.prevCode = num4 + this.maxCode;
                }
            }
        }
        CipherOutput output3 = new CipherOutput();
        output3.ok = flag1;
        output3.count = array1[0];
        output3.message = text1;
        output3.complete = flag1;
        output3.offset = array1[0];
        output3.error = text1;
        return output3;
    }

    public CipherOutput getState()
    {
        return this.fetchState().Clone();
    }

    public abstract CipherOutput fetchState();

    public void reset()
    {
    }
}
