package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A CMS signed-data message: the content info it is read from, the signed data that content
 * info carries (its core), the content signed, the signers' information and the stores of the
 * certificates, revocation lists and attribute certificates it holds.
 */
public class PdfDocument2 {
    /** The signed data of the message. */
    public final SignatureParameters2 core;
    private final CertBlock contentInfo;
    private final CmsContent signedContent;

    /** The message encoded as its content info. */
    public PdfDocument2(byte[] encoded) throws StreamException {
        this(readContentInfo(encoded));
    }

    public PdfDocument2(CertBlock contentInfo) throws StreamException {
        if (contentInfo == null || contentInfo.getContent() == null) {
            throw new StreamException("no signed data in the content info");
        }
        this.contentInfo = contentInfo;
        try {
            this.core = SignatureParameters2.getInstance(contentInfo.getContent());
        } catch (RuntimeException e) {
            throw new StreamException("malformed signed data: " + e.getMessage());
        }
        final CertBlock encapsulated = this.core.getHashAlgorithm();
        final Asn1Encodable content = encapsulated.getContent();
        if (content == null) {
            this.signedContent = null;
        } else {
            final byte[] octets = Asn1Octets.getInstance(content).getOctets();
            this.signedContent = new CmsContent() {
                @Override
                public ObjectIdentifier2 getPool() {
                    return encapsulated.getContentType();
                }

                @Override
                public Object getValue() {
                    return octets;
                }
            };
        }
    }

    private static CertBlock readContentInfo(byte[] encoded) throws StreamException {
        try {
            return CertBlock.getInstance(new ParserStream(encoded).readObject());
        } catch (IOException e) {
            throw new StreamException("malformed content info: " + e.getMessage());
        } catch (RuntimeException e) {
            throw new StreamException("malformed content info: " + e.getMessage());
        }
    }

    /** The content info the message is. */
    public CertBlock getContentInfo() {
        return contentInfo;
    }

    /** The content info the message is; the same as {@link #getContentInfo()}. */
    public CertBlock getEntry() {
        return contentInfo;
    }

    /** The content info the message is, as a response carries it. */
    public CertBlock getCertBlock() {
        return contentInfo;
    }

    /** The identifier of the type of the content signed. */
    public String getContentType() {
        return core.getHashAlgorithm().getContentType().getId();
    }

    /** The content signed; null where the message carries none. */
    public CmsContent getContent() {
        return signedContent;
    }

    /** The information of each signer, for the content signed. */
    public CollectionCertStoreParameters2 getSignerInfos() {
        ObjectIdentifier2 contentType = core.getHashAlgorithm().getContentType();
        Collection signers = new ArrayList();
        Asn1Set infos = core.getLastParams();
        for (int i = 0; i < infos.size(); i++) {
            signers.add(new SignerRecord(infos.getElementAt(i), contentType, signedContent));
        }
        return new CollectionCertStoreParameters2(signers);
    }

    /** The entries of the set that are tagged (or, with tagged false, untagged); none for no set. */
    private static PathCertificate storeOf(Asn1Set set, boolean tagged) {
        Collection entries = new ArrayList();
        if (set != null) {
            for (int i = 0; i < set.size(); i++) {
                if ((set.getElementAt(i) instanceof TaggedObject) == tagged) {
                    entries.add(set.getElementAt(i));
                }
            }
        }
        return new ListStore(entries);
    }

    /** The certificates the message holds: the untagged entries of its certificate set. */
    public PathCertificate getEncoding() {
        return storeOf(core.getOptionalParamsA(), false);
    }

    /** The revocation lists the message holds. */
    public PathCertificate getRevision() {
        return storeOf(core.getOptionalParamsB(), false);
    }

    /** The attribute certificates the message holds: the tagged entries of its certificate set. */
    public PathCertificate getTrailer() {
        return storeOf(core.getOptionalParamsA(), true);
    }

    /** The message encoded. */
    public byte[] getBytes() throws IOException {
        return contentInfo.getBytes();
    }

    /** The message encoded; the same as {@link #getBytes()}. */
    public byte[] getData() throws IOException {
        return getBytes();
    }
}
