package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base of one side of a TLS connection over streams (RFC 5246): it reads records through its
 * record layer, gathers handshake messages from them and hands each whole one to
 * {@link #processMessage}, handles alerts and ChangeCipherSpec, and writes the handshake
 * messages, the Finished message and the extensions that every side writes alike.
 */
public abstract class TlsProtocol {

    /** The session ticket extension (RFC 5077). */
    public static final Integer SESSION_TICKET_EXTENSION = Integer.valueOf(35);

    /** The senders that version 3.0 adds to the Finished hash (RFC 6101 5.6.9). */
    private static final byte[] SSL_CLIENT = {0x43, 0x4C, 0x4E, 0x54};
    private static final byte[] SSL_SERVER = {0x53, 0x52, 0x56, 0x52};

    /** The connection state once the handshake is over. */
    private static final short STATE_END = 16;

    /** SHA-384 cipher suites, whose PRF in TLS 1.2 is P_SHA384 (RFC 5288, 5289, 5487). */
    private static final int[] SHA384_SUITES = {
            0x009D, 0x009F, 0x00A1, 0x00A3, 0x00A5, 0x00A7, 0x00A9, 0x00AB, 0x00AD, 0x00AF, 0x00B1,
            0x00B3, 0x00B5, 0x00B7, 0x00B9, 0xC024, 0xC026, 0xC028, 0xC02A, 0xC02C, 0xC02E, 0xC030,
            0xC032
    };

    private final RecordBuffer alertQueue = new RecordBuffer();
    private final RecordBuffer handshakeQueue = new RecordBuffer();
    private final RecordBuffer applicationDataQueue = new RecordBuffer();

    /** The random source of the connection. */
    protected SecureRandom recordStream;
    /** The record layer: framing, record protection and the handshake hash. */
    protected TlsRecordLayer handshakeContext;
    protected EntryData2 securityParams;
    protected ByteSource5 sessionTicketSource;
    protected TicketData ticketData;
    protected PdfReader peerCertificate;
    protected int[] cipherSuite;
    protected short[] compressionMethod;
    protected Hashtable clientExtensions;
    protected Hashtable serverExtensions;
    protected final Integer renegotiationInfoExt = HandshakeUtils.RENEGOTIATION_EXT;
    protected short handshakeState = 0;
    protected boolean resumed = false;
    protected boolean secureRenegotiation = false;
    protected boolean statusRequestAllowed = false;
    protected boolean certificateRequested = false;

    private byte[] expectedVerifyData = null;
    private boolean receivedChangeCipherSpec = false;
    private boolean appDataReady = false;
    private boolean closed = false;
    private boolean failedWithError = false;

    public TlsProtocol(InputStream input, OutputStream output, SecureRandom random) {
        this.recordStream = random;
        this.handshakeContext = new TlsRecordLayer(this, input, output);
    }

    /** The context of this side: its parameters, randoms and keying material. */
    public abstract AbstractCryptoEngine getCryptoEngine();

    /** The party this side acts for, which hears of alerts and of the end of the handshake. */
    public abstract PdfHandler getHandler();

    /** Handles one whole handshake message of the given type. */
    public abstract void processMessage(short type, byte[] data) throws IOException;

    /** Drops what the handshake alone needed. */
    public void reset() {
        if (this.expectedVerifyData != null) {
            ArrayUtils.fill(this.expectedVerifyData, (byte) 0);
            this.expectedVerifyData = null;
        }
        this.cipherSuite = null;
        this.compressionMethod = null;
        this.clientExtensions = null;
        this.serverExtensions = null;
        this.peerCertificate = null;
        this.certificateRequested = false;
        this.statusRequestAllowed = false;
        this.receivedChangeCipherSpec = false;
    }

    /** Takes one record that the record layer read and decrypted. */
    public void handleRecord(short type, byte[] buf, int offset, int length) throws IOException {
        switch (type) {
        case 20:
            processChangeCipherSpec(buf, offset, length);
            break;
        case 21:
            this.alertQueue.store(buf, offset, length);
            processAlerts();
            break;
        case 22:
            this.handshakeQueue.store(buf, offset, length);
            processHandshakeQueue();
            break;
        case 23:
            if (!this.appDataReady) {
                throw new CodedIoException((short) 10);
            }
            this.applicationDataQueue.store(buf, offset, length);
            break;
        default:
            throw new CodedIoException((short) 10);
        }
    }

    private void processHandshakeQueue() throws IOException {
        byte[] header = new byte[4];
        while (this.handshakeQueue.size() >= 4) {
            this.handshakeQueue.peek(header, 0, 4, 0);
            short type = CryptoFactory.readUint8(header, 0);
            int length = (CryptoFactory.readUint8(header, 1) << 16) | CryptoFactory.readUint16(header, 2);
            if (this.handshakeQueue.size() < length + 4) {
                return;
            }
            byte[] data = new byte[length];
            this.handshakeQueue.take(data, 0, length, 4);
            if (type == 20 && this.expectedVerifyData == null
                    && this.securityParams.getData() != null) {
                this.expectedVerifyData = createVerifyData(!getCryptoEngine().isServer());
            }
            // a HelloRequest stays out of the handshake hash (RFC 5246 7.4.1.1)
            if (type != 0) {
                this.handshakeContext.updateHash(header, 0, 4);
                this.handshakeContext.updateHash(data, 0, length);
            }
            processMessage(type, data);
        }
    }

    private void processChangeCipherSpec(byte[] buf, int offset, int length) throws IOException {
        for (int i = 0; i < length; i++) {
            if (CryptoFactory.readUint8(buf, offset + i) != 1) {
                throw new CodedIoException((short) 50);
            }
            if (this.receivedChangeCipherSpec || this.alertQueue.size() > 0
                    || this.handshakeQueue.size() > 0) {
                throw new CodedIoException((short) 10);
            }
            this.handshakeContext.activateReadState();
            this.receivedChangeCipherSpec = true;
        }
    }

    private void processAlerts() throws IOException {
        byte[] alert = new byte[2];
        while (this.alertQueue.size() >= 2) {
            this.alertQueue.take(alert, 0, 2, 0);
            short level = CryptoFactory.readUint8(alert, 0);
            short description = CryptoFactory.readUint8(alert, 1);
            getHandler().onAlertReceived(level, description);
            if (level == 2) {
                initializeCipher();
                this.failedWithError = true;
                this.closed = true;
                this.handshakeContext.closeStreams();
                throw new CodedIoException(description);
            }
            if (description == 0) {
                // close_notify: answer in kind and close
                if (!this.appDataReady) {
                    throw new CodedIoException((short) 40);
                }
                closeConnection();
            }
        }
    }

    private void closeConnection() throws IOException {
        if (!this.closed) {
            raiseAlert((short) 1, (short) 0, null, null);
            this.closed = true;
            this.handshakeContext.closeStreams();
        }
    }

    /** Reads records until the handshake is over. */
    public void startHandshake() throws IOException {
        while (this.handshakeState != STATE_END) {
            if (this.closed) {
                throw new CodedIoException((short) 80);
            }
            readRecordSafely();
        }
    }

    private void readRecordSafely() throws IOException {
        boolean read;
        try {
            read = this.handshakeContext.readRecord();
        } catch (CodedIoException e) {
            failWithError(e.getCode(), e);
            throw e;
        } catch (IOException e) {
            failWithError((short) 80, e);
            throw e;
        } catch (RuntimeException e) {
            failWithError((short) 80, e);
            throw e;
        }
        if (!read) {
            this.closed = true;
            this.handshakeContext.closeStreams();
            throw new EOFException();
        }
    }

    private void writeRecordSafely(short type, byte[] buf, int offset, int length) throws IOException {
        try {
            this.handshakeContext.writeRecord(type, buf, offset, length);
        } catch (CodedIoException e) {
            failWithError(e.getCode(), e);
            throw e;
        } catch (IOException e) {
            failWithError((short) 80, e);
            throw e;
        }
    }

    private void failWithError(short description, Exception cause) {
        if (!this.closed) {
            this.closed = true;
            this.failedWithError = true;
            initializeCipher();
            try {
                raiseAlert((short) 2, description, null, cause);
            } catch (IOException e) {
                // the peer may be gone; the connection closes all the same
            }
            this.handshakeContext.closeStreams();
        }
    }

    private void raiseAlert(short level, short description, String message, Exception cause)
            throws IOException {
        getHandler().handleAlert(level, description, message, cause);
        byte[] alert = {(byte) level, (byte) description};
        this.handshakeContext.writeRecord((short) 21, alert, 0, 2);
    }

    /** Sends a warning alert with the given description. */
    public void raiseAlert(short description, String message) throws IOException {
        raiseAlert((short) 1, description, message, null);
    }

    /** Writes a whole handshake message, header included, in records of at most the fragment size. */
    public void writeHandshakeMessage(byte[] buf, int offset, int length) throws IOException {
        while (length > 0) {
            int fragment = Math.min(length, this.handshakeContext.getFragmentSize());
            writeRecordSafely((short) 22, buf, offset, fragment);
            offset += fragment;
            length -= fragment;
        }
    }

    private void writeHandshakeMessage(short type, byte[] body) throws IOException {
        byte[] message = new byte[body.length + 4];
        CryptoFactory.writeUint8(type, message, 0);
        CryptoFactory.writeUint8(body.length >>> 16, message, 1);
        CryptoFactory.writeUint16(body.length & 0xFFFF, message, 2);
        System.arraycopy(body, 0, message, 4, body.length);
        writeHandshakeMessage(message, 0, message.length);
    }

    /** Sends ChangeCipherSpec, switches to the pending write state, and sends Finished. */
    public void sendFinished() throws IOException {
        writeRecordSafely((short) 20, new byte[] {1}, 0, 1);
        this.handshakeContext.activateWriteState();
        writeHandshakeMessage((short) 20, createVerifyData(getCryptoEngine().isServer()));
    }

    /** Checks the peer's Finished against the verify data expected of it, and ends the pending states. */
    public void processFinished(ByteArrayInputStream input) throws IOException {
        if (this.expectedVerifyData == null) {
            throw new CodedIoException((short) 80);
        }
        byte[] verifyData = CryptoFactory.readFully(this.expectedVerifyData.length, input);
        assertEmpty(input);
        if (!ArrayUtils.constantTimeAreEqual(this.expectedVerifyData, verifyData)) {
            throw new CodedIoException((short) 51);
        }
        this.handshakeContext.clearPendingStates();
    }

    /** The verify data of the Finished message that the given side sends (RFC 5246 7.4.9). */
    private byte[] createVerifyData(boolean server) {
        AbstractCryptoEngine context = getCryptoEngine();
        byte[] hash = computeVerifyBytes(context, this.handshakeContext.getState(),
                server ? SSL_SERVER : SSL_CLIENT);
        if (isSsl(context)) {
            return hash;
        }
        EntryData2 parameters = context.getContext();
        return CryptoFactory.deriveBytes(context, parameters.getData(),
                server ? "server finished" : "client finished", hash, parameters.getFlags());
    }

    private static boolean isSsl(DataBlock2 context) {
        Session2 version = context.getSecondaryParams();
        return version != null && version.isImplicitNonce();
    }

    /** Makes the handshake's application data flow, and records the session for resumption. */
    public void finishHandshake() throws IOException {
        this.appDataReady = true;
        if (this.sessionTicketSource != null) {
            if (this.ticketData == null) {
                this.ticketData = new TicketData(this.securityParams.getHeight(),
                        this.securityParams.getStyle(), this.securityParams.getData(),
                        this.serverExtensions);
                this.sessionTicketSource = new SessionTicketSource(
                        this.sessionTicketSource.toBytes(), this.ticketData);
            }
            getCryptoEngine().setParameters(this.sessionTicketSource);
        }
        getHandler().onEnd();
    }

    /** Drops the session so that it is not resumed. */
    public void initializeCipher() {
        if (this.sessionTicketSource != null) {
            this.sessionTicketSource.flush();
            this.sessionTicketSource = null;
        }
        this.ticketData = null;
    }

    /** Sends the SupplementalData message (RFC 4680) carrying the given entries. */
    public void writeSupplementalData(Vector supplementalData) throws IOException {
        writeHandshakeMessage((short) 23, TlsDatagramProtocol.encodeSupplemental(supplementalData));
    }

    /** Reads a SupplementalData message (RFC 4680): its entries, each a type and data. */
    public static Vector readCertificateRequest(ByteArrayInputStream input) throws IOException {
        int length = (CryptoFactory.readUint8(input) << 16) | CryptoFactory.readUint16(input);
        ByteArrayInputStream entries = new ByteArrayInputStream(CryptoFactory.readFully(length, input));
        assertEmpty(input);
        Vector result = new Vector();
        while (entries.available() > 0) {
            int dataType = CryptoFactory.readUint16(entries);
            byte[] data = CryptoFactory.readFully(CryptoFactory.readUint16(entries), entries);
            result.addElement(new SupplementalEntry(dataType, data));
        }
        return result;
    }

    /** Sends the Certificate message with the given chain. */
    public void selectCertificate(PdfReader certificate) throws IOException {
        writeHandshakeMessage((short) 11, TlsDatagramProtocol.encodeCertificate(certificate));
    }

    /** Derives the master secret from the key exchange's premaster secret (RFC 5246 8.1). */
    public void prepareKeyExchange(AbstractCryptoEngine context, OperandType keyExchange)
            throws IOException {
        byte[] preMasterSecret = keyExchange.getSharedSecret();
        try {
            EntryData2 parameters = context.getContext();
            byte[] seed = concat(parameters.getRawData(), parameters.getExtraData());
            if (isSsl(context)) {
                parameters.data = sslMasterSecret(preMasterSecret, seed);
            } else {
                parameters.data = CryptoFactory.deriveBytes(context, preMasterSecret,
                        "master secret", seed, 48);
            }
        } finally {
            ArrayUtils.fill(preMasterSecret, (byte) 0);
        }
    }

    /** The master secret of version 3.0: MD5 over SHA-1 of 'A', 'BB', 'CCC' (RFC 6101 6.1). */
    private static byte[] sslMasterSecret(byte[] preMasterSecret, byte[] randoms) {
        BlockCipher md5 = CryptoFactory.createDigest((short) 1);
        BlockCipher sha1 = CryptoFactory.createDigest((short) 2);
        byte[] shaOut = new byte[sha1.getDigestSize()];
        byte[] result = new byte[md5.getDigestSize() * 3];
        for (int i = 0; i < 3; i++) {
            byte[] salt = new byte[i + 1];
            java.util.Arrays.fill(salt, (byte) ('A' + i));
            sha1.update(salt, 0, salt.length);
            sha1.update(preMasterSecret, 0, preMasterSecret.length);
            sha1.update(randoms, 0, randoms.length);
            sha1.doFinal(shaOut, 0);
            md5.update(preMasterSecret, 0, preMasterSecret.length);
            md5.update(shaOut, 0, shaOut.length);
            md5.doFinal(result, i * md5.getDigestSize());
        }
        return result;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * A hello random (RFC 5246 7.4.1.2): 32 bytes from the nonce source, the first four the
     * current time in seconds where the time is to be sent.
     */
    public byte[] computeMasterSecret(boolean useGmtUnixTime, ByteSink2 nonceSource) {
        byte[] random = new byte[32];
        nonceSource.read(random, 0, random.length);
        if (useGmtUnixTime) {
            int seconds = (int) (System.currentTimeMillis() / 1000L);
            random[0] = (byte) (seconds >>> 24);
            random[1] = (byte) (seconds >>> 16);
            random[2] = (byte) (seconds >>> 8);
            random[3] = (byte) seconds;
        }
        return random;
    }

    /** The renegotiation_info extension data for the given verify data (RFC 5746). */
    public byte[] computeRenegotiationInfo(byte[] verifyData) throws IOException {
        return HandshakeUtils.hashOf(verifyData);
    }

    public void writeExtensions(OutputStream output, Hashtable extensions) throws IOException {
        HandshakeUtils.writeExtensions(output, extensions);
    }

    public Hashtable readExtensions(ByteArrayInputStream input) throws IOException {
        return HandshakeUtils.readExtensions(input);
    }

    /**
     * The max_fragment_length the server chose, or -1: a code outside 1 to 4, or in a new session
     * another than the client offered, fails with the given alert.
     */
    public short parseKeyLength(Hashtable clientExts, Hashtable serverExts, short alertDescription)
            throws IOException {
        if (this.resumed) {
            return TlsDatagramProtocol.readMaxFragmentLength(serverExts, alertDescription);
        }
        return TlsDatagramProtocol.readFragmentLimit(clientExts, serverExts, alertDescription);
    }

    /** Fails with a decode error where the message has bytes left. */
    public static void assertEmpty(ByteArrayInputStream input) throws IOException {
        HandshakeUtils.checkEndOfStream(input);
    }

    /**
     * The PRF of the cipher suite (RFC 5246 5): 0 for the MD5/SHA-1 PRF before TLS 1.2, in TLS
     * 1.2 2 (SHA-384) for the SHA-384 suites and 1 (SHA-256) for the others.
     */
    public static int computeVerifyData(AbstractCryptoEngine context, int cipherSuite) {
        if (!CryptoFactory.isAeadCipher(context)) {
            return 0;
        }
        return java.util.Arrays.binarySearch(SHA384_SUITES, cipherSuite) >= 0 ? 2 : 1;
    }

    /**
     * The hash of the handshake so far, with the sender's bytes added for version 3.0, the
     * handshake hash itself left running.
     */
    public static byte[] computeVerifyBytes(AbstractCryptoEngine context, ByteStream handshakeHash,
            byte[] sslSender) {
        BlockCipher digest = handshakeHash.getSource();
        if (sslSender != null && isSsl(context)) {
            digest.update(sslSender, 0, sslSender.length);
        }
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }

    /** One entry of a SupplementalData message (RFC 4680): its type and its data. */
    public static final class SupplementalEntry {
        private final int dataType;
        private final byte[] data;

        public SupplementalEntry(int dataType, byte[] data) {
            this.dataType = dataType;
            this.data = data;
        }

        public int getDataType() {
            return this.dataType;
        }

        public byte[] getData() {
            return this.data;
        }
    }
}
