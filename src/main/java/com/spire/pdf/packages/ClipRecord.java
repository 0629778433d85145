package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * The server's "finished" handshake message (handshake type 20): its body is checked against
 * what this side computes over the handshake messages, as SSL 3.0 (the MD5 and SHA-1 hashes
 * keyed with the master secret, the sender being the server) or TLS (the PRF of the master
 * secret under "server finished") gives it. A body that differs ends the handshake.
 */
public class ClipRecord extends BaseTable {
    /** The sender code of the server in SSL 3.0 ("SRVR"). */
    private static final byte[] SERVER_SENDER = {0x53, 0x52, 0x56, 0x52};
    private static final byte[] EMPTY_BYTES = new byte[0];

    public ClipRecord(TlsConnectionState context, byte[] data) {
        super(context, (byte) 20, data);
    }

    @Override
    public void computeHandshakeHash() {
        HashAlgorithm h = new Md5Sha1Hash(getContext().getMasterSecret());
        byte[] messages = getContext().getAlertState().toArray();
        h.transformBlock(messages, 0, messages.length, messages, 0);
        h.transformBlock(SERVER_SENDER, 0, SERVER_SENDER.length, SERVER_SENDER, 0);
        h.transformFinalBlock(EMPTY_BYTES, 0, 0);

        byte[] serverHash = readBytes(getLength());
        if (!ArrayUtils.areEqual(h.getHash(), serverHash)) {
            throw new RecordException((byte) 71, "Invalid ServerFinished message received.");
        }
    }

    @Override
    public void computeVerifyData() {
        byte[] serverPrf = readBytes(getLength());

        HashAlgorithm h = new HandshakeHash();
        byte[] messages = getContext().getAlertState().toArray();
        byte[] digest = h.mbB(messages, 0, messages.length);
        byte[] expected = getContext().getReadState().getCipherSuite().prf(getContext().getMasterSecret(),
                "server finished", digest, 12);

        if (!ArrayUtils.areEqual(expected, serverPrf)) {
            throw new RecordException((byte) 51, "Decrypt error.");
        }
    }
}
