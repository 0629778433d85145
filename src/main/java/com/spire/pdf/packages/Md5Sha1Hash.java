/*
 * Produces a 36-byte digest by feeding the same data through an MD5 instance and a SHA-1 instance
 * side by side. Each is then finished with two keyed passes: the constructor's buffer with a 0x36
 * pad, then the buffer with a 0x5C pad and the first result. hashCore streams input to both
 * hashes, hashFinal combines them, and initialize resets both hashes and rebuilds the pads. The
 * remaining methods sign or verify the finished digest with an RSA key.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.System.Security.Cryptography.SHA1;

public class Md5Sha1Hash extends HashAlgorithm {
    private HashAlgorithm md5Hash = MD5.create();
    private HashAlgorithm sha1Hash = SHA1.create();
    private boolean started;
    private byte[] buffer;
    private byte[] ipadMd5;
    private byte[] opadMd5;
    private byte[] ipadSha1;
    private byte[] opadSha1;

    public Md5Sha1Hash(byte[] buffer) {
        // The hash size is the sum of the two parts, 128 + 160 = 288 bits, which matches the
        // 36-byte result.
        HashSizeValue = md5Hash.getHashSize() + sha1Hash.getHashSize();
        this.buffer = buffer;
        initialize();
    }

    // Inner (0x36) and outer (0x5C) pads for the MD5 and SHA-1 parts
    private void initPads() {
        int index;
        ipadMd5 = new byte[48];
        opadMd5 = new byte[48];

        for (index = 0; index < 48; ++index) {
            ipadMd5[index] = 54;
            opadMd5[index] = 92;
        }

        ipadSha1 = new byte[40];
        opadSha1 = new byte[40];

        for (index = 0; index < 40; ++index) {
            ipadSha1[index] = 54;
            opadSha1[index] = 92;
        }

    }

    @Override
    public void hashCore(byte[] data, int offset, int count) {
        if (!this.started) {
            this.started = true;
        }

        // Both hashes see every chunk in the same order. The input array is also passed as the
        // output at the same offset, so its bytes stay as they are.
        this.md5Hash.transformBlock(data, offset, count, data, offset);
        this.sha1Hash.transformBlock(data, offset, count, data, offset);
    }

    public boolean verifyRsaSignature(RSA rsa, byte[] signature) {
        if (rsa == null) {
            throw new PdfException14(MessageDecoder.decode(""));
        }
        else if (signature == null) {
            throw new NullValueException(Base64StreamWriter.decodeString(""));
        }
        else {
            RsaVerifier verifier = new RsaVerifier(rsa);
            verifier.setHashAlgorithm(MessageDecoder.decode(""));
            // Verifies against getHash, the digest of data already finished through this object,
            // so hashing must complete before this call.
            return verifier.verifySignature(this.getHash(), signature);
        }
    }

    public byte[] signHash(RSA rsa) {
        if (rsa == null) {
            throw new PdfException14(MessageDecoder.decode(""));
        }
        else {
            RsaSigner signer = new RsaSigner(rsa);
            signer.setHashAlgorithm(Base64StreamWriter.decodeString(""));
            return signer.createSignature(this.getHash());
        }
    }

    @Override
    public byte[] hashFinal() {
        if (!this.started) {
            this.started = true;
        }

        // Inner pass: the buffer, then the inner pad, closed to give the first digest. The hash is
        // then reset for the outer pass.
        this.md5Hash.transformBlock(this.buffer, 0, this.buffer.length, this.buffer, 0);
        this.md5Hash.transformFinalBlock(this.ipadMd5, 0, this.ipadMd5.length);
        byte[] md5Inner = this.md5Hash.getHash();
        this.md5Hash.initialize();
        // Outer pass: the buffer, the outer pad, then the inner digest. SHA-1 repeats the same two
        // passes with its 40-byte pads.
        this.md5Hash.transformBlock(this.buffer, 0, this.buffer.length, this.buffer, 0);
        this.md5Hash.transformBlock(this.opadMd5, 0, this.opadMd5.length, this.opadMd5, 0);
        this.md5Hash.transformFinalBlock(md5Inner, 0, md5Inner.length);
        this.sha1Hash.transformBlock(this.buffer, 0, this.buffer.length, this.buffer, 0);
        this.sha1Hash.transformFinalBlock(this.ipadSha1, 0, this.ipadSha1.length);
        byte[] sha1Inner = this.sha1Hash.getHash();
        this.sha1Hash.initialize();
        this.sha1Hash.transformBlock(this.buffer, 0, this.buffer.length, this.buffer, 0);
        this.sha1Hash.transformBlock(this.opadSha1, 0, this.opadSha1.length, this.opadSha1, 0);
        this.sha1Hash.transformFinalBlock(sha1Inner, 0, sha1Inner.length);
        // Resets both hashes and the pads so the object can start a new message.
        this.initialize();
        byte[] result = new byte[36];
        // Bytes 0-15 take the MD5 digest and bytes 16-35 take the SHA-1 digest.
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.md5Hash.getHash()), 0, ArrayBase2.asVector(result), 0, 16);
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.sha1Hash.getHash()), 0, ArrayBase2.asVector(result), 16, 20);
        return result;
    }

    @Override
    public void initialize() {
        this.md5Hash.initialize();
        this.sha1Hash.initialize();
        // Pads are rebuilt on every reset, so each new message starts from fresh 0x36 and 0x5C
        // arrays.
        this.initPads();
        this.started = false;
    }
}
