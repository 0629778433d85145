/*
 * Parses a stream structure through PdfStreamReader and extracts its compressed payload.
 * readContent takes entry 16 of the parsed document, reads its table, asks the given
 * CompressionProvider for an expander matching its selector, and wraps the expanded content of the
 * table's entry 4, together with the table key's value, in a BufferedInput.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamDataParser extends PdfStreamReader
{
    public StreamDataParser(InputStream IS) throws StreamException
    {
        super(IS);
    }

    public StreamDataParser(byte[] bytes) throws StreamException {
        this(new ByteArrayInputStream(bytes));
    }

    public BufferedInput readContent(CompressionProvider resolver) throws StreamException {
        try {
            StreamCompressedDataParser informationSequence = new StreamCompressedDataParser((ASN1StreamParser) document.getEntry(16));
            ResourceHolder3 resourceDictionary = informationSequence.getTable();
            CompressionProvider.Expander fileStream = resolver.provide(informationSequence.getSelector());
            StreamEntry sizeObject = (StreamEntry) resourceDictionary.getEntry(4);
            // All bytes of entry 4 are read into memory before the expander opens a stream over
            // them.
            return new BufferedInput(resourceDictionary.getKey().getValue(), fileStream.openStream(CmsUtil.readAllBytes(sizeObject.getContentStream())));
        } catch (IOException e) {
            // An IOException from reading or expanding is rethrown as StreamException with the
            // cause kept.
            throw new StreamException(KeyA.decodeString(""), e);
        }
    }
}
