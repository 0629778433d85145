package com.spire.pdf.packages;

import java.io.IOException;
import java.util.List;

/**
 * Expands the information on the recipients of enveloped CMS data that agree a key with the
 * sender (RFC 5652 KeyAgreeRecipientInfo: version, originator, ukm, keyEncryptionAlgorithm,
 * recipientEncryptedKeys) into one recipient entry for each encrypted key it holds.
 */
public final class SequenceExpander {
    /** A recipient that agrees the key-encryption key with the originator and unwraps the key. */
    public interface Recipient extends CryptoContext {
        StreamSource2 createCipherKey(NameValuePair2 keyEncryptionAlgorithm, NameValuePair2 contentEncryptionAlgorithm,
                TaggedValue5 originator, Asn1Octets userKeyingMaterial, byte[] encryptedKey) throws StreamException;
    }

    /** One recipient of the agreed key: its identifier and the key encrypted for it. */
    public static final class KeyAgreeEntry extends CryptFilterBase {
        private final SequenceBlock info;
        private final Asn1Encodable recipientId;
        private final Asn1Octets encryptedKey;

        KeyAgreeEntry(SequenceBlock info, SequenceReader recipientEncryptedKey, NameValuePair2 contentEncryptionAlgorithm,
                StreamSource stream, ContentAnalyser analyser) {
            super(info.getPayload(), contentEncryptionAlgorithm, stream, analyser);
            this.info = info;
            this.recipientId = recipientEncryptedKey.getObjectAt(0);
            this.encryptedKey = Asn1Octets.getInstance(recipientEncryptedKey.getObjectAt(1));
            operandStack = new OperandStack();
        }

        @Override
        public StreamSource2 process(CryptoContext recipient) throws StreamException, IOException {
            return ((Recipient) recipient).createCipherKey(keyEncryptionAlgorithm, identifier, this.info.getAlgorithm(),
                    this.info.getParameters(), this.encryptedKey.getOctets());
        }
    }

    private SequenceExpander() {
    }

    public static void expand(List entries, SequenceBlock info, NameValuePair2 contentEncryptionAlgorithm,
            StreamSource stream, ContentAnalyser analyser) {
        SequenceReader keys = info.getExtensions();
        for (int i = 0; i < keys.size(); i++) {
            entries.add(new KeyAgreeEntry(info, SequenceReader.getInstance(keys.getObjectAt(i)), contentEncryptionAlgorithm,
                    stream, analyser));
        }
    }
}
