/*
 * Runs each object of the given document, located by computeNextTerm, through a fresh ObjectParser
 * and OperatorDispatcher set up with the given mode, appends the dispatcher's output bytes to a
 * BlockCollector, and finally serializes the collected table with TableWriter4.
 */
package com.spire.pdf.packages;

public class ContentEncryptor
{
    public byte[] encryptStreams(Metrics mode, BitPoly pdfDocument) throws Exception
    {
        BlockCollector tableBuilder = new BlockCollector(pdfDocument.getFlag());

        // Single-element arrays serve as out parameters that computeNextTerm fills with the
        // current object's offset and length.
        int[] objOffset = { 0 };
        int[] objLength = { 0 };

        int objIndex = 0;
        for (int i = 0; i < pdfDocument.getLength(); ++i)
        {
            pdfDocument.computeNextTerm(objIndex, objOffset, objLength);

            // Parse the parsed objects into the builder
            ObjectParser builder = new ObjectParser();

            OperatorDispatcher parser = new OperatorDispatcher(builder, new RenderState(), true);
            parser.setHeader(mode);
            // Parser and dispatcher reference each other, and setState must precede run.
            builder.setState(parser);
            builder.run(new SegmentedByteBuffer(pdfDocument.getData(), objOffset[0],
                    objLength[0]));
            parser.getCurrent().readFrom(0L, 0);
            parser.getCurrent().close();
            objIndex += 1;
            tableBuilder.append(parser.getCurrent().toByteArray());
        }

        // write the collected table
        ByteArrayStream builder2 = new ByteArrayStream();
        try
        {
            ValueWriter valueWriter = new ValueWriter(builder2);
            TableWriter4 encWriter = new TableWriter4(valueWriter);
            encWriter.writeTable(tableBuilder.getTable(), 0L);
            // The stream is closed before its bytes are taken; the finally block closes it again
            // on every path.
            builder2.close();
            return builder2.toByteArray();
        } finally
        {
            if (builder2 != null)
            {
                builder2.close();
            }
        }
    }
}
