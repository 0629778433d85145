/*
 * Rebuilds a table-directory stream: reads the header and per-table records, assigns each table a
 * 4-byte-aligned output offset, writes a byte-swapped header and directory, then copies each
 * table's data. PageRect fields act as source offset (top), stored length (right), original length
 * (bottom) and output offset (length).
 */
package com.spire.pdf.packages;

public class TableWriter2
{
    /**
     * Counts up to the first power of two not below value, then subtracts one: 5 gives 2, while 0
     * or 1 give -1.
     */
    private static int ceilLog2(int value)
    {
        int ret = 0;
        while(Math.pow(2, ret) < value)
        {
            ret++;
        }
        return ret-1;
    }

    private static byte[] readEntryData(CmapInput in, PageRect entry) throws Exception
    {
        in.getInput().seek(entry.top & 0xFFFFFFFFL, 0);
        byte[] ret = in.readBytes((int)entry.right);
        // An original length larger than the stored length marks the bytes as compressed; they are
        // inflated into a buffer of the original size.
        if((entry.bottom & 0xFFFFFFFFL) > (entry.right & 0xFFFFFFFFL))
        {
            DecompressStream stm = new DecompressStream(new ByteArrayStream(ret), 1);
            ret = new byte[(int)entry.bottom];
            stm.read(ret, 0, ret.length);

        }
        return ret;
    }

    private static int roundUpTo4(int value)
    {
        // Adds 3 and clears the two low bits, so 13 becomes 16 and 16 stays 16.
        return ((value + 3) & (~3));
    }

    public void writeTables(InputSource input, ByteSink2 output) throws Exception
    {
        CmapInput source = new CmapInput(input);
        PdfDataWriter sink = new PdfDataWriter(output);

        TableDirectoryHeader directory = new TableDirectoryHeader();
        directory.readFrom(source);

        long inputLength = input.getLength();
        PageRect[] entries = new PageRect[directory.tableCount];
        for(int i = 0; i < entries.length; i++)
        {
            PageRect entry = new PageRect();
            entry.readFrom(source);
            long entryOffset = entry.top & 0xFFFFFFFFL;
            long compLength = entry.right & 0xFFFFFFFFL;
            long origLength = entry.bottom & 0xFFFFFFFFL;
            // Rejects lengths that cannot survive an int cast, and entries reaching past the
            // input's end, before any data is read.
            if (compLength > Integer.MAX_VALUE || origLength > Integer.MAX_VALUE
                    || entryOffset + compLength > inputLength)
            {
                throw new IllegalArgumentException("Invalid table directory entry.");
            }
            entries[i] = entry;
        }

        ArrayUtils4.sortObjects(entries, new PageRectComparator());

        // data starts after the 12-byte header and the 16-byte records; each entry is 4-byte aligned
        long offset = 12 + (directory.tableCount & 0xFFFF) * 16;
        // Each table starts at the aligned end of the previous one: with 3 tables the first gets
        // 60, and one of original length 10 ends at 70, so the next gets 72.
        for (PageRect entry : entries) {
            // Keeps roundUpTo4 from overflowing int.
            if (offset > Integer.MAX_VALUE - 3)
            {
                throw new IllegalArgumentException("Invalid table directory entry.");
            }
            entry.length = roundUpTo4((int) offset);
            offset = (entry.bottom & 0xFFFFFFFFL) + entry.length;
        }

        sink.writeInt32(BitUtils.swapInt32Bytes(directory.version));
        sink.writeShort(BitUtils.swapShortBytes(directory.tableCount));

        int searchRange = ceilLog2(directory.tableCount & 0xFFFF);
        int entrySelector = searchRange;
        searchRange = (searchRange & 0xFFFF) * 16;
        sink.writeShort(BitUtils.swapShortBytes(searchRange));
        sink.writeShort(BitUtils.swapShortBytes(entrySelector));
        sink.writeShort(BitUtils.swapShortBytes((directory.tableCount & 0xFFFF) * 16 - (searchRange & 0xFFFF)));

        for (PageRect entry : entries) {
            sink.writeInt32(BitUtils.swapInt32Bytes(entry.left));
            sink.writeInt32(BitUtils.swapInt32Bytes(entry.extra));
            sink.writeInt32(BitUtils.swapInt32Bytes(entry.length));
            sink.writeInt32(BitUtils.swapInt32Bytes(entry.bottom));
        }

        for (PageRect entry : entries) {
            // Zero padding brings the output up to the offset assigned during layout; this lines
            // up only because tables are written in the same sorted order.
            int padding = (int)((entry.length & 0xFFFFFFFFL) - sink.getOutput().getLength());
            if(padding > 0)
            {
                sink.writeBytes(new byte[padding]);
            }
            sink.writeBytes(readEntryData(source, entry));
        }

        output.flush();
    }

}
