package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries the handshake messages of a DTLS connection over its record layer (RFC 6347, 4.2):
 * each message gets the next message sequence number and goes out in fragments that fit a
 * record, each with the 12-byte handshake header (type, length, message_seq, fragment_offset,
 * fragment_length). Received fragments are put back together and handed on in sequence order.
 * The messages sent since the last one received form a flight, sent again when the peer stays
 * silent past the timer (1 s, doubled up to 60 s) or repeats a message already received. Every
 * message is digested, as one fragment, into the handshake transcript.
 */
public class HandshakeRunner {
    private static final int HEADER_LENGTH = 12;
    private static final int INITIAL_TIMEOUT = 1000;
    private static final int MAX_TIMEOUT = 60000;

    private final RecordLayer recordLayer;
    private ByteStream transcript;
    private final List<byte[]> flight = new ArrayList<byte[]>();
    private final Map<Integer, Reassembly> pending = new HashMap<Integer, Reassembly>();
    private boolean flightOpen;
    private int nextSendSeq;
    private int nextReceiveSeq;

    public HandshakeRunner(TlsContext context, RecordLayer recordLayer) {
        this.recordLayer = recordLayer;
        this.transcript = new RecordByteStream();
        this.transcript.write(context);
    }

    /** The digest of the messages so far. */
    public ByteStream getTranscript() {
        return transcript;
    }

    /**
     * The digest of the messages so far, for the client's certificate verify; the transcript
     * goes on in a copy of it.
     */
    public ByteStream getOutputStream() {
        ByteStream current = transcript;
        transcript = transcript.duplicate();
        return current;
    }

    /** The hash of the pseudo-random function is known (the server hello chose it). */
    public void complete() {
        transcript = transcript.slice();
    }

    /** Forgets the exchange so far: the hello that a cookie request answered is not digested. */
    public void discardMessage() {
        transcript.reset();
        flight.clear();
        flightOpen = false;
    }

    public void sendMessage(short type, byte[] body) throws IOException {
        if (!flightOpen) {
            flight.clear();
            flightOpen = true;
        }
        int seq = nextSendSeq++;
        byte[] message = new byte[HEADER_LENGTH + body.length];
        writeHeader(message, 0, type, body.length, seq, 0, body.length);
        System.arraycopy(body, 0, message, HEADER_LENGTH, body.length);
        transcript.update(message, 0, message.length);
        flight.add(message);
        writeMessage(message);
    }

    /** Receives the next message, which must be of the given type, and gives its body. */
    public byte[] getFinishedHash(short type) throws IOException {
        HandshakeMessage message = receiveMessage();
        if (message.getType() != type) {
            throw new CodedIoException((short) 10);
        }
        return message.getBody();
    }

    public HandshakeMessage receiveMessage() throws IOException {
        flightOpen = false;
        int timeout = INITIAL_TIMEOUT;
        byte[] buffer = null;
        for (;;) {
            HandshakeMessage ready = takeNext();
            if (ready != null) {
                return ready;
            }
            int limit = recordLayer.getReadLimit();
            if (buffer == null || buffer.length < limit) {
                buffer = new byte[limit];
            }
            int length = recordLayer.read(buffer, 0, limit, timeout);
            if (length < 0) {
                resendFlight();
                timeout = Math.min(timeout * 2, MAX_TIMEOUT);
            } else if (readFragments(buffer, 0, length)) {
                resendFlight();
            }
        }
    }

    /**
     * Ends the handshake. Where this side sent the last flight, a repeat of the peer's last
     * flight means ours was lost, and the record layer hands it here to send ours again.
     */
    public void commit() {
        Listener retransmit = null;
        if (flightOpen && !flight.isEmpty()) {
            retransmit = new Listener() {
                public void onData(int epoch, byte[] buf, int off, int len) throws IOException {
                    if (readFragments(buf, off, len)) {
                        resendFlight();
                    }
                }
            };
        }
        recordLayer.finishHandshake(retransmit);
    }

