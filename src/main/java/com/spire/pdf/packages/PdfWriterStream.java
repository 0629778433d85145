/*
 * Writes pass straight to the data stream it is given, and all structure around that content is
 * finished only in close. The CMS fields come out in a fixed order: encapsulated content, optional
 * authenticated attributes, MAC, optional unauthenticated attributes. The inner authenticated-data
 * writer is finished before the outer content-info writer. The owner factory supplies the
 * attribute generators (primary and secondary) and builds the attribute parameters.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The content stream of a CMS authenticated-data structure (RFC 5652, 9) that a
 * {@link PdfEncryptedOutputFactory} opens: what is written goes to the encapsulated content and
 * through the MAC (or the digest) calculator. Closing it ends the content, then writes the
 * authenticated attributes (where a digest was taken; tag 2), the MAC, and the unauthenticated
 * attributes (tag 3), and ends the structure.
 */
public class PdfWriterStream extends OutputStream {

    private final PdfEncryptedOutputFactory owner;
    private final DocumentContext2 macCalculator;
    private final AttachmentContext digestCalculator;
    private final ObjectIdentifier2 contentType;
    private final OutputStream dataStream;
    private final PdfStreamWriter contentInfoWriter;
    private final PdfStreamWriter authenticatedDataWriter;
    private final PdfStreamWriter encapsulatedContentWriter;

    public PdfWriterStream(PdfEncryptedOutputFactory owner, DocumentContext2 macCalculator,
            AttachmentContext digestCalculator, ObjectIdentifier2 contentType, OutputStream dataStream,
            PdfStreamWriter contentInfoWriter, PdfStreamWriter authenticatedDataWriter,
            PdfStreamWriter encapsulatedContentWriter) {
        this.owner = owner;
        this.macCalculator = macCalculator;
        this.digestCalculator = digestCalculator;
        this.contentType = contentType;
        this.dataStream = dataStream;
        this.contentInfoWriter = contentInfoWriter;
        this.authenticatedDataWriter = authenticatedDataWriter;
        this.encapsulatedContentWriter = encapsulatedContentWriter;
    }

    /**
     * Each write overload forwards unchanged to dataStream, with no buffering of its own.
     */
    @Override
    public void write(int b) throws IOException {
        dataStream.write(b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        dataStream.write(bytes, off, len);
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        dataStream.write(bytes);
    }

    @Override
    public void close() throws IOException {
        // The content is closed and its writer finished first, so the digest read below is taken
        // after every content byte has been written.
        dataStream.close();
        encapsulatedContentWriter.finish();

        Map parameters;
        try {
            // With a digest, the MAC calculator receives the DER encoding of the authenticated
            // attribute set. Its stream is closed before getMac is called below.
            if (digestCalculator != null) {
                parameters = owner.createAttributes(contentType, digestCalculator.getAlgorithmIdentifier(),
                        digestCalculator.getDigest());
                // Where the owner has no primary generator, a MemoryCacheStore builds the
                // authenticated attributes.
                SignatureOptions generator = owner.primary != null ? owner.primary : new MemoryCacheStore();
                DerSet authenticated = new DerSet(generator.resolve(parameters).getAllValues());
                OutputStream macOut = macCalculator.getOutputStream();
                macOut.write(authenticated.getEncoded("DER"));
                macOut.close();
                authenticatedDataWriter.writeStructure(new Asn1Wrapper(false, 2, authenticated));
            } else {
                // Without a digest, an empty map still reaches the secondary generator, and no tag
                // 2 field is written.
                parameters = new HashMap();
            }
            authenticatedDataWriter.writeStructure(new DerOctetString(macCalculator.getMac()));
            if (owner.secondary != null) {
                BerIndefiniteSequence unauthenticated = new BerIndefiniteSequence(
                        owner.secondary.resolve(parameters).getAllValues());
                authenticatedDataWriter.writeStructure(new Asn1Wrapper(false, 3, unauthenticated));
            }
        } catch (WrappedException4 e) {
            // Attribute failures come out as IOException, the only checked exception close may
            // throw.
            throw new IOException(e.getMessage(), e);
        }
        // Nested writers finish inside out, so each structure is closed before the one that holds
        // it.
        authenticatedDataWriter.finish();
        contentInfoWriter.finish();
    }
}
