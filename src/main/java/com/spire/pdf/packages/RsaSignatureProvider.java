/*
 * Verifies PKCS #1 v1.5 RSA signatures against a hash supplied by the caller. The key is fixed
 * through setAlgorithm, and validateHashName must run before verifySignature to pick the digest's
 * object identifier. verifySignature then unpads the block returned by the key's cXf and compares
 * what remains with a DigestInfo built here from that identifier and the hash.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Checks RSA signatures made with PKCS #1 v1.5 padding (RFC 8017, 8.2.2): the signature, raised
 * to the public exponent, must be the padded DigestInfo of the hash value, the digest named by
 * the hash algorithm's object identifier.
 */
public class RsaSignatureProvider extends Signer2 {
    /**
     * Hash names, upper-cased with hyphens removed, are mapped to the arcs of their object
     * identifiers. encodeOid turns the arcs into DER content bytes only when a DigestInfo is
     * built.
     */
    private static final Map<String, int[]> DIGEST_OIDS = new HashMap<String, int[]>();

    static {
        DIGEST_OIDS.put("MD2", new int[] {1, 2, 840, 113549, 2, 2});
        DIGEST_OIDS.put("MD5", new int[] {1, 2, 840, 113549, 2, 5});
        DIGEST_OIDS.put("SHA1", new int[] {1, 3, 14, 3, 2, 26});
        DIGEST_OIDS.put("SHA256", new int[] {2, 16, 840, 1, 101, 3, 4, 2, 1});
        DIGEST_OIDS.put("SHA384", new int[] {2, 16, 840, 1, 101, 3, 4, 2, 2});
        DIGEST_OIDS.put("SHA512", new int[] {2, 16, 840, 1, 101, 3, 4, 2, 3});
        DIGEST_OIDS.put("RIPEMD160", new int[] {1, 3, 36, 3, 2, 1});
    }

    private RSA rsa;
    private int[] digestOid;

    public RsaSignatureProvider(AsymmetricAlgorithm key) {
        setAlgorithm(key);
    }

    @Override
    public void setAlgorithm(AsymmetricAlgorithm key) {
        if (key == null) {
            throw new NullValueException("key");
        }
        this.rsa = (RSA) key;
    }

    @Override
    public void validateHashName(String hashName) {
        if (hashName == null) {
            throw new NullValueException("hashName");
        }
        // Normalising lets "sha-256", "SHA256" and "Sha-256" all find the same entry, and
        // Locale.ROOT keeps the upper-casing independent of the default locale.
        int[] oid = DIGEST_OIDS.get(hashName.replace("-", "").toUpperCase(Locale.ROOT));
        if (oid == null) {
            throw new IllegalArgumentException("unknown hash algorithm " + hashName);
        }
        this.digestOid = oid;
    }

    /** Whether the signature is the one of the hash value: the hash first, then the signature. */
    @Override
    public boolean verifySignature(byte[] hashValue, byte[] signature) {
        if (this.digestOid == null) {
            throw new IllegalStateException("no hash algorithm was named");
        }
        // Any run of leading zero bytes is skipped, so the block is accepted whether or not its
        // first 00 byte is present. After that, a 01 byte, at least eight FF bytes and a 00
        // separator are required.
        byte[] encoded = this.rsa.cXf(signature);
        int i = 0;
        while (i < encoded.length && encoded[i] == 0) {
            i++;
        }
        if (i >= encoded.length || encoded[i] != 1) {
            return false;
        }
        i++;
        int padding = 0;
        while (i < encoded.length && (encoded[i] & 0xff) == 0xff) {
            i++;
            padding++;
        }
        if (padding < 8 || i >= encoded.length || encoded[i] != 0) {
            return false;
        }
        byte[] digestInfo = Arrays.copyOfRange(encoded, i + 1, encoded.length);
        // Both DigestInfo encodings are accepted, with and without the NULL algorithm parameters.
        // The comparison covers every byte after the separator, so any trailing data makes it
        // fail.
        return Arrays.equals(digestInfo, digestInfo(hashValue, true)) || Arrays.equals(digestInfo, digestInfo(hashValue, false));
    }

    // DigestInfo ::= SEQUENCE { SEQUENCE { OID, NULL (where present) }, OCTET STRING hash }
    private byte[] digestInfo(byte[] hash, boolean withNull) {
        byte[] oid = encodeOid(this.digestOid);
        // The four bytes cover the headers of the inner SEQUENCE and of the OID, and every length
        // is written as a single byte. For SHA256 with a 32-byte hash: the OID is 9 bytes,
        // algorithmLength is 15, total is 51, out[1] = 49 and out[3] = 13.
        int algorithmLength = 4 + oid.length + (withNull ? 2 : 0);
        int total = 2 + algorithmLength + 2 + hash.length;
        byte[] out = new byte[total];
        int p = 0;
        out[p++] = 0x30;
        out[p++] = (byte) (total - 2);
        out[p++] = 0x30;
        out[p++] = (byte) (algorithmLength - 2);
        out[p++] = 0x06;
        out[p++] = (byte) oid.length;
        System.arraycopy(oid, 0, out, p, oid.length);
        p += oid.length;
        if (withNull) {
            out[p++] = 0x05;
            out[p++] = 0x00;
        }
        out[p++] = 0x04;
        out[p++] = (byte) hash.length;
        System.arraycopy(hash, 0, out, p, hash.length);
        return out;
    }

    private static byte[] encodeOid(int[] arcs) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The first two arcs share one byte, arcs[0] * 40 + arcs[1], so {1, 2, ...} starts with
        // 42. Each later arc is written in base 128, high groups first with bit 7 set: 840 gives
        // 0x86 0x48 and 113549 gives 0x86 0xF7 0x0D.
        out.write(arcs[0] * 40 + arcs[1]);
        for (int a = 2; a < arcs.length; a++) {
            int value = arcs[a];
            int shift = 28;
            while (shift > 0 && (value >>> shift) == 0) {
                shift -= 7;
            }
            for (; shift > 0; shift -= 7) {
                out.write(0x80 | ((value >>> shift) & 0x7f));
            }
            out.write(value & 0x7f);
        }
        return out.toByteArray();
    }
}
