/*
 * Decodes the entropy-coded data of a progressive JPEG scan into coefficient blocks, one decode
 * call per block or per DC MCU. initialize must run first: it picks one of four modes from the
 * spectral start and approximation high value, installs the DC or AC Huffman table, resets DC
 * predictors and records the point transform per covered coefficient. decode then dispatches to
 * the matching routine. Every routine shares the bit state, the restart countdown and the
 * end-of-band run held in fields, so blocks must be decoded in stream order.
 */
package com.spire.pdf.packages;

public class HuffmanScanDecoder extends ScanDecoderBase {
    /**
     Huffman tables by table id.
     */
    private final HuffmanTable3[] huffmanTables = new HuffmanTable3[JpegLimits.TABLE_COUNT];
    /**

     Restart counter.
     */
    private int pendingCount;

    /**
     * Blocks still covered by the current end-of-band run. While it is positive, the AC first
     * routine reads nothing for a block, and the AC refinement routine reads only correction bits.
     */
    private int eobRun;

    /**
     * The scan's AC table, looked up in initialize by low nibble plus 0x10. AC routines write only
     * block item 0.
     */
    private HuffmanTable3 acTable;

    /**
     Member that indicates the decoding mode.
     */
    private int decodeMode;

    /**
     * Bit reader position shared by every routine. resetDecoder zeroes its count after a marker,
     * and initialize replaces it for each scan.
     */
    private BitState bitState = new BitState();

    public HuffmanScanDecoder(LayoutState2 decodeImage) {
        super(decodeImage);
        // Creates one row per component with COEFFICIENT_COUNT entries, each set to -1. initialize
        // overwrites the entries a scan covers with its point transform, so -1 marks a coefficient
        // no scan has reached.
        decodeImage.setTableCells(new int[JpegLimits.COMPONENT_COUNT][]);

        for (int x = 0; x < JpegLimits.COMPONENT_COUNT; x++) {
            decodeImage.getTableCells()[x] = new int[JpegLimits.COEFFICIENT_COUNT];
            for (int y = 0; y < JpegLimits.COEFFICIENT_COUNT; y++) {
                decodeImage.getTableCells()[x][y] = -1;
            }
        }
    }

    /**
     Decode DC Block.
     */
    private boolean decodeDcBlock(ItemArrayHolder2 block) {
        // With a nonzero restart interval, a countdown of zero means a restart marker precedes
        // this block's data.
        if (image.getPageNumber() != 0 && pendingCount == 0) {
            resetDecoder();
        }

        // Item i of the block receives the DC coefficient of the i-th component in the MCU.
        for (int i = 0; i < image.getLayoutStyle().getOrderCount(); i++) {

            int component = image.getLayoutStyle().getMcuComponents()[i];
            int tableId = image.getResources().getRecords()[component].getHighNibble() & 0xff;
            if (tableId >= huffmanTables.length) {
                return false;
            }

            boolean error = false; int s = 0;
            int[] tempS0 = new int[]{s};
            // The bit helpers take the state in a one-element array. Copying the element back with
            // CloneTo keeps the field at the advanced position for the next read.
            BitState[] tempBState1 = new BitState[1];

            tempBState1[0] = bitState;
            error = !decodeHuffman(huffmanTables[tableId], tempS0, tempBState1);
            s = tempS0[0];
            tempBState1[0].CloneTo(bitState);

            if (error) {
                return false;
            }

            int dcDiff;

            // s is the magnitude category. Zero means the difference is zero and no extra bits
            // follow; otherwise s more bits are read and passed with s to extend.
            if (s != 0) {
                 tempBState1[0] = bitState;
                error = !fillBits(s, tempBState1);
                 tempBState1[0].CloneTo(bitState);

                if (error) {
                    return false;
                }
                 tempBState1[0] = bitState;
                 
                int readBits = getBits(s, tempBState1);
                 tempBState1[0].CloneTo(bitState);
                dcDiff = extend(readBits, s);
            } else {
                dcDiff = 0;
            }

            // DC values are coded as differences from the previous block of the same component.
            // For example, a predictor of 40 and a decoded difference of -3 give 37, which also
            // becomes the new predictor.
            dcDiff += lastDcValues[component];
            lastDcValues[component] = dcDiff;

            // Scales by the point transform: 37 with a point transform of 1 stores 74.
            block.getItems()[i].getValues()[0] = (short) (dcDiff << image.getLayoutStyle().getPointTransform());
        }

        // The countdown drops only when the whole MCU decoded, since the early returns skip this
        // line.
        pendingCount--;
        return true;
    }

