/*
 * Signature engine that feeds the bytes from engineUpdate into a digest and, on sign or verify,
 * finishes the digest and hands the hash to a DSA-style signer. Each init method resets the digest
 * and puts the signer into signing (true) or verifying (false) mode, so init must come before any
 * update. A signature is a fixed 64 bytes made of two 32-byte big-endian halves: s fills the first
 * half and r the second, and engineVerify reads them back in that layout. The three parameter
 * methods are not supported and throw UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

public class EcdsaSignature3 extends SignatureSpi implements
        PdfNameTable2,
        PdfStringConstants {
    private Digest3 digest;

    private DsaEngine signer;

    public EcdsaSignature3() {
        this.digest = new DefaultNamespaceResolver();
        this.signer = new FontLoader();
    }

    @Override
    public Object engineGetParameter(String param) {
        throw new UnsupportedOperationException(KeyConverter3.decode(""));
    }

    @Override
    public void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        AsymmetricKey param;
        if (privateKey instanceof DomainKey) {
            param = KeyConverter.toPrivateKeyParams(privateKey);
        } else {
            param = KeyConverter2.toBcPrivateKey(privateKey);
        }

        this.digest.reset();
        // appRandom is the SecureRandom that SignatureSpi stores when signing is initialised with
        // a random source. When it is present, it is bundled with the key in CipherParams.
        if (appRandom != null) {
            signer.init(true, new CipherParams(param, appRandom));
        } else {
            this.signer.init(true, param);
        }
    }

    @Override
    public void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        AsymmetricKey param = null;
        // The key type picks the converter. Any other key is re-parsed from its encoded form, and
        // a failure there, including a result that is not PointFormatAware, becomes an
        // InvalidKeyException.
        if (publicKey instanceof PointFormatAware) {
            param = KeyConverter.toPublicKeyParams(publicKey);
        } else if (publicKey instanceof ParamPublicKey) {
            param = KeyConverter2.toBcPublicKey(publicKey);
        } else {
            try {
                PublicKey spub = CryptoProvider.toPublicKey(AlgorithmPair2.fromEncoded(publicKey.getEncoded()));
                if (!(spub instanceof PointFormatAware)) {
                    throw new InvalidKeyException(CipherHolder.decodeString(""));
                }

                param = KeyConverter.toPublicKeyParams(spub);
            } catch (Exception e) {
                throw new InvalidKeyException(KeyConverter3.decode(""));
            }
        }

        this.digest.reset();
        this.signer.init(false, param);
    }

    @Override
    public void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException(CipherHolder.decodeString(""));
    }

    @Override
    public void engineSetParameter(AlgorithmParameterSpec params) {
        throw new UnsupportedOperationException(KeyConverter3.decode(""));
    }

    @Override
    public byte[] engineSign() throws SignatureException {
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        try {
            byte[] bytes = new byte[64];
            BigInteger[] sig = this.signer.generateSignature(hash);
            byte[] r = sig[0].toByteArray();
            byte[] s = sig[1].toByteArray();
            // toByteArray can add a leading zero byte so the value stays positive. That byte is
            // dropped, and the rest is right-aligned inside its 32-byte half. For example, a
            // 33-byte s starting with zero fills offsets 0 to 31, and a 31-byte s fills offsets 1
            // to 31. Anything still longer makes arraycopy fail, and that failure becomes a
            // SignatureException.
            if (s[0] != 0) {
                System.arraycopy(s, 0, bytes, 32 - s.length, s.length);
            } else {
                System.arraycopy(s, 1, bytes, 32 - (s.length - 1), s.length - 1);
            }

            // r goes into the second half, offsets 32 to 63, with the same leading-zero handling
            // as s.
            if (r[0] != 0) {
                System.arraycopy(r, 0, bytes, 64 - r.length, r.length);
            } else {
                System.arraycopy(r, 1, bytes, 64 - (r.length - 1), r.length - 1);
            }

            return bytes;
        } catch (Exception e) {
            throw new SignatureException(e.toString());
        }
    }

    @Override
    public void engineUpdate(byte b) throws SignatureException {
        this.digest.update(b);
    }

    @Override
    public void engineUpdate(byte[] b, int off, int len) throws SignatureException {
        this.digest.update(b, off, len);
    }

    @Override
    public boolean engineVerify(byte[] sigBytes) throws SignatureException {
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);

        BigInteger[] sig;
        try {
            byte[] bytes1 = new byte[32];
            byte[] bytes2 = new byte[32];
            // Bytes 0 to 31 become sig[1] (s) and bytes 32 to 63 become sig[0] (r), which matches
            // engineSign's layout. Both are read as unsigned, and input shorter than 64 bytes
            // raises a SignatureException.
            System.arraycopy(sigBytes, 0, bytes2, 0, 32);
            System.arraycopy(sigBytes, 32, bytes1, 0, 32);
            sig = new BigInteger[]{new BigInteger(1, bytes1), new BigInteger(1, bytes2)};
        } catch (Exception e) {
            throw new SignatureException(CipherHolder.decodeString(""));
        }

        return this.signer.verifySignature(hash, sig[0], sig[1]);
    }
}
