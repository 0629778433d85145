/*
 * Runs RSA for a buffering cipher base, one block per call, through a blinding engine.
 * Initialisation resets the held block cipher, then sets the engine up to encrypt with a public
 * key and a random source, or to decrypt with a private key. It copies the engine's block and byte
 * lengths into the base's maxSize and fixedSize. Each block then goes straight to the engine.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * RSA through a blinding engine, one block at a time. (It stood as a second piece of RsaCipher,
 * but extends another base and keeps another engine, so it is a class of its own.)
 */
public class RsaBlindingCipher extends BufferingCipher implements PdfNameTable2,
		PdfStringConstants {
	private BlockCipher cipher;
	private RsaBlindingEngine engine;

	public RsaBlindingCipher(BlockCipher cipher, RsaBlindingEngine engine) {
		this.cipher = cipher;
		this.engine = engine;
	}

	@Override
	public int getKeySize(Key key) throws InvalidKeyException {
		// A public key is converted as one; anything else is cast to PrivateKey, so a key of
		// neither kind fails with ClassCastException.
		AsymmetricKey k;

		if (key instanceof PublicKey) {
			k = CipherError.fromPublicKey((PublicKey) key);
		} else {
			k = CipherError.fromPrivateKey((PrivateKey) key);
		}
		return engine.getKeySize((OptionHolder) k);
	}

	@Override
	public void initEngine(Key key, AlgorithmParameterSpec params,
			SecureRandom random) throws InvalidKeyException,
			InvalidAlgorithmParameterException {
		AsymmetricKey k = CipherError.fromPublicKey((PublicKey) key);
		CipherParams p = new CipherParams(k, random);

		cipher.reset();

		// true selects encryption; the random source travels to the engine inside CipherParams.
		engine.init(true, p);

		// Read only after engine.init, so the sizes reflect the key just set.
		maxSize = engine.blockLength;
		fixedSize = engine.byteLength;
	}

	@Override
	public void initCipher(Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		BigIntObject k = CipherError.fromPrivateKey((PrivateKey) key);

		cipher.reset();

		// false selects decryption; no random source is passed on this path.
		engine.init(false, k);

		maxSize = engine.blockLength;
		fixedSize = engine.byteLength;
	}

	@Override
	public byte[] encryptBlock(byte[] block) throws IllegalBlockSizeException, BadPaddingException
	{
		byte[] ret = null;
		try {
			ret = engine.encrypt(block);
		} catch (Exception e) {
			if (e instanceof IllegalBlockSizeException) throw (IllegalBlockSizeException) e;
			if (e instanceof BadPaddingException) throw (BadPaddingException) e;
			// Any other failure becomes IllegalBlockSizeException, with the original kept as its
			// cause.
			throw (IllegalBlockSizeException) new IllegalBlockSizeException(e.getMessage()).initCause(e);
		}
		return ret;
	}

	@Override
	public byte[] decryptBlock(byte[] block) throws IllegalBlockSizeException, BadPaddingException
	{
		byte[] ret = null;
		try {
			ret = engine.decrypt(block);
		} catch (Exception e) {
			if (e instanceof IllegalBlockSizeException) throw (IllegalBlockSizeException) e;
			if (e instanceof BadPaddingException) throw (BadPaddingException) e;
			// On decryption any other failure is reported as BadPaddingException instead, cause
			// kept.
			throw (BadPaddingException) new BadPaddingException(e.getMessage()).initCause(e);
		}
		return ret;
	}

	@Override
	public String getAlgorithmName() {
		return ErrorCodes2.decode("");
	}

}
