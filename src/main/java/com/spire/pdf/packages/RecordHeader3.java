/*
 * Reads two ints from buffer, at offset and offset + 4, into firstInt and secondInt, after passing
 * offset + 8 to PdfObject5.
 */
package com.spire.pdf.packages;

public class RecordHeader3 extends PdfObject5 {
    public int length4;
    public int firstInt;
    public int secondInt;
    
    public RecordHeader3(int len, byte[] buffer, int offset, int length) {
        super(len, buffer, offset, offset + 8);
        firstInt = ByteReader3.readInt(buffer, offset);
        secondInt = ByteReader3.readInt(buffer, offset + 4);
        ByteReader3.readInt(buffer, offset + 4);
    }
}
