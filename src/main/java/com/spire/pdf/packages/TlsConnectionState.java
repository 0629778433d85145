/*
 * Mutable state for one connection's handshake and record layer. It holds the negotiated version,
 * cipher suite and compression, the random values and derived secrets, the handshake hash, and
 * four StateSlot references for the active, pending, read and write roles. Versions are kept as
 * bit flags: 0x30 for SSL 3.0 and 0xc0 for TLS 1.0, with the top bits 0xc0000000 also treated as
 * TLS. resolveVersion turns wire codes into flags, and setVersion narrows the allowed set to the
 * chosen one. swapStates and swapStatesBack move slots between roles, and clearSecrets or reset
 * zero and drop the key material.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

/**
 * Base class holding the state of a TLS connection.
 */
public abstract class TlsConnectionState {
    /**
     * Wire codes, major byte then minor byte; resolveVersion maps them to the flags 0x30 and 0xc0.
     */
    public static final short VERSION_SSL_3_0 = 0x0300;
    public static final short VERSION_TLS_1_0 = 0x0301;


    /**
     * 0x4000 is 16384 bytes.
     */
    public static final short MAX_RECORD_SIZE = 0x4000;


    /**
     * DateTime ticks of 100 ns from the DateTime origin to the Unix epoch; currentUnixTime
     * subtracts this offset.
     */
    public static final long UNIX_EPOCH_TICKS = 621355968000000000L;

    /**
     * Either a mask of allowed version flags or, after setVersion, the single chosen flag.
     */
    private int protocolVersion;
    private int cipherSuiteIndex;
    private boolean secureRenegotiation;
    private boolean extendedMasterSecret;
    private boolean sessionResumed;
    private boolean renegotiating;
    private CipherSuite cipherSuite;
    private TlsCertificate certificate;
    private long issueTime;
    private byte compressionMethod;
    private HashBuffer handshakeHash;
    /**
     * activeState and pendingState are created lazily by their getters; settings is returned as
     * the write state and parameters as the read state.
     */
    private StateSlot activeState;
    private StateSlot settings;
    private StateSlot parameters;
    private StateSlot pendingState;
    private long sequenceNumber;
    /**
     * clearSecrets zeroes and drops each of these arrays except preMasterSecret, which only reset
     * and its setter touch.
     */
    private byte[] clientRandomBytes;
    private byte[] serverRandomBytes;
    private byte[] preMasterSecret;
    private byte[] masterSecret;
    private byte[] serverWriteSecret;
    private byte[] clientWriteKey;
    private byte[] serverWriteKey;
    private byte[] serverWriteIv;
    private byte[] clientWriteMacKey;
    private CompressionContext compressionState;
    private RecordReader alertState;
    private byte[] sessionId;
    private int recordSize;
    private RandomNumberGenerator randomGenerator;
    private byte lastMessageType;

    public TlsConnectionState(int protocolVersion) {
        // The version may hold several flags until setVersion picks one; the helpers and random
        // source are created fresh for each instance.
        setProtocolVersion(protocolVersion);
        this.cipherSuiteIndex = 0;
        this.handshakeHash = new HashBuffer();
        this.compressionState = new CompressionContext();
        this.alertState = new RecordReader();
        this.preMasterSecret = null;
        this.recordSize = 0;
        this.randomGenerator = RandomNumberGenerator.create();
    }

    public int resolveVersionBits(short version) {
        // Uses the strict mapping, so codes above TLS 1.0 are rejected.
        return resolveVersion(version, false);
    }

    public void setSessionResumed(boolean sessionResumed) {
        this.sessionResumed = sessionResumed;
    }

    public byte[] getServerWriteKey() {
        return serverWriteKey;
    }

    public byte getCompressionMethod() {
        return compressionMethod;
    }

    public void setClientWriteMacKey(byte[] clientWriteMacKey) {
        this.clientWriteMacKey = clientWriteMacKey;
    }

