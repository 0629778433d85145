package com.spire.pdf.packages;

public class EntryTable
{

    public RecordEntry entries[];

    public EntryTable()
    {
    }

    public void write(ByteWriter2 writer)
        throws Exception
    {
        writer.writeUShort(entries.length);
        writer.writeByte((byte)(entries[0].offset & 0xffff));
        writer.writeByte((byte)(entries[entries.length - 1].offset & 0xffff));
        RecordEntry list[] = entries;
        int i = list.length;
        int j = 0;
        while(j < i) 
        {
            list[j++].writeTo(writer);
        }
    }
}
