/*
 * Writes and reads a record made of a fixed header (version 3, type 61729) followed by a
 * RecordTable6 trailer. On write, the header carries the trailer's child count in its mid bits
 * and, once patched, the byte length that follows. On read, those two values size the trailer
 * before it is decoded.
 */
package com.spire.pdf.packages;

public class XRefStream extends PdfNodeEncoder {
    private PackedHeader entries = new PackedHeader();
    private RecordTable6 trailer = null;

    public static Box newStreamHeader() {
        Box header = new Box();
        header.setVersion((short)3);
        header.setRecordType(61729);
        return header;
    }

    public PackedHeader getEntries() {
        return entries;
    }

    public void setEntries(PackedHeader entries) {
        this.entries = entries;
    }

    public RecordTable6 getTrailer() {
        return trailer;
    }

    public void setTrailer(RecordTable6 trailer) {
        this.trailer = trailer;
    }

    // The header is written once as a placeholder, then rewritten with the size of the data that follows it.
    @Override
    public void writeTo(PdfDataWriter writer)  {
        // Builds a new header on each write, replacing whatever entries held before.
        setEntries(newStreamHeader().toPackedHeader());
        getEntries().setMidBits((short)getTrailer().getKids().size());
        long curPos = writer.getOutput().position();
        getEntries().writeData(writer);
        getTrailer().writeData(writer);
        long newPos = writer.getOutput().position();
        writer.getOutput().seek(curPos);
        // The first 8 bytes are left out of the stored length; for example, positions 100 to 140
        // store 32.
        getEntries().setExtra(newPos - curPos - 8);
        getEntries().writeData(writer);
        // Returns to the end so that later writes follow the trailer rather than overwriting it.
        writer.getOutput().seek(newPos);
    }

    @Override
    public void readFrom(InputReader reader) {
        try {
            // A mismatch only prints a stack trace, and decoding carries on afterwards.
            if (!Box.matches(XRefStream.newStreamHeader(), reader)) {
                throw new Exception(ArgumentMessages2.decodeString(""));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getEntries().encode(reader);
        // The trailer is sized from the header's extra length and mid-bits count before it is
        // read.
        setTrailer(new RecordTable6((int)getEntries().getExtra(), getEntries().getMidBits()));
        getTrailer().encode(reader);
    }
}
