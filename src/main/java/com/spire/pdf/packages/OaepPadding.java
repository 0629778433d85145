/*
 * Encrypts data with RSA OAEP using SHA-1 through RsaPkcs1Util, with the key supplied as an
 * AsymmetricAlgorithm cast to RSA. When no random generator was set, one is created on the first
 * encryption and then kept. Encryption fails with SignatureException2 until a key is present.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;
import com.spire.ms.System.Security.Cryptography.SHA1;

public class OaepPadding extends KeyExchangeFormatter
{
    private byte[] label;
    private RandomNumberGenerator randomGenerator;
    private com.spire.ms.System.Security.Cryptography.RSA rsa;

    public OaepPadding()
    {
        // Without a key every encryption throws until setKey is called.
        rsa = null;
    }

    public OaepPadding(AsymmetricAlgorithm key)
    {
        setKey(key);
    }

    public void setRandomGenerator(RandomNumberGenerator value) { randomGenerator = value; }

    public RandomNumberGenerator getRandomGenerator() { return randomGenerator; }

    /**
     * The second argument is ignored; every call goes through encryptBlock.
     */
    @Override
    public byte[] encrypt(byte[] rgb, RuntimeType2 fOAEP)
    {
        return encryptBlock(rgb);
    }

    public void setLabel(byte[] value)
    {
        label = value;
    }

    @Override
    public String getAlgorithmName() {
        return null;
    }

    @Override
    public void setKey(AsymmetricAlgorithm key) {
        // The cast throws ClassCastException for a key that is not an RSA instance; a null key
        // leaves rsa null.
        rsa = (com.spire.ms.System.Security.Cryptography.RSA) key;
    }

    public byte[] getLabel()
    {
        return label;
    }

    @Override
    public byte[] encryptBlock(byte[] data) {
        // The generator from RandomNumberGenerator.xY() is stored, so later calls on this instance
        // reuse it unless setRandomGenerator replaces it.
        if (randomGenerator == null) {
            randomGenerator = RandomNumberGenerator.xY();
        }
        if (rsa == null) {
            throw new SignatureException2(StringHelper.passThrough(UnsignedParser.xorDecode("")));
        }
        SHA1 value = SHA1.xY();
        return RsaPkcs1Util.encryptOaep(rsa, value, randomGenerator, data);
    }
}