    private void resetDecoder() {
        bitState.count = 0;
        // Reloads the countdown for the next restart interval.
        pendingCount = image.getPageNumber();
        byte marker = stream.readByte();

        // Only bytes 208 to 215, the JPEG restart markers RST0 to RST7, are accepted; any other
        // byte throws.
        if ((marker & 0xff) < 208 ||
                (marker & 0xff) > 215) {
            throw new com.spire.ms.System.Exception(TextDecoder.decode(""));
        }

        // Clears predictors and the end-of-band run, because each restart interval is decoded
        // independently.
        for (int i = 0; i < lastDcValues.length; i++) {
            lastDcValues[i] = 0;
        }
        eobRun = 0;
    }

    public boolean decodeAcFirst(ItemArrayHolder2 block) {
        if (image.getPageNumber() != 0 && pendingCount == 0) {
            resetDecoder();
        }
        // A positive run means this block lies inside an end-of-band run: it reads nothing and
        // only counts the run down.
        if (eobRun <= 0) {
            // Walks the zig-zag positions of the scan's spectral band; both bounds are read as
            // unsigned bytes.
            for (int i = image.getLayoutStyle().spectralStart & 0xFF; i <= (image.getLayoutStyle().spectralEnd & 0xFF); i++) {
                boolean error = false; int s = 0;
                int[] tempS0 = new int[]{s};
                BitState[] tempBState1 = new BitState[1];
                tempBState1[0] = bitState;
                error = !decodeHuffman(acTable, tempS0, tempBState1);
                s = tempS0[0];
                tempBState1[0].CloneTo(bitState);
                if (error) {
                    return false;
                }

                // Each symbol packs a zero run in its high nibble and a bit size in its low
                // nibble. For example, 0x23 skips 2 positions and then reads 3 bits for the value.
                int r = s >> 4;
                s = s & 0x0F;

                if (s != 0) {
                    i += r;
                    tempBState1[0] = bitState;
                    error =
                            !fillBits(s, tempBState1);
                    tempBState1[0].CloneTo(bitState);
                    if (error) {
                        return false;
                    }

                    BitState[] tempBState2 = new BitState[] { bitState };
                    int l = getBits(s, tempBState2);
                    tempBState2[0].CloneTo(bitState);

                    s = extend(l, s);

                    // Stops on a position past the end of the zig-zag table instead of indexing
                    // out of range.
                    if (i >= ZigZagTable.ORDER.length) {
                        return false;
                    }

                    block.getItems()[0].getValues()[ZigZagTable.ORDER[i]] =
                            (short) (s << image.getLayoutStyle().getPointTransform());
                } else {
                    // Size 0 with a run below 15 ends the band for 2^r blocks plus r extra bits.
                    // For example, r 2 with bits 01 gives 4 + 1 = 5 blocks; this block counts as
                    // one of them, hence the decrement.
                    if (r != 15) {
                        eobRun = 1 << r;
                        if (r != 0) {
                            tempBState1[0] = bitState;
                            error = !fillBits(r, tempBState1);
                            tempBState1[0].CloneTo(bitState);
                            if (error) {
                                return false;
                            } else {
                                BitState[] tempBState2 =new BitState[] { bitState };
                                eobRun += getBits(r, tempBState2);
                                tempBState2[0].CloneTo(bitState);
                            }
                        }

                        eobRun--;
                        break;
                    }

                    // Run 15 with size 0 skips 16 zero positions: 15 here plus the loop increment.
                    i += 15;
                }
            }
        } else {
            eobRun--;
        }

        pendingCount--;
        return true;
    }

    public boolean decodeRefinement(ItemArrayHolder2 block) {
        if (image.getPageNumber() != 0 && pendingCount == 0) {
            resetDecoder();
        }

        // Reads one raw bit per component, with no Huffman symbol; a set bit ORs 1 shifted by the
        // point transform into coefficient 0.
        for (int i = 0; i < image.getLayoutStyle().getOrderCount(); i++) {
            boolean error = false; 

            BitState[] tempBState1 = new BitState[1];
            tempBState1[0] = bitState;
            error = !fillBits(1, tempBState1);
            tempBState1[0].CloneTo(bitState);


            if (error) {
                return false;
            }
            tempBState1[0] = bitState;
            int s = getBits(1, tempBState1);
            tempBState1[0].CloneTo(bitState);
            if (s != 0) {
                block.getItems()[i].getValues()[0] |= (short) (1 << image.getLayoutStyle().getPointTransform());
            }
        }

        pendingCount--;
        return true;
    }

