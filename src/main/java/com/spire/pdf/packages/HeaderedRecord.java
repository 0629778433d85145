/*
 * Wraps a RecordTable6 behind a fixed header. write emits the header and then the table, and
 * afterwards patches the header with the body length. read checks the header, then sizes a new
 * table from the header's length and count fields before decoding it.
 */
package com.spire.pdf.packages;

public class HeaderedRecord extends PdfNodeEncoder {
    private RecordTable6 table;
    private PackedHeader header = new PackedHeader();

    static public Box createDefaultHeader() {
        Box hm = new Box();
        hm.setVersion((short) 3);
        hm.setRecordType(61451);
        return hm;
    }

    public PackedHeader getHeader() {
        return header;
    }

    public void setHeader(PackedHeader a) {
        this.header = a;
    }

    public RecordTable6 getTable() {
        return table;
    }

    public void setTable(RecordTable6 wpa) {
        this.table = wpa;
    }


    @Override
    public void write(PdfDataWriter _writer) {
        // A fresh default header is built on every write, so any header set earlier is replaced;
        // its middle bits carry the table's kid count.
        setHeader(createDefaultHeader().toPackedHeader());
        this.getHeader().setMidBits((short) getTable().getKids().size());
        long oStart = _writer.getOutput().getPosition();
        getHeader().accept(_writer);
        getTable().accept(_writer);

        long oEnd = _writer.getOutput().getPosition();

        // go back and rewrite the header with the length of the written body
        _writer.getOutput().seek(oStart);
        // Stores the bytes written minus 8, so 100 bytes from oStart give 92.
        getHeader().setExtra(oEnd - oStart - 8);

        getHeader().accept(_writer);

        // Returning to oEnd leaves the writer after the body, so the next record does not
        // overwrite it.
        _writer.getOutput().seek(oEnd);
    }

    @Override
    public void read(InputReader _reader) {
        // A header mismatch is only printed; reading goes on with the same reader.
        try {
            if (!Box.matches(createDefaultHeader(), _reader))
                throw new Exception(LabelText.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        getHeader().encode(_reader);
        this.table = new RecordTable6((int) this.getHeader().getExtra(),
                this.getHeader().getMidBits());
        getTable().encode(_reader);
    }

}
