/*
 * Frames, protects and checks TLS records over a pair of byte streams. readRecord reads a 5-byte
 * header (type, version, length), and decryptRecord reverses the read cipher and decode stream
 * before the plaintext goes to the TlsProtocol handler. writeRecord runs the reverse path and
 * writes one framed record. Cipher and state changes are staged with setPendingStates and switched
 * per direction by activateReadState and activateWriteState, which restart that direction's
 * sequence number. clearPendingStates confirms the switch. Type 22 bytes are also fed into a
 * running stream that setSecurityParameters creates.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TlsRecordLayer {
    private static int DEFAULT_FRAGMENT_SIZE = 16384;
    private int maxCiphertextLength;
    private int maxReceiveLength;
    private int maxPlaintextLength;
    private ConnectionState pendingState = null;
    private ConnectionState readState = null;
    private ConnectionState writeState = null;
    private AeadCipherBase pendingCipher = null;
    private AeadCipherBase readCipher = null;
    private AeadCipherBase writeCipher = null;
    private long readSequence = 0;
    private long writeSequence = 0;
    private ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
    private DataBlock2 securityParameters = null;
    private ByteStream dataBuffer = null;
    private Session2 readVersion = null;
    private Session2 writeVersion = null;
    private boolean versionCheck = true;
    private TlsProtocol handler;
    private InputStream inputStream;
    private OutputStream outputStream;

    /**
     * Both directions start with one shared null state and one shared null cipher. The default
     * fragment size of 16384 sets all three limits.
     */
    public TlsRecordLayer(TlsProtocol handler, InputStream inputStream, OutputStream outputStream) {
        this.handler = handler;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.readState = new NullConnectionState();
        this.writeState = this.readState;
        this.readCipher = new TlsNullCipher(this.securityParameters);
        this.writeCipher = this.readCipher;
        setFragmentSize(DEFAULT_FRAGMENT_SIZE);
    }

    /**
     * Shared length check; the given alert code travels in the thrown CodedIoException.
     */
    private static void checkLength(int length, int limit, short alertDescription) throws IOException {
        if (length > limit) {
            throw new CodedIoException(alertDescription);
        }
    }

    /**
     * outputBuffer is reused by both directions, so it is emptied after each read-out.
     */
    private byte[] drainOutput() {
        byte[] output = this.outputBuffer.toByteArray();
        this.outputBuffer.reset();
        return output;
    }

    /**
     * Only record types 20 through 24 are accepted; any other type fails with the given alert
     * code.
     */
    private static void checkContentType(short type, short alertDescription) throws IOException {
        switch (type) {
            case (short) 20:
            case (short) 21:
            case (short) 22:
            case (short) 23:
            case (short) 24:
                return;
            default:
                throw new CodedIoException(alertDescription);
        }
    }

    /**
     * Returns the current running stream and replaces it with its duplicate() for further updates.
     */
    public ByteStream advanceState() {
        ByteStream handshakeStream = this.dataBuffer;
        this.dataBuffer = this.dataBuffer.duplicate();
        return handshakeStream;
    }

    public ByteStream getState() {
        return this.dataBuffer;
    }

    /**
     * Each limit is 1024 above the one before, so fragment size 16384 gives 17408 after decryption
     * and 18432 for ciphertext.
     */
    public void setFragmentSize(int fragmentSize) {
        this.maxPlaintextLength = fragmentSize;
        this.maxReceiveLength = this.maxPlaintextLength + 1024;
        this.maxCiphertextLength = this.maxReceiveLength + 1024;
    }

    public boolean readRecord() throws IOException {
        // When readFullyOrNull yields null for the header, reading ends and false is returned.
        byte[] recordHeader = CryptoFactory.readFullyOrNull(5, this.inputStream);
        if (recordHeader == null) {
            return false;
        }
        short type = CryptoFactory.readShort(recordHeader, 0);
        checkContentType(type, (short) 10);
        // With checking on, the first record's version is latched and every later one must equal
        // it. With checking off, the raw version with its low byte cleared must be 768, so values
        // 768 to 1023 pass.
        if (this.versionCheck) {
            Session2 rv = CryptoFactory.readVersion(recordHeader, 1);
            if (this.readVersion == null) {
                this.readVersion = rv;
            } else if (!rv.isEqualTo(this.readVersion)) {
                throw new CodedIoException((short) 47);
            }
        } else if ((CryptoFactory.readVersionRaw(recordHeader, 1) & -256) != 768) {
            throw new CodedIoException((short) 47);
        }
        byte[] plaintext = decryptRecord(type, this.inputStream, CryptoFactory.readUint16(recordHeader, 3));
        this.handler.handleRecord(type, plaintext, 0, plaintext.length);
        return true;
    }

    /**
     * Staged values take effect only when activateReadState or activateWriteState copies them.
     */
    public void setPendingStates(ConnectionState pendingConnectionState, AeadCipherBase pendingCipher) {
        this.pendingState = pendingConnectionState;
        this.pendingCipher = pendingCipher;
    }

    public void updateState() {
        this.dataBuffer = this.dataBuffer.slice();
    }

    /**
     * Each close is attempted even if the other fails, and errors are ignored.
     */
    public void closeStreams() {
        try {
            this.inputStream.close();
        } catch (IOException e) {
        }
        try {
            this.outputStream.close();
        } catch (IOException e2) {
        }
    }

    public void setVersionCheck(boolean versionCheck) {
        this.versionCheck = versionCheck;
    }

    /**
     * Must run before any type 22 record is written or updateHash is called, because it creates
     * the stream those feed.
     */
    public void setSecurityParameters(DataBlock2 securityParameters) {
        this.securityParameters = securityParameters;
        this.dataBuffer = new RecordByteStream();
        this.dataBuffer.write(securityParameters);
    }

    public void setRecordVersion(Session2 recordVersion) {
        this.readVersion = recordVersion;
    }

    public void updateHash(byte[] data, int offset, int length) {
        this.dataBuffer.update(data, offset, length);
    }

    public void writeRecord(short type, byte[] data, int inOff, int length) throws IOException {
        // Nothing is written until a write version has been set.
        if (this.writeVersion != null) {
            checkContentType(type, (short) 80);
            checkLength(length, this.maxPlaintextLength, (short) 80);
            // Only type 23 may have an empty payload.
            if (length >= 1 || type == (short) 23) {
                byte[] ciphertext;
                if (type == (short) 22) {
                    updateHash(data, inOff, length);
                }
                // When encodeStream returns outputBuffer itself, the data is encrypted as is.
                // Otherwise it is encoded first, may grow by at most 1024 bytes, and is drained.
                OutputStream output = this.writeState.encodeStream(this.outputBuffer);
                if (output == this.outputBuffer) {
                    // The current sequence number goes to the cipher and is then advanced, one per
                    // record.
                    long j = this.writeSequence;
                    this.writeSequence = 1 + j;
                    ciphertext = this.writeCipher.encrypt(j, type, data, inOff, length);
                } else {
                    output.write(data, inOff, length);
                    output.flush();
                    byte[] output2 = drainOutput();
                    checkLength(output2.length, length + 1024, (short) 80);
                    long j2 = this.writeSequence;
                    this.writeSequence = 1 + j2;
                    ciphertext = this.writeCipher.encrypt(j2, type, output2, 0, output2.length);
                }
                checkLength(ciphertext.length, this.maxCiphertextLength, (short) 80);
                // The record is a 5-byte header of type, version and ciphertext length, followed
                // by the ciphertext.
                byte[] record = new byte[(ciphertext.length + 5)];
                CryptoFactory.writeType(type, record, 0);
                CryptoFactory.writeVersion(this.writeVersion, record, 1);
                CryptoFactory.writeUint16(ciphertext.length, record, 3);
                System.arraycopy(ciphertext, 0, record, 5, ciphertext.length);
                this.outputStream.write(record);
                this.outputStream.flush();
                return;
            }
            throw new CodedIoException((short) 80);
        }
    }

    public void clearPendingStates() throws IOException {
        // Both directions must already use the pending state and cipher, so call this only after
        // both activate calls.
        if (this.readState != this.pendingState || this.writeState != this.pendingState || this.readCipher != this.pendingCipher || this.writeCipher != this.pendingCipher) {
            throw new CodedIoException((short) 40);
        }
        this.pendingState = null;
        this.pendingCipher = null;
    }

    public void activateReadState() throws IOException {
        if (this.pendingState == null || this.pendingCipher == null) {
            throw new CodedIoException((short) 40);
        }
        this.readState = this.pendingState;
        this.readCipher = this.pendingCipher;
        this.readSequence = 0;
    }

    public void activateWriteState() throws IOException {
        if (this.pendingState == null || this.pendingCipher == null) {
            throw new CodedIoException((short) 40);
        }
        this.writeState = this.pendingState;
        this.writeCipher = this.pendingCipher;
        this.writeSequence = 0;
    }

    public void flush2() throws IOException {
        this.outputStream.flush();
    }

    public void setWriteVersion(Session2 writeVersion) {
        this.writeVersion = writeVersion;
    }

    public byte[] decryptRecord(short recordType, InputStream input, int length) throws IOException {
        byte[] ciphertext;
        // The length is checked before reading, so an oversized header never triggers a large
        // read. Limits apply again after decryption and after decoding.
        checkLength(length, this.maxCiphertextLength, (short) 22);
        byte[] ciphertext2 = CryptoFactory.readFully(length, input);
        long j = this.readSequence;
        this.readSequence = 1 + j;
        byte[] plaintext = this.readCipher.decrypt(j, recordType, ciphertext2, 0, ciphertext2.length);
        checkLength(plaintext.length, this.maxReceiveLength, (short) 22);
        OutputStream decoded = this.readState.decodeStream(this.outputBuffer);
        if (decoded == this.outputBuffer) {
            ciphertext = plaintext;
        } else {
            decoded.write(plaintext, 0, plaintext.length);
            decoded.flush();
            ciphertext = drainOutput();
        }
        checkLength(ciphertext.length, this.maxPlaintextLength, (short) 30);
        // As on the write side, only type 23 may arrive empty.
        if (ciphertext.length < 1 && recordType != (short) 23) {
            throw new CodedIoException((short) 47);
        }
        return ciphertext;
    }

    public int getFragmentSize() {
        return this.maxPlaintextLength;
    }

    public Session2 getRecordVersion() {
        return this.readVersion;
    }
}