    public void setMasterSecret(byte[] masterSecret) {
        this.masterSecret = masterSecret;
    }

    public StateSlot getWriteState() {
        return settings;
    }

    public void setClientRandomBytes(byte[] clientRandomBytes) {
        this.clientRandomBytes = clientRandomBytes;
    }

    public void setSessionId(byte[] sessionId) {
        this.sessionId = sessionId;
    }

    public void setCipherSuiteIndex(int cipherSuiteIndex) {
        this.cipherSuiteIndex = cipherSuiteIndex;
    }

    public byte[] createRandomBytes(int length) {
        byte[] bytes = new byte[length];

        // Fills a new array of the requested length from this connection's random source.
        this.randomGenerator.getBytes(bytes);
        return bytes;
    }

    public StateSlot getActiveState() {
        // Created on first use. Each call re-attaches the slot's handler to this object, so the
        // handler is bound to this connection state.
        if (this.activeState == null) {
            this.activeState = new StateSlot();
        }

        if (this.activeState.getHandler() != null) {
            this.activeState.getHandler().attach(this);
        }

        return this.activeState;
    }

    /** Notes the type of the handshake message that was read last. */
    public void onMessageReceived(byte messageType) {
        this.lastMessageType = messageType;
    }

    public RecordReader getAlertState() {
        return alertState;
    }

