/*
 * Decodes a 16-bit flag word from an InputReader into sixteen booleans, one per bit. Writing is
 * not supported.
 */
package com.spire.pdf.packages;

public class PdfFlagSet extends PdfNodeEncoder{
    private boolean flagBit5;

    private boolean flagBit11;

    private boolean flagBit15;

    private boolean flagBit3;

    private boolean flagBit0;

    private boolean flagBit2;

    private boolean flagBit12;

    private boolean flagBit4;

    private boolean flagBit1;

    private boolean flagBit8;

    private boolean flagBit9;

    private boolean flagBit14;

    private boolean flagBit10;

    private boolean flagBit7;

    private boolean flagBit6;

    private boolean flagBit13;

    @Override
    public void write(PdfDataWriter writer) {
        // write always throws, so this record can only be read.
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(InputReader reader) {
        // The 0xffff mask removes the short's sign extension. For example, a raw −32768 (0x8000)
        // becomes 32768, and only flagBit15 is set.
        final long flag = 0xffff & reader.readShort();

        // Each flagBitN takes the result of testBit for index N, from 0 up to 15.
        flagBit0 = FontDescriptorRecord.testBit(flag, 0);
        flagBit1 = FontDescriptorRecord.testBit(flag, 1);
        flagBit2 = FontDescriptorRecord.testBit(flag, 2);
        flagBit3 = FontDescriptorRecord.testBit(flag, 3);
        flagBit4 = FontDescriptorRecord.testBit(flag, 4);
        flagBit5 = FontDescriptorRecord.testBit(flag, 5);
        flagBit6 = FontDescriptorRecord.testBit(flag, 6);
        flagBit7 = FontDescriptorRecord.testBit(flag, 7);
        flagBit8 = FontDescriptorRecord.testBit(flag, 8);
        flagBit9 = FontDescriptorRecord.testBit(flag, 9);
        flagBit10 = FontDescriptorRecord.testBit(flag, 10);
        flagBit11 = FontDescriptorRecord.testBit(flag, 11);
        flagBit12 = FontDescriptorRecord.testBit(flag, 12);
        flagBit13 = FontDescriptorRecord.testBit(flag, 13);
        flagBit14 = FontDescriptorRecord.testBit(flag, 14);
        flagBit15 = FontDescriptorRecord.testBit(flag, 15);
    }
}
