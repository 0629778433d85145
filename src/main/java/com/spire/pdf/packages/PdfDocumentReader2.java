/*
 * Reads one ASN.1 object, given as a CertBlock, a stream or bytes, and keeps its fields under the
 * names used here. It then builds a Document4 catalog over the octet content taken from the
 * validity field. When the xref field is present, a PdfContext2 is required. Its lookup on the
 * issuer unique id, together with that content, forms the stream owner, and any
 * EncryptionException is rethrown as a StreamException. Without xref, the catalog is built from
 * the trailer and the content alone. All parsing happens in the constructor; the accessors only
 * return or wrap the stored parts.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class PdfDocumentReader2 {
    public CertBlock source;
    private byte[] idBytes;
    public Document4 catalog;
    private Asn1Set encryptDict;
    private Asn1Set xref;
    private NameValuePair2 trailer;
    private PdfDictionary2 securityHandler;

    public PdfDocumentReader2(CertBlock ctx) throws StreamException {
        this(ctx, null);
    }

    public PdfDocumentReader2(CertBlock ctx, PdfContext2 dec) throws StreamException {
        this.source = ctx;
        AuthenticatedData t = AuthenticatedData.getInstance(ctx.getTbsCertificate());
        // Extensions are optional; securityHandler stays null when they are absent.
        if (t.getExtensions() != null) {
            this.securityHandler = t.getExtensions();
        }
        Asn1Set cat = t.getSubject();
        this.trailer = NameValuePair2.fromObject(t.getIssuer());
        this.xref = t.getSubjectUniqueId();
        this.idBytes = t.getPublicKey().getOctets();
        this.encryptDict = t.getOptionalTail();
        CertBlock b = t.getValidity();
        // The octets inside validity become the content the catalog is built over, in both
        // branches.
        ContentStream ss = new ContentStream(Asn1Octets.getInstance(b.getTbsCertificate()).getOctets());
        if (this.xref != null) {
            // With xref set and no context, this fails before the catalog is built.
            if (dec == null)
                throw new StreamException(StringDecoder8.decode(""));
            try {
                this.catalog = AlgorithmRegistry7.createWithContext(cat, this.trailer, new StreamOwner(
                        dec.lookup(t.getIssuerUniqueId()),
                        ss
                ), new ReaderCallback(this));
            } catch (EncryptionException e) {
                // Keeps the cause and puts a fixed prefix in front of its message.
                throw new StreamException(
                        (new StringBuilder()).insert(0, CastMessages.decodeString(""))
                                .append(e.getMessage()).toString(), e);
            }
        } else {
            this.catalog = AlgorithmRegistry7.create(cat, this.trailer, new ContextualStreamSource(this.trailer, ss));
        }
    }

    public PdfDocumentReader2(InputStream stream) throws StreamException {
        this(CmsUtil.readObject(stream));
    }

    public PdfDocumentReader2(InputStream stream, PdfContext2 decryptionKey) throws StreamException {
        this(CmsUtil.readObject(stream), decryptionKey);
    }

    public PdfDocumentReader2(byte[] bytes) throws StreamException {
        this(CmsUtil.parseObjectBytes(bytes));
    }

    public PdfDocumentReader2(byte[] bytes, PdfContext2 decryptionKey) throws StreamException {
        this(CmsUtil.parseObjectBytes(bytes), decryptionKey);
    }

    /**
     * Returns the encoded bytes of the value's primitive form, or null when the value is null.
     */
    private byte[] readContent(Asn1Encodable da) throws IOException {
        byte[] arr = null;
        if (da != null) {
            AsnObject primitive = da.toPrimitive();
            arr = primitive.getEncoded();
        }
        return arr;
    }

    // Characters are XORed alternately with 0x4c and 0x22, starting from the last one.
    public static String decodeString(Object obj) {
        String s = (String) obj;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char current = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (current ^ 0x4c);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x22);
        }
        return new String(chars);
    }

    public static Asn1Set getXref(PdfDocumentReader2 doc) {
        return doc.xref;
    }

    public MultiValueTable getEncryptDict() {
        return this.encryptDict == null ? null : new MultiValueTable(this.encryptDict);
    }

    public String getFileName() {
        return this.trailer.copyName().getString();
    }

    public MultiValueTable getXrefObject() {
        return this.xref == null ? null : new MultiValueTable(this.xref) ;
    }

    public byte[] getFileBytes() {
        try {
            // Any failure, including an IOException from encoding, becomes an unchecked exception
            // whose message ends with the original exception's text.
            return readContent(this.trailer.getValue());
        } catch (Exception e) {
            throw new RuntimeException((new StringBuilder()).insert(0, StringDecoder8.decode(""))
                    .append(e).toString());
        }
    }

    public NameValuePair2 getTrailer() {
        return this.trailer;
    }

    public PdfDictionary2 getSecurityHandler() {
        return this.securityHandler;
    }

    public byte[] getEncryptionKey() {
        // Null without xref. Otherwise, the first element of the set stored under
        // KeyNames.encryptionKey, read as octets.
        return (this.xref == null) ? null : Asn1Octets.getInstance(getXrefObject().getFirst(KeyNames.encryptionKey).asSet().getElementAt(0)).getOctets();
    }

    public byte[] toBytes() throws IOException {
        return this.source.getEncoded();
    }

    public CertBlock getSource() {
        return this.source;
    }

    public Document4 getCatalog() {
        return this.catalog;
    }

    public byte[] getIdBytes() {
        return ArrayUtils.copyBytes(this.idBytes);
    }
}
