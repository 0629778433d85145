/*
 * A KeyPairGenerator that makes key pairs with a KeyPairGen engine configured from a
 * CurveParameterSpec. initialize with a spec builds KeyGenParams from the spec's three values and
 * the given random source, then marks the generator ready. If no spec has been applied,
 * generateKeyPair first sets up the Gost3410Oids default curve with a new SecureRandom. Each pair
 * wraps the engine's two results together with the spec in use.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class RsaKeyPairGenerator3 extends KeyPairGenerator {

    public KeyPairGen eng = new KeyPairGen();
    public KeyGenParams param;
    public int strength = 1024;
    public SecureRandom random = null;
    /**
     * Set only by initFromParams; while it is false, generateKeyPair builds default parameters
     * first.
     */
    public boolean initialised = false;
    /**
     * The spec last applied; both keys of each generated pair carry it.
     */
    public CurveParameterSpec keyParams;

    public RsaKeyPairGenerator3() {
        super(PdfIoException.decodeString(""));
    }

    private void initFromParams(CurveParameterSpec spec, SecureRandom random) {
        TripleValue rParam = spec.getTriple();

        // The spec's triple supplies the three ParamSet values in order, paired with whatever
        // random source the caller gave, null included.
        this.param = new KeyGenParams(random, new ParamSet(rParam.getFirstValue(), rParam.getSecondValue(), rParam.getThirdValue()));
        this.eng.initialize(param);
        this.initialised = true;
        // Recorded after the engine accepts the parameters, so if the engine's initialize throws,
        // the previous spec and flag are kept.
        this.keyParams = spec;
    }

    // Decodes an obfuscated string, XOR-ing the characters from the end with two alternating keys.
    public static String decodeString(final Object value) {
        final String text = (String) value;
        final int length = text.length();
        final char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ 7);
            final int next = i - 1;
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x5e);
        }
        return new String(chars);
    }

    @Override
    public KeyPair generateKeyPair()
    {
        if (!initialised)
        {
            initFromParams(new CurveParameterSpec(Gost3410Oids.DEFAULT_CURVE.getName()), new SecureRandom());
        }

        NodePair2 kPair = eng.generate();

        // The first element of the generated pair becomes the RsaKey and the second the
        // DsaPublicKey, each wrapped with keyParams.
        RsaKeyParameter pub = (RsaKeyParameter) kPair.getFirst();
        PublicValueParams priv = (PublicValueParams) kPair.getSecond();

        return new KeyPair(new RsaKey(pub, keyParams), new DsaPublicKey(priv, keyParams));
    }

    @Override
    public void initialize(
            int            strength,
            SecureRandom    random)
    {
        this.strength = strength;
        this.random = random;
    }

    @Override
    public void initialize(
            AlgorithmParameterSpec  params,
            SecureRandom            random)
            throws InvalidAlgorithmParameterException
    {
        // Any other spec type, null included, is rejected before any state changes.
        if (!(params instanceof CurveParameterSpec))
        {
            throw new InvalidAlgorithmParameterException(ErrorCatalog.decodeString(""));
        }

        this.initFromParams((CurveParameterSpec)params, random);
    }
}
