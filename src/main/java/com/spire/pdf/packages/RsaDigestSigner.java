package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * RSA signatures over a digest of the message (PKCS #1 v1.5, RFC 8017 section 8.2): the digest
 * is put in a DigestInfo with the object identifier of its algorithm, padded as
 * 0x00 0x01 FF..FF 0x00 DigestInfo to the length of the modulus, and raised to the private
 * exponent; verifying raises the signature to the public exponent and compares the encodings.
 */
public class RsaDigestSigner implements Signer {
    private final BlockCipher digest;
    private final byte[] algorithmOid;
    private boolean forSigning;
    private BigIntObject key;

    /** A signer with the digest, named by the identifier registered for its algorithm. */
    public RsaDigestSigner(BlockCipher digest) {
        this.digest = digest;
        String oid = AlgorithmOids2.lookupOid(digest.getAlgorithmName());
        this.algorithmOid = oid == null ? null : AlgorithmOids2.encodeOid(oid);
    }

    /** A signer with the digest, named by the given identifier. */
    public RsaDigestSigner(BlockCipher digest, ObjectIdentifier2 digestOid) {
        this.digest = digest;
        this.algorithmOid = AlgorithmOids2.encodeOid(digestOid.getId());
    }

    @Override
    public void init(boolean forSigning, CipherParameters2 params) {
        CipherParameters2 keyParams = params instanceof CipherParams ? ((CipherParams) params).getParameters() : params;
        BigIntObject rsaKey = (BigIntObject) keyParams;
        if (forSigning != rsaKey.isPrivate()) {
            throw new IllegalArgumentException(forSigning ? "signing needs the private key" : "verifying needs the public key");
        }
        this.forSigning = forSigning;
        this.key = rsaKey;
        this.digest.reset();
    }

    @Override
    public void update(byte b) {
        this.digest.update(b);
    }

    @Override
    public void update(byte[] in, int off, int len) {
        this.digest.update(in, off, len);
    }

    @Override
    public byte[] generateSignature() {
        if (!this.forSigning) {
            throw new IllegalStateException("signer was set up to verify");
        }
        byte[] encoded = encode(modulusLength());
        BigInteger m = new BigInteger(1, encoded);
        BigInteger s;
        if (this.key instanceof RsaPrivateCrtKeyParams) {
            RsaPrivateCrtKeyParams crt = (RsaPrivateCrtKeyParams) this.key;
            BigInteger mp = m.modPow(crt.getDP(), crt.getP());
            BigInteger mq = m.modPow(crt.getDQ(), crt.getQ());
            BigInteger h = mp.subtract(mq).multiply(crt.getQInv()).mod(crt.getP());
            s = mq.add(h.multiply(crt.getQ()));
        } else {
            s = m.modPow(this.key.getExponent(), this.key.getModulus());
        }
        return toLength(s, modulusLength());
    }

    @Override
    public boolean verifySignature(byte[] signature) {
        if (this.forSigning) {
            throw new IllegalStateException("signer was set up to sign");
        }
        int k = modulusLength();
        BigInteger s = new BigInteger(1, signature);
        if (signature.length > k || s.compareTo(this.key.getModulus()) >= 0) {
            this.digest.reset();
            return false;
        }
        byte[] expected = encode(k);
        byte[] recovered = toLength(s.modPow(this.key.getExponent(), this.key.getModulus()), k);
        return Arrays.equals(expected, recovered);
    }

    private int modulusLength() {
        return (this.key.getModulus().bitLength() + 7) / 8;
    }

    /** EM = 0x00 || 0x01 || PS || 0x00 || DigestInfo, of the modulus's length; the digest restarts. */
    private byte[] encode(int length) {
        byte[] hash = new byte[this.digest.getDigestSize()];
        this.digest.doFinal(hash, 0);
        byte[] digestInfo = this.algorithmOid == null ? hash : digestInfo(this.algorithmOid, hash);
        if (digestInfo.length + 11 > length) {
            throw new IllegalStateException("key too short for the digest");
        }
        byte[] em = new byte[length];
        em[1] = 0x01;
        Arrays.fill(em, 2, length - digestInfo.length - 1, (byte) 0xFF);
        System.arraycopy(digestInfo, 0, em, length - digestInfo.length, digestInfo.length);
        return em;
    }

    /** DigestInfo ::= SEQUENCE { SEQUENCE { algorithm OID, NULL }, OCTET STRING digest }. */
    static byte[] digestInfo(byte[] oid, byte[] hash) {
        int algorithmLength = oid.length + 2;
        int length = 2 + algorithmLength + 2 + hash.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x30);
        out.write(length);
        out.write(0x30);
        out.write(algorithmLength);
        out.write(oid, 0, oid.length);
        out.write(0x05);
        out.write(0x00);
        out.write(0x04);
        out.write(hash.length);
        out.write(hash, 0, hash.length);
        return out.toByteArray();
    }

    private static byte[] toLength(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        if (bytes.length == length) {
            return bytes;
        }
        byte[] result = new byte[length];
        int skip = bytes.length > length ? bytes.length - length : 0;
        System.arraycopy(bytes, skip, result, length - (bytes.length - skip), bytes.length - skip);
        return result;
    }
}
