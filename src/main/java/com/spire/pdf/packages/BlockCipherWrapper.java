/*
 * Wraps an asymmetric message engine with a byte buffer. initCipher must run first to set the
 * direction and check the key. After that, bytes are written into the buffer and doFinal encrypts
 * the whole buffer at once, while processBytes decrypts its argument directly. Each of those two
 * methods throws IllegalStateException in the wrong direction.
 */
package com.spire.pdf.packages;

public class BlockCipherWrapper {
    /**
     * The engine to apply
     */
    private final MessageEncryptor forward;
    /**
     * The accumulated bytes in a passthrough operation
     */
    private final BlockCipher accumulated;
    /**
     * if encrypting rather than decrypting
     */
    private boolean encrypting;

    public BlockCipherWrapper(MessageEncryptor forward, BlockCipher accumulated) {
        this.forward = forward;
        this.accumulated = accumulated;
    }

    /**
     * Initialize the cipher.
     */
    public void initCipher(boolean forEncryption, CipherParameters2 param)
    {
        this.encrypting = forEncryption;

        AsymmetricKey k;
        // The key check uses the key unwrapped from CipherParams, but the engine is initialized
        // with param as given.
        if (param instanceof CipherParams)
        {
            k = (AsymmetricKey) ((CipherParams) param).getParameters();
        }
        else
        {
            k = (AsymmetricKey) param;
        }

        // Encryption needs a public key and decryption a private one. A mismatch throws
        // IllegalArgumentException after the direction flag has already been set.
        if (forEncryption && k.isPrivate())
        {
            throw new IllegalArgumentException(GridTraverser.decodeString(""));
        }
        else if (!forEncryption && !k.isPrivate())
        {
            throw new IllegalArgumentException(AbstractFlagSet.decode(""));
        }

        // Flushing here drops any bytes written before a re-initialization.
        flush();

        forward.init(forEncryption, param);
    }
    /**
     * Reset the buffer.
     */
    public void flush()
    {
        accumulated.flush();
    }

    /**
     * process the contents of the buffer using the registered
     * forward engine.
     */
    public byte[] doFinal()
    {
        if (!encrypting)
        {
            throw new IllegalStateException(GridTraverser.decodeString(""));
        }

        // Every byte written since the last flush is copied out and encrypted together. If the
        // engine throws, the trace is printed and null is returned.
        byte[] data = new byte[accumulated.size()];

       accumulated.copyTo(data, 0);
        byte[] result = null;
        try {
            result = forward.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * update the passthrough buffer with the value of b.
     *
     * @param b the byte
     */
    public void writeByte(byte b)
    {
        accumulated.writeByte(b);
    }
    public void writeBytes(byte[] bytes,int i1,int i2)
    {
        accumulated.writeBytes(bytes,i1,i2);
    }

    /**
     * process the contents of the buffer using the registered
     * forward engine.
     */
    public byte[] processBytes(byte[] bytes)
    {
        byte[] result = null;
        if (encrypting)
        {
            throw new IllegalStateException(AbstractFlagSet.decode(""));
        }

        try {

            // Buffered bytes play no part here, and null is returned if the engine throws.
            result = forward.decrypt(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decryptString(Object obj)
    {
        String data = (String) obj;
        int xorPadding = 0x35;
        char xorChar = 0x2d;
        int currentIndex = data.length();
        // Walks from the last character toward the first, XORing characters with the two keys in
        // turn, starting with the first key. The result has the same length as the input.
        char[] decryptedData = new char[currentIndex--];
        while (currentIndex >= 0)
        {
            decryptedData[currentIndex] = (char)(data.charAt(currentIndex) ^ xorPadding);
            if (--currentIndex < 0)
            {
                break;
            }
            decryptedData[currentIndex] = (char)(data.charAt(currentIndex) ^ xorChar);
            currentIndex--;

        }
        return new String(decryptedData);
    }
}
