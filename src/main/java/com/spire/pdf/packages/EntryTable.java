package com.spire.pdf.packages;

public class EntryTable
{

    public RecordEntry entries[];

    public EntryTable()
    {
    }

    public EntryTable(int count)
    {
        // The mask keeps the low 16 bits, so e.g. -1 yields 65535 slots.
        entries = new RecordEntry[count & 0xffff];
    }

    /** Reads the entries that follow the table's header (its count and two more 16-bit fields) at tableOffset. */
    public void readFrom(int tableOffset, ByteReader reader)
    {
        reader.seek(tableOffset + 6);
        for (int i = 0; i < entries.length; i++)
        {
            // Each entry is read as a 32-bit offset followed by two 16-bit fields, size then
            // flags.
            RecordEntry entry = new RecordEntry();
            entry.offset = (int) reader.readUInt32();
            entry.size = (short) reader.readUInt16();
            entry.flags = (short) reader.readUInt16();
            entries[i] = entry;
        }
    }

    public void write(ByteWriter2 writer)
        throws Exception
    {
        writer.writeUShort(entries.length);
        // Needs at least one entry; an empty table throws ArrayIndexOutOfBoundsException here.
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
