package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The information on a recipient of enveloped CMS data that shares a key-encryption key with the
 * sender (RFC 5652 KEKRecipientInfo: version, kekid, keyEncryptionAlgorithm, encryptedKey), split
 * from CertificateEntry, which is a revocation-list entry: the recipient unwraps the encrypted key.
 */
public class KekRecipientEntry extends CryptFilterBase {
    private final CertificateInfo info;

    public KekRecipientEntry(CertificateInfo info, NameValuePair2 contentEncryptionAlgorithm, StreamSource stream,
            ContentAnalyser analyser) {
        super(new NameValuePair2(info.getValidity().getAlgorithm(), info.getValidity().getParameters()),
                contentEncryptionAlgorithm, stream, analyser);
        this.info = info;
        operandStack = new OperandStack();
    }

    @Override
    public StreamSource2 process(CryptoContext recipient) throws StreamException, IOException {
        return ((KekRecipient) recipient).createCipherKey(keyEncryptionAlgorithm, identifier,
                this.info.getSignatureValue().getOctets());
    }
}
