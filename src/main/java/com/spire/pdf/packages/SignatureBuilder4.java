/*
 * Creates a java.security Signature for an object identifier through a swappable factory and wraps
 * it in a SignerStream for the caller to write data to. Whichever factory was set last, through
 * the constructor, setProviderName or setProvider, is the one used at sign time. signWith first
 * maps an algorithm name to an ECDSA identifier through a static table. The static
 * convertSignature turns a DER sequence of two integers r and s into raw r followed by s, each
 * half of equal width.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;
import java.util.Hashtable;

public class SignatureBuilder4 {	
	/**
	 * This is filled once when the class loads and only read afterwards. A name with no entry
	 * gives null, which signWith passes on to sign as the identifier.
	 */
	private static final Hashtable algorithmTable = new Hashtable();
	private SignatureFactory factory;
	static {
		algorithmTable.put(ExtendedPkixParameters.decodeString(""), EcdsaOids.ECDSA_OID_1);
		algorithmTable.put(TextDecoderC.decode(""), EcdsaOids.ECDSA_OID_2);
		algorithmTable.put(ExtendedPkixParameters.decodeString(""), EcdsaOids.ECDSA_OID_3);
		algorithmTable.put(TextDecoderC.decode(""), EcdsaOids.ECDSA_OID_4);
		algorithmTable.put(ExtendedPkixParameters.decodeString(""), EcdsaOids.ECDSA_OID_5);
		algorithmTable.put(TextDecoderC.decode(""), EcdsaOids.ECDSA_OID_6);
		algorithmTable.put(ExtendedPkixParameters.decodeString(""), EcdsaOids.ECDSA_OID_7);
		algorithmTable.put(TextDecoderC.decode(""), EcdsaOids.ECDSA_OID_8);
		algorithmTable.put(ExtendedPkixParameters.decodeString(""), EcdsaOids.ECDSA_OID_9);
		algorithmTable.put(TextDecoderC.decode(""), EcdsaOids.ECDSA_OID_10);
		algorithmTable.put(ExtendedPkixParameters.decodeString(""), EcdsaOids.ECDSA_OID_11);
	}

	public SignatureBuilder4() {
		factory = new DefaultSignatureFactory();
	}

        public static int max(int a, int b){
            // On a tie it returns b, which is the same value.
            return a <= b ? b : a;
        }
    private static byte[] derToRaw(byte[] derSignature) {
        SequenceReader seq = SequenceReader.getInstance(derSignature);
        BigInteger r = IntegerValue.getInstance(seq.getObjectAt(0)).getValue();
        BigInteger s = IntegerValue.getInstance(seq.getObjectAt(1)).getValue();

        byte[] rBytes = r.toByteArray();
        byte[] sBytes = s.toByteArray();

        // Both halves are padded to the length of the longer value
        int rLen = significantLength(rBytes);
        int sLen = significantLength(sBytes);
        int olen = max(rLen, sLen) * 2;
        byte[] rawSig = new byte[olen];
        Arrays.fill(rawSig, (byte) 0);
        // For example, if r's toByteArray has 33 bytes with a leading 0, rLen is 32. If s has 31
        // bytes, sLen is 31. olen is then 64: r goes in at offset 0 and s at 33, leaving byte 32
        // as a zero pad.
        copyPadded(rBytes, rawSig, olen / 2 - rLen);
        copyPadded(sBytes, rawSig, olen - sLen);
        return rawSig;
    }

    public static byte[] convertSignature(byte[] derSignatureBytes) {
        return derToRaw(derSignatureBytes);
    }

    private static void copyPadded(byte[] inBytes, byte[] outBuffer, int outOffSet) {
        int inIndex = 0;
        int length = inBytes.length;
        // BigInteger.toByteArray always returns at least one byte and adds a leading 0 when the
        // top bit of the value is set. That one byte is dropped so the copy matches
        // significantLength.
        if (inBytes[0] == 0) {
            inIndex = 1;
            length--;
        }
        System.arraycopy(inBytes, inIndex, outBuffer, outOffSet, length);
    }

    private static int significantLength(byte[] bytes) {
        int len = bytes.length;
        // This must skip exactly the byte that copyPadded skips, or the offsets in derToRaw would
        // not line up. A value of zero gives {0}, so its length is 0 and nothing is copied.
        if (bytes[0] == 0) {
            return len - 1;
        } else {
            return len;
        }
    }

	public SignatureBuilder4 setProviderName(String providerName) {
		factory = new NamedSignatureFactory(providerName);

		return this;
	}

	public SignatureSource sign(ObjectIdentifier2 signingOid, PrivateKey privateKey) throws EncryptionException {
		Signature sig;
		try {
			sig = this.factory.createSignature(signingOid);
			// The signature is initialised before being wrapped, so the returned stream can take
			// data at once. Provider, algorithm and key failures are rethrown as
			// EncryptionException with the cause kept.
			sig.initSign(privateKey);
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptionException(TextDecoderC.decode("") + e.getMessage(), e);
		} catch (NoSuchProviderException e) {
			throw new EncryptionException(ExtendedPkixParameters.decodeString("") + e.getMessage(), e);
		} catch (InvalidKeyException e) {
			throw new EncryptionException(TextDecoderC.decode("") + e.getMessage(), e);
		}

		// The Signature goes into SignatureOutputStream2, and that goes into a SignerStream that
		// also carries the identifier. Both wrappers get this builder.
		SignatureOutputStream2 sigOut = new SignatureOutputStream2(this, sig);
		SignerStream sOut = new SignerStream(this, signingOid, sigOut);

		return sOut;
	}

	public SignatureSource signWith(String algorithm, PrivateKey privateKey) throws EncryptionException {
		return sign((ObjectIdentifier2) algorithmTable.get(algorithm), privateKey);
	}

	public SignatureBuilder4 setProvider(Provider provider) {
		factory = new ProviderSignatureFactory(provider);

		return this;
	}
}
