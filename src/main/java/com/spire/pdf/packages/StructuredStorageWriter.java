/*
 * Reads a compound-file document, lets callers append sections to in-memory buffers, and writes
 * the storage back out. load opens the compound file and parses the header record from the main
 * stream, noting where the header ends. It then picks the first stream by the header's subset flag
 * and tries to open a secondary stream. recordEntry writes a section into the meta buffer and
 * stores its offset and length in header fields. writeSections copies the original first-stream
 * bytes, and the main-stream bytes after the header, into the buffers. writeTo rewrites the
 * header, replaces the storage items with the buffers and saves; storage and header are set only
 * by load, so load must run first.
 */
package com.spire.pdf.packages;

public class StructuredStorageWriter
{

    private InputReader firstStream;
    private InputReader mainStream;
    private InputReader secondStream;
    private SerialRecord header;
    /**
     * Set only through setSize; writeSections treats it as the end of the main-stream bytes to
     * copy.
     */
    private long size;
    /**
     * Holds the length that the main stream's output reports right after the header is parsed;
     * writeSections copies from this point.
     */
    private long offset;

    public EncodedStringRecord listener = null;

    private PdfDataWriter metaBuffer = new PdfDataWriter(new ByteArrayStream());
    private PdfDataWriter dataBuffer = new PdfDataWriter(new ByteArrayStream());
    private PdfDataWriter indexBuffer = new PdfDataWriter(new ByteArrayStream());
    private CompoundFileReader storage;

    public StructuredStorageWriter() throws Exception
    {
    }

    // Sets the high bit of the 16-bit value six bytes into the document properties (fcDop, the
    // FIB's 63rd entry): the DOP's fEmbedFonts flag. Then restores the position.
    private void writeHeaderChecksum(InputSource input) throws Exception
    {
        // Reads the 16-bit value six bytes past the offset stored in baseEntry62, which
        // recordEntry sets for a SupplementSection. It ORs in the high bit and writes the value
        // back in place, then moves the position to the length taken at the start.
        long savePosition = input.getLength();
        byte[] bytesToRead = new byte[2];
        int num = (int)header.baseEntry62 + 6;
        input.setPosition(num);
        input.read(bytesToRead, 0, 2);
        int checkSum = NumberUtilities.bytesToUnsignedShort(bytesToRead, 0);
        // For example, 0x0012 becomes 0x8012, and a value whose high bit is already set is
        // unchanged. The mask keeps the input within 16 bits.
        int checkSum2 = 32768 | (checkSum & 65535);
        byte[] bytesToWrite = NumberUtilities.shortToBytes(checkSum2);
        input.setPosition(num);
        input.write(bytesToWrite, 0, 2);
        input.setPosition(savePosition);
    }

    public void flush() throws Exception
    {
        getFirstStream().close();
        getMainStream().close();
        getMetaBuffer().close();
        getDataBuffer().close();
    }

    /**
     * Writes a paragraph's properties to the document stream as its PAPX, under the paragraph style
     * in force ({@code styleId}), keeping the modifiers in their order.
     */
    public void emit(OperationChain properties, int styleId)
    {
        // The operations are copied before reset(styleId) and appended afterwards, so they follow
        // whatever reset leaves in the list. finish runs before the result is written to the data
        // buffer.
        java.util.ArrayList<Object> modifiers = new java.util.ArrayList<Object>(properties.getOperations());
        properties.reset(styleId);
        properties.getOperations().addAll(modifiers);
        properties.finish();
        properties.accept(getDataBuffer());
    }

    public void setMetaBuffer(PdfDataWriter value)
    {
        metaBuffer = value;
    }

    public void writeSections() throws Exception
    {
        // Rewinds the first stream and copies its whole output into the meta buffer. The int cast
        // limits this to sizes that fit in an int.
        getFirstStream().getOutput().setPosition(0);
        byte[] frontOriginalSection = getFirstStream().readBytes((int)getFirstStream().getOutput().getSize());
        getMetaBuffer().writeBytes(frontOriginalSection);

        // The data buffer receives the header and then the main-stream tail. For example, size
        // 5000 and offset 1024 copy 3976 bytes, starting at position 1024.
        int length = (int)getSize() - (int)offset;
        header.accept(getDataBuffer());
        getMainStream().getOutput().setPosition(offset);
        byte[] ttfOriginalSection = getMainStream().readBytes(length);
        getDataBuffer().writeBytes(ttfOriginalSection);
    }

    public PdfDataWriter getDataBuffer()
    {
        return dataBuffer;
    }

