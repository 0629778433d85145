/*
 * Holds a copy of a key byte array together with a bit count.
 */
package com.spire.pdf.packages;

public class SecretKeyData
    implements CipherParameters2
{
    private byte[]              key;
    private int                 keyBits;

    public SecretKeyData(
        byte[]   key)
    {
        // The bit count is eight per byte, capped at 1024 beyond 128 bytes: 16 bytes give 128, and
        // 200 give 1024.
        this(key, key.length > 128 ? 1024 : key.length * 8);
    }

    public SecretKeyData(
        byte[]   key,
        int      keyBits)
    {
        // The copy keeps later edits to the caller's array out of the stored key; getKey returns
        // the stored array itself.
        this.key = new byte[key.length];
        this.keyBits = keyBits;

        System.arraycopy(key, 0, this.key, 0, key.length);
    }

    public int getKeyBits()
    {
        return keyBits;
    }

    public byte[] getKey()
    {
        return key;
    }
}
