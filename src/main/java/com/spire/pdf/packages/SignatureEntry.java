package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The information on a recipient of enveloped CMS data to whom the content-encryption key was
 * sent encrypted with the recipient's public key (RFC 5652 KeyTransRecipientInfo: version, rid,
 * keyEncryptionAlgorithm, encryptedKey): the recipient decrypts the key with its private key.
 */
public class SignatureEntry extends CryptFilterBase {
    /** A recipient holding the private key that decrypts the content-encryption key. */
    public interface Recipient extends CryptoContext {
        StreamSource2 createCipherKey(NameValuePair2 keyEncryptionAlgorithm, NameValuePair2 contentEncryptionAlgorithm,
                byte[] encryptedKey) throws StreamException;
    }

    private final SignatureInfo info;

    public SignatureEntry(SignatureInfo info, NameValuePair2 contentEncryptionAlgorithm, StreamSource stream,
            ContentAnalyser analyser) {
        super(info.getSubject(), contentEncryptionAlgorithm, stream, analyser);
        this.info = info;
        operandStack = new OperandStack();
    }

    @Override
    public StreamSource2 process(CryptoContext recipient) throws StreamException, IOException {
        return ((Recipient) recipient).createCipherKey(keyEncryptionAlgorithm, identifier, this.info.getParams().getOctets());
    }
}
