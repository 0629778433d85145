/*
 * Turns Diffie-Hellman keys into AsymmetricKey parameter objects. It accepts either the library's
 * own key-info types or the JCE DH interfaces and throws InvalidKeyException for anything else.
 * The class also holds an alternating-XOR string decoder and a pass-through decodeString.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

public class KeyConverter3 {
	/**
	 * The private value X, together with the prime and the generator, is wrapped in a
	 * PublicKeyParams object. The library type is tested before the JCE interface.
	 */
	public static AsymmetricKey toPrivateParams(PrivateKey key) throws InvalidKeyException {
		AsymmetricKey result = null;

		if (key instanceof DhPrivateKeyInfo) {
			DhPrivateKeyInfo sunKey =
					(DhPrivateKeyInfo) key;

			result =
					new PublicKeyParams(sunKey.getX(),
					new DhParameters2(sunKey.getParameters().getPrime(), sunKey.getParameters().getGenerator()));
		} else if (key instanceof DHPrivateKey) {
			DHPrivateKey sunKey = (DHPrivateKey) key;
			result =
					new PublicKeyParams(sunKey.getX(),
					new DhParameters2(sunKey.getParams().getP(), sunKey.getParams().getG()));
		} else {
			throw new InvalidKeyException(KeyConverter.decodeText(""));
		}

		return result;
	}

	/**
	 * Walks from the last character backward, XORing it with 12, the character before it with 18,
	 * and so on alternately. For length 3, index 2 uses 12, index 1 uses 18 and index 0 uses 12,
	 * so the pattern depends on the string's end, not its start.
	 */
	public static String decode(Object encoded) {
		char[] newChars = new char[((String)encoded).length()];
		
		for(int i = ((String)encoded).length(); --i >= 0;) {
			newChars[i] = (char)(((int)((String)encoded).charAt(i)) ^ 12);
			if(--i < 0) {
				break;
			}
			
			newChars[i] = (char)(((int)((String)encoded).charAt(i)) ^ 18);
		}
		
		return new String(newChars);
	}

	/**
	 * The public value Y, together with the prime and the generator, is wrapped in a
	 * PrivateKeyParams object. Any other key type throws InvalidKeyException.
	 */
	public static AsymmetricKey toPublicParams(PublicKey key) throws InvalidKeyException {
		AsymmetricKey result = null;

		if (key instanceof DhPublicKeyInfo) {
			DhPublicKeyInfo sunKey =
					(DhPublicKeyInfo) key;

			result =
					new PrivateKeyParams(sunKey.getY(),
					new DhParameters2(sunKey.getParameters().getPrime(), sunKey.getParameters().getGenerator()));
		} else if (key instanceof DHPublicKey) {
			DHPublicKey sunKey = (DHPublicKey) key;
			result =
					new PrivateKeyParams(sunKey.getY(),
					new DhParameters2(sunKey.getParams().getP(), sunKey.getParams().getG()));
		} else {
			throw new InvalidKeyException(EncodeErrorText.decode(""));
		}

		return result;
	}

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String value) {
        return value;
    }
}
