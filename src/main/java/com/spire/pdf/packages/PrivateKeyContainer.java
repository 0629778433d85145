/*
 * Wraps a CertBlock whose name must match PdfConstants3.EXPECTED_TYPE and parses its value into a
 * SignedEnvelope. A CertificateWrapper header is read from the envelope's name, and the header's
 * version selects the body holder. Failures throw BufferException, so no half-built container is
 * returned.
 */
package com.spire.pdf.packages;

public class PrivateKeyContainer extends NamedEntryWrapper {
    private SignedEnvelope keyInfo;
    private CertificateWrapper header;
    private PdfElement body;

    /**
     * Gets the CertBlock through SignatureParameters2 from the document entry's value and
     * delegates, so the same name and version checks apply.
     */
    public PrivateKeyContainer(PdfDocument2 document) throws BufferException {
        this(SignatureParameters2.getInstance(document.getEntry().getValue()).getHashAlgorithm());
    }

    public PrivateKeyContainer(CertBlock pki) throws BufferException {
        super(pki);

        if (!PdfConstants3.EXPECTED_TYPE.equals(pki.getName())) {
            throw new BufferException(MessageTable.decodeString(""));
        }

        try {
            Asn1Encodable val = pki.getValue();
            // A sequence value is parsed directly; any other value is read as an octet string and
            // its bytes are parsed.
            if (val.toAsn1Primitive() instanceof SequenceReader) {
                keyInfo = SignedEnvelope.fromObject(pki.getValue());
            } else {
                keyInfo = SignedEnvelope.fromObject((Asn1Octets.getInstance(pki.getValue())).getOctets());
            }
        } catch (Exception ex) {
            // Every parse failure is rethrown as BufferException with the cause's message appended
            // and the cause attached.
            throw new BufferException((ByteConverter.decodeXor("") + ex.getMessage()), ex);
        }

        this.header = new CertificateWrapper(keyInfo.getName());
        int version = header.getVersion();
        // Versions 1 to 4 each map to a holder built from the envelope's algorithm. Any other
        // version throws, with the number appended to the message.
        if (version == Asn1Integer.ONE.getValue().intValue()) {
            this.body = new VersionOneHolder(keyInfo.getAlgorithm());
        } else if (version == Asn1Integer.TWO.getValue().intValue()) {
            this.body = new EncryptionKeyHolder(keyInfo.getAlgorithm());
        } else if (version == Asn1Integer.THREE.getValue().intValue()) {
            this.body = new VersionThreeHolder(keyInfo.getAlgorithm());
        } else if (version == Asn1Integer.FOUR.getValue().intValue()) {
            this.body = new ValidatedBuffer(keyInfo.getAlgorithm());
        } else {
            throw new BufferException(MessageTable.decodeString("") + version);
        }
    }

    @Override
    public Asn1Encodable getValue() {
        return this.keyInfo;
    }

    public GeneralName getAlgorithmIdentifier() {
        return this.keyInfo.getExtensions();
    }

    public PdfElement getBody() {
        return this.body;
    }

    public CertificateWrapper getHeader() {
        return this.header;
    }
}
