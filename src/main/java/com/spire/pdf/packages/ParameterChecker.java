/*
 * Checks a DSA implementation by generating 1024-bit domain parameters and a key pair from fixed
 * random sources, signing the message held in params, and comparing the modulus, the generator and
 * both signature parts with expected values parsed from hex strings. getKind runs these steps in
 * order and stops at the first mismatch, returning a failed ResultRecord whose message starts with
 * getKindName. The check passes only if the signature also verifies with the other key of the
 * pair.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ParameterChecker implements ObjectKind {

    public final DomainParameters params;
    public SecureRandom randomA;
    public SecureRandom randomB;
    public SecureRandom randomC;
    public BigInteger modulus;
    public BigInteger generator;

    /**
     * Each random source is given this instance. The expected modulus and generator are parsed
     * once here as base-16 numbers, while the expected signature values are parsed again on each
     * getKind call.
     */
    private ParameterChecker(DomainParameters params) {
        this.params = params;
        randomA = new FixedRandom(this);
        randomB = new CounterRandom(this);
        randomC = new SeededRandom(this);
        modulus = new BigInteger(TiffMetadataBase.decodeString(""), 16);
        generator = new BigInteger(TableWriter.decodeString(""), 16);
    }

    @Override
    public String getKindName() {
        return TiffMetadataBase.decodeString("");
    }

    @Override
    public CheckResult getKind()
        {
            ResultRecord result;
            BigInteger pU;
            BigInteger p0;

            pU = new BigInteger(TableWriter.decodeString(""), 16);
            p0 = new BigInteger(TiffMetadataBase.decodeString(""),16);

            DigestBuilder pGen = new DigestBuilder();

            // The comparisons below can only match if randomA, randomC and randomB give the same
            // output on every run, since they drive parameter, key and signature generation in
            // that order.
            pGen.generateParams(1024, 1, randomA);

            KeyContext p = pGen.build();

            if (!modulus.equals(p.getModulus()))
            {
                result = new ResultRecord(false, new StringBuilder().insert(0, getKindName())
                        .append(TableWriter.decodeString(""))
                        .toString());
            }
            else if (!generator.equals(p.getGenerator()))
            {
                result = new ResultRecord(false, new StringBuilder().insert(0, getKindName())
                        .append(TableWriter.decodeString(""))
                        .toString());
            }
            else
            {
                KeyPairGen kGen = new KeyPairGen();

                kGen.initialize(new KeyGenParams(randomC, p));

                NodePair2 pair = kGen.generateKeyPair();
                // The second member of the pair signs and the first verifies at the end, so the
                // order of the pair matters.
                CipherParams k1 = new CipherParams(pair.getSecond(), randomB);
                DsaSigner dsa = new DsaSigner();

                dsa.init(true, k1);

                BigInteger[] message = dsa.generateSignature(params.message);

                if (!pU.equals(message[0]))
                {
                    // The failure text shows the expected and the actual first signature value in
                    // hex, each on its own line separated by a system property value.
                    result = new ResultRecord(false, new StringBuilder().insert(0, getKindName())
                            .append(TiffMetadataBase.decodeString(""))
                            .append(System.getProperty(TableWriter.decodeString("")))
                            .append(TiffMetadataBase.decodeString(""))
                            .append(pU.toString(16))
                            .append(System.getProperty(TableWriter.decodeString("")))
                            .append(TiffMetadataBase.decodeString(""))
                            .append(message[0].toString(16))
                            .toString());
                }
                else if (!p0.equals(message[1]))
                {
                    result = new ResultRecord(false, new StringBuilder().insert(0, getKindName())
                            .append(TableWriter.decodeString(""))
                            .append(System.getProperty(TiffMetadataBase.decodeString("")))
                            .append(TableWriter.decodeString(""))
                            .append(p0.toString(16))
                            .append(System.getProperty(TiffMetadataBase.decodeString("")))
                            .append(TableWriter.decodeString(""))
                            .append(message[1].toString(16))
                            .toString());
                }
                else
                {
                    // The same signer is switched to verify mode and reused after signing.
                    dsa.init(false, pair.getFirst());

                    if (dsa.verifySignature(params.message, message[0], message[1]))
                    {
                        result = new ResultRecord(true, new StringBuilder().insert(0, getKindName())
                                .append(TiffMetadataBase.decodeString(""))
                                .toString());
                    }
                    else
                    {
                        result = new ResultRecord(false, new StringBuilder().insert(0, getKindName())
                                .append(TableWriter.decodeString(""))
                                .toString());
                    }
                }
            }

            return result;
        }
}
