/*
 * Converts JCA private and public keys of the parameterised kinds into this library's asymmetric
 * key objects. It copies the key value and the three parameter values into a new ParamSet, and any
 * other key type is refused with InvalidKeyException. It also holds string helpers:
 * xorReverseString applies a two-value character XOR, while decode and decodeString return their
 * input unchanged.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

public class KeyConverter2 {
    public static AsymmetricKey toBcPrivateKey(PrivateKey key) throws InvalidKeyException {
        // The type check comes before the cast, so a foreign key fails with InvalidKeyException
        // rather than ClassCastException.
        if (!(key instanceof ParamPrivateKey))
            throw new InvalidKeyException(CipherSelector.decryptString(""));

        ParamPrivateKey priv = (ParamPrivateKey) key;
        TripleValue p = priv.getParams().getValues();

        return new PublicValueParams(priv.getPrivateValue(),
                new ParamSet(p.getFirstValue(), p.getSecondValue(), p.getThirdValue()));
    }

    public static AsymmetricKey toBcPublicKey(PublicKey key) throws InvalidKeyException {
        if (!(key instanceof ParamPublicKey))
            throw new InvalidKeyException(new StringBuilder().insert(0, ByteReader2.xorReverseString("")).append(key.getClass().getName()).toString());

        ParamPublicKey pub = (ParamPublicKey) key;
        TripleValue p = pub.getParams().getValues();

        return new PublicKeyData(pub.getPublicValue(),
                new ParamSet(p.getFirstValue(), p.getSecondValue(), p.getThirdValue()));
    }


    public static String xorReverseString(Object input) {
        String str = (String) input;
        int length = str.length();
        char[] chars = new char[length];
        // Characters are taken from the end backward in pairs: the last, third-last and so on are
        // XORed with 120, and the ones between with 89. For length 3, index 2 uses 120, index 1
        // uses 89 and index 0 uses 120. Each index is written once, and an empty input gives an
        // empty string.
        int i = length - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            int j = i - 1;
            chars[i] = (char) (str.charAt(i) ^ 120);
            if (j < 0) {
                break;
            }
            i = j - 1;
            chars[j] = (char) (str.charAt(j) ^ 89);
        }

        return new String(chars);
    }

    public static String decode(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }
}
