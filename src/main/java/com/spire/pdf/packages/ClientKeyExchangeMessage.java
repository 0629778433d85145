package com.spire.pdf.packages;

/**
 * The client's key exchange handshake message (handshake type 16) of an RSA key exchange
 * (RFC 2246, 7.4.7.1): a 48-byte pre-master secret, the protocol version then 46 random bytes,
 * encrypted under PKCS #1 v1.5 with the server's RSA key (the temporary key of its key exchange
 * message where it sent one, else the key of its certificate). TLS writes the encrypted secret
 * with a 16-bit length, SSL 3.0 without. Once written, the master secret is worked out from the
 * pre-master secret and the two hello randoms.
 */
public class ClientKeyExchangeMessage extends BaseTable {
    private static final int PRE_MASTER_LENGTH = 48;
    private static final int MASTER_LENGTH = 48;

    public ClientKeyExchangeMessage(TlsConnectionState context) {
        super(context, (byte) 16);
    }

    // SSL 3.0
    @Override
    public void computeHandshakeHash() {
        writeExchange(false);
    }

    // TLS
    @Override
    public void computeVerifyData() {
        writeExchange(true);
    }

    private void writeExchange(boolean withLength) {
        TlsConnectionState context = getContext();
        byte[] preMasterSecret = context.createRandomBytes(PRE_MASTER_LENGTH);
        short version = context.getMinorVersionBits() == 0xc0
                ? TlsConnectionState.VERSION_TLS_1_0 : TlsConnectionState.VERSION_SSL_3_0;
        preMasterSecret[0] = (byte) (version >> 8);
        preMasterSecret[1] = (byte) version;

        RsaEngine rsa = new RsaEngine();
        rsa.importParameters(context.getHandshakeHash().getServerKey());
        byte[] encrypted = new Pkcs1Padding(rsa).encryptBlock(preMasterSecret);
        if (withLength) {
            writeShort((short) encrypted.length);
        }
        writeBytes(encrypted);

        byte[] clientRandom = context.getClientRandomBytes();
        byte[] serverRandom = context.getServerRandomBytes();
        byte[] seed = new byte[clientRandom.length + serverRandom.length];
        System.arraycopy(clientRandom, 0, seed, 0, clientRandom.length);
        System.arraycopy(serverRandom, 0, seed, clientRandom.length, serverRandom.length);
        context.setMasterSecret(context.getWriteState().getCipherSuite().prf(preMasterSecret, "master secret", seed, MASTER_LENGTH));
    }
}
