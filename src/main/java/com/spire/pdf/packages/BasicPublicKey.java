package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * A GOST R 34.10 public key: its public value y and the parameter sets it was made with. In its
 * X.509 encoding the key is an octet string of y, least significant byte first, and the
 * algorithm's parameters are the OIDs of the public-key and digest parameter sets.
 */
public class BasicPublicKey implements PublicValueKey {
    private final BigInteger y;
    private final ParameterSpecInfo parameters;

    /** The key a subject public key info holds. */
    public BasicPublicKey(AlgorithmPair2 info) {
        IdentifierSequence params = new IdentifierSequence((SequenceReader) info.getAlgorithm().getParameters());
        byte[] encKey;
        try {
            encKey = Asn1Octets.getInstance(info.parsePayload()).getOctets();
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        byte[] keyBytes = new byte[encKey.length];
        for (int i = 0; i != encKey.length; i++) {
            keyBytes[i] = encKey[encKey.length - 1 - i];
        }
        this.y = new BigInteger(1, keyBytes);
        this.parameters = CurveParameterSpec.fromParameters(params);
    }

    /** The key a spec gives; the spec is made with y, p, q and a in that order. */
    public BasicPublicKey(DsaKeySpec spec) {
        this.y = spec.getPrime();
        this.parameters = new CurveParameterSpec(new TripleValue(spec.getSubprime(), spec.getBase(), spec.getPublicValue()));
    }

    /** The same key, from another implementation of the public key interface. */
    public BasicPublicKey(PublicValueKey key) {
        this.y = key.getY();
        this.parameters = key.getParameterSpec();
    }

    @Override
    public BigInteger getY() {
        return y;
    }

    @Override
    public ParameterSpecInfo getParameterSpec() {
        return parameters;
    }

    @Override
    public String getAlgorithm() {
        return KeyStringDecoder.decodeString("");
    }

    @Override
    public String getFormat() {
        return DataReader.decodeString("");
    }

    @Override
    public byte[] getEncoded() {
        byte[] encKey = y.toByteArray();
        byte[] keyBytes = new byte[encKey[0] == 0 ? encKey.length - 1 : encKey.length];
        for (int i = 0; i != keyBytes.length; i++) {
            keyBytes[i] = encKey[encKey.length - 1 - i];
        }
        try {
            NameValuePair2 algorithm;
            if (parameters instanceof CurveParameterSpec) {
                algorithm = new NameValuePair2(Gost3410Oids.GOST_3410_KEY_ALGORITHM, new IdentifierSequence(
                        new ObjectIdentifier2(parameters.getCurveName()), new ObjectIdentifier2(parameters.getDigestName())));
            } else {
                algorithm = new NameValuePair2(Gost3410Oids.GOST_3410_KEY_ALGORITHM);
            }
            return new AlgorithmPair2(algorithm, new ByteStream2(keyBytes)).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PublicValueKey)) {
            return false;
        }
        PublicValueKey other = (PublicValueKey) o;
        return y.equals(other.getY()) && parameters.equals(other.getParameterSpec());
    }

    @Override
    public int hashCode() {
        return y.hashCode() ^ parameters.hashCode();
    }
}
