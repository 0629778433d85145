package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Signs a handshake hash with an elliptic-curve private key (ECDSA; ANSI X9.62, SEC 1, 4.1.3):
 * r the x coordinate of k G modulo n and s = k^-1 (e + d r) mod n for a fresh random k, e the
 * leftmost bits of the hash as long as n, the signature encoded as the DER SEQUENCE of r and s.
 * Before TLS 1.2 the signed hash is the SHA-1 half of the combined MD5/SHA-1 hash.
 */
public class CurveKeyEngine implements KeyEngine {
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
        if (!(privateKey instanceof DsaPrivateKey2)) {
            throw new PdfException3();
        }
        DsaPrivateKey2 key = (DsaPrivateKey2) privateKey;
        CurveParams params = key.getParameters();
        BigInteger n = params.getOrder();
        BigInteger e = new BigInteger(1, hash);
        int excess = hash.length * 8 - n.bitLength();
        if (excess > 0) {
            e = e.shiftRight(excess);
        }
        BigInteger r;
        BigInteger s;
        do {
            BigInteger k;
            do {
                k = new BigInteger(n.bitLength(), random);
            } while (k.signum() <= 0 || k.compareTo(n) >= 0);
            EcPoint3 point = params.getBasePoint().multiply(k).getNormalized();
            r = point.getAffineX().toBigInteger().mod(n);
            s = k.modInverse(n).multiply(e.add(key.getD().multiply(r))).mod(n);
        } while (r.signum() == 0 || s.signum() == 0);
        try {
            ObjectList sequence = new ObjectList();
            sequence.add(new IntegerValue(r));
            sequence.add(new IntegerValue(s));
            return new CachedSequence(sequence).getEncoded("");
        } catch (IOException e2) {
            throw new PdfException3(e2.getMessage());
        }
    }
}
