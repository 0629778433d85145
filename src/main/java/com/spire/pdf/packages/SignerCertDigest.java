package com.spire.pdf.packages;

/**
 * The digest of the signer's certificate that a time-stamp token's signed attributes name:
 * the hash algorithm, the certificate's hash and, when given, the issuer and serial number.
 * The first form of the attribute always hashes with SHA-1; the second names its algorithm.
 */
public class SignerCertDigest {
    public final PdfSigner owner;
    private final NameValuePair2 algorithm;
    private final byte[] data;
    private final OptionAType parameters;

    public SignerCertDigest(PdfSigner owner, TaggedBytes certId) {
        this.owner = owner;
        this.algorithm = new NameValuePair2(DigestAlgorithms.SHA1);
        this.data = certId.getContent();
        this.parameters = certId.getExtra();
    }

    public SignerCertDigest(PdfSigner owner, EncryptedDataInfo certId) {
        this.owner = owner;
        this.algorithm = certId.getAlgorithm();
        this.data = certId.getData();
        this.parameters = certId.getParameters();
    }

    public NameValuePair2 getAlgorithm() {
        return algorithm;
    }

    public byte[] getData() {
        return data;
    }

    public OptionAType getParameters() {
        return parameters;
    }
}
