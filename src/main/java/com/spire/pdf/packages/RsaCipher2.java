/*
 * Decrypts data by passing it with an RSA key to RsaPkcs1Util.decryptPkcs1. The key comes from
 * init or the one-argument constructor. The no-argument constructor leaves the key unset, so
 * doFinal throws SignatureException2 until init is called. The random generator is only stored and
 * returned; setHashName does nothing and getParameters returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

public class RsaCipher2 extends KeyExchangeDecryptor {

	private RandomNumberGenerator random;
	private com.spire.ms.System.Security.Cryptography.RSA rsa;

	public RsaCipher2() {
	}

	public RsaCipher2(AsymmetricAlgorithm rsa) {

		init(rsa);
	}

	@Override
	public byte[] doFinal(byte[] encryptedData) {
		if (rsa == null) {
			throw new SignatureException2(StringHelper.passThrough(StatsProvider.xorDecode("")));
		}

		byte[] decrypted = RsaPkcs1Util.decryptPkcs1(rsa, encryptedData);

		if (decrypted == null) {
			// A null result from the utility is turned into CryptoException, so callers never
			// receive null.
			throw new CryptoException((StringHelper.passThrough(ErrorStrings.decodeString(""))));
		}

		return decrypted;

	}

	@Override
	public void setHashName(String name) {
	}

	@Override
	public String getParameters() {
		return null;
	}

	public RandomNumberGenerator getRandom() {
		return random;
	}

	public void setRandom(RandomNumberGenerator random) {
		this.random = random;
	}

	@Override
	public void init(AsymmetricAlgorithm key) {

		// A key that is not an RSA instance throws ClassCastException here.
		rsa = (com.spire.ms.System.Security.Cryptography.RSA) key;
	}

}
