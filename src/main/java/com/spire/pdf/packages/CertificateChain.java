package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/// A certificate chain: the certificates a builder collected, or a CMS enveloped-data object read from
/// its encoding (ContentInfo { contentType, [0] EXPLICIT EnvelopedData }).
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

    /// The content-encryption algorithm of the enveloped data: the second field of its
    /// EncryptedContentInfo (contentType, contentEncryptionAlgorithm, [0] encryptedContent), the
    /// first SEQUENCE after the recipientInfos SET.
    public AlgorithmIdentifier getDigestAlgorithm() {
        for (int i = 1; i < signedData.size(); i++) {
            Asn1Encodable element = signedData.getElementAt(i);
            if (element instanceof TaggedObject) {
                continue;
            }
            if (element instanceof SequenceReader) {
                SequenceReader contentInfo = (SequenceReader) element;
                return contentInfo.size() < 2 ? null : AlgorithmIdentifier.getInstance(contentInfo.getElementAt(1));
            }
        }
        return null;
    }

    /// The recipients of the enveloped data: its recipientInfos SET (the first SET after the version),
    /// each reading the encrypted content info that follows it.
    public RecipientInfoStore getSignerInfos() {
        for (int i = 1; i < signedData.size(); i++) {
            Asn1Encodable element = signedData.getElementAt(i);
            if (element instanceof Asn1Set && i + 1 < signedData.size()) {
                SequenceReader contentInfo = SequenceReader.getInstance(signedData.getElementAt(i + 1));
                return AlgorithmRegistry6.convertAll((Asn1Set) element, new CertEnvelopedContent(contentInfo));
            }
        }
        return null;
    }

    /// The unprotected attributes ([1] IMPLICIT SET OF Attribute) that end the enveloped data;
    /// null when it has none.
    public MultiValueTable getRevocationData() {
        Asn1Encodable last = signedData.getElementAt(signedData.size() - 1);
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
