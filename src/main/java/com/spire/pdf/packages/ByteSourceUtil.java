/*
 * Turns a key holder's value into cipher parameters: a value that already is CipherParameters2 is
 * returned as is, a raw byte array is wrapped in a KeyParameter, and any other value is rejected.
 */
package com.spire.pdf.packages;

public class ByteSourceUtil {

    public static CipherParameters2 toEntry(KeyParams2 keyParams2) {
        if(keyParams2.getValue() instanceof CipherParameters2) {
            return (CipherParameters2)keyParams2.getValue();
        } else if(keyParams2.getValue() instanceof byte[]) {
            return new KeyParameter((byte[])keyParams2.getValue());
        } else {
            throw new IllegalArgumentException(EncodedBytes.decodeString(""));
        }
    }
}
