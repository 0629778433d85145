/*
 * Wraps a datagram Transport with a record layer. Each outgoing payload gets a 13-byte header and
 * is encrypted by the write epoch's cipher. Each incoming record is split off, filtered, checked
 * for replay, decrypted and dispatched by type. Epochs are BoundedBuffer objects that pair an
 * epoch number (getCapacity) with an AeadCipherBase (getOwner). prepareEpoch must come before a
 * type-20 record is sent or received. finishHandshake is allowed only once both directions have
 * left the initial epoch, and it can keep the old epoch as a backup for late handshake records
 * until a timeout.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class RecordLayer implements Transport {

    private final Transport transport;
    private final DataBlock2 keyProvider;
    private final PdfHandler alertHandler;
    /**
     * Caps plaintext in both directions: sendRecord throws above it, and read drops decrypted
     * records that exceed it.
     */
    private volatile int maxFragmentSize;
    /**
     * Holds the bytes that follow the first record of a datagram, so that later fillBuffer calls
     * can return them one record at a time.
     */
    private final RecordBuffer readBuffer = new RecordBuffer();

    private static final int DEFAULT_LIMIT = 16384;
    // type (1) + version (2) + epoch (2) + sequence (6) + length (2)
    private static final int HEADER_LENGTH = 13;

    /**
     * Time, 240 s, for which the listener and the backup epoch stay active after finishHandshake.
     */
    private static final long PENDING_TIMEOUT_MS = 240000L;
    private static final long HANDSHAKE_TIMEOUT_MS = 120000L;

    private volatile boolean closed = false;
    private volatile boolean fatalAlertSent = false;
    /**
     * Taken from the first accepted record when unset; after that, records with a non-matching
     * session are dropped.
     */
    private volatile Session2 session = null;
    private Listener listener = null;
    /**
     * The previous epoch, which is still accepted for type-22 records and used by resetWriteEpoch.
     */
    private BoundedBuffer backupEpoch = null;
    private long listenerExpiry = 0;

    private volatile boolean handshakeInProgress;
    private BoundedBuffer currentEpoch;
    private BoundedBuffer pendingEpoch;
    private BoundedBuffer readOriginEpoch;
    private BoundedBuffer writeDestinationEpoch;

    public RecordLayer(Transport transport, DataBlock2 keyProvider, PdfHandler alertHandler, short version) {
        this.transport = transport;
        this.keyProvider = keyProvider;
        this.alertHandler = alertHandler;

        // Starts in epoch 0 with a null cipher; finishHandshake later requires both directions to
        // have moved off this epoch.
        handshakeInProgress = true;
        currentEpoch = new BoundedBuffer(0, new TlsNullCipher(keyProvider));
        pendingEpoch = null;
        readOriginEpoch = currentEpoch;
        writeDestinationEpoch = currentEpoch;

        setMaxFragmentSize(DEFAULT_LIMIT);

    }

    private void sendAlert(short level, short remoteStatus, String localStatus, Exception ex)
            throws IOException {

        alertHandler.handleAlert(level, remoteStatus, localStatus, ex);

        // An alert is a type-21 record with a two-byte payload: the level, then the description.
        sendRecord((short) 21, new byte[]{(byte) level, (byte) remoteStatus}, 0, 2);

    }

    private void closeInternal() {

        // Sends a warning alert with description 0 unless a fatal alert went out first. Errors
        // from sending or closing are swallowed, so closed is always set.
        if (!closed) {
            try {
                if (!fatalAlertSent) {
                    sendWarningAlert((short) 0, null);
                }

                transport.close();

            } catch (Exception ex) {

            }

            closed = true;

        }

    }

    // Returns at most one record; any surplus bytes are kept for the next call.
    private int fillBuffer(byte[] buf, int off, int length, int flags)
            throws IOException {

        int result, incomplete;

        if (readBuffer.size() > 0) {

            // The length field sits at offset 11 of a stored record. If fewer than 13 bytes are
            // stored, only 13 is added, so the short remainder is returned whole and read skips
            // it.
            if (readBuffer.size() >= HEADER_LENGTH) {
                byte[] lengthBytes = new byte[2];
                readBuffer.peek(lengthBytes, 0, 2, 11);
                incomplete = CryptoFactory.readUint16(lengthBytes, 0);
            } else {
                incomplete = 0;
            }
            incomplete += HEADER_LENGTH;

            result = Math.min(readBuffer.size(), incomplete);

            readBuffer.take(buf, off, result, 0);

        } else {

            result = transport.read(buf, off, length, flags);

            if (result >= HEADER_LENGTH) {

                // For example, a 100-byte datagram whose length field is 40 returns a 53-byte
                // record and stores the remaining 47 bytes.
                incomplete = CryptoFactory.readUint16(buf, off + 11) + HEADER_LENGTH;

                if (result > incomplete) {

                    readBuffer.store(buf, off + incomplete, result - incomplete);
                    result = incomplete;

                }
            }

        }

        return result;

    }

    private void sendRecord(short kind, byte[] out, int offset, int length)
            throws IOException {

        // Alert code 80 covers a payload over the limit and an empty payload of any type except
        // 23.
        if (length > maxFragmentSize) {
            throw new CodedIoException((short) 80);
        }
        if (length < 1 && kind != 23) {
            throw new CodedIoException((short) 80);
        }

        int epoch = writeDestinationEpoch.getCapacity();
        // advance consumes one sequence number, so every record gets a new epoch and sequence pair
        // for encryption.
        long seq = writeDestinationEpoch.advance();

        byte[] encrypted = writeDestinationEpoch.getOwner().encrypt(
                combineEpochSeq(epoch, seq), kind, out, offset, length);
        byte[] buf = new byte[encrypted.length + HEADER_LENGTH];

        CryptoFactory.writeUint8(kind, buf, 0);
        // Uses the session learned from a peer if there is one, otherwise the key provider's
        // session id.
        CryptoFactory.writeSession(session != null ? session : keyProvider.getSessionId(), buf, 1);
        CryptoFactory.writeUint16(epoch, buf, 3);
        CryptoFactory.writeUint48(seq, buf, 5);
        CryptoFactory.writeUint16(encrypted.length, buf, 11);
        System.arraycopy(encrypted, 0, buf, HEADER_LENGTH, encrypted.length);
        transport.write(buf, 0, buf.length);

    }

    // Epoch in the top 16 bits, sequence number in the lower 48 bits.
    private static long combineEpochSeq(int epoch, long seq) {
        // For example, epoch 1 and sequence 5 give 0x0001000000000005.
        return ((epoch & 0xffffffffL) << 48) | seq;
    }

    public void setMaxFragmentSize(int maxFragmentSize) {
        this.maxFragmentSize = maxFragmentSize;
    }

    @Override
    public void close() throws IOException {

        if (!closed) {

            if (handshakeInProgress) {

                // During the handshake, a warning alert with description 90 is sent before
                // closeInternal sends its description-0 alert.
                sendWarningAlert((short) 90, Strings2.decode(""));

            }

            closeInternal();

        }

    }

    /**
     * Returns the session and clears it, so the next accepted record sets a new one.
     */
    public Session2 takeSession() {

        Session2 result = this.session;
        this.session = null;
        return result;
    }

    /**
     * Only one epoch can be pending. Its number is the current write epoch plus one, so write
     * epoch 0 gives pending epoch 1.
     */
    public void prepareEpoch(AeadCipherBase pendingEpoch) {
        if (this.pendingEpoch != null) {
            throw new IllegalStateException();
        }

        int capValue = writeDestinationEpoch.getCapacity();

        this.pendingEpoch = new BoundedBuffer(capValue + 1, pendingEpoch);
    }

    public void sendWarningAlert(short remoteStatus, String localStatus)
            throws IOException {
        sendAlert((short) 1, remoteStatus, localStatus, null);
    }

    public Session2 getSession() {

        return session;
    }

    public void finishHandshake(Listener listener) {
        // Both directions must already have switched epochs, through a type-20 record read or
        // written, before the handshake can finish.
        if (readOriginEpoch == currentEpoch || writeDestinationEpoch == currentEpoch) {
            throw new IllegalStateException();
        }

        // Keeps the old epoch and the listener only when a listener is supplied; otherwise late
        // handshake records in the old epoch are dropped.
        if (listener != null) {
            this.listener = listener;
            this.backupEpoch = currentEpoch;
            this.listenerExpiry = System.currentTimeMillis() + PENDING_TIMEOUT_MS;
        }

        this.handshakeInProgress = false;

        // The pending epoch becomes current; clearing pendingEpoch lets prepareEpoch be called
        // again.
        this.currentEpoch = pendingEpoch;
        this.pendingEpoch = null;
    }

    @Override
    public int read(byte[] buf, int offset, int maxLength, int flags) throws IOException {

        byte[] lastBuffer = null;

        for (; ; ) {

            // Sized for one record that fits the caller's buffer; the array is reused across loop
            // turns when it is already large enough.
            int requiredLength = Math.min(maxLength, getWriteLimit()) + HEADER_LENGTH;

            if (lastBuffer == null || lastBuffer.length < requiredLength) {
                lastBuffer = new byte[requiredLength];
            }

            try {

                // Once the timeout passes, the backup period ends before the next record is
                // examined.
                if (listener != null && System.currentTimeMillis() > listenerExpiry) {

                    listener = null;
                    backupEpoch = null;
                }

                int length = fillBuffer(lastBuffer, 0, requiredLength, flags);
                // A negative result from the transport is passed straight to the caller.
                if (length < 0) {
                    return length;
                }

                // Truncated or malformed records are dropped silently, and the loop reads again.
                if (length < HEADER_LENGTH) {
                    continue;
                }

                if (length != CryptoFactory.readUint16(lastBuffer, 11) + HEADER_LENGTH) {
                    continue;
                }

                short kind = CryptoFactory.readUint8(lastBuffer, 0);

                // Only record types 20 to 24 are accepted.
                switch (kind) {
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        break;
                    default:
                        continue;
                }

                int epoch = CryptoFactory.readUint16(lastBuffer, 3);
                BoundedBuffer себЭпохи = null;

                // Records in the current read epoch are accepted, and so are type-22 records in
                // the backup epoch; any other epoch is dropped.
                if (epoch == readOriginEpoch.getCapacity()) {
                    себЭпохи = readOriginEpoch;
                } else if (kind == 22 && backupEpoch != null && epoch == backupEpoch.getCapacity()) {
                    себЭпохи = backupEpoch;
                }

                if (себЭпохи == null) {
                    continue;
                }

                long seq = CryptoFactory.readUint48(lastBuffer, 5);
                // A sequence number already seen in this epoch is dropped before decryption.
                if (себЭпохи.getBuffer().isSet(seq)) {
                    continue;
                }

                Session2 readSession = CryptoFactory.readSession(lastBuffer, 1);
                if (session != null && !session.matches(readSession)) {
                    continue;
                }

                AeadCipherBase sessionCipher = себЭпохи.getOwner();
                byte[] decrypted = sessionCipher.decrypt(combineEpochSeq(себЭпохи.getCapacity(), seq), kind,
                        lastBuffer, HEADER_LENGTH, length - HEADER_LENGTH);

                // The sequence is marked seen only after decrypt returns, so a record whose
                // decryption throws is not recorded.
                себЭпохи.getBuffer().markSeen(seq);

                if (decrypted.length > maxFragmentSize) {
                    continue;
                }
                if (session == null) {
                    session = readSession;
                }

                switch (kind) {
                    case (short) 20:

                        // Any byte equal to 1 moves reading to the pending epoch, if one exists.
                        // The record itself is never returned to the caller.
                        for (int i = 0; i < decrypted.length; i++) {

                            if (CryptoFactory.readUint8(decrypted, i) == 1 && pendingEpoch != null) {

                                readOriginEpoch = pendingEpoch;

                            }

                        }
                        continue;

                    case (short) 21:
                        // Only two-byte alerts are processed. Level 2 makes this side send a fatal
                        // alert with the same description and throw. Description 0 closes the
                        // connection; any other alert is ignored after being reported.
                        if (decrypted.length != 2) {
                            continue;
                        }

                        short cause = (short) decrypted[0];
                        short status = (short) decrypted[1];

                        this.alertHandler.onAlertReceived(cause, status);

                        if (cause == 2) {
                            sendFatalAlert(status);
                            throw new CodedIoException(status);
                        }

                        if (status == 0) {
                            closeInternal();
                        }
                        continue;

                    case (short) 22:
                        // After the handshake, type-22 records go to the listener instead of the
                        // caller; during the handshake they are returned.
                        if (!handshakeInProgress) {

                            if (listener != null) {
                                listener.onData(epoch, decrypted, 0, decrypted.length);
                            }
                            continue;

                        }
                        break;
                    case (short) 24:
                        continue;

                    case (short) 23:
                        if (handshakeInProgress) {
                            continue;
                        }
                }
                // The first record handed to the caller after the handshake ends the backup period
                // early.
                if (!handshakeInProgress && listener != null) {
                    listener = null;
                    backupEpoch = null;
                }
                // The caller's buffer must have room for decrypted.length bytes at offset.
                System.arraycopy(decrypted, 0, buf, offset, decrypted.length);
                return decrypted.length;

            } catch (IOException e) {
                throw e;
            }
        }
    }

    @Override
    public int getReadLimit() throws IOException {
        // The transport limit minus the 13-byte header is turned into a plaintext limit by the
        // cipher and then capped by maxFragmentSize.
        return Math.min(maxFragmentSize, writeDestinationEpoch.getOwner().getPlaintextLimit(
                transport.getReadLimit() - HEADER_LENGTH));
    }

    public void sendFatalAlert(short alertDescription) {

        // Send errors are ignored. fatalAlertSent stops closeInternal from sending a closing
        // warning alert after the fatal one.
        if (!closed) {
            try {
                sendAlert((short) 2, alertDescription, null, null);
            } catch (Exception ex) {

            }

            fatalAlertSent = true;
            closeInternal();
        }
    }

    public void resetWriteEpoch() {

        // Points writing back at the backup epoch when there is one, otherwise at the current
        // epoch; write then treats the backup epoch like the handshake.
        if (backupEpoch != null) {
            writeDestinationEpoch = backupEpoch;
        } else {
            writeDestinationEpoch = currentEpoch;
        }
    }

    @Override
    public void write(byte[] buf, int offset, int length) throws IOException {

        short destType = 23;

        // During the handshake, or while writing in the backup epoch, payloads are sent as type 22
        // instead of 23.
        if (handshakeInProgress || writeDestinationEpoch == backupEpoch) {
            destType = 22;
            // A payload starting with byte 20 first triggers a one-byte type-20 record in the old
            // epoch. Writing then switches epoch, so the payload itself goes out in the new epoch.
            if (CryptoFactory.readUint8(buf, offset) == 20) {

                BoundedBuffer targetEpoch = null;

                if (handshakeInProgress) {
                    targetEpoch = pendingEpoch;

                } else if (writeDestinationEpoch == backupEpoch) {
                    targetEpoch = currentEpoch;

                }

                if (targetEpoch == null) {
                    throw new IllegalStateException();
                }

                byte[] message = new byte[]{1};

                sendRecord((short) 20, message, 0, message.length);

                writeDestinationEpoch = targetEpoch;
            }
        }

        this.sendRecord(destType, buf, offset, length);
    }

    @Override
    public int getWriteLimit() throws IOException {
        // The transport limit minus the header is converted to a plaintext limit by the read
        // epoch's cipher and then capped by maxFragmentSize.
        return Math.min(maxFragmentSize,
                readOriginEpoch.getOwner().getPlaintextLimit(transport.getWriteLimit() - HEADER_LENGTH));
    }
}
