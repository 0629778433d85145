package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The digest of a handshake's messages while the hash of the pseudo-random function is not yet
 * known: the messages are kept until it is, then fed to that hash and to each hash tracked for
 * signatures. Versions before 1.2 go on with the MD5/SHA-1 digest (CombinedDigest).
 */
public class RecordByteStream implements ByteStream {
    private static final short SHA256 = 4;
    private static final short SHA384 = 5;

    private DataBlock2 context;
    private ByteArrayOutputStream buffer;
    private final Map<Short, BlockCipher> hashes = new HashMap<Short, BlockCipher>();
    private short prfHashAlgorithm = -1;

    public RecordByteStream() {
        this.buffer = new ByteArrayOutputStream();
    }

    private RecordByteStream(short prfHashAlgorithm, BlockCipher prfHash) {
        this.prfHashAlgorithm = prfHashAlgorithm;
        this.hashes.put(prfHashAlgorithm, prfHash);
    }

    /** Takes the connection whose handshake is digested. */
    @Override
    public void write(DataBlock2 context) {
        this.context = context;
    }

    /** The hash of the pseudo-random function is now known: the digest that goes on. */
    @Override
    public ByteStream slice() {
        int prfAlgorithm = this.context.getContext().getWidth();
        if (prfAlgorithm <= 0) {
            CombinedDigest legacy = new CombinedDigest();
            legacy.write(this.context);
            feedBuffer(legacy);
            return legacy.slice();
        }
        this.prfHashAlgorithm = prfAlgorithm == 2 ? SHA384 : SHA256;
        track(this.prfHashAlgorithm);
        return this;
    }

    /** Keeps a digest of the messages under the hash algorithm, for a signature over them. */
    @Override
    public void setPosition(short hashAlgorithm) {
        if (this.buffer == null) {
            throw new IllegalStateException("too late to track more hash algorithms");
        }
        track(hashAlgorithm);
    }

    /** No more hash algorithms are tracked: the kept messages are dropped once fed. */
    @Override
    public void flush() {
        stopBuffering();
    }

    /** A digest that goes on with the hash of the pseudo-random function alone. */
    @Override
    public ByteStream duplicate() {
        BlockCipher prfHash = CryptoFactory.copyDigest(this.prfHashAlgorithm, this.hashes.get(this.prfHashAlgorithm));
        feedBuffer(prfHash);
        RecordByteStream result = new RecordByteStream(this.prfHashAlgorithm, prfHash);
        result.write(this.context);
        return result;
    }

    /** A copy of the hash of the pseudo-random function over the messages so far. */
    @Override
    public BlockCipher getSource() {
        stopBuffering();
        if (this.buffer != null) {
            BlockCipher prfHash = CryptoFactory.createDigest(this.prfHashAlgorithm);
            feedBuffer(prfHash);
            return prfHash;
        }
        return CryptoFactory.copyDigest(this.prfHashAlgorithm, this.hashes.get(this.prfHashAlgorithm));
    }

    /** The digest of the messages so far under a tracked hash algorithm. */
    @Override
    public byte[] readBytes(short hashAlgorithm) {
        BlockCipher digest = this.hashes.get(hashAlgorithm);
        if (digest == null) {
            throw new IllegalStateException("hash algorithm " + hashAlgorithm + " is not being tracked");
        }
        digest = CryptoFactory.copyDigest(hashAlgorithm, digest);
        feedBuffer(digest);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }

    @Override
    public void updateByte(byte input) {
        if (this.buffer != null) {
            this.buffer.write(input);
            return;
        }
        for (BlockCipher hash : this.hashes.values()) {
            hash.updateByte(input);
        }
    }

    @Override
    public void updateBytes(byte[] input, int offset, int length) {
        if (this.buffer != null) {
            this.buffer.write(input, offset, length);
            return;
        }
        for (BlockCipher hash : this.hashes.values()) {
            hash.updateBytes(input, offset, length);
        }
    }

    /** The length of the digest of the pseudo-random function's hash. */
    @Override
    public int getDigestSize() {
        return getSource().getDigestSize();
    }

    /** Writes the digest of the messages under the pseudo-random function's hash, and resets. */
    @Override
    public int doFinal(byte[] output, int offset) {
        int length = getSource().doFinal(output, offset);
        reset();
        return length;
    }

    @Override
    public void reset() {
        if (this.buffer != null) {
            this.buffer.reset();
            return;
        }
        for (BlockCipher hash : this.hashes.values()) {
            hash.reset();
        }
    }

    @Override
    public String describe() {
        return getSource().describe();
    }

    private void track(short hashAlgorithm) {
        if (!this.hashes.containsKey(hashAlgorithm)) {
            this.hashes.put(hashAlgorithm, CryptoFactory.createDigest(hashAlgorithm));
        }
    }

    private void feedBuffer(BlockCipher digest) {
        if (this.buffer != null) {
            byte[] kept = this.buffer.toByteArray();
            digest.updateBytes(kept, 0, kept.length);
        }
    }

    private void stopBuffering() {
        if (this.buffer != null && this.prfHashAlgorithm >= 0) {
            byte[] kept = this.buffer.toByteArray();
            for (BlockCipher hash : this.hashes.values()) {
                hash.updateBytes(kept, 0, kept.length);
            }
            this.buffer = null;
        }
    }
}
