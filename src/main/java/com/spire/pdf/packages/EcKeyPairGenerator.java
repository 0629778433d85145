/*
 * Generates elliptic-curve key pairs through a JCA KeyPairGenerator front. initialize accepts a
 * domain spec, a JCA curve spec, a curve name, or null with provider-wide implicit parameters. It
 * turns the spec into curve parameters for paramProvider and records the spec. generateKeyPair
 * then draws a raw pair from paramProvider and wraps it, with or without parameters depending on
 * which spec was recorded. Keys can only be generated after a successful initialize.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

public class EcKeyPairGenerator extends KeyPairGenerator
{
    /**
     * Holds a DomainParameterSpec, an ECParameterSpec or null after initialization, and picks the
     * key wrapping in generateKeyPair.
     */
    public Object        parameterSpec = null;
    /**
     * Produces the raw key pairs once init has been given the engine parameters.
     */
    public ElGamalKeyPairGenerator paramProvider = new ElGamalKeyPairGenerator();

    public String                  algorithmName = "";
    public EcKeyGenerationParameters engine;

    public int                     keySize = 239;
    public SecureRandom            random = null;
    /**
     * Set by each successful branch of initialize(AlgorithmParameterSpec, SecureRandom);
     * generateKeyPair throws until it is true.
     */
    public boolean                 initialized = false;

    public EcKeyPairGenerator()
    {
        super("");
    }

    /**
     * Decodes a string encoded with alternating XOR keys.
     */
    public static String decrypt(Object encoded)
    {
        // A non-String argument throws ClassCastException here.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Walks backwards in steps of two, XOR-ing the last character of each pair with 0x7b and
        // the one before it with 0x76; for length 3, indices 2 and 0 use 0x7b and index 1 uses
        // 0x76.
        int index = length - 1;
        while (index >= 0)
        {
            char last = text.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (last ^ 0x7b);
            if (previous < 0)
            {
                break;
            }
            index = previous - 1;
            chars[previous] = (char) (text.charAt(previous) ^ 0x76);
        }
        return new String(chars);
    }

    @Override
    public KeyPair generateKeyPair()
    {
        if (!initialized)
        {
            throw new IllegalStateException(KeyGenMessages.decrypt(""));
        }
        // The first element is the public key and the second the private key.
        NodePair2            nodePair = paramProvider.generateKeyPair();
        KeyFactoryInput             pub = (KeyFactoryInput)nodePair.getFirst();
        DsaPrivateKey2             priv = (DsaPrivateKey2)nodePair.getSecond();
        KeyPair                 pair;

        // DomainParameterSpec is tested first, so a spec of that type takes this branch.
        if (parameterSpec instanceof DomainParameterSpec)
        {
            DomainParameterSpec p = (DomainParameterSpec)parameterSpec;
            EcPublicKeyImpl       bcPub = new EcPublicKeyImpl(algorithmName, pub, p);
            EcPrivateKey3 bcPriv = new EcPrivateKey3(algorithmName, priv, bcPub, p);

            pair = new KeyPair(bcPub, bcPriv);
        }
        else if (parameterSpec == null)
        {
            EcPublicKeyImpl       bcPub = new EcPublicKeyImpl(algorithmName, pub);
            EcPrivateKey3 bcPriv = new EcPrivateKey3(algorithmName, priv);

            pair = new KeyPair(bcPub, bcPriv);
        }
        else
        {
            ECParameterSpec p = (ECParameterSpec)parameterSpec;
            EcPublicKeyImpl       bcPub = new EcPublicKeyImpl(algorithmName, pub, p);
            EcPrivateKey3 bcPriv = new EcPrivateKey3(algorithmName, priv, bcPub, p);

            pair = new KeyPair(bcPub, bcPriv);
        }

        return pair;
    }

    @Override
    public void initialize(
            int         keySize,
            SecureRandom    random)
    {
        this.keySize = keySize;
        this.random = random;

        // A spec must already have been recorded by an earlier initialize call; the key size alone
        // cannot choose a curve.
        if (parameterSpec == null)
        {
            throw new InvalidParameterException(KeyGenMessages.decrypt(""));
        }

        try
        {
            initialize((ECGenParameterSpec)parameterSpec, random);
        }
        catch (InvalidAlgorithmParameterException e)
        {
            // A checked parameter failure is rethrown unchecked, as the overridden signature
            // requires.
            throw new InvalidParameterException(ParameterMessages.decrypt(""));
        }
    }

    @Override
    public void initialize(
            AlgorithmParameterSpec algorithmParameterSpec,
            SecureRandom        random)
            throws InvalidAlgorithmParameterException
    {
        // The curve, base point and order are used as given, without a cofactor.
        if (algorithmParameterSpec instanceof DomainParameterSpec)
        {
            DomainParameterSpec dps = (DomainParameterSpec)algorithmParameterSpec;
            this.parameterSpec = algorithmParameterSpec;
            this.engine = new EcKeyGenerationParameters(
                    new CurveParams(dps.getCurve(), dps.getBasePoint(), dps.getOrder()), random);

            paramProvider.init(engine);

            initialized = true;
        }
        else if (algorithmParameterSpec instanceof ECParameterSpec)
        {
            ECParameterSpec ecP = (ECParameterSpec)algorithmParameterSpec;

            this.parameterSpec = algorithmParameterSpec;

            // The JCA curve and generator are converted to internal types, and the int cofactor is
            // widened to BigInteger.
            ECCurve curve = EcCurves.convertCurve(ecP.getCurve());
            EcPoint3 g = EcCurves.convertPoint(curve, ecP.getGenerator(), false);

            this.engine = new EcKeyGenerationParameters(
                    new CurveParams(curve, g, ecP.getOrder(), BigInteger.valueOf(ecP.getCofactor())), random);

            paramProvider.init(engine);

            initialized = true;
        }
        else if ((algorithmParameterSpec instanceof ECGenParameterSpec) || (algorithmParameterSpec instanceof NamedCurveSpec))
        {
            String name;
            if (algorithmParameterSpec instanceof ECGenParameterSpec)
            {
                name = ((ECGenParameterSpec)algorithmParameterSpec).getName();
            }
            else
            {
                name = ((NamedCurveSpec)algorithmParameterSpec).getCurveName();
            }

            // An unknown name gives null and is rejected with the name appended to the message.
            NamedCurveParameters p = CurveRegistry.lookup(name);
            if (p == null)
            {
                throw new InvalidAlgorithmParameterException(ParameterMessages.decrypt("") + name);
            }
            // Records a spec built from the registry values, so generateKeyPair attaches the named
            // parameters to the keys.
            this.parameterSpec = new MessageStrings(
                    name, p.getCurve(), p.getBasePoint(), p.getOrder(), p.getCofactor(), p.getSeed());
            ECParameterSpec ecP = (ECParameterSpec)this.parameterSpec;

            ECCurve curve = EcCurves.convertCurve(ecP.getCurve());
            EcPoint3 g = EcCurves.convertPoint(curve, ecP.getGenerator(), false);

            this.engine = new EcKeyGenerationParameters(
                    new CurveParams(curve, g, ecP.getOrder(), BigInteger.valueOf(ecP.getCofactor())), random);

            paramProvider.init(engine);

            initialized = true;
        }
        else if (algorithmParameterSpec == null && CryptoProvider.configLock.getImplicitParameters() != null)
        {
            DomainParameterSpec dps = CryptoProvider.configLock.getImplicitParameters();
            this.parameterSpec = algorithmParameterSpec;
            this.engine = new EcKeyGenerationParameters(
                    new CurveParams(dps.getCurve(), dps.getBasePoint(), dps.getOrder()), random);

            paramProvider.init(engine);

            initialized = true;
        }
        else if (algorithmParameterSpec == null && CryptoProvider.configLock.getImplicitParameters() == null)
        {
            throw new InvalidAlgorithmParameterException(KeyGenMessages.decrypt(""));
        }
        else
        {
            throw new InvalidAlgorithmParameterException(ParameterMessages.decrypt("")
                    + algorithmParameterSpec.getClass().getName());
        }
    }

    public static String decodeString(String value) {
        return value;
    }
}
