/*
 * writeTable decodes a DICT's bytes through readDict, then takes the private offset and size that
 * reading stored in the dict's header to read the Private DICT from the font data reader, and from
 * that DICT's Subrs offset the local subroutine INDEX. readDict gathers operands until an operator
 * byte and hands the operator with its operands to the dict, so the dict's fields are set entry by
 * entry as they are met.
 */
package com.spire.pdf.packages;

/**
 * Reads the DICTs of a CFF font program (Adobe TN 5176, 4): a Top DICT or FDArray font DICT from
 * its INDEX data, then the Private DICT it points at and that DICT's local subroutines. Each entry
 * (the operands before an operator) goes to the font DICT it is read into.
 */
public class GlyphWriter {
    /**
     * Operands beyond this many before one operator are dropped.
     */
    private static final int MAX_OPERANDS = 48;

    private final FontSubsetWriter owner;
    private final FontDataReader input;

    public GlyphWriter(FontSubsetWriter owner, FontDataReader input) {
        this.owner = owner;
        this.input = input;
    }

    /** Reads the DICT at data[offset, offset + length) and its Private DICT into dict. */
    public void writeTable(PdfContext4 dict, byte[] data, int offset, int length) throws Exception {
        readDict(dict, data, offset, offset + length);
        PdfContext4.Entries entries = dict.getFontHeader();
        // The Private entry must already have been read from the first DICT; with no private size,
        // neither the Private DICT nor its subroutines are read.
        if (entries.privateSize > 0) {
            input.seek(entries.privateOffset);
            byte[] privateDict = input.readBytes(entries.privateSize);
            readDict(dict, privateDict, 0, privateDict.length);
            if (dict.getMetrics().subrsOffset != 0) {
                // The Subrs offset counts from the Private DICT's start, not from the start of the
                // data.
                input.seek(entries.privateOffset + dict.getMetrics().subrsOffset);
                BitPoly subrs = new BitPoly();
                new TableDecoder(input).decodeTable(subrs);
                dict.setLocalSubrs(subrs);
            }
        }
    }

    private static void readDict(PdfContext4 dict, byte[] data, int pos, int end) {
        double[] operands = new double[MAX_OPERANDS];
        int count = 0;
        while (pos < end) {
            int b0 = data[pos++] & 0xFF;
            // Bytes 0 to 21 are operators; 12 escapes into a two-byte operator marked with ESCAPE,
            // unless the data ends there. The operand count resets after each operator.
            if (b0 <= 21) {
                int operator = b0;
                if (b0 == 12 && pos < end) {
                    operator = PdfContext4.ESCAPE | (data[pos++] & 0xFF);
                }
                dict.setEntry(operator, operands, count);
                count = 0;
                continue;
            }
            double value;
            if (b0 == 28) {
                // The short cast keeps the sign: bytes FF FE give -2.
                value = (short) (((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF));
                pos += 2;
            } else if (b0 == 29) {
                value = ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos + 2] & 0xFF) << 8)
                        | (data[pos + 3] & 0xFF);
                pos += 4;
            } else if (b0 == 30) {
                StringBuilder text = new StringBuilder();
                boolean done = false;
                while (!done && pos < end) {
                    int b = data[pos++] & 0xFF;
                    // A real packs two nibbles per byte, high nibble first, and nibble F ends it:
                    // bytes E2 A2 5F read as -2.25.
                    for (int shift = 4; shift >= 0 && !done; shift -= 4) {
                        int nibble = (b >> shift) & 0xF;
                        if (nibble <= 9) {
                            text.append((char) ('0' + nibble));
                        } else if (nibble == 0xA) {
                            text.append('.');
                        } else if (nibble == 0xB) {
                            text.append('E');
                        } else if (nibble == 0xC) {
                            text.append("E-");
                        } else if (nibble == 0xE) {
                            text.append('-');
                        } else if (nibble == 0xF) {
                            done = true;
                        }
                    }
                }
                value = text.length() == 0 ? 0 : Double.parseDouble(text.toString());
            } else if (b0 >= 32 && b0 <= 246) {
                // One byte covers -107..107: 139 gives 0.
                value = b0 - 139;
            } else if (b0 >= 247 && b0 <= 250) {
                // Two bytes cover 108..1131: 247 0 gives 108, 250 255 gives 1131.
                value = (b0 - 247) * 256 + (data[pos++] & 0xFF) + 108;
            } else if (b0 >= 251 && b0 <= 254) {
                // The negative mirror, -108..-1131: 251 0 gives -108.
                value = -(b0 - 251) * 256 - (data[pos++] & 0xFF) - 108;
            } else {
                // The remaining bytes, 22 to 27, 31 and 255, are skipped.
                continue;
            }
            if (count < MAX_OPERANDS) {
                operands[count++] = value;
            }
        }
    }
}
