package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Signs a handshake hash with a DSA private key (FIPS 186): r = (g^k mod p) mod q and
 * s = k^-1 (H + x r) mod q for a fresh random k, H the leftmost bits of the hash as long as q,
 * the signature encoded as the DER SEQUENCE of r and s. Before TLS 1.2 the signed hash is the
 * SHA-1 half of the combined MD5/SHA-1 hash.
 */
public class GroupKeyEngine implements KeyEngine {
    private static final int MD5_SHA1_LENGTH = 36;
    private static final int SHA1_LENGTH = 20;

    private final SecureRandom random = new SecureRandom();
    private DataBlock2 context;

    @Override
    public void init(DataBlock2 context) {
        this.context = context;
    }

    @Override
    public byte[] process(AsymmetricKey privateKey, byte[] hash) throws PdfException3 {
        if (hash.length == MD5_SHA1_LENGTH) {
            byte[] sha1 = new byte[SHA1_LENGTH];
            System.arraycopy(hash, MD5_SHA1_LENGTH - SHA1_LENGTH, sha1, 0, SHA1_LENGTH);
            hash = sha1;
        }
        return sign(privateKey, hash);
    }

    @Override
    public byte[] processWithCodec(ImageCodec algorithm, AsymmetricKey privateKey, byte[] hash) throws PdfException3 {
        return sign(privateKey, hash);
    }

    private byte[] sign(AsymmetricKey privateKey, byte[] hash) throws PdfException3 {
        if (!(privateKey instanceof DsaPrivateKeyParams)) {
            throw new PdfException3();
        }
        DsaPrivateKeyParams key = (DsaPrivateKeyParams) privateKey;
        BigIntTriple params = key.getParameters();
        BigInteger p = params.getP();
        BigInteger q = params.getQ();
        BigInteger g = params.getG();
        BigInteger h = new BigInteger(1, hash);
        int excess = hash.length * 8 - q.bitLength();
        if (excess > 0) {
            h = h.shiftRight(excess);
        }
        BigInteger r;
        BigInteger s;
        do {
            BigInteger k;
            do {
                k = new BigInteger(q.bitLength(), random);
            } while (k.signum() <= 0 || k.compareTo(q) >= 0);
            r = g.modPow(k, p).mod(q);
            s = k.modInverse(q).multiply(h.add(key.getX().multiply(r))).mod(q);
        } while (r.signum() == 0 || s.signum() == 0);
        try {
            ObjectList sequence = new ObjectList();
            sequence.add(new IntegerValue(r));
            sequence.add(new IntegerValue(s));
            return new CachedSequence(sequence).getEncoded("");
        } catch (IOException e) {
            throw new PdfException3(e.getMessage());
        }
    }
}
