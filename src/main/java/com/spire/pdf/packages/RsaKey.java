package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * A GOST R 34.10 public key as a key pair generator gives it: the public value y and the
 * parameter sets the pair was made with. Its encoding is the subject public key info: the
 * algorithm with the OIDs of the public-key and digest parameter sets, and y as an octet string,
 * least significant byte first.
 */
public class RsaKey implements PublicValueKey {
    private final BigInteger y;
    private final ParameterSpecInfo parameters;

    public RsaKey(RsaKeyParameter key, ParameterSpecInfo parameters) {
        this.y = key.getKeyValue();
        this.parameters = parameters;
    }

    @Override
    public BigInteger getY() {
        return this.y;
    }

    @Override
    public ParameterSpecInfo getParameterSpec() {
        return this.parameters;
    }

    @Override
    public String getAlgorithm() {
        return KeyStringDecoder.decodeString("");
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        byte[] value = this.y.toByteArray();
        int length = value[0] == 0 ? value.length - 1 : value.length;
        byte[] keyBytes = new byte[length];
        for (int i = 0; i != length; i++) {
            keyBytes[i] = value[value.length - 1 - i];
        }

        try {
            AlgorithmIdentifier2 algorithm;
            if (this.parameters instanceof CurveParameterSpec) {
                algorithm = new AlgorithmIdentifier2(Gost3410Oids.GOST_3410_KEY_ALGORITHM,
                        new IdentifierSequence(new ObjectIdentifier2(this.parameters.getCurveName()),
                                new ObjectIdentifier2(this.parameters.getDigestName())));
            } else {
                algorithm = new AlgorithmIdentifier2(Gost3410Oids.GOST_3410_KEY_ALGORITHM);
            }
            return new AlgorithmPair2(algorithm, new ByteStream2(keyBytes)).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
