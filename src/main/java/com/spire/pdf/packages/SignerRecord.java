package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;

/**
 * One signer's information in a signed message (CMS SignerInfo): who signed (issuer and serial
 * number, or subject key identifier), the digest algorithm, the signed and unsigned attributes,
 * the signature algorithm and the signature, with the type and content of what was signed.
 */
public class SignerRecord {
    private static final String MESSAGE_DIGEST = "1.2.840.113549.1.9.4";
    private static final String RSA_ENCRYPTION = "1.2.840.113549.1.1.1";
    private static final String EC_PUBLIC_KEY = "1.2.840.10045.2.1";

    private final ObjectIdentifier2 contentType;
    private final CmsContent content;
    private final DerKeyWrapper signerId;
    private final NameValuePair2 digestAlgorithm;
    private final TaggedObject signedAttributeSet;
    private final MultiValueTable signedAttributes;
    private final NameValuePair2 signatureAlgorithm;
    private final byte[] signature;
    private final MultiValueTable unsignedAttributes;

    public SignerRecord(Asn1Encodable info, ObjectIdentifier2 contentType, CmsContent content) {
        this.contentType = contentType;
        this.content = content;
        SequenceReader seq = SequenceReader.getInstance(info);
        int index = 1;
        Asn1Encodable sid = seq.getElementAt(index++);
        if (sid instanceof TaggedObject) {
            this.signerId = new DerKeyWrapper(Asn1Octets.getInstance((TaggedObject) sid, false).getOctets());
        } else {
            SequenceReader issuerAndSerial = SequenceReader.getInstance(sid);
            this.signerId = new DerKeyWrapper(DistinguishedName.getInstance(issuerAndSerial.getElementAt(0)),
                    Asn1Integer.getInstance(issuerAndSerial.getElementAt(1)).getValue());
        }
        this.digestAlgorithm = NameValuePair2.fromObject(seq.getElementAt(index++));
        Asn1Encodable next = seq.getElementAt(index++);
        if (next instanceof TaggedObject) {
            this.signedAttributeSet = (TaggedObject) next;
            this.signedAttributes = new MultiValueTable(Asn1Set.getTagged(signedAttributeSet, false));
            next = seq.getElementAt(index++);
        } else {
            this.signedAttributeSet = null;
            this.signedAttributes = null;
        }
        this.signatureAlgorithm = NameValuePair2.fromObject(next);
        this.signature = Asn1Octets.getInstance(seq.getElementAt(index++)).getOctets();
        this.unsignedAttributes = index < seq.size()
                ? new MultiValueTable(Asn1Set.getTagged((TaggedObject) seq.getElementAt(index), false)) : null;
    }

    public DerKeyWrapper getIssuer() {
        return signerId;
    }

    public MultiValueTable getSignedAttributes() {
        return signedAttributes;
    }

    /** The signature value, which a signature time-stamp's imprint is the digest of. */
    public byte[] getSignature() {
        return signature.clone();
    }

    /** The unsigned attributes, where the signer's certificate or a time-stamp travels. */
    public MultiValueTable getSignerCert() {
        return unsignedAttributes;
    }

    /**
     * Whether the signature holds for the process's certificate: the content's digest matches the
     * message-digest attribute (where attributes are signed) and the signature verifies over the
     * signed attributes, or else over the content.
     */
    public boolean verify(VerificationProcess process) throws StreamException {
        try {
            byte[] signedData;
            if (signedAttributeSet != null) {
                ContentWriter3 writer = process.createWriter(digestAlgorithm);
                OutputStream out = writer.getOutputStream();
                if (content != null) {
                    content.writeTo(out);
                }
                out.close();
                PairSequence3 attribute = signedAttributes.getFirst(new ObjectIdentifier2(MESSAGE_DIGEST));
                if (attribute == null || !MessageDigest.isEqual(writer.getDigest(),
                        Asn1Octets.getInstance(attribute.getSecond().getElementAt(0)).getOctets())) {
                    return false;
                }
                // the signature is made over the attributes encoded as a SET OF, not with their [0] tag
                signedData = signedAttributeSet.getEncoded();
                signedData[0] = 0x31;
            } else {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                if (content != null) {
                    content.writeTo(buffer);
                }
                signedData = buffer.toByteArray();
            }
            PublicKey key = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(process.getReference().toDer())).getPublicKey();
            Signature verifier = Signature.getInstance(signatureName(key));
            verifier.initVerify(key);
            verifier.update(signedData);
            return verifier.verify(signature);
        } catch (StreamException e) {
            throw e;
        } catch (Exception e) {
            throw new StreamException(e.getMessage(), e);
        }
    }

    /** The platform's name of the signature algorithm; a bare key algorithm goes with the digest's. */
    private String signatureName(PublicKey key) throws Exception {
        String id = signatureAlgorithm.getAlgorithm().getId();
        if (!RSA_ENCRYPTION.equals(id) && !EC_PUBLIC_KEY.equals(id)) {
            return id;
        }
        String digestOid = digestAlgorithm.getAlgorithm().getId();
        String digestName = MessageDigest.getInstance(digestOid).getProvider().getService("MessageDigest", digestOid).getAlgorithm().replace("-", "");
        return digestName + (RSA_ENCRYPTION.equals(id) ? "withRSA" : "withECDSA");
    }
}
