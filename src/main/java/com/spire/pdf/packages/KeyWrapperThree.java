/*
 * Turns a key into an RC2-wrapped blob and back. init must run first: it fixes the direction,
 * takes the random source and an optional first IV from the parameter wrappers, and keeps the key
 * that both cbc passes use. processBytes builds the padded key with its checksum from checksum,
 * encrypts it under the first IV, puts that IV in front, reverses the bytes with reverse and
 * encrypts again; doFinal runs the same steps backwards and returns the bare key.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The RC2 key wrap of CMS (RFC 3217, section 4): the key, after a length byte and random padding
 * to whole 8-byte blocks, with the first 8 bytes of its SHA-1 digest after it, is encrypted in
 * CBC mode under a random IV; the IV and that ciphertext, in reverse byte order, are encrypted
 * again under the fixed IV 4ADDA22C79E82105. Unwrapping undoes both passes and checks the digest
 * and the length. RC2 is run by the platform, its effective key bits those of the key.
 */
public class KeyWrapperThree implements ByteTransform {
    /**
     * Used for the outer pass in both directions, so unwrapping needs no IV beyond the one carried
     * inside the blob.
     */
    private static final byte[] FIXED_IV = {
            (byte) 0x4A, (byte) 0xDD, (byte) 0xA2, (byte) 0x2C, (byte) 0x79, (byte) 0xE8, (byte) 0x21, (byte) 0x05};

    private boolean forWrapping;
    private byte[] key;
    private byte[] iv;
    /**
     * Fills the random padding and draws the first IV when none was given; this is a default
     * source unless the parameters bring their own.
     */
    private SecureRandom random;

    @Override
    public String getAlgorithmName() {
        return "RC2";
    }

    @Override
    public void init(boolean forWrapping, CipherParameters2 params) {
        this.forWrapping = forWrapping;
        this.random = new SecureRandom();
        // The random-source wrapper is taken off first, so a key and IV inside it are still found
        // by the checks below.
        if (params instanceof CipherParams) {
            this.random = ((CipherParams) params).getRandom();
            params = ((CipherParams) params).getParameters();
        }
        this.iv = null;
        if (params instanceof ParametersWithIV) {
            ParametersWithIV withIv = (ParametersWithIV) params;
            if (!forWrapping) {
                throw new IllegalArgumentException("You should not supply an IV for unwrapping");
            }
            if (withIv.getIV() == null || withIv.getIV().length != 8) {
                throw new IllegalArgumentException("IV is not 8 octets");
            }
            this.iv = withIv.getIV();
            params = withIv.getParameters();
        }
        this.key = ((KeyParameter) params).getKey();
    }

    private byte[] cbc(boolean encrypt, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RC2/CBC/NoPadding");
            // NoPadding means the data must already be a whole number of 8-byte blocks, which both
            // callers build or check before calling.
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(this.key, "RC2"),
                    new RC2ParameterSpec(this.key.length * 8, iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RC2 is not available: " + e.getMessage(), e);
        }
    }

    private static byte[] checksum(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] icv = new byte[8];
            System.arraycopy(digest, 0, icv, 0, 8);
            return icv;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] reverse(byte[] data) {
        byte[] reversed = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            reversed[i] = data[data.length - 1 - i];
        }
        return reversed;
    }

    /** Wraps the key. */
    @Override
    public byte[] processBytes(byte[] in, int inOff, int len) {
        if (!forWrapping) {
            throw new IllegalStateException("Not initialized for wrapping");
        }
        // Rounds the length byte plus the key up to whole blocks: a 16-byte key gives (16 + 1 + 7)
        // / 8 * 8 = 24, leaving 7 pad bytes; a 7-byte key gives 8 and no padding.
        int padded = ((len + 1 + 7) / 8) * 8;
        byte[] lcekpad = new byte[padded];
        lcekpad[0] = (byte) len;
        System.arraycopy(in, inOff, lcekpad, 1, len);
        byte[] pad = new byte[padded - len - 1];
        random.nextBytes(pad);
        System.arraycopy(pad, 0, lcekpad, len + 1, pad.length);
        // The checksum covers the length byte, the key and the padding, so a change to any of them
        // makes unwrapping fail.
        byte[] icv = checksum(lcekpad);
        byte[] lcekpadicv = new byte[padded + 8];
        System.arraycopy(lcekpad, 0, lcekpadicv, 0, padded);
        System.arraycopy(icv, 0, lcekpadicv, padded, 8);
        byte[] firstIv = this.iv;
        if (firstIv == null) {
            firstIv = new byte[8];
            random.nextBytes(firstIv);
        }
        // With a 16-byte key this encrypts 24 + 8 = 32 bytes; the 8 IV bytes in front make 40,
        // which is the length of the final blob.
        byte[] temp1 = cbc(true, firstIv, lcekpadicv);
        byte[] temp2 = new byte[8 + temp1.length];
        System.arraycopy(firstIv, 0, temp2, 0, 8);
        System.arraycopy(temp1, 0, temp2, 8, temp1.length);
        return cbc(true, FIXED_IV, reverse(temp2));
    }

    /** Unwraps the key, and fails where the checksum or the length does not hold. */
    @Override
    public byte[] doFinal(byte[] in, int inOff, int len) throws PdfException8 {
        if (forWrapping) {
            throw new IllegalStateException("Not set for unwrapping");
        }
        // 24 bytes is the least a wrap can produce: 8 IV bytes, one block holding the length and
        // the key, and 8 checksum bytes.
        if (len % 8 != 0 || len < 24) {
            throw new PdfException8("Ciphertext not multiple of 8");
        }
        byte[] wrapped = new byte[len];
        System.arraycopy(in, inOff, wrapped, 0, len);
        byte[] temp2 = reverse(cbc(false, FIXED_IV, wrapped));
        // After the reversal, the first 8 bytes are the IV that wrapping put in front.
        byte[] firstIv = new byte[8];
        System.arraycopy(temp2, 0, firstIv, 0, 8);
        byte[] temp1 = new byte[temp2.length - 8];
        System.arraycopy(temp2, 8, temp1, 0, temp1.length);
        byte[] lcekpadicv = cbc(false, firstIv, temp1);
        byte[] lcekpad = new byte[lcekpadicv.length - 8];
        byte[] icv = new byte[8];
        System.arraycopy(lcekpadicv, 0, lcekpad, 0, lcekpad.length);
        System.arraycopy(lcekpadicv, lcekpad.length, icv, 0, 8);
        if (!MessageDigest.isEqual(checksum(lcekpad), icv)) {
            throw new PdfException8("Checksum inside ciphertext is corrupted");
        }
        int length = lcekpad[0] & 0xFF;
        // Rejects a length byte that points past the data or leaves more than 7 pad bytes: with 24
        // bytes of data, length 16 passes with 7 pad bytes, while length 10 fails with 13.
        if (length > lcekpad.length - 1 || lcekpad.length - 1 - length > 7) {
            throw new PdfException8("too many pad bytes (" + (lcekpad.length - 1 - length) + ")");
        }
        byte[] result = new byte[length];
        System.arraycopy(lcekpad, 1, result, 0, length);
        return result;
    }
}
