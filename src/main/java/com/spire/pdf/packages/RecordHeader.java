/*
 * Plain mutable holder for a record's header fields and payload, with a one-line text summary.
 */
package com.spire.pdf.packages;

public class RecordHeader {
    public byte code;
    public byte kind;
    public int size;
    public short count;
    public byte status;
    public int offset;
    public byte kind1;
    public short headerFlags;
    public byte[] payload;
    
    @Override
    public String toString() {
        // code and kind are masked with 0xFF so they print unsigned; byte -1 prints as 255.
        return StringUtils2.concatObjects(Event2.decode(""), code & 0xFF, "",
                kind & 0xFF, " ", count, AbstractStringPair.decode(""));
    }
}
