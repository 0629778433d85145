/*
 * Fills a row of ints from a RowIterator, reading through WordDecoder.readLongWord when the
 * decoder's bitsPerPixel exceeds 32 and readWord otherwise; the choice is fixed once in the
 * constructor.
 */
package com.spire.pdf.packages;

public class LongWordReader extends BaseWordReader {
    private boolean useLongWords;

    public LongWordReader(ReaderContext wordDecoder, Image imageData) {
        super(wordDecoder, imageData);
        useLongWords = wordDecoder.info.bitsPerPixel > 32;
    }

    @Override
    public void convertRow(RowIterator readerState, int[] buffer) {
        int i = 0;
        if (useLongWords) {
            while (i < buffer.length) {
                buffer[i] = WordDecoder.readLongWord(readerState, i);
                i++;
            }
        } else {
            while (i < buffer.length) {
                buffer[i] = WordDecoder.readWord(readerState, i);
                i++;
            }
        }
    }
}
