/*
 * Builds a signed-data structure around a piece of content and returns it wrapped in a
 * PdfDocumentReader2. The inherited references are resolved with the context's key and collected.
 * The content is then written once through a tee, so it both reaches its output and is buffered
 * for the content block. With an attachment context, signed attributes are built from the content
 * metadata, the algorithm identifier and the digest, DER-encoded to the context's output, and
 * passed into the AuthenticatedData together with optional unsigned attributes. Without one, those
 * signed parts are null.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamEncoder2 extends SignatureAttributes {
    /**
     * This is the form without an attachment; it passes null as the attachment.
     */
    public PdfDocumentReader2 encode(CmsContent content, DocumentContext2 context) throws StreamException {
        return this.encodeWithSignature(content, context, null);
    }

    /**
     * Encodes to a stream.
     *
     * @param content the content source
     * @param context the document context
     * @param attachment the attachment context
     * @return the pdf document reader2
     * @throws StreamException the stream exception
     */
    public PdfDocumentReader2 encodeWithSignature(CmsContent content, DocumentContext2 context, AttachmentContext attachment) throws StreamException {
        ObjectList resolved = new ObjectList();
        // Every reference is resolved with the same context key, and the resolved values enter the
        // DerSet in list order.
        for (PdfReference reference : (List<PdfReference>)this.references) {
            resolved.add(reference.resolve(context.getKey()));
        }

        ByteSequence contentBytes;
        ByteStream2 idBytes;
        AuthenticatedData signedContent;
        if (attachment != null) {
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // With an attachment, the tee sends the content to the attachment's stream and to
                // the buffer, and the buffered copy becomes the content bytes.
                OutputStream output = new TeeOutputStream(attachment.getOutputStream(), buffer);
                content.writeTo(output);
                output.close();
                contentBytes = new ByteSequence(buffer.toByteArray());
            } catch (IOException e) {
                throw new StreamException(ObjectList.decodeString("") + e.getMessage(), e);
            }

            Map attributes = this.createAttributes(content.getMetadata(), attachment.getAlgorithmIdentifier(), attachment.getDigest());
            // The secondary factory is created on first use with an attachment and then reused by
            // later calls.
            if (this.secondary == null) {
                this.secondary = new DefaultAttributeFactory();
            }

            // The attribute map is passed as an unmodifiable view, so this factory cannot alter
            // the map that primary receives later.
            MultiValueTable unit = this.secondary.build(Collections.unmodifiableMap(attributes));
            Asn1Set signedSet = new DerSet(unit.getAllValues());

            // The encoded set goes to the context's output, which is closed before idBytes is read
            // from the context; keep that order.
            try {
                OutputStream output = context.getOutput();
                output.write(signedSet.getEncoded(""));
                output.close();
                idBytes = new ByteStream2(context.getIdBytes());
            } catch (IOException e) {
                throw new StreamException(ValueKeyDecoder.decodeString(""), e);
            }

            // Unsigned attributes are built from the same attribute map only when primary is set;
            // otherwise the set is null.
            BerIndefiniteSequence unsignedSet = this.primary != null ? new BerIndefiniteSequence(this.primary.build(Collections.unmodifiableMap(attributes)).getAllValues()) : null;
            CertBlock block = new CertBlock(PdfConstants2.CONTENT, contentBytes);
            signedContent = new AuthenticatedData(this.trailerDictionary, new DerSet(resolved), context.getName(), attachment.getAlgorithmIdentifier(), block, signedSet, idBytes, unsignedSet);
        } else {
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Without an attachment, the tee writes the content to the buffer and to the
                // context's output.
                OutputStream output = new TeeOutputStream(buffer, context.getOutput());
                content.writeTo(output);
                output.close();
                contentBytes = new ByteSequence(buffer.toByteArray());
                idBytes = new ByteStream2(context.getIdBytes());
            } catch (IOException e) {
                throw new StreamException(ObjectList.decodeString(""), e);
            }

            // primary receives an empty map here because no signed attributes exist in this
            // branch.
            BerIndefiniteSequence unsignedSet = null;
            if (this.primary != null) {
                MultiValueTable unit = this.primary.build(new HashMap());
                unsignedSet = new BerIndefiniteSequence(unit.getAllValues());
            }

            CertBlock block = new CertBlock(PdfConstants2.CONTENT, contentBytes);
            // The null algorithm identifier and null signed set make up the form without signed
            // attributes.
            signedContent = new AuthenticatedData(this.trailerDictionary, new DerSet(resolved), context.getName(), null, block, null, idBytes, unsignedSet);
        }

        CertBlock signedBlock = new CertBlock(PdfConstants2.SIGNED_DATA, signedContent);
        // The attachment may be null and goes to the ResourceProvider as it is.
        return new PdfDocumentReader2(signedBlock, new ResourceProvider(this, attachment));
    }
}