    public boolean isRenegotiating() {
        return renegotiating;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setCertificate(TlsCertificate certificate) {
        this.certificate = certificate;
    }

    public void setExtendedMasterSecret(boolean extendedMasterSecret) {
        this.extendedMasterSecret = extendedMasterSecret;
    }

    public TlsCertificate getCertificate() {
        return certificate;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public void setRenegotiating(boolean renegotiating) {
        this.renegotiating = renegotiating;
    }

    public byte[] getMasterSecret() {
        return masterSecret;
    }

    public byte[] getServerWriteIv() {
        return serverWriteIv;
    }

    public byte[] getServerWriteSecret() {
        return serverWriteSecret;
    }

    public boolean isExtendedMasterSecret() {
        return extendedMasterSecret;
    }

    public void setVersion(short version) {
        int versionBits = resolveVersionBits(version);
        int currentVersion = getProtocolVersion();

        // Accepts the version only if all its flags are in the allowed mask, or if the mask has
        // the top TLS bits set; otherwise it fails with alert code 70 (protocol_version in TLS).
        // Example: mask 0xf0 and version 0x0301 give flags 0xc0; since 0xf0 & 0xc0 == 0xc0, the
        // mask becomes 0xc0.
        if ((currentVersion & versionBits) != versionBits &&
                (currentVersion & 0xc0000000) !=
                        0xc0000000) {
            throw new RecordException((byte) 70, ResourceStrings2.decodeString(""));
        } else {
            setProtocolVersion(versionBits);
            // The certificate lookup receives this object cast to ConnectionStateType, together
            // with the chosen flag.
            setCertificate(CipherSuiteRegistry.resolve(
                    TypeUtil.castAs(this, ConnectionStateType.class), versionBits));
        }
    }

    public void setCompressionMethod(byte compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public int getRecordSize() {
        return recordSize;
    }

    public boolean isSessionResumed() {
        return sessionResumed;
    }

    public short getMacLength() {
        short macLength;
        // Maps the current flag back to its two-byte wire code, the reverse of resolveVersion: TLS
        // flags give 0x0301 and SSL 3.0 gives 0x0300.
        switch (getMinorVersionBits()) {
            case 0xc0000000:
            case 0xc0: {
                macLength = VERSION_TLS_1_0;
                break;
            }
            case 0x30: {
                macLength = VERSION_SSL_3_0;
                break;
            }
            default: {
                throw new UnsupportedFeatureException(ResourceStrings2.decodeString(""));
            }
        }
        return macLength;
    }

    public byte[] getClientWriteKey() {
        return clientWriteKey;
    }

    public boolean isSecureRenegotiation() {
        return secureRenegotiation;
    }

    public void clearSecrets() {
        // Each array is overwritten through ArrayBase2.clearRange before its reference is dropped;
        // null arrays are skipped.
        if (masterSecret != null) {
            ArrayBase2.clearRange(
                    ArrayBase2.asVector(masterSecret), 0, masterSecret.length);
            masterSecret = null;
        }
        if (clientRandomBytes != null) {
            ArrayBase2.clearRange(ArrayBase2.asVector(clientRandomBytes), 0,
                    clientRandomBytes.length);
            clientRandomBytes = null;
        }
        if (serverWriteSecret != null) {
            ArrayBase2.clearRange(
                    ArrayBase2.asVector(serverWriteSecret), 0, serverWriteSecret.length);
            serverWriteSecret = null;
        }
        if (clientWriteMacKey != null) {
            ArrayBase2.clearRange(ArrayBase2.asVector(clientWriteMacKey), 0,
                    clientWriteMacKey.length);
            clientWriteMacKey = null;
        }
        if (serverWriteIv != null) {
            ArrayBase2.clearRange(
                    ArrayBase2.asVector(serverWriteIv), 0, serverWriteIv.length);
            serverWriteIv = null;
        }
        if (serverWriteKey != null) {
            ArrayBase2.clearRange(
                    ArrayBase2.asVector(serverWriteKey), 0, serverWriteKey.length);
            serverWriteKey = null;
        }
        if (sessionId != null) {
            ArrayBase2.clearRange(
                    ArrayBase2.asVector(sessionId), 0, sessionId.length);
            sessionId = null;
        }
        if (clientWriteKey != null) {
            ArrayBase2.clearRange(
                    ArrayBase2.asVector(clientWriteKey), 0, clientWriteKey.length);
            clientWriteKey = null;
        }
        if (serverRandomBytes != null) {
            ArrayBase2.clearRange(ArrayBase2.asVector(serverRandomBytes), 0,
                    serverRandomBytes.length);
            serverRandomBytes = null;
        }
        // alertState is cleared in place, not replaced.
        this.alertState.clear();
        if (this.protocolVersion != 0x30) {
        }
    }

    public void setServerWriteSecret(byte[] serverWriteSecret) {
        this.serverWriteSecret = serverWriteSecret;
    }

    public byte[] getServerRandomBytes() {
        return serverRandomBytes;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public StateSlot getPendingState() {
        // Same lazy creation and handler re-attachment as getActiveState.
        if (this.pendingState == null) {
            this.pendingState = new StateSlot();
        }

        if (this.pendingState.getHandler() != null) {
            this.pendingState.getHandler().attach(this);
        }

        return this.pendingState;
    }

    public void setServerWriteKey(byte[] serverWriteKey) {
        this.serverWriteKey = serverWriteKey;
    }

    public void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public byte[] getClientRandomBytes() {
        return clientRandomBytes;
    }

    public void reset() {
        // The helpers are replaced before clearSecrets runs, so clearSecrets clears the new
        // RecordReader. protocolVersion, cipherSuite, the boolean flags and sequenceNumber keep
        // their values.
        this.cipherSuiteIndex = 0;
        this.handshakeHash = new HashBuffer();
        this.compressionState = new CompressionContext();
        this.alertState = new RecordReader();
        this.preMasterSecret = null;
        this.recordSize = 0;
        clearSecrets();
    }

    /**
     * Returns the version bits of the current protocol:
     * 0xc0 for TLS 1.0 and 0x30 for SSL 3.0.
     */
    public int getMinorVersionBits() {
        // The TLS flag wins when both flags are present. A mask of 0xf0 gives 0xc0, 0x30 gives
        // 0x30, 0xc0000000 alone gives 0xc0, and a mask with neither, such as 0x00, throws.
        int result = 0x30;

        if ((protocolVersion & 0xc0) ==
                0xc0 ||
                (protocolVersion & 0xc0000000) ==
                        0xc0000000) {
            result = 0xc0;
        } else if ((protocolVersion & 0x30) != 0x30) {
            throw new UnsupportedFeatureException(Util.decodeString(""));
        }

        return result;
    }

    public byte[] getClientWriteMacKey() {
        return clientWriteMacKey;
    }

    public void swapStates(boolean isInput) {
        // With isInput the active slot becomes the write state and the pending slot the read
        // state, otherwise the reverse. Afterwards pendingState refers to the same object as
        // activeState.
        if (isInput) {
            this.settings = this.activeState;
            this.parameters = this.pendingState;
        } else {
            this.parameters = this.activeState;
            this.settings = this.pendingState;
        }

        this.pendingState = this.activeState;
    }

    public byte[] getPreMasterSecret() {
        return preMasterSecret;
    }

    public int getCipherSuiteIndex() {
        return cipherSuiteIndex;
    }

    public void setSecureRenegotiation(boolean secureRenegotiation) {
        this.secureRenegotiation = secureRenegotiation;
    }

    public void setServerRandomBytes(byte[] serverRandomBytes) {
        this.serverRandomBytes = serverRandomBytes;
    }

    public StateSlot getReadState() {
        return parameters;
    }

    /**
     * Converts a protocol version into a local value.
     */
    public int resolveVersion(short version, boolean offset) {
        // The two known codes always map. With offset true, any higher code, such as 0x0303, maps
        // to the TLS flag 0xc0; every other code throws.
        short resolvedVersion = version;
        int result;

        switch (resolvedVersion) {
            case VERSION_SSL_3_0: {
                result = 0x30;
                break;
            }
            case VERSION_TLS_1_0: {
                result = 0xc0;
                break;
            }
            default: {
                if (offset && resolvedVersion > VERSION_TLS_1_0) {
                    result = 0xc0;
                } else {
                    throw new UnsupportedFeatureException(Util.decodeString(""));
                }
            }
        }

        return result;
    }

    public void setClientWriteKey(byte[] clientWriteKey) {
        this.clientWriteKey = clientWriteKey;
    }

    public HashBuffer getHandshakeHash() {
        return handshakeHash;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setServerWriteIv(byte[] serverWriteIv) {
        this.serverWriteIv = serverWriteIv;
    }

    public void setRecordSize(int recordSize) {
        this.recordSize = recordSize;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void swapStatesBack(boolean isInput) {
        // For input the read slot is replaced by pendingState, otherwise the write slot. Its
        // previous occupant is reset and becomes activeState; if it was null, activeState becomes
        // null and the next getActiveState creates a new slot.
        StateSlot state = null;

        if (isInput) {
            state = this.parameters;
            this.parameters = this.pendingState;
        } else {
            state = this.settings;
            this.settings = this.pendingState;
        }

        if (state != null) {
            state.reset();
        }

        this.activeState = state;
    }

    public void setPreMasterSecret(byte[] preMasterSecret) {
        this.preMasterSecret = preMasterSecret;
    }

    public void setCipherSuite(CipherSuite cipherSuite) {
        this.cipherSuite = cipherSuite;
    }

    /**
     * Returns the current time in Unix time format.
     */
    public int currentUnixTime() {
        // Subtracting the epoch offset and dividing by 10,000,000 ticks per second gives whole
        // seconds, truncated. Example: UNIX_EPOCH_TICKS + 25,000,000 ticks yields 2.
        long ticks = DateTime.getUtcNow().Clone().getTicks();

        ticks -= UNIX_EPOCH_TICKS;
        ticks /= 10000000L;

        return TypeUtil.toInt(ticks, 11);
    }

    public CipherSuite getCipherSuite() {
        return cipherSuite;
    }

    public CompressionContext getCompressionState() {
        return compressionState;
    }

    public byte[] getSessionId() {
        return sessionId;
    }
}
