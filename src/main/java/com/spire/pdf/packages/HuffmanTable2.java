/*
 * Builds a table-driven decoder for the canonical Huffman codes of deflate, from one code length
 * per symbol, and then decodes with it. The constructor counts the codes of each length and their
 * first codes, sizes the table and fills it; decodeSymbol only reads the finished table. Each
 * entry packs symbol << 4 | length. The first 512 entries are indexed by the next 9 input bits,
 * and a negative entry points to a sub-table for longer codes. Two shared tables hold deflate's
 * fixed literal/length codes and fixed distance codes.
 */
package com.spire.pdf.packages;

public class HuffmanTable2 {
    private static HuffmanTable2 FIXED_DISTANCES;
    private static int MAX_BITS = 15;
    private short[] lookup;
    private static HuffmanTable2 FIXED_LITERALS;

    public HuffmanTable2(byte[] codeLengths) {
        init(codeLengths);
    }

    static {
        try {
            int p, index;

            // Fixed literal/length code lengths: symbols 0-143 get 8 bits, 144-255 get 9, 256-279
            // get 7 and 280-287 get 8.
            byte[] res = new byte[288];
            for (p = 0, index = 0; p < 144; p++, index++) res[index] = 8;
            for (; p < 256; p++, index++) res[index] = 9;
            for (; p < 280; p++, index++) res[index] = 7;
            for (; p < 288; p++, index++) res[index] = 8;
            FIXED_LITERALS = new HuffmanTable2(res);
            // All 32 distance symbols get 5-bit codes.
            byte[] distanceLengths = new byte[32];
            for (p = 0, index = 0; p < 32; p++, index++) distanceLengths[index] = 5;
            FIXED_DISTANCES = new HuffmanTable2(distanceLengths);
        } catch (Exception cause) {
            try {
                throw new Exception(PdfStreamState.unscramble(""), cause);
            } catch (Exception er) {
                er.printStackTrace();
            }
        }
    }

    public static HuffmanTable2 getFixedDistances() {

        return FIXED_DISTANCES;
    }

    public static HuffmanTable2 getFixedLiterals() {
        return FIXED_LITERALS;
    }

    private void init(byte[] codeLengths) {
        int[] blCount = new int[MAX_BITS + 1];
        int[] nextCode = new int[MAX_BITS + 1];
        int[] max = new int[1];
        // Returns the sum of all code blocks and fills blCount and nextCode as it goes; buildTable
        // relies on both arrays.
        int code = countCodes(blCount, nextCode, codeLengths, max);
        int treeSize = max[0];
        lookup = buildTable(blCount, nextCode, codeLengths, code, treeSize);
    }

    private short[] buildTable(int[] blCount, int[] nextCode, byte[] codeLengths, int code, int treeSize)    {
        short[] table = new short[treeSize] ;
        // Sub-tables are laid out right after the 512 direct entries.
        int treePtr = 512 ;
        // first create treeCodes: entries for codes longer than 9 bits point to their sub-tables
        for (int maxBits = MAX_BITS; maxBits >= 10; maxBits--) {
            // Lengths are walked from 15 down to 10, and each range's end is exclusive. Because of
            // this, a 9-bit prefix shared by codes of several lengths gets a single sub-table,
            // sized for the longest of them.
            int end = code & 0x1ff80 ;
            code -= blCount[maxBits] << (16 - maxBits) ;
            for (int start = code & 0x1ff80; start < end; start += 128) {
                // The negative entry holds the sub-table start in its upper bits and, in its low 4
                // bits, the longest code length under this prefix; decodeSymbol reads both back.
                table[BitReverser.reverse(start)] = (short) ((-treePtr << 4) | maxBits) ;
                // Reserves 2^(maxBits - 9) entries, for example 4 for an 11-bit prefix.
                treePtr += 1 << (maxBits - 9) ;
            }
        }
        for (int n = 0; n < codeLengths.length; n++) {
            // in java byte is signed, but you need unsigned value
            int bits = codeLengths[n] & 0xFF ;
            if (bits != 0) {
                int code2 = nextCode[bits] ;
                // reverse number, as in deflate it's reversed (LSB first)
                int reversed = BitReverser.reverse(code2) ;
                // A short code fills every direct entry whose low bits equal it. A 7-bit code
                // lands in 512 / 128 = 4 entries, so the bits that follow the code do not matter.
                if (bits <= 9) {
                    do {
                        table[reversed] = (short) ((n << 4) | bits) ;
                        reversed += 1 << bits ;
                    } while (reversed < 512) ;
                } else {
                    // A longer code finds its sub-table through the pointer entry at its low 9
                    // bits. The fill is bounded by the sub-table's bit count, so a 10-bit code
                    // under an 11-bit prefix takes 2 slots.
                    short treeCode = table[reversed & 0x1FF] ;
                    int res = 1 << (treeCode & 0x0F) ;
                    int ltc = -(treeCode >> 4) ;
                    do {
                        table[ltc | (reversed >> 9)] = (short) ((n << 4) | bits) ;
                        reversed += 1 << bits ;
                    } while (reversed < res) ;
                }
                // Codes are kept left-aligned in 16 bits, so the next canonical code of this
                // length lies one step of 1 << (16 - bits) further on.
                nextCode[bits] = code2 + (1 << (16 - bits)) ;
            }
        }
        return table ;
    }

