package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The compressed data of a CMS message, read element by element from its SEQUENCE: its version,
 * the compression algorithm, and the content info that holds the compressed content.
 * <pre>
 * CompressedData ::= SEQUENCE {
 *     version CMSVersion,
 *     compressionAlgorithm CompressionAlgorithmIdentifier,
 *     encapContentInfo EncapsulatedContentInfo }
 * </pre>
 */
public class StreamCompressedDataParser {
    private final AlgorithmIdentifier2 compressionAlgorithm;
    private final ResourceHolder3 encapContentInfo;

    public StreamCompressedDataParser(ASN1StreamParser seq) throws IOException {
        seq.readObject(); // the version
        this.compressionAlgorithm = AlgorithmIdentifier2.getInstance(seq.readObject().toAsn1Object());
        this.encapContentInfo = new ResourceHolder3((ASN1StreamParser) seq.readObject());
    }

    /** The content info that holds the compressed content. */
    public ResourceHolder3 getInnerHolder() {
        return encapContentInfo;
    }

    public ResourceHolder3 getTable() {
        return encapContentInfo;
    }

    /** The algorithm the content is compressed with. */
    public AlgorithmIdentifier2 getSelector() {
        return compressionAlgorithm;
    }
}
