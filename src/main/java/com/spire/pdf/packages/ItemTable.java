package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The most-recently-used colours record of a drawing group (record type 0xF11A): its header
 * gives the number of colours in the instance field, and the colours follow, four bytes each,
 * in the form of {@link ContainerEntry}.
 */
public class ItemTable extends PdfNodeEncoder
{
    private PackedHeader header = new PackedHeader();
    private ArrayList entries = new ArrayList();

    public static Box createDefaultHeader()
    {
        Box box = new Box();
        box.setVersion((short) 0);
        box.setRecordType(0xF11A);
        return box;
    }

    public PackedHeader getHeader()
    {
        return header;
    }

    public void setHeader(PackedHeader header)
    {
        this.header = header;
    }

    @Override
    public void doAccept(PdfDataWriter writer)
    {
        int count = entries.size();
        setHeader(createDefaultHeader().toPackedHeader());
        getHeader().setMidBits((short) count);
        getHeader().setExtra(4L * count);
        getHeader().accept(writer);
        for (int i = 0; i < count; i++)
        {
            ((ContainerEntry) entries.get(i)).accept(writer);
        }
    }

    @Override
    public void doEncode(InputReader reader)
    {
        try
        {
            if (!Box.matches(createDefaultHeader(), reader))
            {
                throw new Exception(Messages6.decode(""));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        getHeader().encode(reader);
        int count = getHeader().getMidBits();
        for (int i = 0; i < count; i++)
        {
            ContainerEntry entry = new ContainerEntry();
            entry.encode(reader);
            msArrayList.add(entries, entry);
        }
    }
}
