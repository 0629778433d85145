/*
 * Encodes progressive JPEG scans in two passes over the same blocks. In the first pass
 * collectingStats is true, and every Huffman symbol only increments a count in frequencyCounts.
 * createTables then builds one table per used table index from those counts and clears
 * collectingStats, so later writeBlocks calls write real codes and bits. reset or finishBlock must
 * run before a scan to zero the counts and to choose scanMode from the spectral start (DC when 0)
 * and the successive-approximation high value. Runs of blocks whose band ends in zeros are held in
 * runLength and bufferedCount, and flushEobRun writes them as one end-of-band symbol.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class JpegScanEncoder extends HuffmanTableBuilder
{
    /**
     * Capacity of coefficients, which stores pending one-bit correction values. encodeAcFirst
     * flushes once more than BUFFER_SIZE - BLOCK_SIZE + 1 of them are held.
     */
    private static final int BUFFER_SIZE = 1000;
    /**
     * One row of 257 symbol counts per table index 0 to 3, each row created on first use. A table
     * index of 4 or more would fall outside this array.
     */
    private final long[][] frequencyCounts = new long[4][];
    /**
     * Previous DC value per component, subtracted to form DC differences. reset replaces it with a
     * zeroed array sized to the component count.
     */
    private int[] lastDc = new int[BlockConstants.MAX_TABLE_INDEX + 1];
    private boolean collectingStats;
    /**
     * Holds 0/1 correction bits that wait to be written after the next coded symbol or end-of-band
     * run.
     */
    private int[] coefficients;
    /**
     * AC table selector that emitSymbol uses for AC symbols. It takes the table of the last
     * component processed in reset or finishBlock.
     */
    private byte tableIndex;
    /**
     * 0 means DC with successive high 0, 1 means AC with successive high 0, 2 means DC with a
     * nonzero successive high, and 3 means AC with a nonzero successive high. reset and
     * finishBlock pick the mode, and writeBlocks dispatches on it.
     */
    private int scanMode;
    /**
     * Counts consecutive blocks whose band ended in zeros and whose end-of-band symbol is still
     * pending. It is kept at or below 32767.
     */
    private int runLength;
    /**
     * Number of correction bits already stored in coefficients for the pending run. flushEobRun
     * writes them after the run symbol.
     */
    private int bufferedCount;

    public JpegScanEncoder(EncodeContext ctx)
    {
        super(ctx);
    }

    /**
     * Writes out any pending end-of-band run before flushing the bit writer. The writer flush
     * itself happens only in the output pass.
     */
    @Override
    public void flushBits()
    {
        flushEobRun();
        flushWriter();
    }

    /**
     * Prepares a scan by zeroing the DC predictions and clearing the counts of each table the
     * scan's components use (high nibble in DC scans, low nibble otherwise). It allocates the
     * correction buffer for AC scans if absent and sets scanMode, but leaves collectingStats
     * unchanged.
     */
    @Override
    public void reset()
    {
        lastDc = new int[getOutput().getComponentCount()];
        int spectralStart = getOutput().getBlockGroup().spectralStart & 0xFF;
        boolean dcMode = (spectralStart == 0);

        for (int i = 0; i < getOutput().getBlockGroup().components.length; i++)
        {
            int compIdx = getOutput().getBlockGroup().components[i];
            byte table = dcMode
                    ? getOutput().getFrame().getRecords()[compIdx].getHighNibble()
                    : getOutput().getFrame().getRecords()[compIdx].getLowNibble();

            if (!dcMode)
            {
                tableIndex = table;
                if(coefficients == null)
                    coefficients = new int[BUFFER_SIZE];
            }

            if (frequencyCounts[table & 0xFF] == null)
                frequencyCounts[table & 0xFF] = new long[257];
            ArrayUtils3.clearLongs(frequencyCounts[table & 0xFF], 0, 257);
        }

        int successiveHigh = getOutput().getBlockGroup().getSuccessiveHigh();
        if (successiveHigh == 0)
        {
            scanMode = dcMode ? 0 : 1;
        }
        else
        {
            scanMode = dcMode ? 2 : 3;
        }
    }

    /**
     * Clears each table's counts and chooses scanMode the same way reset does. Unlike reset, it
     * switches on the statistics pass, always sets tableIndex and keeps lastDc. It gives AC scans
     * with a nonzero successive high a fresh correction buffer.
     */
    @Override
    public void finishBlock()
    {
        collectingStats = true;
        int spectralStart = getOutput().getBlockGroup().spectralStart & 0xFF;
        boolean dcMode = (spectralStart == 0);

        for (int i = 0; i < getOutput().getBlockGroup().components.length; i++)
        {
            int compIdx = getOutput().getBlockGroup().components[i];
            byte table = dcMode
                    ? getOutput().getFrame().getRecords()[compIdx].getHighNibble()
                    : getOutput().getFrame().getRecords()[compIdx].getLowNibble();

            tableIndex = table;

            if (frequencyCounts[table & 0xFF] == null)
            {
                frequencyCounts[table & 0xFF] = new long[257];
            }

            ArrayUtils3.clearLongs(frequencyCounts[table & 0xFF], 0, frequencyCounts[table & 0xFF].length);
        }

        if (getOutput().getBlockGroup().getSuccessiveHigh() == 0)
        {
            scanMode = dcMode ? 0 : 1;
        }
        else
        {
            scanMode = dcMode ? 2 : 3;

            if (!dcMode)
            {
                coefficients = new int[BUFFER_SIZE];
            }
        }
    }

    @Override
    public void writeBlocks(Block2[] blocks)
    {
        switch (scanMode)
        {
            case 0:
                encodeDcFirst(blocks);
                break;
            case 1:
                encodeAcRefine(blocks);
                break;
            case 2:
                encodeDcRefine(blocks);
                break;
            case 3:
                encodeAcFirst(blocks);
                break;
            default:
                throw new CalendarException();
        }
    }

    /**
     * Codes each block's DC value, shifted right by the point transform, as a difference from that
     * component's previous value. nbits is the bit length of the difference's magnitude. A
     * negative difference sends diff - 1, so its low bits form the ones' complement: diff -3 gives
     * nbits 2 and bits -4, whose low two bits are 00. A size above defaultLimit + 1 throws.
     */
    public void encodeDcFirst(Block2[] blocks)
    {
        for (int i = 0, blkIdx = 0; i < getOutput().getComponentCount(); blkIdx++, i++)
        {
            int dc = blocks[blkIdx].getCoefficients()[0] >> getOutput().getBlockGroup().getPointTransform();
            int diff = dc - lastDc[getOutput().getBlockGroup().getMcuComponents()[blkIdx]];
            lastDc[getOutput().getBlockGroup().getMcuComponents()[blkIdx]] = dc;

            int bits = diff, nbits = 0;
            if (diff < 0)
            {
                bits = diff - 1;
                diff = -diff;
            }

            while (diff != 0)
            {
                diff >>= 1;
                nbits++;
            }

            if (nbits > (defaultLimit + 1))
                throw new com.spire.ms.System.Exception(MessageCatalog3.decodeString(""));

            int tableId = getOutput().getBlockGroup().getMcuComponents()[blkIdx];
            emitSymbol(true, getOutput().getFrame().getRecords()[tableId].getHighNibble(), nbits);
            if (nbits != 0)
            {
                emitBits(bits, nbits);
            }
        }
    }

    /**
     * DC pass with a nonzero successive high: no symbols are coded. Each block contributes one
     * bit, passed as its DC coefficient shifted by the point transform.
     */
    public void encodeDcRefine(Block2[] blocks)
    {
        for (int i = 0, blkIdx = 0; i < getOutput().getComponentCount(); blkIdx++, i++)
        {
            short dc = blocks[blkIdx].getCoefficients()[0];
            int bit = dc >> getOutput().getBlockGroup().getPointTransform();
            emitBits(bit, 1);
        }
    }

    /**
     * Used for an AC band when successive high is nonzero. Each magnitude, shifted by the point
     * transform, falls into one of three cases. A value of 0 extends the zero run. A value of 1 is
     * coded as a run/size symbol of size 1 plus a sign bit. A larger value has its low bit
     * buffered as a correction bit, written after the next symbol. maxBit is the last position
     * equal to 1, so 0xF0 codes for 16 zeros are emitted only while such a value still follows.
     * Later zeros and buffered bits join the end-of-band run.
     */
    public void encodeAcFirst(Block2[] blocks)
    {
        int[] bitCounts = new int[BlockConstants.BLOCK_SIZE];
        BlockGroup scanInfo = getOutput().getBlockGroup();
        int k, maxBit = 0;

        for (k = scanInfo.spectralStart & 0xFF; k <= (scanInfo.spectralEnd & 0xFF); ++k)
        {
            int ac = blocks[0].getCoefficient(ZigZagTable.ZIGZAG[k]);
            if (ac < 0) ac = -ac;

            bitCounts[k] = ac >> scanInfo.getPointTransform();
            if (bitCounts[k] == 1)
                maxBit = k;
        }

        // New correction bits are appended after those already held for the pending run. Once any
        // symbol is emitted, flushEobRun has written the earlier bits, so the position restarts at
        // 0.
        int bufferPos = bufferedCount;
        int bufferLen = 0;
        int zeroRun = 0;

        for (k = scanInfo.spectralStart & 0xFF; k <= (scanInfo.spectralEnd & 0xFF); ++k)
        {
            int ac = bitCounts[k];
            if (ac == 0)
            {
                ++zeroRun;
                continue;
            }

            while (zeroRun > 15 && k <= maxBit)
            {
                flushEobRun();
                zeroRun -= 16;
                emitSymbol(false, tableIndex, 240);
                emitBufferedBits(bufferPos, bufferLen);
                bufferLen = 0;
                bufferPos = 0;
            }

            if (ac > 1)
            {
                coefficients[bufferPos + bufferLen++] = (char)(ac & 1);
            }
            else
            {
                flushEobRun();
                emitSymbol(false, tableIndex, (zeroRun << 4) + 1);
                // Sign bit: 1 for a positive coefficient, 0 for a negative one.
                emitBits(blocks[0].getCoefficients()[ZigZagTable.ZIGZAG[k]] < 0 ? 0 : 1, 1);
                emitBufferedBits(bufferPos, bufferLen);
                bufferLen = 0;
                bufferPos = 0;
                zeroRun = 0;
            }
        }

        if (zeroRun > 0 || bufferLen > 0)
        {
            runLength++;
            bufferedCount += bufferLen;
            // The flush at 32767 keeps the run's bit length within the 14 that flushEobRun
            // accepts. The buffer check bounds how many correction bits pile up in coefficients
            // across blocks.
            if (runLength == 32767 || bufferedCount > (BUFFER_SIZE - BlockConstants.BLOCK_SIZE + 1))
            {
                flushEobRun();
            }
        }
    }

    /**
     * Used for an AC band when successive high is 0. Zeros, and values that become zero after the
     * point-transform shift, extend the zero run. A nonzero value first flushes any pending run
     * and emits 0xF0 per 16 zeros. It then codes symbol (run << 4) + nbits and nbits value bits,
     * using ~magnitude for negatives. For example, -5 after two zeros with no shift gives
     * magnitude 5, nbits 3, symbol 0x23, and bits -6, whose low three bits are 010.
     */
    public void encodeAcRefine(Block2[] blocks)
    {
        int k = getOutput().getBlockGroup().spectralStart & 0xFF, zeroRun = 0;
        int end = getOutput().getBlockGroup().spectralEnd & 0xFF;

        for (; k <= end; k++)
        {
            int z = ZigZagTable.ZIGZAG[k];
            int temp = blocks[0].getCoefficients()[z];

            if (temp == 0)
            {
                zeroRun++;
                continue;
            }

            int magnitude, bits;
            if (temp < 0)
            {
                magnitude = (-temp) >> getOutput().getBlockGroup().getPointTransform();
                bits = ~magnitude;
            }
            else
            {
                magnitude = temp >> getOutput().getBlockGroup().getPointTransform();
                bits = magnitude;
            }

            if (magnitude == 0)
            {
                zeroRun++;
                continue;
            }

            if (runLength > 0)
            {
                flushEobRun();
            }

            while (zeroRun > 15)
            {
                zeroRun -= 16;
                emitSymbol(false, tableIndex, 0xF0);
            }

            int nbits = 1;
            while ((magnitude >>= 1) != 0)
            {
                nbits++;
            }

            if (nbits > defaultLimit)
                throw new com.spire.ms.System.Exception(SignedDataParser.decodeString(""));

            emitSymbol(false, tableIndex, (zeroRun << 4) + nbits);
            emitBits(bits, nbits);
            zeroRun = 0;
        }

        // Trailing zeros add this block to the pending end-of-band run. 32767 is the largest run
        // whose bit length passes the 14-bit check in flushEobRun.
        if (zeroRun > 0)
        {
            runLength++;
            if (runLength == 32767)
                flushEobRun();
        }
    }

    private void finishScan()
    {
        flushEobRun();
        getOutput().getBitWriter().flush();
    }

    /**
     * Always runs in the statistics pass, so symbols are counted and no bits are written.
     */
    @Override
    public void encodeBlocks(Block2[] blocks)
    {
        collectingStats = true;
        writeBlocks(blocks);
    }

    /**
     * Writes only in the output pass; while statistics are collected, every bit is dropped.
     */
    private void emitBits(int bits, int length)
    {
        if (!collectingStats)
            getOutput().getBitWriter().writeBits(bits, length);
    }

    /**
     * In the statistics pass only the count for this selector and symbol rises. In the output
     * pass, AC selectors are offset by 16 to pick their table from the Huffman table collection,
     * and the symbol's code value and code length are written.
     */
    private void emitSymbol(boolean dcTable, byte selector, int symbol)
    {
        if (collectingStats)
        {
            frequencyCounts[selector & 0xFF][symbol]++;
        }
        else
        {
            if (!dcTable)
                selector = (byte)((selector & 0xFF) + 16);
            emitBits(((HuffmanTable3) getOutput().getHuffmanTables().get_Item(selector)).getCodeValues()[symbol],
                     ((HuffmanTable3) getOutput().getHuffmanTables().get_Item(selector)).getCodeLengths()[symbol]);
        }
    }

    private void emitBufferedBits(int source, int count)
    {
        if (!collectingStats)
        {
            for (int i = 0; i < count; i++)
            {
                emitBits(coefficients[source + i], 1);
            }
        }
    }

    private void flushWriter()
    {
        if (!collectingStats)
            getOutput().getBitWriter().flush();
    }

    /**
     * Codes a pending run as symbol nbits << 4, where nbits is the position of runLength's highest
     * set bit. runLength follows in nbits bits, and then every buffered correction bit. A run of 1
     * gives symbol 0x00 and no extra bits; a run of 5 gives nbits 2 and symbol 0x20.
     */
    private void flushEobRun()
    {
        if (runLength > 0)
        {
            int nbits = 0, temp = runLength;
            while ((temp >>= 1) != 0)
            {
                nbits++;
            }

            if (nbits > 14)
                throw new com.spire.ms.System.Exception(SignedDataParser.decodeString(""));

            emitSymbol(false, tableIndex, nbits << 4);
            if (nbits != 0)
                emitBits(runLength, nbits);
            runLength = 0;
            emitBufferedBits(0, bufferedCount);
            bufferedCount = 0;
        }
    }

    /**
     * Ends the statistics pass and flushes the pending run first, so its symbol is counted. Each
     * distinct table index gets one table built from its counts. A DC scan with successive high 0
     * uses the high nibble's counts and marks the table 0. AC scans use the low nibble's counts
     * and mark it 1. A DC scan with nonzero successive high builds none. Clearing collectingStats
     * afterwards makes later writeBlocks calls produce output.
     */
    @Override
    public HuffmanTable3[] createTables()
    {
        List<HuffmanTable3> tables = new List<>();
        flushEobRun();

        boolean[] processed = new boolean[BlockConstants.SYMBOL_COUNT];
        BlockGroup scanInfo = getOutput().getBlockGroup();
        boolean isDcScan = (scanInfo.spectralStart & 0xFF) == 0;

        for (int i = 0, compIdx = 0; i < scanInfo.components.length; compIdx = ++i)
        {
            PackedNibbleRecord sel = getOutput().getFrame().getRecords()[scanInfo.components[compIdx]];
            byte table = sel.getLowNibble();

            if (processed[table & 0xFF])
                continue;

            if (isDcScan)
            {
                if (scanInfo.getSuccessiveHigh() == 0)
                {
                    table = sel.getHighNibble();
                    if (processed[table & 0xFF])
                        continue;

                    HuffmanTable3 t2 = buildCodeLengths(frequencyCounts[table & 0xFF]);
                    t2.setTableIndex((byte)0);
                    t2.setClassIndex(table);
                    tables.addItem(t2);
                    processed[table & 0xFF] = true;
                }
            }
            else
            {
                HuffmanTable3 t2 = buildCodeLengths(frequencyCounts[table]);
                t2.setTableIndex((byte)1);
                t2.setClassIndex(table);
                tables.addItem(t2);
                processed[table & 0xFF] = true;
            }
        }
        collectingStats = false;
        return (HuffmanTable3[]) tables.toArray(new HuffmanTable3[0]);
    }
}
