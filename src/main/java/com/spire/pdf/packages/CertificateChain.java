package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/// A certificate chain: the certificates a builder collected, or a CMS signed-data object read from its
/// encoding (ContentInfo { contentType, [0] EXPLICIT SignedData }).
public class CertificateChain extends ListStore {
    /// The content info's type and the encoded signed-data object it carries.
    public Credential content;
    private SequenceReader signedData;
    private byte[] encoded;

    public CertificateChain(Collection certificates) throws CertificateEncodingException {
        super(wrapCertificates(certificates));
    }

    public CertificateChain(byte[] data) throws IOException {
        super(new ArrayList());
        SequenceReader contentInfo = SequenceReader.getInstance(AsnObject.fromByteArray(data));
        ObjectIdentifier2 contentType = ObjectIdentifier2.getInstance(contentInfo.getElementAt(0));
        TaggedObject wrapped = TaggedObject.getInstance(contentInfo.getElementAt(1));
        this.signedData = SequenceReader.getInstance(wrapped.getBaseObject());
        this.content = new Credential(new ConfigData(contentType.getId()), signedData.getEncoded());
        this.encoded = data.clone();
    }

    /// The encoding: the signed-data object read, else the DER SET OF the collected certificates.
    public byte[] getEncoded() throws IOException {
        if (encoded != null) {
            return encoded.clone();
        }
        Collection certificates = getMatches(null);
        Asn1Encodable[] items = new Asn1Encodable[certificates.size()];
        int i = 0;
        for (Object certificate : certificates) {
            items[i++] = AsnObject.fromByteArray(((CertificateWrapper4) certificate).getEncoded());
        }
        return new DerSet(items).getEncoded();
    }

    /// The first digest algorithm of the signed data's digestAlgorithms SET.
    public AlgorithmIdentifier getDigestAlgorithm() {
        Asn1Set algorithms = Asn1Set.fromObject(signedData.getElementAt(1));
        return algorithms.size() == 0 ? null : AlgorithmIdentifier.getInstance(algorithms.getElementAt(0));
    }

    /// The unsigned attributes ([1] IMPLICIT SET OF Attribute) of the first signer, where the
    /// revocation values stand; null when the signer has none.
    public MultiValueTable getRevocationData() {
        Asn1Set signers = Asn1Set.fromObject(signedData.getElementAt(signedData.size() - 1));
        if (signers.size() == 0) {
            return null;
        }
        SequenceReader signer = SequenceReader.getInstance(signers.getElementAt(0));
        Asn1Encodable last = signer.getElementAt(signer.size() - 1);
        if (last instanceof TaggedObject && ((TaggedObject) last).getTagNo() == 1) {
            return new MultiValueTable(Asn1Set.getTagged((TaggedObject) last, false));
        }
        return null;
    }

    private static Collection wrapCertificates(Collection certificates) throws CertificateEncodingException {
        List list = new ArrayList(certificates.size());
        for (Object chainLink : certificates) {
            if (chainLink instanceof X509Certificate) {
                final X509Certificate x509 = (X509Certificate) chainLink;
                try {
                    list.add(new CertificateWrapper4(x509.getEncoded()));
                } catch (IOException e) {
                    throw new CertificateEncodingException(ImageLayout.decodeString("") + e.getMessage());
                }
            } else
                list.add((CertificateWrapper4) chainLink);
        }
        return list;
    }
}
