/*
 * Base64 coder whose last two symbols are '-' and '_' and whose padding byte is '.'.
 */
package com.spire.pdf.packages;

public class UrlSafeBase64Alphabet
        extends Base64Coder
{
    public UrlSafeBase64Alphabet() {
        encodeTable[encodeTable.length - 2] = (byte) '-';
        encodeTable[encodeTable.length - 1] = (byte) '_';
        padByte = (byte) '.';
        // Runs after the changes so that decoding recognises the new symbols.
        initDecodeTable();
    }
}
