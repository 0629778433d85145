package com.spire.pdf.packages;

import java.util.Iterator;

public class BlockDecoder extends DecoderBase {
    private final HuffmanTable[] primaryCodes;
    private final HuffmanTable[] secondaryCodes;
    private int remaining;
    private BitState state = new BitState();

    private void readBlockHeader() {
        state.offset = 0;
        remaining = source.getPageNumber();
        byte marker = reader.readByte();
        if ((marker & 0xff) < 0xD0 || (marker & 0xff) > 0xD7) {
            throw new com.spire.ms.System.Exception(DecoderMessages.decodeString(""));
        }
        for (int i = 0; i < nestingDepth.length; i++) {
            nestingDepth[i] = 0;
        }
    }

    @Override
    public boolean decode(ItemArrayHolder2 holder) {
        Block2[] blocks = holder.getItems();
        if (source.getPageNumber() != 0 && remaining == 0) {
            readBlockHeader();
        }

        for (int j = 0; j < source.getLayoutStyle().getCount(); j++) {
            Block2 block = new Block2();
            blocks[j] = block;
            int[] index = {0};
            BitState[] stateRef = {state};
            boolean error = !decodeSymbol(primaryCodes[j], index, stateRef);
            int numCoefficients = index[0];
            stateRef[0].CloneTo(state);
            if (error) return false;

            if (numCoefficients != 0) {
                stateRef[0] = state;
                error = !readBits(numCoefficients, stateRef);
                stateRef[0].CloneTo(state);
                if (error) return false;

                stateRef[0] = state;
                int bits = peekBits(numCoefficients, stateRef);
                stateRef[0].CloneTo(state);
                numCoefficients = extendValue(bits, numCoefficients);
            }

            numCoefficients += nestingDepth[source.getLayoutStyle().getIndexMap()[j]];
            nestingDepth[source.getLayoutStyle().getIndexMap()[j]] = numCoefficients;
            block.getShortValues()[0] = (short) numCoefficients;

            int currentIndex = 1;
            int coefficientIndex = currentIndex;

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
                    error = !readBits(numCoefficients, stateRef);
                    stateRef[0].CloneTo(state);
                    if (error) return false;

                    stateRef[0] = state;
                    int bits = peekBits(numCoefficients, stateRef);
                    stateRef[0].CloneTo(state);
                    numCoefficients = extendValue(bits, numCoefficients);

                    block.getShortValues()[ZigZagTable.ORDER[coefficientIndex]] = (short) numCoefficients;
                } else {
                    if (zeroRun != 15) break;
                    coefficientIndex += 15;
                }

                coefficientIndex++;
            }
        }

        holder.setItems(blocks);
        remaining--;
        return true;
    }

    @Override
    public void prepareTables() {
        for (int n = 0; n < source.getLayoutStyle().getCount(); n++) {
            int classIndex = getSource().getLayoutStyle().getIndexMap()[n];
            WrapperNibble tableInfo = source.getResources().getNibbleRecords()[classIndex];
            Iterator iterator = source.getStyleMap().getValues().iterator();
            while (iterator.hasNext()) {
                HuffmanTable table = (HuffmanTable) iterator.next();
                if ((table.getTableIndex() & 0xff) == 0x01) {
                    if ((table.getClassIndex() & 0xff) == (tableInfo.getLowNibble() & 0xff)) {
                        secondaryCodes[n] = table;
                    }
                } else {
                    if ((table.getClassIndex() & 0xff) == (tableInfo.getHighNibble() & 0xff)) {
                        primaryCodes[n] = table;
                    }
                }
            }
        }
        remaining = source.getPageNumber();
        state = new BitState();
    }

    public BlockDecoder(InputSource input) {
        super(input);
        source = input;
        primaryCodes = new HuffmanTable[10];
        secondaryCodes = new HuffmanTable[10];
        remaining = source.getPageNumber();
        state = new BitState();
    }
}
