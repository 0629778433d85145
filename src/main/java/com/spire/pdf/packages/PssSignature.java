/*
 * Adapts an RSA PSS signer to the Java security provider interface SignatureSpi. The constructors
 * and engineSetParameter keep the digest, salt length, trailer byte and mask-generation digest in
 * fields. Each engineInit call builds a fresh PssSigner from those fields and the key, which the
 * engineUpdate, engineSign and engineVerify calls then feed and finish. Calls must run as init,
 * then updates, then sign or verify, and a parameter change takes effect only at the next init.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public class PssSignature extends SignatureSpi {

    private BlockCipher mgfDigest, digest;
    private AsymmetricBlockCipher cipher;
    private byte trailer;
    private PssSigner signer;
    private PSSParameterSpec paramSpec, effectiveSpec;
    private int saltLength;
    private boolean useMgfWrapper;
    private AlgorithmParameters algorithmParams;

    public PssSignature(AsymmetricBlockCipher cipher, PSSParameterSpec paramSpec) {
        this(cipher, paramSpec, false);
    }

    /**
     * A null spec falls back to PSSParameterSpec.DEFAULT so every field gets a value, while
     * paramSpec keeps the caller's argument, null included, and later limits which digests
     * engineSetParameter accepts.
     */
    public PssSignature(AsymmetricBlockCipher cipher, PSSParameterSpec pss, boolean wrap) {
        this.cipher = cipher;
        this.paramSpec = pss;
        if (pss == null) {
            this.effectiveSpec = PSSParameterSpec.DEFAULT;
        } else {
            this.effectiveSpec = pss;
        }
        this.digest = DigestRegistry.lookup(
                effectiveSpec.getDigestAlgorithm());
        this.saltLength = effectiveSpec.getSaltLength();
        this.trailer = trailerByte(effectiveSpec.getTrailerField());
        this.useMgfWrapper = wrap;
        configureMgf();
    }
    
    // decodes from the end, XOR-ing characters with alternating keys
    public static String decodeString(Object arg0){String str=(String) arg0;
		int len=str.length();
	      char[] buf=new char[len];
	      len=len-1;
	      while(len>=0)
	      {
	         char ch=str.charAt(len);
	         // The last character uses key 0x02 and the one before it 0x1C, so in a
	         // three-character input indexes 2 and 0 use 0x02 and index 1 uses 0x1C.
	         buf[len--]=(char)(ch^0x02);
	         if(len<0)
	            break;
	         ch=str.charAt(len);
	         buf[len--]=(char)(ch^0x1C);
	      }
	      return new String(buf);}

    private void configureMgf() {
        // With the wrapper on, mask generation goes through a WrappedHash over this object and the
        // digest; otherwise both roles use the same digest instance.
        if (useMgfWrapper) {
            mgfDigest = new WrappedHash(this, digest);
        } else {
            mgfDigest = digest;
        }
    }

    private byte trailerByte(int trailerField) {
        // Only trailer field 1 is accepted, mapping to the standard PSS trailer byte 0xBC; any
        // other value throws IllegalArgumentException.
        if (trailerField != 1) {
            throw new IllegalArgumentException(StringResolverB
                            .resolve(""));
        }
        return (byte) 0xbc;
    }

    @Override
    public Object engineGetParameter(String arg0) {
        throw new UnsupportedOperationException(SignatureMessages
                        .decode(""));
    }

    @Override
    public AlgorithmParameters engineGetParameters() {
        // Built once from effectiveSpec and cached; engineSetParameter clears the cache so the
        // next call reflects the new spec, and a failure is rethrown unchecked with only the
        // original's text.
        if (algorithmParams == null && effectiveSpec != null) {
            try {
                algorithmParams = AlgorithmParameters.getInstance(SignatureMessages
                        .decode(""), "");
                algorithmParams.init(effectiveSpec);
            } catch (Exception e) {
                throw new RuntimeException(e.toString());
            }
        }
        return algorithmParams;
    }

    @Override
    public void engineInitSign(PrivateKey key) throws InvalidKeyException {
        if (!(key instanceof RSAPrivateKey)) {
            throw new InvalidKeyException(SignatureMessages
                            .decode(""));
        }
        // A new signer per init drops any earlier signing state and picks up whatever
        // engineSetParameter last stored.
        signer = new PssSigner(cipher, mgfDigest, digest, saltLength, trailer);
        signer.init(true, RsaKeyConverter
                        .toPrivateParams((RSAPrivateKey) key));
    }

    @Override
    public void engineInitSign(PrivateKey key, SecureRandom random)
            throws InvalidKeyException {
        if (!(key instanceof RSAPrivateKey)) {
            throw new InvalidKeyException(StringResolverB
                            .resolve(""));
        }
        signer = new PssSigner(cipher, mgfDigest, digest, saltLength, trailer);
        // The random source travels with the key parameters in CipherParams, whereas the other
        // engineInitSign passes the key parameters alone.
        CipherParams param = new CipherParams(RsaKeyConverter
                .toPrivateParams((RSAPrivateKey) key), random);
        signer.init(true, param);
    }

    @Override
    public void engineInitVerify(PublicKey key) throws InvalidKeyException {
        if (!(key instanceof RSAPublicKey)) {
            throw new InvalidKeyException(SignatureMessages
                            .decode(""));
        }
        signer = new PssSigner(cipher, mgfDigest, digest, saltLength, trailer);
        signer.init(false, RsaKeyConverter
                .toPublicParams((RSAPublicKey) key));
    }

    @Override
    public void engineSetParameter(String arg0, Object arg1) {
        throw new UnsupportedOperationException(StringResolverB
                        .resolve(""));
    }

    @Override
    public void engineSetParameter(AlgorithmParameterSpec params)
            throws InvalidParameterException {
        if (!(params instanceof PSSParameterSpec)) {
            throw new InvalidParameterException(StringResolverB
                            .resolve(""));
        }
        PSSParameterSpec newParamSpec = (PSSParameterSpec) params;

        // Applies only when a spec was given at construction, and compares against that spec
        // rather than the last one set, so the digest cannot change afterwards.
        if (paramSpec != null) {
            if (!DigestRegistry.isSameAlgorithm(paramSpec.getDigestAlgorithm(), newParamSpec.getDigestAlgorithm())) {
                throw new InvalidParameterException(new StringBuilder()
                        .insert(0, StringResolverB
                                        .resolve("")).append(paramSpec.getDigestAlgorithm()).toString());
            }
        }

        // The mask-generation name must match either a name compared ignoring case or the MGF1
        // identifier compared exactly.
        if (!newParamSpec.getMGFAlgorithm().equalsIgnoreCase(SignatureMessages.decode(""))
                && !newParamSpec.getMGFAlgorithm().equals(PdfNameTable2.MGF1
                        .getId())) {
            throw new InvalidParameterException(StringResolverB
                            .resolve(""));
        }

        if (!(newParamSpec.getMGFParameters() instanceof MGF1ParameterSpec)) {
            throw new InvalidParameterException(SignatureMessages
                            .decode(""));
        }

        MGF1ParameterSpec mgfParams = (MGF1ParameterSpec) newParamSpec
                .getMGFParameters();
        // The mask function must use the message digest, so one looked-up digest serves both
        // roles.
        if (!DigestRegistry.isSameAlgorithm(mgfParams.getDigestAlgorithm(), newParamSpec.getDigestAlgorithm())) {
            throw new InvalidParameterException(StringResolverB
                            .resolve(""));
        }

        BlockCipher newDigest = DigestRegistry.lookup(mgfParams
                .getDigestAlgorithm());
        if (newDigest == null) {
            throw new InvalidParameterException(new StringBuilder().insert(0,
                    SignatureMessages.decode("")).append(mgfParams
                    .getDigestAlgorithm()).toString());
        }

        // Fields change only after every check has passed, so a rejected spec leaves the previous
        // configuration intact.
        algorithmParams = null;
        effectiveSpec = newParamSpec;
        digest = newDigest;
        saltLength = effectiveSpec.getSaltLength();
        trailer = trailerByte(effectiveSpec.getTrailerField());
        configureMgf();
    }

    @Override
    public byte[] engineSign() throws SignatureException {
        try {
            // Requires a prior engineInitSign, which creates signer; the signer's exception
            // becomes the SignatureException the interface declares.
            return signer.sign();
        } catch (PdfException3 e) {
            throw new SignatureException(e.getMessage());
        }
    }

    @Override
    public void engineUpdate(byte arg0) throws SignatureException {
        signer.updateByte(arg0);
    }

    @Override
    public void engineUpdate(byte[] arg0, int arg1, int arg2)
            throws SignatureException {
        signer.updateBlock(arg0, arg1, arg2);
    }

    @Override
    public boolean engineVerify(byte[] arg0) throws SignatureException {
        return signer.verify(arg0);
    }
}
