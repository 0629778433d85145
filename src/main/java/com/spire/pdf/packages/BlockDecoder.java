/*
 * Decodes one MCU per decode call, reading from one shared bit state and writing each block's
 * coefficients in natural order through the zigzag table. initialize must run first, because it
 * binds each MCU position to its component's DC and AC tables and loads the restart countdown from
 * getPageNumber. The bit-reader helpers take a one-element BitState array as a by-reference slot.
 * After each call the slot is copied back into the state field, so the next read continues where
 * the last one stopped. The DC predictions in lastDcValues carry over between calls until a
 * restart marker clears them.
 */
package com.spire.pdf.packages;

/**
 * Decodes the blocks of a baseline (sequential) JPEG scan: for each component
 * of the scan, the DC difference and the run-length coded AC coefficients,
 * with the component's Huffman tables; restart markers reset the DC
 * predictions.
 */
public class BlockDecoder extends ScanDecoderBase {
    /**
     * DC tables by MCU position, with ten slots, which is the JPEG limit on blocks per MCU;
     * secondaryCodes holds the matching AC tables.
     */
    private final HuffmanTable3[] primaryCodes;
    private final HuffmanTable3[] secondaryCodes;
    /**
     * MCUs left before the next restart marker; each successful decode call takes one off.
     */
    private int remaining;
    private BitState state = new BitState();

    private void readBlockHeader() {
        // Clears the buffered bit count before the marker byte is read.
        state.count = 0;
        remaining = image.getPageNumber();
        byte marker = stream.readByte();
        // Only the restart markers RST0 to RST7 (0xD0 to 0xD7) are accepted; any other byte aborts
        // the scan with an exception.
        if ((marker & 0xff) < 0xD0 || (marker & 0xff) > 0xD7) {
            throw new com.spire.ms.System.Exception(DecoderMessages.decodeString(""));
        }
        // After a restart, the DC prediction of every component starts again from zero.
        for (int i = 0; i < lastDcValues.length; i++) {
            lastDcValues[i] = 0;
        }
    }

    @Override
    public boolean decode(ItemArrayHolder2 holder) {
        Block2[] blocks = holder.getItems();
        // A value of zero from getPageNumber means no restarts are expected. Otherwise, once the
        // countdown reaches zero, the marker is consumed before this MCU is decoded.
        if (image.getPageNumber() != 0 && remaining == 0) {
            readBlockHeader();
        }

        for (int j = 0; j < image.getLayoutStyle().getOrderCount(); j++) {
            Block2 block = new Block2();
            blocks[j] = block;
            int[] index = {0};
            BitState[] stateRef = {state};
            // The DC symbol is the number of extra bits for the difference, and it comes back
            // through index[0].
            boolean error = !decodeSymbol(primaryCodes[j], index, stateRef);
            int numCoefficients = index[0];
            stateRef[0].CloneTo(state);
            if (error) return false;

            // A size of 0 means a difference of zero with no extra bits; any other size reads that
            // many bits and passes them to extend.
            if (numCoefficients != 0) {
                stateRef[0] = state;
                error = !ensureBits(numCoefficients, stateRef);
                stateRef[0].CloneTo(state);
                if (error) return false;

                stateRef[0] = state;
                int bits = readBits(numCoefficients, stateRef);
                stateRef[0].CloneTo(state);
                numCoefficients = extend(bits, numCoefficients);
            }

            // Adds the component's previous DC value and stores the sum as the new prediction; for
            // example, a prediction of 100 and a difference of -4 give 96.
            numCoefficients += lastDcValues[image.getLayoutStyle().getMcuComponents()[j]];
            lastDcValues[image.getLayoutStyle().getMcuComponents()[j]] = numCoefficients;
            block.getShortValues()[0] = (short) numCoefficients;

            int currentIndex = 1;
            int coefficientIndex = currentIndex;

            // Each AC symbol packs a zero run in its high nibble and a bit size in its low nibble.
            // For example, symbol 0x32 at index 1 skips three zeros, reads 2 bits into position
            // ORDER[4] and continues at index 5.
            while (coefficientIndex < DecoderConstants.BLOCK_SIZE) {
                index[0] = numCoefficients;
                stateRef[0] = state;
                error = !decodeSymbol(secondaryCodes[j], index, stateRef);
                int symbol = index[0];
                stateRef[0].CloneTo(state);
                if (error) return false;

                int zeroRun = symbol >> 4;
                numCoefficients = symbol & 0xf;
                if (numCoefficients != 0) {
                    coefficientIndex += zeroRun;
                    stateRef[0] = state;
                    error = !ensureBits(numCoefficients, stateRef);
                    stateRef[0].CloneTo(state);
                    if (error) return false;

                    stateRef[0] = state;
                    int bits = readBits(numCoefficients, stateRef);
                    stateRef[0].CloneTo(state);
                    numCoefficients = extend(bits, numCoefficients);

                    block.getShortValues()[ZigZagTable.ORDER[coefficientIndex]] = (short) numCoefficients;
                } else {
                    // Size 0 with run 15 skips 16 positions (15 here plus the increment below);
                    // size 0 with any other run ends the block and leaves the later positions
                    // untouched.
                    if (zeroRun != 15) break;
                    coefficientIndex += 15;
                }

                coefficientIndex++;
            }
        }

        holder.setItems(blocks);
        // Counts this MCU against the restart interval.
        remaining--;
        return true;
    }

    /** Takes each component's DC and AC Huffman tables from the frame. */
    @Override
    public void initialize() {
        // The component's table record picks the tables by nibble. The high nibble keys the DC
        // table directly, and the low nibble ORed with 0x10 keys the AC table, so a record of 0x01
        // selects DC key 0 and AC key 0x11.
        for (int n = 0; n < image.getLayoutStyle().getOrderCount(); n++) {
            int component = image.getLayoutStyle().getMcuComponents()[n];
            PackedNibbleRecord tableInfo = image.getResources().getRecords()[component];
            primaryCodes[n] = image.getStyleMap().get_Item(tableInfo.getHighNibble() & 0xff);
            secondaryCodes[n] = image.getStyleMap().get_Item((tableInfo.getLowNibble() & 0xff) | 0x10);
        }
        // Resets the restart countdown and starts a new, empty bit state for the scan.
        remaining = image.getPageNumber();
        state = new BitState();
    }

    public BlockDecoder(LayoutState2 input) {
        super(input);
        primaryCodes = new HuffmanTable3[10];
        secondaryCodes = new HuffmanTable3[10];
        remaining = input.getPageNumber();
        state = new BitState();
    }
}