    @Override
    public boolean decode(ItemArrayHolder2 block) {
        boolean _boolean = false;

        switch (decodeMode) {
            case 0:_boolean = decodeDcBlock(block);
                break;
            case 1:_boolean = decodeAcFirst(block);

                break;
            case 2:_boolean = decodeRefinement(block);
                break;
            case 3:_boolean = decodeAcProgressive(block);

                break;
            default:throw new CalendarException();
        }

        return _boolean;
    }

    @Override
    public void initialize() {
        boolean dcFirst = false;
        // The restart countdown is armed only when the interval is positive.
        if (image.getPageNumber() > 0) {
            pendingCount = image.getPageNumber();
        }

        // A spectral start of 0 marks a DC scan; any other start is an AC scan.
        if ((image.getLayoutStyle().spectralStart & 0xff) == 0) {
            dcFirst = true;
        }
        // h advances with i. For each component in the scan, every coefficient in the band gets
        // the point transform, stopping at the row's length.
        for (int i = 0, h = 0; i < image.getLayoutStyle().getOrderCount(); i++) {
            int c = image.getLayoutStyle().getMcuComponents()[h];
            int j = image.getLayoutStyle().spectralStart & 0xff;
            int h2 = j;

            while (j <= (image.getLayoutStyle().spectralEnd & 0xff)
                    && h2 < image.getTableCells()[c].length) {
                image.getTableCells()[c][h2++] =
                        image.getLayoutStyle().getPointTransform();
                j++;
            }
            lastDcValues[c] = 0;
            h++;
        }

        // An approximation high value of 0 is a first pass; any other value is a refinement of
        // earlier bits.
        if (image.getLayoutStyle().getApproxHigh() == 0) {
            if (dcFirst) {
                decodeMode = 0;
            } else {
                decodeMode = 1;
            }
        } else {
            if (dcFirst) {
                decodeMode = 2;
            } else {
                decodeMode = 3;
            }
        }


        for (int i = 0; i < image.getLayoutStyle().getOrderCount(); i++) {
            int component = image.getLayoutStyle().getMcuComponents()[i];
            PackedNibbleRecord componentRecord =
                    image.getResources().getRecords()[component];


            HuffmanTable3 table;


            // DC refinement loads no table because it reads only raw bits.
            if (dcFirst) {
                if (image.getLayoutStyle().getApproxHigh() == 0) {
                    table = (HuffmanTable3) image.getStyleMap().
                            get_Item(componentRecord.getHighNibble() & 0xff);
                    if ((componentRecord.getHighNibble() & 0xff) < huffmanTables.length) {
                        huffmanTables[componentRecord.getHighNibble() & 0xff] = table;
                    }
                }
            } else {
                // The AC key is the low nibble ORed with 0x10, so table id 1 looks up key 17. Each
                // component assigns acTable, so the last component in the loop decides it.
                table = (HuffmanTable3) image.getStyleMap().
                        get_Item((componentRecord.getLowNibble() & 0xff) | 0x10);
                acTable = table;
            }

        }

        eobRun = 0;
        // Each scan starts with a fresh bit state.
        bitState = new BitState();

    }

