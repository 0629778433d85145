/*
 * Reads and writes a record made of a PackedHeader followed by four reserved bytes. Before
 * reading, the input is matched against a header of record type 0xF011 and length 4; a mismatch
 * exception is caught and printed, so the header and bytes are read regardless.
 */
package com.spire.pdf.packages;

public class FileHeader2 extends PdfNodeEncoder {

    private byte[] reserved = new byte[4];
    public PackedHeader header = new PackedHeader();
    public static Box createHeader()
    {
        Box h = new Box();
        h.setVersion((short)0);
        h.setInstance((short)0);
        h.setRecordType(0xF011);
        h.setLength(4L);
        return h;
    }

    @Override
    public void write(PdfDataWriter out) {
        header.accept(out);
        out.writeBytes(reserved);
    }

    @Override
    public void read(InputReader in) {

        try {
            if(!Box.matches(createHeader(), in))
            {
                throw new Exception(ThreadPool.decodeString(""));
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        header.encode(in);
        // Reads exactly four bytes, keeping the array the same size write emits.
        reserved = in.readBytes(4);
    }

}
