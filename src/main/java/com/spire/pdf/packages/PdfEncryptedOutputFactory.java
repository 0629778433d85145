/*
 * Builds a layered output stream that writes a nested structure ahead of the caller's data. That
 * structure holds a header, a version integer, an optional tagged trailer dictionary, the
 * encrypted references, algorithm identifiers and an object identifier. createWriterWithOptions
 * does all the work; the other entry points only supply the default identifier or a null
 * attachment context. The compression level and compact-trailer flag are read during that call, so
 * set them before creating a writer.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class PdfEncryptedOutputFactory extends SignatureAttributes {

    /**
     * Replaced on every createWriterWithOptions call by the context passed in.
     */
    private DocumentContext2 encryptionContext;

    private boolean compactTrailer;

    private int compressionLevel;

    /**
     * Opens the stream with the context.
     * 
     * @param stream
     *            The stream.
     * @param ra
     *            The context.
     * @param ua1
     *            The attachment context.
     * @return The output stream.
     */

    public OutputStream openStream(final OutputStream stream,
            final DocumentContext2 ra, final AttachmentContext ua1) throws StreamException {

        return createWriterWithOptions(PdfConstants2.DEFAULT_ID, stream, ra, ua1);

    }
    
    public void setCompressionLevel(int level) {
        this.compressionLevel = level;
    }

    public void setCompactTrailer(boolean compact) {
        this.compactTrailer = compact;
    }

    public OutputStream createWriterWithOptions(ObjectIdentifier2 lla1,
            OutputStream stream, DocumentContext2 ra,
            AttachmentContext ua1) throws StreamException {
        this.encryptionContext = ra;
        OutputStream result;
        TeeOutputStream fork;
        try {
            ObjectList mna = new ObjectList();

            // Every inherited reference is encrypted with the context's key before anything is
            // written to the target stream.
            for (PdfReference ac : (List<PdfReference>) this.references) {
                mna.add(ac.encrypt(ra.getEncryptionKey()));
            }

            PdfStreamWriter fma = new PdfStreamWriter(stream);
            fma.writeStructure(PdfConstants2.HEADER);
            stream = fma.getOutputStream();

            // Each writer wraps the stream returned by the previous one, so fma1 nests inside fma
            // and fma2 inside fma1; all three are handed to PdfWriterStream at the end.
            PdfStreamWriter fma1 = new PdfStreamWriter(stream, 0, true);
            // The version integer depends on the trailer dictionary, which may be null.
            long l = AuthenticatedData.detectVersion(this.trailerDictionary);
            fma1.writeStructure(new IntegerValue(l));

            if (this.trailerDictionary != null) {
                PdfDictionary2 xna = this.trailerDictionary;
                fma1.writeStructure(new Asn1Wrapper(false, 0, xna));
            }

            // With compactTrailer the encrypted references go out as an indefinite-length
            // sequence, otherwise as a set encoding.
            if (compactTrailer) {
                fma1.getOutputStream().write(new BerIndefiniteSequence(mna).getEncoded());
            } else {
                fma1.getOutputStream().write(new DerSet(mna).toBytes());
            }
            NameValuePair2 la = ra.getAlgorithm();
            fma1.getOutputStream().write(la.toBytes());

            // An attachment context adds a tag-1 algorithm identifier; without one nothing is
            // written here.
            if (ua1 != null) {
                NameValuePair2 la1 = ua1.getAlgorithmIdentifier();
                fma1.writeStructure(new Asn1Wrapper(false, 1, la1));
            }

            stream = fma1.getOutputStream();
            PdfStreamWriter fma2 = new PdfStreamWriter(stream);
            fma2.writeStructure(lla1);
            stream = fma2.getOutputStream();

            // Caller data passes through this filtered stream, which gets the configured
            // compression level.
            stream = CmsUtil.openFilteredStream(stream, 0, false, compressionLevel);

            // Each byte written to the result is copied to the attachment context's stream when
            // one is given, else to the document context's stream.
            if (ua1 != null) {
                OutputStream objInputStream = ua1.getOutputStream();
                fork = new TeeOutputStream(stream, objInputStream);
            } else {
                OutputStream objInputStream = ra.getStream();
                fork = new TeeOutputStream(stream, objInputStream);
            }

            result = new PdfWriterStream(this, ra, ua1, lla1, fork, fma, fma1, fma2);

        } catch (IOException e) {
            // Any IOException from the writes is rethrown as a StreamException that keeps the
            // original as its cause.
            String s = ArrayUtils9.decode("");
            throw new StreamException(s, e);
        }

        return result;
    }

    public OutputStream createWriter(ObjectIdentifier2 lla1,
            OutputStream stream, DocumentContext2 ra) throws StreamException {
        // Passes a null attachment context, so no tag-1 identifier is written and the tee goes to
        // the document context's stream.
        return createWriterWithOptions(lla1, stream, ra, null);
    }

    /**
     * Opens the writer with the object stream and the context.
     * 
     * @param stream
     *            The stream.
     * @param ra
     *            The context.
     * @return The output stream.
     */

    public OutputStream openWriter(final OutputStream stream,
            final DocumentContext2 ra) throws StreamException {
        return createWriter(PdfConstants2.DEFAULT_ID, stream, ra);
    }
}
