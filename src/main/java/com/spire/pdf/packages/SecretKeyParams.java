package com.spire.pdf.packages;

import java.security.Key;

public class SecretKeyParams
    extends KeyParams2
{
    public SecretKeyParams(
        NameValuePair2 encPair,
        Key       key)
    {
        super(encPair, toKeyMaterial(key));
    }

    /**
     * <p>Extracts key material from a {@link Key} object.</p>
     * <p>Returns the encoded form from {@link Key#getEncoded()}, or the key
     * itself when it has no encoded form.</p>
     *
     * @param key the given Key object
     * @return the key material from the {@code key} object
     */
    private static Object toKeyMaterial(Key key)
    {
        byte[] bytes = key.getEncoded();
        return (bytes != null) ? bytes : key;
    }
}
