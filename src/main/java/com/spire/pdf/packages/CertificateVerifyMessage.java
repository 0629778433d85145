package com.spire.pdf.packages;

/**
 * The client's certificate verify message (handshake type 15; RFC 2246, 7.4.8): the handshake
 * messages so far, hashed (MD5 and SHA-1; under SSL 3.0 with the master secret) and signed with
 * the private key of the client's certificate. The connection holds no client certificate (its
 * certificate message is empty), so there is no key to sign with: the handshake is cancelled,
 * as RFC 2246 has it for a client that sent no certificate.
 */
public class CertificateVerifyMessage extends BaseTable {
    /** The alert a handshake that cannot go on gives (user_canceled). */
    private static final byte USER_CANCELED = 90;

    public CertificateVerifyMessage(TlsConnectionState context) {
        super(context, (byte) 15);
    }

    /** SSL 3.0: the hash of the messages with the master secret, signed. */
    @Override
    public void computeHandshakeHash() {
        com.spire.ms.System.Security.Cryptography.RSA key = getClientKey();
        Md5Sha1Hash hash = new Md5Sha1Hash(getContext().getMasterSecret());
        byte[] messages = getContext().getAlertState().toArray();
        hash.transformFinalBlock(messages, 0, messages.length);
        writeSignature(hash.signHash(key));
    }

    /** TLS: the MD5 and SHA-1 hashes of the messages, signed as they are (PKCS #1 type 1). */
    @Override
    public void computeVerifyData() {
        com.spire.ms.System.Security.Cryptography.RSA key = getClientKey();
        byte[] messages = getContext().getAlertState().toArray();
        byte[] hash = new HandshakeHash().mbB(messages, 0, messages.length);
        writeSignature(new RsaSigner(key).createSignature(hash));
    }

    private void writeSignature(byte[] signature) {
        writeShort((short) signature.length);
        writeBytes(signature);
    }

    /** The private key of the client's certificate, which the connection does not hold. */
    private com.spire.ms.System.Security.Cryptography.RSA getClientKey() {
        throw new RecordException(USER_CANCELED, "client certificate private key unavailable");
    }
}
