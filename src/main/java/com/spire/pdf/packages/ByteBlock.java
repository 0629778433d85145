package com.spire.pdf.packages;

public class ByteBlock extends BinaryRecord
{

    private byte data[];

    private ByteBlock()
    {
    }

    private static int readIndexLength(StreamReader streamreader)
    {
        return streamreader.readShortValue() * 3 + 1;
    }

    public static ByteBlock read(StreamReader streamreader)
    {
        ByteBlock block = new ByteBlock();
        // The start is remembered so that the header bytes read while measuring are included in
        // data.
        long position = streamreader.getStream().getPosition();
        int i = readRelativeOffset(streamreader);
        streamreader.getStream().seek(position);
        block.data = streamreader.readBytes(i);
        return block;
    }

    private static int readOffset2(StreamReader streamreader)
    {
        return streamreader.readShortValue() + 2;
    }

    private static int readOffset(StreamReader streamreader, int i)
    {
        int j;
        switch(i)
        {
        case 0:
            j = readOffset2(streamreader);
            break;

        case 1:
            j = readOffset3(streamreader);
            break;

        default:
            throw new IllegalStateException(StringLookupE.decode(""));
        }
        return j;
    }

    /**
     * The low 7 bits of the header select the size rule (0 or 1; anything else throws), and bit
     * 0x80 adds a trailing index. E.g. kind 1 with a count of 5 gives 5*2+2 = 12; with 0x80 set, a
     * count of 2 read at start+12 adds 2*3+1 = 7, for 19 in all.
     */
    private static int readRelativeOffset(StreamReader streamreader)
    {
        long position = streamreader.getStream().getPosition();
        short header = streamreader.readShortValue();
        boolean flag = (header & 0x80) != 0;
        int i = readOffset(streamreader, header & 0x7f);
        if(flag)
        {
            // The extra count is read at the block start plus the base size, not at the current
            // position.
            streamreader.getStream().seek(position + i);
            i += readIndexLength(streamreader);
        }
        return i;
    }

    private static int readOffset3(StreamReader streamreader)
    {
        return streamreader.readShortValue() * 2 + 2;
    }

    @Override
    public int getSize()
    {
        return data.length;
    }

    @Override
    public void writeTo(Emitter emitter)
    {
        try
        {
            emitter.write(data);
        }
        catch(Exception exception)
        {
            // Failures are printed and not rethrown, so callers are not told that the write
            // failed.
            exception.printStackTrace();
        }
    }

    @Override
    public int translateOffset(int i)
    {
        return i;
    }
}
