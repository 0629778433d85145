/*
 * Adapts a StreamCipher engine to the JCE CipherSpi contract, so that it can serve as a Cipher for
 * encrypting, decrypting, wrapping and unwrapping keys. engineInit turns the key and any parameter
 * spec into engine parameters: from a PBE key's own parameters or a derivation, from a raw key, or
 * from a key with an IV. When the cipher needs an IV that was not supplied, it generates a random
 * one for encryption or wrapping. It then initialises the engine in the chosen direction. Output
 * is always the same length as input. Each doFinal resets the engine, so the next message starts
 * from the initialised state. Wrap and unwrap reuse doFinal on the key's encoded bytes.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherSpiAdapter
        extends CipherSpi implements CipherContract {
    private AlgorithmParameters algorithmParameters;
    private ParametersWithIV ivParameters;
    private StreamCipher engine;

    /**
     * engineInit(AlgorithmParameters) tries these spec classes in this order and keeps the first
     * one the parameters can supply.
     */
    private Class[] supportedParamSpecs = new Class[]{RC2ParameterSpec.class, RC5ParameterSpec.class, IvParameterSpec.class, PBEParameterSpec.class};

    /**
     * A value of zero means the cipher takes no IV; any other value is the length of the random IV
     * generated when encrypting without one.
     */
    private int ivLength = 0;
    private PBEParameterSpec pbeSpec = null;
    private String algorithmName = null;

    public CipherSpiAdapter(StreamCipher streamCipher, int ivLength)
    {
        this.engine = streamCipher;
        this.ivLength = ivLength;
    }

    /**
     * Processes the whole input in one pass and then resets the engine, so a later call starts the
     * stream again. With zero length the engine is only reset. The return value is the input
     * length, because a stream cipher writes one output byte for each input byte.
     */
    @Override
    public int engineDoFinal(
            byte[] input,
            int inOff,
            int length,
            byte[] output,
            int outOff)
            throws BadPaddingException {
        if (length != 0)
        {
            engine.processBytes(input, inOff, length, output, outOff);
        }

        engine.reset();

        return length;
    }

    /**
     * Works like the other doFinal but allocates the output through engineUpdate; a zero length
     * still resets the engine and returns an empty array.
     */
    @Override
    public byte[] engineDoFinal(
            byte[] input,
            int inOff,
            int length)
            throws BadPaddingException, IllegalBlockSizeException
    {
        if (length != 0)
        {
            byte[] out = engineUpdate(input, inOff, length);
            engine.reset();
            return out;
        }

        engine.reset();
        return new byte[0];
    }

    /**
     * A block size of 0 follows the CipherSpi convention for a cipher that is not a block cipher.
     */
    @Override
    public int engineGetBlockSize() {
        return 0;
    }

    @Override
    public byte[] engineGetIV() {
        return ivParameters != null ? ivParameters.getIV() : null;
    }

    /**
     * Gives the key size in bits from its encoded length; for example, a 16-byte key gives 128.
     */
    @Override
    public int engineGetKeySize(Key key) {
        return key.getEncoded().length * 8;
    }

    @Override
    public int engineGetOutputSize(int inputLength) {
        return inputLength;
    }

    /**
     * When no AlgorithmParameters were supplied but a PBE key set a PBE spec, this builds fresh
     * parameters from that spec on each call. Any failure while doing so gives null.
     */
    @Override
    public AlgorithmParameters engineGetParameters() {
        if (algorithmParameters == null && pbeSpec != null)
        {
            try
            {
                AlgorithmParameters params = AlgorithmParameters.getInstance(algorithmName, "");
                params.init(pbeSpec);
                return params;
            }
            catch (Exception e)
            {
                return null;
            }
        }

        return algorithmParameters;
    }

    /**
     * This overload converts the AlgorithmParameters to a spec and hands it to the spec overload.
     * When parameters are given but none of the supported spec classes fits, it throws.
     */
    @Override
    public void engineInit(
            int opmode,
            Key key,
            AlgorithmParameters params,
            SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        AlgorithmParameterSpec paramSpec = null;

        if (params != null)
        {
            for (int i = 0; i != supportedParamSpecs.length; i++)
            {
                try
                {
                    // An exception here only means this spec class does not fit, so the loop moves
                    // on to the next one.
                    paramSpec = params.getParameterSpec(supportedParamSpecs[i]);
                    break;
                }
                catch (Exception e)
                {
                    // continue
                }
            }

            if (paramSpec == null)
            {
                throw new InvalidAlgorithmParameterException(ConfigBuilder.decodeString("")+ params.toString());
            }
        }

        engineInit(opmode, key, paramSpec, random);

        // This must follow the delegated call, because the spec overload sets algorithmParameters
        // to null and would otherwise erase it.
        algorithmParameters = params;
    }

    /**
     * Initialises with no parameter spec. Because this signature may throw only
     * InvalidKeyException, a parameter error is rethrown as one with the same message.
     */
    @Override
    public void engineInit(
            int opmode,
            Key key,
            SecureRandom random)
            throws InvalidKeyException
    {
        try
        {
            engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    /**
     * Only SecretKey instances are accepted. A PBE key takes its engine parameters from the key
     * itself or derives them from a PBEParameterSpec. A plain key takes either no spec or an
     * IvParameterSpec. Any other spec type throws IllegalArgumentException.
     */
    @Override
    public void engineInit(
            int opmode,
            Key key,
            AlgorithmParameterSpec params,
            SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        CipherParameters2  param;

        // These three fields are cleared so that no state from an earlier init survives into this
        // one.
        pbeSpec = null;
        algorithmName = null;
        algorithmParameters = null;

        if (key instanceof SecretKey)
        {
            if (key instanceof KeyMaterialPbe)
            {
                KeyMaterialPbe k = (KeyMaterialPbe)key;

                if (k.getAlgorithmIdentifier() != null)
                {
                    algorithmName = k.getAlgorithmIdentifier().getName();
                }
                else
                {
                    algorithmName = k.getAlgorithm();
                }

                // Parameters already held by the key take precedence over a PBE spec the caller
                // passes in; in that case the spec is rebuilt from the key's salt and iteration
                // count.
                if (k.getPbeParameters() != null)
                {
                    param = k.getPbeParameters();
                    pbeSpec = new PBEParameterSpec(k.getSalt(), k.getIterationCount());
                }
                else if (params instanceof PBEParameterSpec)
                {
                    param = PbeKeyDerivation.deriveForAlgorithm(k, params, engine.getAlgorithmName());
                    pbeSpec = (PBEParameterSpec)params;
                }
                else
                {
                    throw new InvalidAlgorithmParameterException(ConfigBuilder.decodeString(""));
                }

                // When the key reports a non-zero IV length, its parameters must carry an IV,
                // because the cast fails otherwise.
                if (k.getIvLength() != 0)
                {
                    ivParameters = (ParametersWithIV)param;
                }
            }
            else if (params == null)
            {
                param = new KeyParameter(key.getEncoded());
            }
            else if (params instanceof IvParameterSpec)
            {
                param = new ParametersWithIV(new KeyParameter(key.getEncoded()), ((IvParameterSpec)params).getIV());
                ivParameters = (ParametersWithIV)param;
            }
            else
            {
                throw new IllegalArgumentException(LabelConstants.decodeString(""));
            }

            // An IV is needed but was not supplied. It is created only for encrypting or wrapping,
            // because decrypting needs the IV that was used to encrypt; in that case init throws.
            if (ivLength != 0 && !(param instanceof ParametersWithIV))
            {
                SecureRandom ivRandom = random;

                if (ivRandom == null)
                {
                    ivRandom = new SecureRandom();
                }

                if (opmode == Cipher.ENCRYPT_MODE || opmode == Cipher.WRAP_MODE)
                {
                    byte[] iv = new byte[ivLength];

                    ivRandom.nextBytes(iv);
                    param = new ParametersWithIV(param, iv);
                    ivParameters = (ParametersWithIV)param;
                }
                else
                {

                    throw new InvalidAlgorithmParameterException(ConfigBuilder.decodeString(""));

                }
            }

            // Encrypt and wrap both run the engine forward, and decrypt and unwrap both run it
            // backward. Any other mode prints a message and leaves the engine as it was.
            switch (opmode)
            {

                case Cipher.ENCRYPT_MODE:

                case Cipher.WRAP_MODE:
                    engine.init(true, param);
                    break;
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    engine.init(false, param);
                    break;
                default:
                    System.out.println(LabelConstants.decodeString(""));
            }

        }
        else
        {
            throw new InvalidKeyException(ConfigBuilder.decodeString("") + key.getAlgorithm() + LabelConstants.decodeString(""));
        }

    }

    /**
     * Only ECB is accepted, compared without regard to case; any other mode throws.
     */
    @Override
    public void engineSetMode(
            String mode)
    {

        if (!mode.equalsIgnoreCase("ECB"))
        {
            throw new IllegalArgumentException(ConfigBuilder.decodeString("") + mode);
        }

    }

    /**
     * Only one padding name is accepted, compared without regard to case; any other name throws
     * NoSuchPaddingException.
     */
    @Override
    public void engineSetPadding(
            String padding)
            throws NoSuchPaddingException
    {
        if (!padding.equalsIgnoreCase(LabelConstants.decodeString("")))
        {
            throw new NoSuchPaddingException(ConfigBuilder.decodeString("")+padding+ LabelConstants.decodeString(""));
        }
    }

    /**
     * Decrypts the wrapped bytes with doFinal and then rebuilds a key by type. A secret key wraps
     * the raw bytes. A private key with an empty algorithm name is read as private key info.
     * Otherwise KeyFactory decodes X.509 bytes for a public key or PKCS#8 bytes for a private key.
     */
    @Override
    public Key engineUnwrap(
            byte[] input,
            String algName,
            int type)
            throws InvalidKeyException
    {
        byte[]  keyBytes;

        try
        {
            keyBytes = engineDoFinal(input, 0, input.length);
        }
        catch (BadPaddingException e)
        {
            throw new InvalidKeyException(e.getMessage());
        }
        catch (IllegalBlockSizeException e)
        {
            throw new InvalidKeyException(e.getMessage());
        }

        if (type == Cipher.SECRET_KEY)
        {
            return new SecretKeySpec(keyBytes, algName);
        }

        if (algName.equals("") && type == Cipher.PRIVATE_KEY)
        {
            try
            {
                PrivateKeyInfo2 in = PrivateKeyInfo2.getInstance(keyBytes);

                Key privKey = CryptoProvider.toPrivateKey(in);

                if (privKey != null)
                {
                    return privKey;
                }

                throw new InvalidKeyException(ConfigBuilder.decodeString("") + in.getAlgorithmPair().getAlgorithm()+LabelConstants.decodeString(""));
            }
            catch (Exception e)
            {
                throw new InvalidKeyException(ConfigBuilder.decodeString(""));
            }
        }

        try
        {
            KeyFactory kFact = KeyFactory.getInstance(algName, "");

            if (type == Cipher.PUBLIC_KEY)
            {
                return kFact.generatePublic(new X509EncodedKeySpec(keyBytes));
            }
            else if (type == Cipher.PRIVATE_KEY)
            {
                return kFact.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            }
        }
        catch (NoSuchProviderException e)
        {
            throw new InvalidKeyException(LabelConstants.decodeString("") + e.getMessage());
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new InvalidKeyException(ConfigBuilder.decodeString("") + e.getMessage());
        }
        catch (InvalidKeySpecException e)
        {
            throw new InvalidKeyException(LabelConstants.decodeString("") + e.getMessage());
        }

        // This is reached only when the type is neither a secret, a public nor a private key.
        throw new InvalidKeyException(ConfigBuilder.decodeString("") + type);
    }

    /**
     * Writes into the caller's buffer. A DataLengthException from the engine is turned into the
     * ShortBufferException that this method is declared to throw.
     */
    @Override
    public int engineUpdate(
            byte[]  input,
            int     inputOffset,
            int     inputLen,
            byte[]  output,
            int     outputOffset)
            throws ShortBufferException
    {
        try
        {
            engine.processBytes(input, inputOffset, inputLen, output, outputOffset);
        }
        catch (DataLengthException e)
        {
            throw new ShortBufferException(e.getMessage());
        }

        return inputLen;
    }

    /**
     * The output buffer is sized to the input length, which is enough because the stream cipher
     * keeps the length unchanged.
     */
    @Override
    public byte[] engineUpdate(
            byte[]  input,
            int     inputOffset,
            int     inputLen)
    {
        byte[] output = new byte[inputLen];

        engine.processBytes(input, inputOffset, inputLen, output, 0);

        return output;
    }

    /**
     * Encrypts the key's encoded form with doFinal, so the wrapped key is as long as its encoding.
     * A key with no encoding throws InvalidKeyException.
     */
    @Override
    public byte[] engineWrap(
            Key key)
            throws IllegalBlockSizeException, InvalidKeyException
    {
        byte[] encoded = key.getEncoded();
        if (encoded == null)
        {
            throw new InvalidKeyException(LabelConstants.decodeString(""));
        }

        try
        {
            return engineDoFinal(encoded, 0, encoded.length);
        }
        catch (BadPaddingException e)
        {
            throw new IllegalBlockSizeException(e.getMessage());
        }
    }
}
