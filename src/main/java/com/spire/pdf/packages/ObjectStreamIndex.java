/*
 * Locates one object stored inside an object stream. It keeps the stream reference, a lazily
 * created parser for that stream and the object's offset. The offset is computed on first use from
 * the stream's number pairs plus its First entry. cachedObject is a public slot for the object
 * once parsed.
 */
package com.spire.pdf.packages;

public class ObjectStreamIndex {
    private PdfDocumentReader factory;

    private CachedRef stream;

    private CrossTableEntryType document;

    /**
     * Zero means not yet computed; a non-zero offset given to the constructor is returned as it
     * is.
     */
    private long offset;
    private PdfObjectParser parser;
    public PdfObject3 cachedObject;

    public ObjectStreamIndex(CrossTableEntryType doc, long offset, CachedRef streamRef, PdfDocumentReader factory)
    {
        this.document = doc;
        this.offset = offset;
        this.stream = streamRef;
        this.factory = factory;
    }

    public static long getOffsetSafe(ObjectStreamIndex self)
    {
        // Any failure during the computation is printed and reported as offset 0 instead of an
        // exception.
        try
        {
            return self.computeOffset();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }


    public PdfObjectParser getParser()
    {
        // Created on the first call from the reader for this stream reference, then reused.
        if (parser == null)
            this.parser = PdfDocumentReader.getParserForRef(factory, stream);
        return parser;
    }


    public long computeOffset()
    {
        if (offset == 0)
        {
            PdfObjectParser objectParser = getParser();
            // Parsing restarts at the stream's start, where the number pairs begin.
            objectParser.seekTo(0);

            if (getStream() != null)
            {
                int n = TypeUtil.asType(getStream().getResolved().getItem(""),
                        PdfNumber2.class).intValue();

                // The object's position within the stream, taken from getLength; it must lie
                // between 0 and n - 1.
                long desiredIdx = getStream().getLength();

                // With n = 3, positions 0, 1 and 2 pass and 3 throws; the message ends with the
                // stream's offset.
                if (n < 0 || desiredIdx < 0 || desiredIdx >= n)
                {
                    throw new PdfParseException(ParseMessages.decode("") +
                            getStream().getOffset());
                }

                // Pending tokens are cleared before and after the scan so that lookahead from
                // earlier parsing cannot shift the pair reading, and none is left behind for later
                // reads.
                getParser().getPendingTokens().clear();
                int desiredOffset = 0;

                // read the pairs of numbers that precede the objects in the stream,
                // up to the pair of the requested object
                for (long i = 0; i <= desiredIdx; i++)
                {
                    PdfObject3 numDescr = objectParser.readObject();

                    // The second number of each pair is the offset; only the pair at desiredIdx is
                    // kept, and a non-number there leaves 0.
                    numDescr = objectParser.readObject();

                    if (i == desiredIdx && numDescr instanceof PdfNumber2)
                        desiredOffset = TypeUtil.asType(numDescr,
                                PdfNumber2.class).intValue();
                }
                getParser().getPendingTokens().clear();

                offset = desiredOffset;
                // Pair offsets are relative to the first object, so First is added: pair offset 25
                // with First 120 gives 145.
                offset += TypeUtil.asType(getStream().getResolved().getItem("First"),
                        PdfNumber2.class).intValue();
            }
        }

        return offset;
    }

    public CachedRef getStream() {
        return stream;
    }

    public CrossTableEntryType getDocument() {
        return document;
    }
}
