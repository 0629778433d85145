/*
 * Runs a fixed known-answer test of parameter generation, key generation, signing and
 * verification. The constructor loads byte sources and expected hex values from decoded constants.
 * getKind then feeds each source to one stage in a fixed order and checks that stage's output
 * before going on. The first failing check yields a ResultRecord with false and a message that
 * starts with getKindName(); only passing every check yields true. Each stage reads its own
 * source, so reordering the stages or reusing a source would change the generated values.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SignatureVerifier3 implements ObjectKind
{
    /**
     * Its order is the value passed to the signer, both to sign and later to verify.
     */
    public final DomainParameters curve;

    public ByteArrayRandom basePoint;
    public BigInteger sigR;
    public BigInteger sigS;
    public ByteArrayRandom publicKey;
    public ByteArrayRandom signature;

    private SignatureVerifier3(DomainParameters curve)
    {
        this.curve = curve;
        // Concatenates bytes from a decoded constant with 64 bytes that
        // DomainParameters.randomBytes derives from the curve; the parameter builder reads this
        // source.
        this.basePoint = new ByteArrayRandom(new byte[][]{
            ByteCodec4.encodeStringToBytes(StringEncoderF.decodeString
            ("")),
            DomainParameters.randomBytes(curve, 64)});
        this.publicKey = new ByteArrayRandom(ByteCodec4.encodeStringToBytes(StringEncoderB.decodeString
            ("")));
        this.signature = new ByteArrayRandom(ByteCodec4.encodeStringToBytes(StringEncoderF.decodeString
            ("")));
        // These are the expected R and S of the parameter-generation stage, compared against the
        // built digest.
        this.sigR = new BigInteger(StringEncoderB.decodeString
            (""), 16);
        this.sigS = new BigInteger(StringEncoderF.decodeString
            (""), 16);
    }

    /**
     * The provider is not used; this only delegates to the private constructor.
     */
    public SignatureVerifier3(DomainParameters curve, ProviderHandle provider) {
        this(curve);
    }

    @Override
    public String getKindName()
    {
        return StringEncoderB.decodeString
            ("");
    }

    @Override
    public CheckResult getKind()
    {
        CheckResult result;
        BigInteger expectedR = new BigInteger(
            StringEncoderF.decodeString
            (""), 16);
        BigInteger expectedS = new BigInteger(
            StringEncoderB.decodeString
            (""), 16);
        DigestBuilder builder = new DigestBuilder();
        // Passes 512, 1 and basePoint to the builder; the result must have a curve, and its major
        // and minor values must equal the fixed ones before the later checks run.
        builder.init(512, 1, basePoint);
        KeyContext digest = builder.build();
        if (digest.getCurve() == null)
        {
            result = new ResultRecord(false,
                new StringBuilder(0).append(getKindName()).
                append(StringEncoderF.decodeString
                ("")).toString());
        }
        else if (digest.getCurve().getMajor() !=
            29505 ||
            digest.getCurve().getMinor() != 24265)
        {
            result = new ResultRecord(false,
                new StringBuilder(0).append(getKindName()).
                append(StringEncoderB.decodeString
                ("")).toString());
        }
        else if (!basePoint.isExhausted())
        {
            // Fails unless the builder used up all of basePoint, so a stage that reads fewer bytes
            // than it was given is caught.
            result = new ResultRecord(false,
                new StringBuilder(0).append(getKindName()).
                append(StringEncoderF.decodeString
                ("")).toString());
        }
        else if (!sigR.equals(digest.getR()) ||
            !sigS.equals(digest.getS()))
        {
            // The built parameters' R and S must equal the values loaded in the constructor.
            result = new ResultRecord(false,
                new StringBuilder(0).append(getKindName()).
                append(StringEncoderB.decodeString
                ("")).toString());
        }
        else
        {
            KeyPairGen generator = new KeyPairGen();
            // Key generation draws from the signature source, which must be used up afterwards.
            KeyGenParams keyGenerationParameters = new KeyGenParams(signature, digest);
            generator.init(keyGenerationParameters);
            NodePair2 keyPair = generator.generate();
            if (!signature.isExhausted())
            {
                result = new ResultRecord(false,
                    new StringBuilder(0).append(getKindName()).
                    append(StringEncoderF.decodeString
                    ("")).toString());
            }
            else
            {
                // Signs with the pair's second element, using publicKey as the signer's byte
                // source; the value signed is the curve order.
                CipherParams signingParams =
                    new CipherParams(keyPair.getSecond(), publicKey);
                DsaSigner signer = new DsaSigner();
                signer.init(true, signingParams);
                BigInteger[] sig = signer.generateSignature(curve.order);
                if (!publicKey.isExhausted())
                {
                    result = new ResultRecord(false,
                        new StringBuilder(0).append(getKindName()).
                        append(StringEncoderB.decodeString
                        ("")).toString());
                }
                else if (!expectedR.equals(sig[0]))
                {
                    // On a mismatch the message gives the expected and actual values in hex, each
                    // preceded by a system property value and a label.
                    result = new ResultRecord(false,
                        new StringBuilder(0).append(getKindName()).
                        append(StringEncoderF.decodeString
                        ("")).append(System.getProperty(StringEncoderB.decodeString
                            ("")))
                        .append(StringEncoderF.decodeString
                        ("")).append(expectedR.toString(16))
                        .append(System.getProperty(StringEncoderB.decodeString
                            ("")))
                        .append(StringEncoderF.decodeString
                        ("")).append(sig[0].toString(16)).toString());
                }
                else if (!expectedS.equals(sig[1]))
                {
                    result = new ResultRecord(false,
                        new StringBuilder(0).append(getKindName()).
                        append(StringEncoderB.decodeString
                        ("")).append(System.getProperty(StringEncoderF.decodeString
                            ("")))
                        .append(StringEncoderB.decodeString
                        ("")).append(expectedS.toString(16))
                        .append(System.getProperty(StringEncoderF.decodeString
                            ("")))
                        .append(StringEncoderB.decodeString
                        ("")).append(sig[1].toString(16)).toString());
                }
                else
                {
                    // Re-initialises the same signer for verification with the pair's first
                    // element; the test passes only if the R and S just produced verify.
                    signer.init(false, keyPair.getFirst());
                    if (signer.verifySignature
                        (curve.order, sig[0], sig[1]))
                    {
                        result = new ResultRecord(true,
                            new StringBuilder(0).append(getKindName()).
                            append(StringEncoderF.decodeString
                            ("")).toString());
                    }
                    else
                    {
                        result = new ResultRecord(false,
                            new StringBuilder(0).append(getKindName()).
                            append(StringEncoderB.decodeString
                            ("")).toString());
                    }
                }
            }
        }
        return result;
    }
}
