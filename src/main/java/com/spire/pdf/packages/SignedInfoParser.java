/*
 * Wraps a parsed structure and, when it has signer data, a PdfSigner built from that data, and
 * checks both against ValidationParams. The stream and byte-array constructors parse one object
 * first, turning IllegalArgumentException and ClassCastException from parsing into
 * ChainedException. The getters read issuer data, serial strings and the version from the
 * structure's body.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SignedInfoParser {
    public ParsedPdf p;
    public PdfSigner info;

    /**
     * info stays null when there is no signer data, which selects the other branch of validate.
     */
    public SignedInfoParser(ParsedPdf p) throws ChainedException, IOException {
        this.p = p;
        if (p.getSignerData() != null) {
            this.info = new PdfSigner(p.getSignerData());
        }
    }

    public SignedInfoParser(InputStream in) throws ChainedException, IOException {
        this(parseInput(in));
    }

    public SignedInfoParser(byte[] tspResponse) throws ChainedException, IOException {
        this(new ByteArrayInputStream(tspResponse));
    }

    private static ParsedPdf parseInput(InputStream in) throws IOException, ChainedException {
        try {
            return ParsedPdf.getInstance(new ParserStream(in).readObject());
        }
        catch (IllegalArgumentException e) {
            throw new ChainedException(RsaKeyFactory.decodeString("") + e, e);
        }
        catch (ClassCastException e) {
            throw new ChainedException(StringDecoder.decode("") + e, e);
        }
    }

    public CertificateList getIssuer() {
        return this.p.getBody().getIssuerData() != null ? new CertificateList(this.p.getBody().getIssuerData()) : null;
    }

    /**
     * Concatenates every string of the serial sequence in order; the result is null when the body
     * has no sequence and an empty string when the sequence is empty.
     */
    public String getSerialText() {
        String v = null;
        if (this.p.getBody().getSerialSequence() != null) {
            StringBuffer buf = new StringBuffer();
            StatusText seq = this.p.getBody().getSerialSequence();
            int index = 0;
            while (index != seq.size()) {
                buf.append(seq.getStringAt(index).getString());
                index++;
            }

            v = buf.toString();
        }
        return v;
    }

    public PdfSigner getInfo() {
        return this.info;
    }

    public byte[] getEncoded() throws IOException {
        return this.p.getEncoded();
    }

    /**
     * With a signer, the checks run in order: the serial number when params gives one, a version
     * of 0 or 1, equal signature values, equal public key info, presence of either
     * signing-certificate attribute, and the public key when params gives one. The first failed
     * check throws InvalidSignatureException. Without a signer, versions 0 and 1 are rejected and
     * any other version passes.
     */
    public void validate(ValidationParams params) throws ChainedException {
        PdfSigner info = this.getInfo();
        if (info != null) {
            CertificateInfo2 cert = info.getCertChain();
            if (params.getSerialNumber() != null && !params.getSerialNumber().equals(cert.getSerialNumber())) {
                throw new InvalidSignatureException(RsaKeyFactory.decodeString(""));
            }
            else if (this.getVersion() != 0 && this.getVersion() != 1) {
                throw new InvalidSignatureException(StringDecoder.decode(""));
            }
            else if (!ArrayUtils.areEqual(params.getSignatureValue(), cert.getSignatureValue())) {
                throw new InvalidSignatureException(RsaKeyFactory.decodeString(""));
            }
            else if (!cert.getPublicKeyInfo().equals(params.getPublicKeyInfo())) {
                throw new InvalidSignatureException(StringDecoder.decode(""));
            }
            else {
                PairSequence3 pdfAttr = info.getSignedAttributes().getAttribute(PdfNameTable2.SIGNING_CERT);
                PairSequence3 omsAttr = info.getSignedAttributes().getAttribute(PdfNameTable2.SIGNING_CERT_V2);
                // A signing-certificate attribute of either kind is required; the public key
                // comparison runs only once one is found.
                if (pdfAttr != null || omsAttr != null) {
                    if (params.getPublicKey() != null && !params.getPublicKey().equals(cert.getPublicKey())) {
                        throw new InvalidSignatureException(StringDecoder.decode(""));
                    }
                }
                else {
                    throw new InvalidSignatureException(RsaKeyFactory.decodeString(""));
                }
            }
        }
        else if (this.getVersion() == 0 || this.getVersion() == 1) {
            throw new InvalidSignatureException(RsaKeyFactory.decodeString(""));
        }
    }

    public int getVersion() {
        return this.p.getBody().getVersion().intValue();
    }
}
