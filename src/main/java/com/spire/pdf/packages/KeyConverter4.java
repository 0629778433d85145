/*
 * Converts standard Java key interfaces into this package's key parameter objects by copying each
 * component of the key. Only keys of the package's own CodePrivateKey and PublicKeyParams2 types
 * are accepted. Any other key raises InvalidKeyException.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

public class KeyConverter4 {
    public static AsymmetricKey convertPrivateKey(PrivateKey key) throws InvalidKeyException {
        if (!(key instanceof CodePrivateKey)) {
            throw new InvalidKeyException(TextDecoder.decode(""));
        }
        CodePrivateKey privateKey = (CodePrivateKey)key;
        return new KeyParamsA(privateKey.getSMatrix(), privateKey.getPermutation(), privateKey.getTMatrix(), privateKey.getVector(), privateKey.getIndices(), privateKey.getComponents());
    }

    public static AsymmetricKey convertPublicKey(PublicKey key) throws InvalidKeyException {
        if (!(key instanceof PublicKeyParams2)) {
            // The message ends with the rejected key's class name, to show what was passed in.
            throw new InvalidKeyException(new StringBuilder().insert(0, MessageDecoder.decode("")).append(key.getClass().getName()).toString());
        }
        PublicKeyParams2 publicKey = (PublicKeyParams2)key;
        // The degree, row vectors, column vectors and permutation are passed to TableData2 in this
        // order.
        return new TableData2(publicKey.getDegree(), publicKey.getRowVectors(), publicKey.getColumnVectors(), publicKey.getPermutation());
    }
}