    // max[0] receives the table size: 512 direct entries plus the sub-tables of codes longer than 9 bits
    private int countCodes(int[] blCount, int[] nextCode, byte[] codeLengths, int[] max) {
        // For the fixed literal lengths, blCount[7]=24, blCount[8]=152 and blCount[9]=112.
        // nextCode becomes 0, 12288 and 51200, and code ends at 65536, the value of a complete
        // code. No length exceeds 9, so the size stays 512.
        max[0] = 512;
        for (int n = 0; n < codeLengths.length; n++) {
            int bits = codeLengths[n] & 0xFF;
            if (bits > 0) blCount[bits]++;
        }

        int code = 0;
        for (int maxBits = 1; maxBits <= MAX_BITS; maxBits++) {
            nextCode[maxBits] = code;
            code += blCount[maxBits] << (16 - maxBits);
            if (maxBits >= 10) {
                // Each 9-bit prefix covered by codes of this length (a step of 128 in the masked
                // value) adds 2^(maxBits - 9) sub-table entries.
                max[0] += ((code & 0x1ff80) - (nextCode[maxBits] & 0x1ff80)) >> (16 - maxBits);
            }
        }
        return code;
    }

    public int decodeSymbol(BitReader input) {
        int lookahead, symbol, temp, lookup1;
        // A negative peek leads to the slower paths, which use only the bits that are left.
        lookahead = input.peekBits(9);
        if (lookahead >= 0) {
            symbol = lookup[lookahead];
            // A non-negative entry is a complete code of at most 9 bits.
            if (symbol >= 0) {
                input.skipBits((0x0F & symbol));
                return (symbol >> 4);
            }
            // For a negative entry, this recovers the sub-table start and peeks the full length
            // held in its low 4 bits; the bits above the first 9 then index the sub-table.
            lookup1 = ((symbol >> 4)) * -1;
            lookahead = input.peekBits((symbol & 0x0F));
            if (lookahead >= 0) {
                temp = lookup[lookup1 | (lookahead >> 9)];
                input.skipBits(((temp & 0x0F)));
                return (temp >> 4);
            }
            // Fewer bits remain than the longest code under this prefix, so the symbol counts only
            // if its own length fits in them.
            int bitlen = input.availableBits();
            lookahead = input.peekBits(bitlen);
            temp = lookup[lookup1 | (lookahead >> 9)];

            if ((temp & 0x0F) <= bitlen) {
                input.skipBits((temp & 0x0F));
                return (temp >> 4);
            }
            // A result of -1 means the input ran out before a whole code was read.
            return -1;
        } else {
            int bitlen = input.availableBits();
            lookahead = input.peekBits(bitlen);
            temp = lookup[lookahead];
            // The check temp >= 0 rejects sub-table pointers, which cannot be followed with so few
            // bits.
            if (temp >= 0 && (temp & 0x0F) <= bitlen) {
                input.skipBits((temp & 0x0F));
                return (temp >> 4);
            }
        }
        return -1;
    }
}
