/*
 * Verifies signatures with a DSA instance set through setAlgorithm or the constructor;
 * verifySignature throws until one is set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.SHA1;

public class DsaSignatureProvider2 extends Signer2 {
	private com.spire.ms.System.Security.Cryptography.DSA dsa;

	public DsaSignatureProvider2() {
	}

	public DsaSignatureProvider2(AsymmetricAlgorithm alg) {
		setAlgorithm(alg);
	}

	@Override
	public void validateHashName(String hashName) {
		if (hashName == null) {
			throw new NullValueException(
					JpegDecoder.unscramble(""));
		}
		try {
			// Only a ClassCastException from SHA1.create becomes PdfException14; other failures
			// propagate.
			SHA1.create(hashName);
		} catch (ClassCastException e) {
			throw new PdfException14(
					StringHelper
							.passThrough(RandomUtil.decodeString("")));
		}
	}

	@Override
	public boolean verifySignature(byte[] signature, byte[] hashValue) {
		if (dsa == null) {
			throw new PdfException14(
					StringHelper
							.passThrough(JpegDecoder
									.unscramble("")));
		}
		return dsa.verifySignature(signature, hashValue);
	}

	@Override
	public void setAlgorithm(AsymmetricAlgorithm algorithm) {
		if (algorithm == null) {
			throw new NullValueException("key");
		}
		// The cast throws ClassCastException for an algorithm that is not a DSA, leaving the
		// earlier one in place.
		this.dsa = (com.spire.ms.System.Security.Cryptography.DSA) algorithm;
	}

}