    public boolean decodeAcProgressive(
            ItemArrayHolder2 block) {
        // p1 and m1 are +1 and -1 at the bit being refined. For a point transform of 2 they are 4
        // and -4.
        int p1 = 1 << image.getLayoutStyle().getPointTransform();
        int m1 = (-1) << image.getLayoutStyle().getPointTransform();

        if (image.getPageNumber() != 0 && pendingCount == 0) {
            resetDecoder();
        }

        int k = image.getLayoutStyle().spectralStart & 0xff;

        // New symbols are read only when the block is not already inside an end-of-band run.
        if (eobRun == 0) {
            for (; k <= (image.getLayoutStyle().spectralEnd & 0xff); k++) {
                boolean error = false; int s = 0;

                int[] tempS0 = new int[]{s};
                BitState[] tempBState1 = new BitState[1];
                tempBState1[0] = bitState;
                error = !decodeHuffman(acTable,
                        tempS0, tempBState1);
                s = tempS0[0];
                tempBState1[0].CloneTo(bitState);
                if (error) {
                    return false;
                }

                int r = s >> 4;
                s &= 0x0f;

                // A new coefficient in a refinement scan has magnitude 1 at this bit, and one sign
                // bit picks p1 or m1.
                if (s != 0) {
                    tempBState1[0] = bitState;
                    error = !fillBits(1, tempBState1);
                    tempBState1[0].CloneTo(bitState);

                    if (error) {
                        return false;
                    }

                    tempBState1[0] = bitState;

                    s = getBits(1, tempBState1);
                    tempBState1[0].CloneTo(bitState);

                    s = s != 0 ? p1 : m1;
                } else {
                    // Ends the band as in the AC first routine. The eobRun decrement is left to
                    // the branch below, which first reads correction bits for the rest of this
                    // block.
                    if (r != 15) {
                        eobRun = 1 << r;
                        if (r != 0) {
                            tempBState1[0] = bitState;
                            error =
                                    !fillBits(r, tempBState1);

                            tempBState1[0].CloneTo(bitState);

                            if (error) {
                                return false;
                            }

                            tempBState1[0] = bitState;
                            int l = getBits(r, tempBState1);
                            tempBState1[0].CloneTo(bitState);

                            eobRun += l;
                        }
                        break;
                    }
                }

                // Moves forward from k. Each already nonzero coefficient gets a correction bit,
                // and each zero counts down the run r. The loop stops at the zero where the run
                // goes negative, for example the second zero when r is 1. With run 15 and size 0,
                // this passes 15 zeros and the for loop's increment passes the 16th.
                do {
                    if (k >= ZigZagTable.ORDER.length) {
                        return false;
                    }
                    int i = ZigZagTable.ORDER[k];
                    short shortValue = block.getItems()[0].getValues()[i];

                    if (shortValue != 0) {
                        tempBState1 = new BitState[] { bitState };
                        error = !fillBits(1, tempBState1);
                        tempBState1[0].CloneTo(bitState);

                        if (error) {
                            return false;
                        }

                        tempBState1 = new BitState[]{bitState};
                        int l = getBits(1, tempBState1);
                        tempBState1[0].CloneTo(bitState);

                        // Adds p1 in the coefficient's own sign direction, only if that bit is not
                        // already set. For example, 8 with a point transform of 2 becomes 12, and
                        // -8 becomes -12.
                        if (l != 0 && (shortValue & p1) == 0) {
                            if (shortValue >= 0) {
                                block.getItems()[0].getValues()[i] += (short) p1;
                            } else {
                                block.getItems()[0].getValues()[i] += (short) m1;
                            }
                        }
                    } else {
                        if (--r < 0) {
                            break;
                        }
                    }

                    k++;
                } while (k <= (image.getLayoutStyle().spectralEnd & 0xff));

                // The new coefficient goes into the zero position where the run ran out.
                if (s != 0) {
                    if (k >= ZigZagTable.ORDER.length) {
                        return false;
                    }
                    int i = ZigZagTable.ORDER[k];
                    block.getItems()[0].setValue(i, (short) s);
                }
            }
        }


        // Inside an end-of-band run no new coefficients appear. Nonzero coefficients from k to the
        // band end still get correction bits, and then one block of the run is used up.
        if (eobRun > 0) {
            for (; k <= (image.getLayoutStyle().spectralEnd & 0xff); k++) {
                if (k >= ZigZagTable.ORDER.length) {
                    return false;
                }
                int i = ZigZagTable.ORDER[k];
                short shortValue = block.getItems()[0].getValues()[i];

                if (shortValue != 0) {
                    boolean error = false;

                    BitState[] tempBState1 = new BitState[] { bitState };
                    error = !fillBits(1, tempBState1);
                    tempBState1[0].CloneTo(bitState);

                    if (error) {
                        return false;
                    }

                    tempBState1 = new BitState[] { bitState };
                    int l = getBits(1, tempBState1);
                    tempBState1[0].CloneTo(bitState);

                    if (l != 0 && (shortValue & p1) == 0) {
                        if (shortValue >= 0) {
                            block.getItems()[0].getValues()[i] += (short) p1;
                        } else {
                            block.getItems()[0].getValues()[i] += (short) m1;
                        }
                    }
                }
            }

            eobRun--;
        }


        pendingCount--;
        return true;
    }
}
