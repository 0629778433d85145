package com.spire.pdf.packages;

/**
 * The client hello (handshake type 1; RFC 2246, 7.4.1.2): the protocol version, 32 random bytes
 * (the time in seconds, then 28 random bytes), the session to resume if any, the cipher suites
 * offered and the compression methods; SSL 3.0 writes it the same way. Once written, the random
 * bytes are the connection's client random.
 */
public class ClientHelloMessage extends BaseTable {

    private byte[] random;

    public ClientHelloMessage(TlsConnectionState context) {
        super(context, (byte) 1);
    }

    @Override
    public void computeHandshakeHash() {
        computeVerifyData();
    }

    @Override
    public void computeVerifyData() {
        TlsConnectionState context = getContext();
        writeShort((short) context.getProtocolVersion());
        byte[] time = new byte[4];
        int now = context.currentUnixTime();
        time[0] = (byte) (now >>> 24);
        time[1] = (byte) (now >>> 16);
        time[2] = (byte) (now >>> 8);
        time[3] = (byte) now;
        byte[] rest = context.createRandomBytes(28);
        random = new byte[32];
        System.arraycopy(time, 0, random, 0, 4);
        System.arraycopy(rest, 0, random, 4, 28);
        writeBytes(random);
        byte[] sessionId = context.getSessionId();
        if (sessionId != null && sessionId.length > 0) {
            writeByte((byte) sessionId.length);
            writeBytes(sessionId);
        } else {
            writeByte((byte) 0);
        }
        TlsCertificate suites = context.getCertificate();
        int count = suites == null ? 0 : suites.size();
        writeShort((short) (count * 2));
        for (int i = 0; i < count; i++) {
            writeShort(suites.get(i).getCode());
        }
        writeByte((byte) 1);
        writeByte(context.getCompressionMethod());
    }

    @Override
    public void updateCertificates() {
        super.updateCertificates();
        getContext().setClientRandomBytes(random);
        random = null;
    }
}
