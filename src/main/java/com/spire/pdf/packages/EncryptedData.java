package com.spire.pdf.packages;

/**
 * The PKCS #7 EncryptedData content of a PKCS #12 authenticated safe: the version, then the
 * encrypted content info, which gives the type of the content, the algorithm it is encrypted
 * with and the encrypted bytes, as the [0] implicit octet string.
 * <pre>
 * EncryptedData ::= SEQUENCE { version Version, encryptedContentInfo EncryptedContentInfo }
 * EncryptedContentInfo ::= SEQUENCE { contentType ContentType,
 *     contentEncryptionAlgorithm ContentEncryptionAlgorithmIdentifier,
 *     encryptedContent [0] IMPLICIT EncryptedContent OPTIONAL }
 * </pre>
 */
public class EncryptedData {
    private final TaggedValue3 algorithm;
    private final byte[] content;

    public EncryptedData(DerNode node) throws Exception {
        if (node.getTag() != 0x30 || node.getChildCount() < 2 || node.getChildAt(0).getTag() != 0x02) {
            throw new IllegalArgumentException("Not an encrypted data structure.");
        }
        DerNode info = node.getChildAt(1);
        if (info.getTag() != 0x30 || info.getChildCount() < 2) {
            throw new IllegalArgumentException("Not an encrypted content info.");
        }
        this.algorithm = new TaggedValue3(info.getChildAt(1));
        DerNode encrypted = info.getChildCount() > 2 ? info.getChildAt(2) : null;
        if (encrypted != null && (encrypted.getTag() & 0xff) != 0x80) {
            throw new IllegalArgumentException("The encrypted content is not a [0] implicit octet string.");
        }
        this.content = encrypted == null ? new byte[0] : encrypted.getContent();
    }

    /** The encryption algorithm: its identifier as the label, its parameters as the body. */
    public TaggedValue3 getAlgorithm() {
        return algorithm;
    }

    /** The encrypted bytes. */
    public byte[] getContent() {
        return content;
    }
}
