package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

public class RsaSignatureSpi extends SignerBase
{
    public RsaSignatureSpi(BlockCipher cipher, DsaEngine digest, RandomSource random)
    {
        super(cipher, digest, random);
    }

    @Override
    public void engineInitVerify(PublicKey publicKey)
        throws InvalidKeyException
    {
        AsymmetricKey param = KeyConverter.toPublicKeyParams(publicKey);

        digest.reset();
        cipher.init(false, param);
    }

    @Override
    public void engineInitSign(PrivateKey privateKey)
        throws InvalidKeyException
    {
        AsymmetricKey param = KeyConverter.toPrivateKeyParams(privateKey);

        digest.reset();

        if (appRandom != null) {
            cipher.init(true, new CipherParams(param, appRandom));
        } else {
            cipher.init(true, param);
        }
    }
}
