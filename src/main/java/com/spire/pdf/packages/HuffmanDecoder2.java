/*
 * Decodes one symbol at a time from a bit stream. A table covers codes up to 8 bits, and tries
 * stored per table entry cover longer codes.
 */
package com.spire.pdf.packages;

public class HuffmanDecoder2 {
    private final IntSize3[] codeTable;
    private final TrieNode[] subTables;
    private final int minBits;
    private final int maxBits;
    private final BitInputStream2 bitReader;

    public HuffmanDecoder2(IntSize3[] codeTable,
                       TrieNode[] subTables,
                       int minBits,
                       int maxBits,
                       BitInputStream2 bitReader) {
        this.codeTable = codeTable;
        this.subTables = subTables;
        // Widths above 8 are capped, so 10 becomes 8. The first read is then at most 8 bits, and
        // the widening loop is skipped.
        this.minBits = PdfMath.minInt(minBits, 8);
        this.maxBits = maxBits;
        this.bitReader = bitReader;
    }

    private int descendToLeaf(TrieNode startNode) {
        TrieNode node = startNode;
        while (!node.isLeaf()) {
            int bit = bitReader.readBits(1);
            node = node.getChild(bit);
        }
        return node.getValue();
    }

    public int decodeSymbol() {
        int width = minBits;
        int index = bitReader.readBits(width);
        // The first read is looked up in ByteTable, converted and shifted right by 8 - width,
        // giving the starting codeTable index; width 5 shifts by 3.
        int idx = TypeUtil.convert(ByteTable.getEntries()[index], 6) >> (8 - width);

        while (width < 8) {
            // An entry matches when its height equals the number of bits consumed so far, and its
            // width field is then the symbol.
            if (codeTable[idx].getHeight() == width) {
                return codeTable[idx].getWidth();
            }
            int bit = bitReader.readBits(1);
            width++;
            // Each extra bit is appended at the low end, so index 5 followed by bit 1 becomes 11.
            idx = (idx << 1) | bit;
        }

        if (codeTable[idx].getHeight() == width) {
            return codeTable[idx].getWidth();
        }

        // Codes longer than 8 bits continue in the trie stored at the 8-bit index, reading one bit
        // per level until a leaf is reached.
        return descendToLeaf(subTables[idx]);
    }

}