    // files the fragments of a record; true when one repeats a message received before
    private boolean readFragments(byte[] buf, int off, int len) {
        boolean repeated = false;
        while (len >= HEADER_LENGTH) {
            short type = CryptoFactory.readUint8(buf, off);
            int length = readUint24(buf, off + 1);
            int seq = CryptoFactory.readUint16(buf, off + 4);
            int fragmentOffset = readUint24(buf, off + 6);
            int fragmentLength = readUint24(buf, off + 9);
            if (HEADER_LENGTH + fragmentLength > len || fragmentOffset + fragmentLength > length) {
                break;
            }
            if (seq < nextReceiveSeq) {
                repeated = true;
            } else if (seq < nextReceiveSeq + 16) {
                Reassembly message = pending.get(seq);
                if (message == null) {
                    message = new Reassembly(type, length);
                    pending.put(seq, message);
                }
                if (message.type == type && message.body.length == length) {
                    message.add(buf, off + HEADER_LENGTH, fragmentOffset, fragmentLength);
                }
            }
            off += HEADER_LENGTH + fragmentLength;
            len -= HEADER_LENGTH + fragmentLength;
        }
        return repeated;
    }

    // the message with the next sequence number, once all of it has come
    private HandshakeMessage takeNext() {
        Reassembly message = pending.get(nextReceiveSeq);
        if (message == null || !message.isComplete()) {
            return null;
        }
        pending.remove(nextReceiveSeq);
        byte[] header = new byte[HEADER_LENGTH];
        writeHeader(header, 0, message.type, message.body.length, nextReceiveSeq, 0, message.body.length);
        transcript.update(header, 0, HEADER_LENGTH);
        transcript.update(message.body, 0, message.body.length);
        nextReceiveSeq++;
        return new HandshakeMessage(message.type, message.body);
    }

    private void resendFlight() throws IOException {
        recordLayer.resetWriteEpoch();
        for (byte[] message : flight) {
            writeMessage(message);
        }
    }

    // a message in fragments that each fit a record with the handshake header
    private void writeMessage(byte[] message) throws IOException {
        short type = CryptoFactory.readUint8(message, 0);
        int length = message.length - HEADER_LENGTH;
        int seq = CryptoFactory.readUint16(message, 4);
        int room = Math.max(1, recordLayer.getWriteLimit() - HEADER_LENGTH);
        int offset = 0;
        do {
            int fragmentLength = Math.min(room, length - offset);
            byte[] record = new byte[HEADER_LENGTH + fragmentLength];
            writeHeader(record, 0, type, length, seq, offset, fragmentLength);
            System.arraycopy(message, HEADER_LENGTH + offset, record, HEADER_LENGTH, fragmentLength);
            recordLayer.write(record, 0, record.length);
            offset += fragmentLength;
        } while (offset < length);
    }

    private static void writeHeader(byte[] buf, int off, short type, int length, int seq, int fragmentOffset,
            int fragmentLength) {
        buf[off] = (byte) type;
        writeUint24(buf, off + 1, length);
        buf[off + 4] = (byte) (seq >>> 8);
        buf[off + 5] = (byte) seq;
        writeUint24(buf, off + 6, fragmentOffset);
        writeUint24(buf, off + 9, fragmentLength);
    }

    private static void writeUint24(byte[] buf, int off, int value) {
        buf[off] = (byte) (value >>> 16);
        buf[off + 1] = (byte) (value >>> 8);
        buf[off + 2] = (byte) value;
    }

    private static int readUint24(byte[] buf, int off) {
        return ((buf[off] & 0xFF) << 16) | ((buf[off + 1] & 0xFF) << 8) | (buf[off + 2] & 0xFF);
    }

    /** A message being put back together from its fragments. */
    private static final class Reassembly {
        final short type;
        final byte[] body;
        final boolean[] received;
        int missing;

        Reassembly(short type, int length) {
            this.type = type;
            this.body = new byte[length];
            this.received = new boolean[length];
            this.missing = length;
        }

        void add(byte[] buf, int off, int fragmentOffset, int fragmentLength) {
            for (int i = 0; i < fragmentLength; i++) {
                if (!received[fragmentOffset + i]) {
                    received[fragmentOffset + i] = true;
                    body[fragmentOffset + i] = buf[off + i];
                    missing--;
                }
            }
        }

        boolean isComplete() {
            return missing == 0;
        }
    }
}