    public void writeTo(InputSource output) throws Exception
    {
        // Rewinding and writing the header again replaces the bytes at the start of the data
        // buffer with the header's current fields, including any offsets that recordEntry set
        // after writeSections.
        getDataBuffer().getOutput().setPosition(0);
        header.accept(getDataBuffer());

        String item = EntryNameText.decode("");
        storage.getRootStorage().removeItem(item);
        storage.getRootStorage().putItem(StreamNameText.decode(""), (ByteArrayStream)getDataBuffer().getOutput());

        // The subset flag selects the name for the meta buffer's item in the same way load chose
        // which item to read as the first stream.
        if (header.isSubsetFlag())
        {
            item = EntryNameText.decode("");
        }
        else
        {
            item = StreamNameText.decode("");
        }
        storage.getRootStorage().removeItem(item);
        storage.getRootStorage().putItem(item, (ByteArrayStream)getMetaBuffer().getOutput());
        // The flag is set in the first stream's output, at the SupplementSection offset recorded
        // in the header.
        writeHeaderChecksum(getFirstStream().getOutput());
        item = "";
        storage.getRootStorage().removeItem(item);
        storage.getRootStorage().putItem(item, (ByteArrayStream)getIndexBuffer().getOutput());
        storage.saveTo(output);
    }

    public void saveToFile(String path) throws Exception
    {
        FileStream writeStream = new FileStream(path, 2, 2);
        try
        {
            writeTo(writeStream);
            writeStream.flush();
            writeStream.close();
        }
        finally
        {
            if (writeStream != null)
                writeStream.close();
        }
    }

    public long getSize()
    {
        return size;
    }

    public PdfDataWriter getMetaBuffer()
    {
        return metaBuffer;
    }

    public void loadFromFile(String path) throws Exception
    {
        FileStream readStream = new FileStream(path, 3);
        try
        {
            load(readStream);
        }
        finally
        {
            if (readStream != null)
                readStream.close();
        }
    }

    public SerialRecord getHeader()
    {
        return header;
    }

    public InputReader getFirstStream()
    {
        return firstStream;
    }

    public void setMainStream(InputReader value)
    {
        mainStream = value;
    }

    public InputReader getSecondStream()
    {
        return secondStream;
    }

    public void recordEntry(PdfNodeEncoder entity) throws Exception
    {
        // The offset is the meta buffer's length before writing and len is how much it grew. For
        // example, a length of 4096 that grows by 300 records offset 4096 and len 300.
        long offset = getMetaBuffer().getOutput().getLength();
        entity.accept(getMetaBuffer());
        long len = getMetaBuffer().getOutput().getLength() - offset;
        // Section types not listed here are still written to the meta buffer but leave the header
        // unchanged. A HeadSection records only its offset.
        if (entity instanceof GlyphOffsetSection)
        {
            header.baseEntry26 = offset;
            header.baseEntry27 = len;
        }
        else if (entity instanceof LocaOffsetSection)
        {
            header.baseEntry24 = offset;
            header.baseEntry25 = len;
        }
        else if (entity instanceof HeadSection)
        {
            header.baseEntry66 = offset;
        }
        else if (entity instanceof HmtxSection)
        {
            header.baseEntry12 = offset;
            header.baseEntry13 = len;
        }
        else if (entity instanceof CmapSection) // the font table: fcSttbfFfn and lcbSttbfFfn
        {
            header.baseEntry30 = offset;
            header.baseEntry31 = len;
        }
        else if (entity instanceof NameTable2)
        {
            header.baseEntry64 = offset;
            header.baseEntry65 = len;
        }
        else if (entity instanceof SupplementSection)
        {
            // the document properties (DOP): fcDop and lcbDop, the FIB's 63rd and 64th entries
            header.baseEntry62 = offset;
            header.baseEntry63 = len;
        }
        else if (entity instanceof OutlineDocument)
        {
            header.baseEntry100 = offset;
            header.baseEntry101 = len;
        }
        else if (entity instanceof AppendixSection)
        {
            // the FIB pair after the outline's (fcSttbfRMark, lcbSttbfRMark): the code does not fix the appendix's pair
            header.baseEntry102 = offset;
            header.baseEntry103 = len;
        }
    }

    public void setSize(long value)
    {
        size = value;
    }

    public void setFirstStream(InputReader value)
    {
        firstStream = value;
    }

    public PdfDataWriter getIndexBuffer()
    {
        return indexBuffer;
    }

    public void setSecondStream(InputReader value)
    {
        secondStream = value;
    }

    public void load(InputSource input) throws Exception
    {
        // The order matters: the header must be parsed before the subset flag can choose the first
        // stream, and offset must be read right after parsing so it marks the header's end.
        storage = new CompoundFileReader(input);
        mainStream = new InputReader(storage.getRootStorage().getItem(StreamNameText.decode("")));
        getMainStream().getOutput().setPosition(0);
        header = new SerialRecord();
        header.encode(getMainStream());
        offset = getMainStream().getOutput().getLength();
        String item = header.isSubsetFlag() ? EntryNameText.decode("") : StreamNameText.decode("");
        firstStream = new InputReader(storage.getRootStorage().getItem(item));
        try
        {
            secondStream = new InputReader(storage.getRootStorage().getItem(""));
        }
        catch (Exception e)
        {
            // An IllegalStateException leaves the secondary stream unset.
            if (!(e instanceof IllegalStateException))
                throw e;
        }
    }

    public InputReader getMainStream()
    {
        return mainStream;
    }
}
