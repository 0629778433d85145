/*
 * Builds the body of the client's handshake message of type 20 and writes it with writeBytes, in
 * one of two ways. computeHandshakeHash feeds the context's alert-state bytes to an Md5Sha1Hash
 * seeded with the master secret and writes the whole digest. computeVerifyData passes the same
 * bytes through HandshakeHash and writes what the cipher suite's PRF derives from them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * Client "finished" handshake message (handshake type 20).
 */
public class ClientFinishedMessage extends BaseTable {

    private static byte[] EMPTY_BYTES = new byte[0];

    public ClientFinishedMessage(TlsConnectionState secure) {
        super(secure, (byte)20);
    }

    @Override
    public void computeHandshakeHash() {

        byte[] masterSecret = getContext().getMasterSecret();
        HashAlgorithm h = new Md5Sha1Hash(masterSecret);

        byte[] clientMessage = getContext().getAlertState().toArray();
        h.transformBlock(clientMessage, 0, clientMessage.length, clientMessage, 0);

        h.transformBlock(EMPTY_BYTES, 0, EMPTY_BYTES.length, EMPTY_BYTES, 0);

        h.transformFinalBlock(EMPTY_BYTES, 0, 0);

        writeBytes(h.getHash());
    }

    @Override
    public void startHandshake() {
        super.startHandshake();
        reset();
    }

    @Override
    public void computeVerifyData() {

        HashAlgorithm h = new HandshakeHash();

        byte[] clientMessage = getContext().getAlertState().toArray();
        byte[] messageBuf = h.mbB(clientMessage, 0, clientMessage.length);

        // The PRF is taken from the write state's cipher suite, keyed by the master secret with
        // the label "client finished", and asked for exactly 12 bytes of output.
        byte[] verifyData = getContext().getWriteState().getCipherSuite().prf(getContext().getMasterSecret(),
                "client finished", messageBuf, 12);

        writeBytes(verifyData);
    }
}
