/*
 * Unwraps an encrypted content key using a key-encryption algorithm and the asymmetric key given
 * at construction, and turns the unwrapped bytes into cipher parameters; unwrap failures surface
 * as StreamException.
 */
package com.spire.pdf.packages;

public abstract class AbstractDataDecoder implements ContentKeyDecoder
{
    private AsymmetricKey provider;

    public AbstractDataDecoder(AsymmetricKey provider)
    {
        this.provider = provider;
    }

    public CipherParameters2 decodeBlock(NameValuePair2 kekRecipientInfo, NameValuePair2 keyEncryptionAlgorithm, byte[] encryptedKey)
        throws StreamException
    {
        // A fresh unwrapper is built on every call from the recipient info and the stored key, so
        // no unwrap state carries over between calls.
        CipherUnwrapper unwrapper = new CipherUnwrapperImpl(kekRecipientInfo, provider);
        try
        {
            return ByteSourceUtil.toEntry(unwrapper.unwrap(keyEncryptionAlgorithm, encryptedKey));
        }
        catch (DecodeException e)
        {
            // The DecodeException is passed as the cause, so callers can still reach the original
            // failure.
            throw new StreamException(BlockCipherEngine.decodeString("") + e.getMessage(), e);
        }
    }

}
