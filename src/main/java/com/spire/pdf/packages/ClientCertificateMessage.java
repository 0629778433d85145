package com.spire.pdf.packages;

/**
 * The client's certificate message (handshake type 11; RFC 2246, 7.4.6), sent when the server asks
 * for one: the connection holds no client certificate, so the list is empty, which tells the
 * server the client has none; SSL 3.0 writes it the same way.
 */
public class ClientCertificateMessage extends BaseTable {

    public ClientCertificateMessage(TlsConnectionState context) {
        super(context, (byte) 11);
    }

    @Override
    public void computeHandshakeHash() {
        computeVerifyData();
    }

    @Override
    public void computeVerifyData() {
        writeInt24(0);
    }
}
