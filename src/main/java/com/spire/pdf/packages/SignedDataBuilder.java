package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Generates CMS signed data (RFC 5652, 5.1) in a content info: the content is written through
 * the signer (which digests and signs it), and the signed data carries the signer's digest
 * algorithm, the content (when encapsulated), the certificates and attribute certificates
 * ([0], an attribute certificate as [2]), the revocation lists and other revocation
 * information ([1], the other formats as [1] with their format identifier) and the signer info.
 */
public class SignedDataBuilder {
    private static final String DATA = "1.2.840.113549.1.7.1";

    private final List<Object> certificates = new ArrayList<Object>();
    private final List<Object> attributeCertificates = new ArrayList<Object>();
    private final List<Object> crls = new ArrayList<Object>();
    private final List<Object[]> otherRevocationInfos = new ArrayList<Object[]>();
    private SignatureGenerator signer;

    public void addCertificates(CollectionStore store) {
        for (Object entry : store) {
            certificates.add(entry);
        }
    }

    public void addAttributeCertificates(CollectionStore store) {
        for (Object entry : store) {
            attributeCertificates.add(entry);
        }
    }

    public void addCrls(CollectionStore store) {
        for (Object entry : store) {
            crls.add(entry);
        }
    }

    /** Adds revocation information of another format, named by the identifier. */
    public void addSignedAttribute(ObjectIdentifier2 format, CollectionStore store) {
        for (Object entry : store) {
            otherRevocationInfos.add(new Object[] {format, entry});
        }
    }

    public void setSigner(SignatureGenerator signer) {
        this.signer = signer;
    }

    // An entry as ASN.1: as it is, or read from its encoding.
    private static Asn1Encodable toAsn1(Object entry) throws IOException {
        if (entry instanceof Asn1Encodable) {
            return (Asn1Encodable) entry;
        }
        byte[] encoding;
        try {
            if (entry instanceof java.security.cert.Certificate) {
                encoding = ((java.security.cert.Certificate) entry).getEncoded();
            } else if (entry instanceof java.security.cert.X509CRL) {
                encoding = ((java.security.cert.X509CRL) entry).getEncoded();
            } else if (entry instanceof byte[]) {
                encoding = (byte[]) entry;
            } else {
                throw new IOException("cannot encode " + entry.getClass().getName());
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
        return SequenceReader.fromBytes(encoding);
    }

    /** The signed data of the content, signed by the signer; the content is carried when encapsulated. */
    public CertBlock generate(ContentPayload content, boolean encapsulate) throws StreamException, IOException {
        OutputStream out = signer.getOutputStream();
        if (out != null) {
            out.write(content.getContent());
            out.close();
        }
        SignedSequence signerInfo = signer.sign(new ObjectIdentifier(content.getContentType().getId()));

        ObjectList certificateSet = new ObjectList();
        for (Object entry : certificates) {
            certificateSet.add(toAsn1(entry));
        }
        for (Object entry : attributeCertificates) {
            certificateSet.add(new Asn1Wrapper(false, 2, toAsn1(entry)));
        }
        ObjectList revocationSet = new ObjectList();
        for (Object entry : crls) {
            revocationSet.add(toAsn1(entry));
        }
        for (Object[] info : otherRevocationInfos) {
            ObjectList other = new ObjectList();
            other.add((ObjectIdentifier2) info[0]);
            other.add(toAsn1(info[1]));
            revocationSet.add(new Asn1Wrapper(false, 1, new CachedSequence(other)));
        }

        int version;
        if (!otherRevocationInfos.isEmpty()) {
            version = 5;
        } else if (!attributeCertificates.isEmpty()) {
            version = 4;
        } else if (signer.getSignatureVersion() == 3 || !DATA.equals(content.getContentType().getId())) {
            version = 3;
        } else {
            version = 1;
        }

        ObjectList encapsulated = new ObjectList();
        encapsulated.add(content.getContentType());
        if (encapsulate) {
            encapsulated.add(new Asn1Wrapper(true, 0, new Asn1Octets(content.getContent())));
        }

        ObjectList v = new ObjectList();
        v.add(new IntegerValue(version));
        v.add(new DerSet(signer.getDigestAlgorithm()));
        v.add(new CachedSequence(encapsulated));
        if (certificateSet.size() > 0) {
            v.add(new Asn1Wrapper(false, 0, new DerSet(certificateSet)));
        }
        if (revocationSet.size() > 0) {
            v.add(new Asn1Wrapper(false, 1, new DerSet(revocationSet)));
        }
        v.add(new DerSet(signerInfo));
        return new CertBlock(PdfNameTable2.SIGNED_DATA, new CachedSequence(v));
    }
}
