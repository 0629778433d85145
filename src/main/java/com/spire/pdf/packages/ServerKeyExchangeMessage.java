package com.spire.pdf.packages;

/**
 * The server's key exchange handshake message (handshake type 12) of an RSA key exchange: the
 * modulus and the exponent of the temporary RSA key the server sends, each with a 16-bit length,
 * then the server's signature over them, with a 16-bit length too. SSL 3.0 and TLS give it
 * alike; once handled, the client keeps the key and the signature with what it knows of the
 * server.
 */
public class ServerKeyExchangeMessage extends BaseTable {
    private byte[] modulus;
    private byte[] exponent;
    private byte[] signature;

    public ServerKeyExchangeMessage(TlsConnectionState context, byte[] data) {
        super(context, (byte) 12, data);
    }

    private int readUInt16() {
        return ((readByte() & 0xFF) << 8) | (readByte() & 0xFF);
    }

    @Override
    public void readFields() {
        readTables();
    }

    @Override
    public void readTables() {
        this.modulus = readBytes(readUInt16());
        this.exponent = readBytes(readUInt16());
        this.signature = readBytes(readUInt16());
    }

    @Override
    public void updateCertificates() {
        super.updateCertificates();
        getConnectionState().getHandshakeHash().setServerKeyExchange(this.modulus, this.exponent, this.signature);
    }
}
