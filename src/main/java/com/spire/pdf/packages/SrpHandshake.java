/*
 * Self-check that regenerates domain parameters, a key pair and a signature from three
 * SecureRandom sources, and compares the parameters and both signature halves against expected hex
 * values before verifying the signature. The constructor parses the expected modulus and generator
 * and creates the sources, passing each one this object. getKind then runs parameter generation,
 * key generation, signing with the key from getSecond() and verification with the key from
 * getFirst(), in that order, and returns a failed ResultRecord at the first mismatch.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SrpHandshake implements ObjectKind {
    /**
     * context.order is the value that getKind signs and then verifies.
     */
    public final DomainParameters context;

    public BigInteger modulus;

    public BigInteger generator;

    public SecureRandom secretRandom;

    public SecureRandom keyRandom;

    public SecureRandom challengeRandom;

    private SrpHandshake(final DomainParameters context) {
        this.context = context;

        secretRandom = new SecretRandomSource(this);
        keyRandom = new KeyRandomSource(this);
        challengeRandom = new RepeatingSecureRandom(this);

        modulus = new BigInteger(StringDecoder.decode(""), 16);
        generator = new BigInteger(TextDecoder.decode(""), 16);
    }

    @Override
    public String getKindName() {
        return StringDecoder.decode("");
    }

    // Checks the generated parameters and a signature against expected values, then verifies the signature.
    @Override
    public CheckResult getKind() {
        BigInteger r = new BigInteger(TextDecoder.decode(""), 16);
        BigInteger s = new BigInteger(StringDecoder.decode(""), 16);

        DigestBuilder paramGenerator = new DigestBuilder();
        // Asks for 1024-bit parameters drawn from secretRandom; the result must equal the modulus
        // and generator parsed in the constructor, or the check stops before any key is generated.
        paramGenerator.init(1024, 2, secretRandom);

        KeyContext domainParameters = paramGenerator.build();
        if (!modulus.equals(domainParameters.getModulus()) || !generator.equals(domainParameters.getGenerator())) {
            return new ResultRecord(false, getKindName() + TextDecoder.decode(""));
        } else {
            KeyPairGen ggen = new KeyPairGen();
            ggen.initialize(new KeyGenParams(challengeRandom, domainParameters));
            NodePair2 pair = ggen.generateKeyPair();

            CipherParams kParam = new CipherParams(pair.getSecond(), keyRandom);
            DsaSigner dsa = new DsaSigner();
            // true puts the signer in signing mode with the key from getSecond() and keyRandom;
            // the same signer is switched to verifying further down by init(false, ...).
            dsa.init(true, kParam);
            BigInteger[] sig = dsa.sign(context.order);
            // The failure text gives the expected value and the produced value in hex, joined with
            // text read from System.getProperty.
            if (!r.equals(sig[0])) {
                return new ResultRecord(false,
                        getKindName() + StringDecoder.decode("") + System.getProperty(TextDecoder.decode(""))
                                + StringDecoder.decode("") + r.toString(16) + System.getProperty(TextDecoder.decode(""))
                                + StringDecoder.decode("") + sig[0].toString(16));
            }

            if (!s.equals(sig[1])) {
                return new ResultRecord(false,
                        getKindName() + TextDecoder.decode("") + System.getProperty(StringDecoder.decode(""))
                                + TextDecoder.decode("") + s.toString(16) + System.getProperty(StringDecoder.decode(""))
                                + TextDecoder.decode("") + sig[1].toString(16));
            }

            dsa.init(false, pair.getFirst());
            if (!dsa.verify(context.order, sig[0], sig[1])) {
                return new ResultRecord(false, getKindName() + TextDecoder.decode(""));
            } else {
                return new ResultRecord(true, getKindName() + StringDecoder.decode(""));
            }
        }
    }
}
