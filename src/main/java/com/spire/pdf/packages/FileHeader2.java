package com.spire.pdf.packages;

public class FileHeader2 extends PdfNodeEncoder {

    private byte[] reserved = new byte[4];
    public PackedHeader header = new PackedHeader();
    public static Box createHeader()
    {
        Box h = new Box();
        h.setVersion((short)0);
        h.setFlags((short)0);
        h.setMagic(0xF011);
        h.setSize(4L);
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
            if(!Box.verify(createHeader(), in))
            {
                throw new Exception(ThreadPool.decodeString(""));
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        header.encode(in);
        reserved = in.readBytes(4);
    }

}
