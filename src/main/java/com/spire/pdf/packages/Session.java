package com.spire.pdf.packages;

/**
 * The state of the client side of a TLS connection: the connection state, plus where the
 * handshake stands, the protocol version the client's hello offered, and the validator of the
 * server's certificates that the application handed in.
 */
public class Session extends TlsConnectionState {
    private final ServerCertificateValidator certificateVerifier;
    private int handshakeState;
    private short helloVersion;

    public Session(int protocolVersion, ServerCertificateValidator certificateVerifier) {
        super(protocolVersion);
        this.certificateVerifier = certificateVerifier;
    }

    public ServerCertificateValidator getCertificateVerifier() {
        return certificateVerifier;
    }

    /** Where the handshake stands: 0 not started, 1 started, 2 finished. */
    public int getHandshakeState() {
        return handshakeState;
    }

    public void setHandshakeState(int handshakeState) {
        this.handshakeState = handshakeState;
    }

    /** Keeps the protocol version the client's hello offered. */
    public void setMacLength(short helloVersion) {
        this.helloVersion = helloVersion;
    }
}
