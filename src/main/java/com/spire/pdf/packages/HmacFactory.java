package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

public class HmacFactory implements Factory
{
    public final CipherHolder cryptoProvider;
    public final Key secretKey;
    public final NameValuePair2 algorithmId;

    public HmacFactory(CipherHolder cipherHolder, NameValuePair2 nameValuePair, Key key)
    {
        super();
        this.cryptoProvider = cipherHolder;
        this.algorithmId = nameValuePair;
        this.secretKey = key;
    }

    @Override
    public Object create() throws StreamException, InvalidAlgorithmParameterException, InvalidKeyException, InvalidParameterSpecException, NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException
    {
        javax.crypto.Mac mac = this.cryptoProvider.createMac(this.algorithmId.copyName());
        Asn1Encodable params = this.algorithmId.getValue();
        this.algorithmId.copyName().checkValid();
        if (params != null && !(params instanceof Asn1Null))
        {
            try
            {
                AlgorithmParameters algParams = this.cryptoProvider.createParameters(this.algorithmId.copyName());
                AlgorithmParameterUtil.initParameters(algParams, params);
                mac.init(this.secretKey, algParams.getParameterSpec(IvParameterSpec.class));
            } catch (NoSuchAlgorithmException e)
            {
                throw e;
            } catch (java.io.IOException e)
            {
                throw new InvalidAlgorithmParameterException(e.getMessage());
            }
        }
        else
        {
            mac.init(this.secretKey);
        }
        return mac;
    }
}
