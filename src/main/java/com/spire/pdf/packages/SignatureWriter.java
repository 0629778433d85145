/*
 * Serves two roles: it fills a PDF signature dictionary, and it wraps a CMS signer info for
 * parsing and verifying. In the PDF role, writeSignedContent writes a Contents placeholder sized
 * from a trial signature, then reserved blank space for the byte-range numbers, recording their
 * offsets. writeSignatureData later patches the numbers, any DocMDP digests and the real CMS bytes
 * in at those offsets, so it must run after writeSignedContent on the same stream. In the CMS
 * role, CmsParser splits the signer info DER into fields, from which the signer id, the signed
 * attributes and the signature value are read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.security.PdfCertificate;
import com.spire.pdf.security.PdfSignature;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignatureWriter implements IPdfWrapper {
    private static final String emptyString1 = "";
    private static final String emptyString2 = "";
    private PdfDocumentBase document;
    private PdfSignature signature;
    private PdfCertificate certificate;
    /**
     * The signature dictionary this writer fills and exposes through getElement; the constructors
     * register listeners on it.
     */
    private PdfDictionary5 dictionary = new PdfDictionary5();
    /**
     * Start of the Contents placeholder in the output; every byte before it belongs to the first
     * signed range.
     */
    private int contentsOffset;
    /**
     * Position just past the Contents placeholder; the second signed range runs from here to the
     * end of the stream.
     */
    private int signatureEnd;
    /**
     * Position of the 32 reserved spaces that writeSignatureData later overwrites with the
     * byte-range numbers.
     */
    private int byteRangeOffset;
    /**
     * Start of the first reference's 16-byte DigestValue placeholder, later overwritten with the
     * document digest.
     */
    private int reference1DigestOffset;
    /**
     * Start of the second reference's 16-byte DigestValue placeholder, later overwritten with the
     * page digest.
     */
    private int reference2DigestOffset;
    private static final String subFilterName = "adbe.pkcs7.detached";
    private static final String transformParamsName = "TransformParams";
    /**
     * OID of the messageDigest signed attribute from RFC 5652.
     */
    private static final String messageDigestOid = "1.2.840.113549.1.9.4";
    /**
     * OID of the X.509 subject key identifier extension.
     */
    private static final String subjectKeyIdOid = "2.5.29.14";
    /**
     * DER of a CMS signer info; only the CMS constructor sets it, and the PDF-role constructors
     * leave it null.
     */
    private byte[] signerInfo;
    private String contentType;
    private byte[] signedContent;

    /** A signer info of CMS signed data (RFC 5652, 5.3), with the data's content type and content. */
    public SignatureWriter(byte[] signerInfoDer, String contentType, byte[] content) {
        this.signerInfo = signerInfoDer;
        this.contentType = contentType;
        this.signedContent = content;
    }

    private List<int[]> signerInfoFields() {
        // This reads the outer SEQUENCE header at offset 0 and returns the headers of its direct
        // children. In each header, element 0 is the tag byte and element 1 the offset where the
        // content starts.
        return CmsParser.children(signerInfo, CmsParser.readHeader(signerInfo, 0));
    }

    /** The header of the signed attributes ([0]), or null where there are none. */
    private int[] signedAttributesHeader() {
        // The signer info fields run version, sid, digestAlgorithm, then an optional [0]
        // signedAttrs. Index 3 is therefore either the signed attributes or, when they are absent,
        // the signatureAlgorithm, so the tag check decides.
        int[] field = signerInfoFields().get(3);
        return field[0] == 0xA0 ? field : null;
    }

    public byte[] getEncoded() {
        // The stored array is cloned, so a caller cannot change the encoding this object keeps.
        return signerInfo.clone();
    }

    public byte[] getContent() {
        return signedContent;
    }

    /** The encoding of each signed attribute, or null where the signer info has none. */
    public List<byte[]> getSignedAttributes() {
        int[] header = signedAttributesHeader();
        if (header == null) {
            return null;
        }
        List<byte[]> attributes = new ArrayList<byte[]>();
        // Each child of the [0] element is one Attribute SEQUENCE, taken with its tag and length.
        for (int[] attribute : CmsParser.children(signerInfo, header)) {
            attributes.add(CmsParser.raw(signerInfo, attribute));
        }
        return attributes;
    }

    /** The signed attributes as they are signed: a DER SET in place of the [0] tag. */
    public byte[] getEncodedSignedAttributes() {
        int[] header = signedAttributesHeader();
        if (header == null) {
            return null;
        }
        byte[] encoded = CmsParser.raw(signerInfo, header);
        // The signature covers the attributes encoded as a SET (tag 0x31), not under the implicit
        // [0] tag (0xA0) they carry inside the signer info. Both are single-byte tags, so only the
        // first byte changes, and the length and content stay as they are.
        encoded[0] = 0x31;
        return encoded;
    }

    /** A matcher for the certificate that the signer identifier names (issuer and serial, or key id). */
    public CertMatcher getSignerId() {
        // Field 1 is the sid: either an IssuerAndSerialNumber SEQUENCE with tag 0x30, or the
        // key-id form.
        final int[] sid = signerInfoFields().get(1);
        final byte[] sidBytes = CmsParser.raw(signerInfo, sid);
        return new CertMatcher() {
            public boolean match(Object obj) {
                if (!(obj instanceof X509Entry)) {
                    return false;
                }
                try {
                    X509Certificate cert = toCertificate((X509Entry) obj);
                    // In the issuer-and-serial form, the issuer bytes must equal the certificate's
                    // encoded issuer exactly, and the serial is read as a signed big-endian
                    // integer.
                    if (sid[0] == 0x30) {
                        List<int[]> parts = CmsParser.children(sidBytes, CmsParser.readHeader(sidBytes, 0));
                        byte[] issuer = CmsParser.raw(sidBytes, parts.get(0));
                        byte[] serial = CmsParser.octets(sidBytes, parts.get(1));
                        return Arrays.equals(issuer, cert.getIssuerX500Principal().getEncoded())
                                && new BigInteger(serial).equals(cert.getSerialNumber());
                    }
                    // In the key-id form, getExtensionValue returns an OCTET STRING that wraps a
                    // second OCTET STRING, so the value is unwrapped twice before it is compared
                    // with the sid's key id.
                    byte[] keyId = CmsParser.octets(sidBytes, CmsParser.readHeader(sidBytes, 0));
                    byte[] extension = cert.getExtensionValue(subjectKeyIdOid);
                    // A certificate without the subject key identifier extension never matches a
                    // key-id signer.
                    if (extension == null) {
                        return false;
                    }
                    byte[] inner = CmsParser.octets(extension, CmsParser.readHeader(extension, 0));
                    return Arrays.equals(keyId, CmsParser.octets(inner, CmsParser.readHeader(inner, 0)));
                } catch (Exception e) {
                    return false;
                }
            }

            // The matcher keeps no state that changes, so clone hands back this same instance.
            public Object clone() {
                return this;
            }
        };
    }

    private static X509Certificate toCertificate(X509Entry entry) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(entry.getEncodedCertificate()));
    }

    /**
     * Maps a digest OID to the name prefix used to build a JCA signature name such as
     * SHA256withRSA. An unlisted OID throws, with the OID as the message.
     */
    private static String digestName(String oid) {
        if ("1.3.14.3.2.26".equals(oid)) return "SHA1";
        if ("2.16.840.1.101.3.4.2.1".equals(oid)) return "SHA256";
        if ("2.16.840.1.101.3.4.2.2".equals(oid)) return "SHA384";
        if ("2.16.840.1.101.3.4.2.3".equals(oid)) return "SHA512";
        if ("2.16.840.1.101.3.4.2.4".equals(oid)) return "SHA224";
        if ("1.2.840.113549.2.5".equals(oid)) return "MD5";
        throw new IllegalArgumentException(oid);
    }

    /**
     * Checks the signature with the certificate's public key: over the signed attributes, whose
     * message digest must match the content, or else over the content itself.
     */
    public boolean verify(X509Entry certificate) throws Exception {
        List<int[]> fields = signerInfoFields();
        // Field 2 is the digestAlgorithm identifier, and its first child holds the OID.
        byte[] digestAlgorithm = CmsParser.raw(signerInfo, fields.get(2));
        String digest = digestName(CmsParser.decodeOid(digestAlgorithm,
                CmsParser.children(digestAlgorithm, CmsParser.readHeader(digestAlgorithm, 0)).get(0)));
        // When signed attributes are present, every later field moves up by one:
        // signatureAlgorithm sits at 4 and the signature at 5. Without them, the signature is at
        // 4.
        byte[] signatureValue = CmsParser.octets(signerInfo, fields.get(signedAttributesHeader() == null ? 4 : 5));
        byte[] signed = getEncodedSignedAttributes();
        if (signed != null) {
            byte[] expected = null;
            // All attributes are scanned for messageDigest with no early exit, so if it appears
            // twice the last one wins. Its value is the first element of the attribute's value
            // SET.
            for (byte[] attribute : getSignedAttributes()) {
                List<int[]> parts = CmsParser.children(attribute, CmsParser.readHeader(attribute, 0));
                if (messageDigestOid.equals(CmsParser.decodeOid(attribute, parts.get(0)))) {
                    int[] set = parts.get(1);
                    expected = CmsParser.octets(attribute, CmsParser.children(attribute, set).get(0));
                }
            }
            // JCA digest names need a hyphen, so SHA256 becomes SHA-256, while MD5 passes through
            // unchanged. A missing digest attribute, missing content or a digest mismatch returns
            // false before any key is used.
            if (expected == null || signedContent == null || !MessageDigest.isEqual(expected,
                    MessageDigest.getInstance(digest.replace("SHA", "SHA-")).digest(signedContent))) {
                return false;
            }
        } else {
            // With no signed attributes, the signature is checked over the content bytes directly.
            signed = signedContent;
        }
        PublicKey key = toCertificate(certificate).getPublicKey();
        String family = key.getAlgorithm();
        // JCA names EC signatures with ECDSA, as in SHA256withECDSA; other key families, such as
        // RSA, use their family name as it is.
        String suffix = "EC".equals(family) ? "ECDSA" : family;
        Signature verifier = Signature.getInstance(digest + "with" + suffix);
        verifier.initVerify(key);
        verifier.update(signed);
        return verifier.verify(signatureValue);
    }

    /** The signer info with the given attributes as its unsigned attributes in place of its own. */
    public static SignatureWriter replaceAttributes(SignatureWriter signer, MultiValueTable unsignedAttributes) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int[] field : signer.signerInfoFields()) {
            // Tag 0xA1 marks the existing unsigned attributes, which are dropped; every other
            // field is copied in its original order.
            if (field[0] != 0xA1) {
                body.write(CmsParser.raw(signer.signerInfo, field));
            }
        }
        // A null or empty table leaves the result with no unsigned attributes at all.
        if (unsignedAttributes != null && unsignedAttributes.size() > 0) {
            byte[] set = unsignedAttributes.toSequence().getEncoded();
            int[] header = CmsParser.readHeader(set, 0);
            // The table encodes as a collection; its content bytes are kept and rewrapped under
            // the implicit [1] tag that the unsigned-attributes field uses.
            body.write(CmsParser.tlv(0xA1, Arrays.copyOfRange(set, header[1], CmsParser.end(set, header))));
        }
        // The body is wrapped in a new outer SEQUENCE, and the content type and content carry over
        // from the original.
        return new SignatureWriter(CmsParser.tlv(0x30, body.toByteArray()), signer.contentType, signer.signedContent);
    }

    /**
     * Without a certificate, writeSignedContent adds no signature entries, and the Contents value
     * comes from a Contents entry already in the dictionary, if there is one.
     */
    public SignatureWriter(PdfDocumentBase document, PdfSignature signature) {
        if (document == null) {
            throw new NullPointerException(TableData.decode(emptyString1));
        }
        if (signature == null) {
            throw new NullPointerException(TokenTable.decode(emptyString2));
        }
        this.document = document;
        this.signature = signature;
        dictionary.listeners.add(new ColumnDelegate(this));

    }
    /**
     * With a certificate, writing produces a real CMS signature, and listeners are attached to
     * both the document's change event and the dictionary.
     */
    public SignatureWriter(PdfDocumentBase document, PdfSignature signature, PdfCertificate certificate) {
        if (document == null)
        {
            throw new NullPointerException(TokenTable.decode(emptyString2));
        }
        if (signature == null)
        {
            throw new NullPointerException(TableData.decode(emptyString1));
        }
        if (certificate == null)
        {
            throw new NullPointerException(TokenTable.decode(emptyString2));
        }
        this.document = document;
        this.signature = signature;
        this.certificate = certificate;

        document.documentChanged.add(new DocumentChangeListener(this));
        dictionary.listeners.add(new DictionaryChangeListener(this));
    }

    /**
     * Adds a certificate of the signer's chain, in its DER encoding, to the signature's Cert array
     * (the byte strings of the chain, the signer's own first).
     */
    public void write(byte[] certificateEncoding) {
        // The Cert array is created on first use and reused afterwards, so repeated calls append
        // in call order.
        PdfArray2 certificates = TypeUtil.cast(dictionary.get("Cert"), PdfArray2.class);
        if (certificates == null) {
            certificates = new PdfArray2();
            dictionary.putObject("Cert", certificates);
        }
        certificates.add(new PdfString(certificateEncoding));
    }

    private void putSignatureType() {
        dictionary.putString("Type", "");
    }

    private void putReason() {
        if (signature.getReason() != null) {
            dictionary.putObject("Reason", new PdfString(signature.getReason()));
        }
    }

    /**
     * The value is encoded with the utf8Bom encoding and written at offset. The returned offset
     * moves on by value.length(), the character count, and the byte-range numbers are laid end to
     * end on that basis.
     */
    private int writeString(PdfContentStream2 sink, String value, int offset) throws Exception {
        byte[] bytes = CodePageEncoding.utf8Bom().encodeString(value);
        sink.setPosition(offset);
        sink.getSink().write(bytes, 0, bytes.length);
        return offset + value.length();
    }

    private void writeSignedContent(Object stream, PdfObjectHolder sink) throws Exception {
        boolean isEncrypted = document.getSecurity().isEncrypted();
        dictionary.setEncrypted(isEncrypted);
        if (certificate != null) {
            putSignatureEntries();
            putOptionalEntries();
        }
        // Encryption is switched off while the placeholder, byte range and references are written,
        // then set back to the document's encrypted state from before the call.
        document.getSecurity().setEncryptionActive(false);
        // The placeholder comes first: its start and end offsets define the two signed ranges that
        // writeSignatureData reads later.
        writeContentsPlaceholder(sink.getInner());
        writeByteRange(sink.getInner());
        if (signature != null && signature.isCertificated()) {
            writeDocMdpReference(sink.getInner());
        }
        document.getSecurity().setEncryptionActive(isEncrypted);
    }

    private long estimateContentsLength() {
        // The placeholder is sized by signing a throwaway input, the machine id's encoded bytes,
        // and measuring the length of the resulting CMS.
        String source = SystemEnvironment.getMachineId();
        byte[] data = CodePageEncoding.utf8Bom().encodeString(source);
        byte[][] content = new byte[][]{data};
        byte[] cmsBytes = signBytes(content);
        return cmsBytes.length;
    }

    private void putSignatureReference() {
        PdfDictionary5 transformParams = new PdfDictionary5();
        PdfDictionary5 ref1 = new PdfDictionary5();
        PdfArray2 array = new PdfArray2();

        int p = signature.getDocumentPermissions().getValue();
        transformParams.putEntry("", new PdfName("1.2"));
        transformParams.putEntry("", new PdfNumber2(p));
        transformParams.putEntry("Type", new PdfName(transformParamsName));

        ref1.putEntry("TransformMethod", new PdfName(""));
        ref1.putEntry("Type", new PdfName(""));
        ref1.putEntry(transformParamsName, transformParams);

        array.add(ref1);
        dictionary.putObject("Reference", array);
    }

    private void putOptionalEntries() {
        putReason();
        putLocation();
        putContactInfo();
    }

    private int writeEmptyDigestInput(byte[] buffer, InputSource sink) throws Exception {
        byte[] startArray = new byte[0];
        byte[] endArray = new byte[0];
        sink.write(startArray, 0, startArray.length);
        sink.write(buffer, 0, buffer.length);
        sink.write(endArray, 0, endArray.length);
        return startArray.length + buffer.length + endArray.length;
    }

    private byte[] signBytes(byte[][] content) {
        byte[] cms = new byte[0];
        // Plain certificate signing is used only when neither a timestamp generator nor an OCSP
        // generator is set; otherwise TimestampSigner builds the CMS. If that throws, the stack
        // trace is printed and the empty array is returned.
        if (signature.getTimestampGenerator() == null && signature.getOcspGenerator() == null) {
            cms = certificate.sign(content);
        } else {
            TimestampSigner timestampSigner = new TimestampSigner(signature);
            try {
                cms = timestampSigner.sign(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cms;
    }

    private void writeByteRange(PdfSink sink) {
        sink.setTitle(TokenTable.decode(emptyString2));
        // The offset is recorded after the opening text, so the byte-range numbers are later
        // written into the blank run that follows.
        byteRangeOffset = (int) sink.getOffset();
        // 32 spaces are reserved for the numbers. For example, offsets 1200 and 9400 with 600
        // bytes left need "1200 9400 600", 13 characters, plus the text written in front of them.
        for (int i = 0; i < 32; i++) {
            sink.setTitle(" ");
        }
        sink.setTitle(TableData.decode(emptyString1));
    }

    private void writeContentsPlaceholder(PdfSink sink) {
        sink.setTitle(TableData.decode(emptyString1));
        // This offset is the first byte left out of the signed data.
        this.contentsOffset = (int) sink.getOffset();
        if (certificate != null) {
            long signatureSize = estimateContentsLength();
            // The placeholder is twice the trial signature's byte count plus two; for example, a
            // 4000-byte signature reserves 8002 bytes. The masks keep only the low 32 bits of the
            // size.
            byte[] placeholder = new byte[(int) ((signatureSize & 0xFFFFFFFFL) * 2L + 2L & 0xFFFFFFFFL)];
            sink.setData(placeholder);
        } else if (dictionary.hasEntry("Contents")) {
            PdfString text = TypeUtil.cast(dictionary.getEntry("Contents"), PdfString.class);
            byte[] placeholder = new byte[(int) ((text.getBytes().length & 0xFFFFFFFFL) * 2L + 2L)];
            sink.setData(placeholder);
        }
        signatureEnd = (int) sink.getOffset();
        sink.setTitle("\r\n");
    }

    private void putName() {
        dictionary.putObject("Name", new PdfString(certificate.getSubjectName()));
    }

    public static void writeSignatureDataFor(SignatureWriter writer, Object stream, PdfStreamListener sink) throws Exception {
        // Static entry point for the second step; call it only after writeSignedContentFor has
        // recorded the offsets.
        writer.writeSignatureData(stream, sink);
    }

    private void putSubFilter() {
        dictionary.putString("SubFilter", subFilterName);
    }

    private void putSignatureEntries() throws Exception {
        // A certified signature gets its Reference array, with transform parameters, ahead of the
        // other entries.
        if (signature.isCertificated()){
            putSignatureReference();
        }
        putSignatureType();
        putName();
        putSigningDate();
        putFilter();
        putSubFilter();
    }

    private void putFilter() {
        dictionary.putString("Filter", "");
    }

    public static void writeSignedContentFor(SignatureWriter writer, Object stream, PdfObjectHolder sink) throws Exception {
        // Static entry point for the first step, which writes the placeholders and records the
        // offsets used later.
        writer.writeSignedContent(stream, sink);
    }

    private void writeDocMdpReference(PdfSink sink) throws Exception {
        // The references are written only when the catalog's Perms entry points at this signature
        // dictionary.
        if (hasDocMdpPermission()) {
            final String digestMethod = "DigestMethod";
            final String digestLocation = "DigestLocation";
            final String digestValue = "DigestValue";
            final String data = "Data";
            PdfDictionary5 catalog = TypeUtil.cast(sink.getDocument().getCatalog(), PdfDictionary5.class);
            sink.setHandler(new PdfName("Reference"));
            sink.setTitle("[");
            //the first reference
            sink.setTitle("<<");
            sink.setTitle(TokenTable.decode(emptyString2));
            // transformParams dict
            PdfDictionary5 transformParams = new PdfDictionary5();
            int p = signature.getDocumentPermissions().getValue();
            transformParams.putEntry("", new PdfName("1.2"));
            transformParams.putEntry("", new PdfNumber2(p));
            transformParams.putEntry("Type", new PdfName(transformParamsName));

            sink.setHandler(transformParams);
            sink.setHandler(new PdfName("TransformMethod"));
            sink.setHandler(new PdfName(""));
            sink.setHandler(new PdfName("Type"));
            sink.setHandler(new PdfName(""));
            sink.setHandler(new PdfName(digestValue));
            // The digest placeholder's offset is saved for writeSignatureData, and it is also
            // written into DigestLocation together with 34.
            reference1DigestOffset = (int) sink.getOffset();
            sink.setHandler(new PdfString(new byte[16]));
            PdfArray2 array1 = new PdfArray2();
            array1.add(new PdfNumber2(reference1DigestOffset));
            array1.add(new PdfNumber2(34));
            sink.setHandler(new PdfName(digestLocation));
            sink.setHandler(array1);
            sink.setHandler(new PdfName(digestMethod));
            sink.setHandler(new PdfName(""));
            sink.setHandler(new PdfName(data));
            // The first reference's Data points at the document catalog.
            PdfReference2 value = new PdfReference2(catalog);
            sink.setTitle(" ");
            sink.setHandler(value);
            sink.setTitle(">>");
            // the second reference
            sink.setTitle("<<");
            // The second reference is a FieldMDP transform limited to this signature's field name,
            // with Action set to Include.
            sink.setHandler(new PdfName(transformParamsName));
            PdfDictionary5 transformParamsFieldMDP = new PdfDictionary5();
            transformParamsFieldMDP.putEntry("", new PdfName("1.2"));
            PdfArray2 arrayField = new PdfArray2();
            arrayField.add(new PdfString(signature.getField().getName()));
            transformParamsFieldMDP.putEntry("Fields", arrayField);
            transformParamsFieldMDP.putEntry("Type", new PdfName(transformParamsName));
            transformParamsFieldMDP.putEntry("Action", new PdfName("Include"));
            sink.setHandler(transformParamsFieldMDP);
            sink.setHandler(new PdfName("TransformMethod"));
            sink.setHandler(new PdfName("FieldMDP"));
            sink.setHandler(new PdfName("Type"));
            sink.setHandler(new PdfName(""));
            sink.setHandler(new PdfName(digestValue));
            // Like the first, this placeholder later receives a digest, this time of the signature
            // field's page.
            reference2DigestOffset = (int) sink.getOffset();
            sink.setHandler(new PdfString(new byte[16]));
            PdfArray2 array2 = new PdfArray2();
            array2.add(new PdfNumber2(reference2DigestOffset));
            array2.add(new PdfNumber2(34));
            sink.setHandler(new PdfName(digestLocation));
            sink.setHandler(array2);
            sink.setHandler(new PdfName(digestMethod));
            sink.setHandler(new PdfName(""));
            sink.setHandler(new PdfName(data));
            sink.setTitle(" ");
            sink.setHandler(new PdfReference2(catalog));
            sink.setTitle(">>");

            sink.setTitle("]");
            sink.setTitle(" ");
        }
    }

    private void writeSignatureData(Object stream, PdfStreamListener sink) throws Exception {
        if (stream == null) {
            throw new NullPointerException(TableData.decode(emptyString1));
        }
        if (sink == null) {
            throw new NullPointerException(TokenTable.decode(emptyString2));
        }
        boolean isEncrypted = document.getSecurity().isEncrypted();
        document.getSecurity().setEncryptionActive(false);
        PdfContentStream2 pdfContentStream = sink.getStream();
        // The signed bytes are everything before contentsOffset plus everything from signatureEnd
        // to the end of the stream, so the Contents placeholder is the only span left out.
        byte[] beforeContents = new byte[contentsOffset];
        // For example, a 10000-byte stream with signatureEnd at 9400 leaves 600 bytes after the
        // contents.
        int afterContentsLength = (int) sink.getStream().getLength() - signatureEnd;
        byte[] afterContents = new byte[afterContentsLength];
        String contents = TableData.decode(emptyString1);
        String byteRangeBeginningValue = Integer.toString(contentsOffset) + " ";
        String byteRangeStartPosition = Integer.toString(signatureEnd) + " ";
        String lengthLeft = Integer.toString(afterContentsLength);

        // Each string is written right after the previous one, inside the spaces reserved at
        // byteRangeOffset.
        int offset = writeString(pdfContentStream, contents, byteRangeOffset);
        offset = writeString(pdfContentStream, byteRangeBeginningValue, offset);
        offset = writeString(pdfContentStream, byteRangeStartPosition, offset);
        writeString(sink.getStream(), lengthLeft, offset);
        // The digests are written only for a certified signature that the Perms entry references:
        // the document digest fills the first placeholder and the field page's digest the second.
        if (signature != null && signature.isCertificated() && hasDocMdpPermission()) {
            byte[] digest = new PdfDigestCalculator().getDocumentDigest(sink.getStream().getDocument());
            sink.getStream().setPosition(reference1DigestOffset);
            sink.getStream().setHandler(new PdfString(digest));
            digest = new PdfDigestCalculator().getPageDigest(TypeUtil.cast(signature.getField().getPage(), PdfNewPage.class));
            sink.getStream().setPosition(reference2DigestOffset);
            sink.getStream().setHandler(new PdfString(digest));
        }
        InputSource inputSource = pdfContentStream.getSink();
        // The ranges are read only after the byte range and digests are patched in, so the
        // signature covers their final values.
        pdfContentStream.setPosition(0);
        inputSource.read(beforeContents, 0, beforeContents.length);
        pdfContentStream.setPosition(signatureEnd);
        inputSource.read(afterContents, 0, afterContents.length);
        byte[][] content = new byte[][]{beforeContents, afterContents};

        // With a certificate, the CMS is built over the two ranges here; otherwise an existing
        // Contents value is written. Either way it goes in at contentsOffset, over the
        // placeholder.
        if (certificate != null) {
            byte[] signedContent = signBytes(content);
            PdfString signature = new PdfString(signedContent);
            sink.getStream().setPosition(contentsOffset);
            sink.getStream().setData(signature.toEncodedBytes(pdfContentStream.getDocument()));
        } else if (dictionary.containsKey("Contents")) {
            PdfString signature = TypeUtil.cast(dictionary.get("Contents"), PdfString.class);
            sink.getStream().setPosition(contentsOffset);
            sink.getStream().setData(signature.toEncodedBytes(pdfContentStream.getDocument()));
        }
        document.getSecurity().setEncryptionActive(isEncrypted);
    }

    private void putSigningDate() {
        String signingDate;
        // A missing signature, or a date equal to DateTime.MinValue, falls back to the current
        // time.
        if (signature == null || DateTime.equals(DateTime.fromJava(signature.getDate()), DateTime.MinValue)) {
            signingDate = StringUtils2.format(TokenTable.decode(emptyString2), DateTime.getNow());
        } else {
            signingDate = StringUtils2.format(TableData.decode(emptyString1), DateTime.fromJava(signature.getDate()));
        }
        dictionary.putObject("", new PdfString(signingDate));
    }

    private void putLocation() {
        //Optional.
        if (signature.getLocationInfo() != null) {
            dictionary.putObject("Location", new PdfString(signature.getLocationInfo()));
        }
    }

    private void putContactInfo() {
        //Optional.
        if (signature.getContactInfo() != null) {
            dictionary.putObject("ContactInfo", new PdfString(signature.getContactInfo()));
        }
    }

    private boolean hasDocMdpPermission() throws Exception {
        // Follows the catalog's Perms entry and one entry inside it, dereferencing each, and then
        // compares the result with this writer's dictionary.
        PdfDictionary5 pdfDictionary = TypeUtil.cast(PdfDocumentWriter2.dereference(document.getCatalog().get("Perms")), PdfDictionary5.class);
        PdfObject3 object = PdfDocumentWriter2.dereference(pdfDictionary.get(""));
        return dictionary.equals(object);
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }

    public void setIndirect(boolean value){
        // Indirectness is held by the dictionary, not by this writer.
        dictionary.setIndirect(value);
    }

    public boolean isIndirect(){
        return dictionary.isIndirect();
    }


}
