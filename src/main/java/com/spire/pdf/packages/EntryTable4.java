/*
 * Parses a box body made of four-byte entries. The constructor lets BoxHeader set up the stream
 * and offsets, then loadEntries reads every entry from contentOffset up to endOffset into a
 * synchronized list. The accessors read a 16-bit value at offset 0, masked to unsigned, and bytes
 * 2 and 3 as unsigned single bytes. toString dumps the count and each entry's fields.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.graphics.PdfCanvas;

public final class EntryTable4 extends BoxHeader
{
    private ArrayList entries;
    
    private int entryCount;
    
    static {
        // Assigned once when the class loads. As a static field it is shared rather than set per
        // instance.
        boxType = 1668112752;
    }
    
    public EntryTable4(ByteSource4 stream, int dataOffset) {
        super(stream, dataOffset);
        entries = ArrayList.sync(new ArrayList(10));
        loadEntries();
    }
    
    private short readFourthByte(byte[] data) {
        // The mask keeps the result in 0..255, never negative.
        return (short) ((data[3] & 0xff) & 0xff);
    }
    
    private int readUnsignedShort(byte[] data) {
        return ByteReader3.readShort(data, 0) & 0xffff;
    }
    
    private short readThirdByte(byte[] data) {
        return (short) ((data[2] & 0xff) & 0xff);
    }
    
    public short thirdByteAt(int idx) {
        byte[] data = (byte[]) entries.get(idx);
        return (short) ((data[2] & 0xff) & 0xff);
    }
    
    /**
     * The & 0xffff turns a negative short into 0..65535; for example, a raw value read as -1
     * becomes 65535.
     */
    public int wordAt(int idx) {
        byte[] data = (byte[]) entries.get(idx);
        return ByteReader3.readShort(data, 0) & 0xffff;
    }
    
    public void loadEntries() {
        // Integer division of the body length, so a 12-byte body gives 3 entries.
        entryCount = (endOffset - contentOffset) / 4;
        // Seeking first makes reading start at the body regardless of where earlier reads left the
        // stream.
        stream.seek(contentOffset);
        // pos only counts bytes consumed; the bytes themselves come sequentially from the stream.
        for (int pos = contentOffset; pos < endOffset;) {
            byte[] entry = new byte[4];
            stream.readFully(entry, 0, 4);
            pos += 4;
            msArrayList.add(entries, entry);
        }
    }
    
    public short fourthByteAt(int idx) {
        byte[] data = (byte[]) entries.get(idx);
        return (short) ((data[3] & 0xff) & 0xff);
    }
    
    @Override
    public String toString() {
        StrBuilder buf = new StrBuilder(LabelTextDecoder.decodeString("")).append2("  ");
        buf.append2(PdfCanvas.decodeString(""));
        buf.append2(DataConverter.integerToString(entryCount));
        IEnumerator itr = entries.iterator();
        while (itr.hasNext()) {
            byte[] entry = (byte[]) itr.next();
            buf.append2(typeLabel);
            buf.append2("  ");
            buf.append2(LabelTextDecoder.decodeString(""));
            buf.append2(DataConverter.integerToString(readUnsignedShort(entry)));
            buf.append2(PdfCanvas.decodeString(""));
            buf.append2(LabelTextDecoder.decodeString(""));
            buf.append2(DataConverter.shortToString(readThirdByte(entry)));
            buf.append2(PdfCanvas.decodeString(""));
            buf.append2(LabelTextDecoder.decodeString(""));
            buf.append2(DataConverter.shortToString(readFourthByte(entry)));
        }
        buf.append2("");
        return buf.toString();
    }
    
    public int getEntryCount() {
        return entryCount;
    }
}
