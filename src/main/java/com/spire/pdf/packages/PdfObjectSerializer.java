/*
 * Wraps a private key as a PrivateKeyInfo2, an algorithm identifier paired with the key body,
 * choosing among three key kinds by an instanceof chain in which the first match wins. Any other
 * key type ends in an IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Utility class for converting private keys to PrivateKeyInfo structures.
 */
public class PdfObjectSerializer {
    /**
     * Serializes an asymmetric key to PrivateKeyInfo format.
     * @param key the asymmetric key to serialize
     * @return PrivateKeyInfo2 structure
     * @throws IOException if key type is unsupported
     */
    public static PrivateKeyInfo2 serialize(AsymmetricKey key) throws IOException {
        if (key instanceof BigIntObject) {
            RsaPrivateCrtKeyParams rsaKey = (RsaPrivateCrtKeyParams) key;
            // The eight CRT values go in this order: modulus, public exponent, private exponent,
            // p, q, dp, dq, qInv; the identifier carries null parameters.
            RsaPrivateKeyStructure rsaPrivateKey = new RsaPrivateKeyStructure(
                rsaKey.getModulus(),
                rsaKey.getPublicExponent(),
                rsaKey.getPrivateExponent(),
                rsaKey.getP(),
                rsaKey.getQ(),
                rsaKey.getDP(),
                rsaKey.getDQ(),
                rsaKey.getQInv()
            );

            AlgorithmIdentifier2 algorithmIdentifier = new AlgorithmIdentifier2(
                Config2.defaultConfig,
                NullParameters.INSTANCE
            );

            return new PrivateKeyInfo2(algorithmIdentifier, rsaPrivateKey);
        } else if (key instanceof DsaPrivateKeyParams) {
            DsaPrivateKeyParams dsaKey = (DsaPrivateKeyParams) key;
            BigIntTriple dhParams = dsaKey.getParameters();

            // The domain values p, q and g travel in the identifier, while the body is just the
            // private value x as an integer.
            AlgorithmIdentifier2 algorithmIdentifier = new AlgorithmIdentifier2(
                LookupTree.childH,
                new DhParams(
                    dhParams.getP(),
                    dhParams.getQ(),
                    dhParams.getG()
                )
            );

            IntegerValue dsaPrivateKey = new IntegerValue(dsaKey.getX());

            return new PrivateKeyInfo2(algorithmIdentifier, dsaPrivateKey);
        } else if (key instanceof DsaPrivateKey2) {
            DsaPrivateKey2 dsaKey = (DsaPrivateKey2) key;
            CurveParams dhParams = dsaKey.getParameters();

            NodeHolder dsaParams;
            // Three cases for the domain: none gives null parameters, a KeyParams3 gives its
            // stored parameters, and anything else is written out as an explicit CurveDomain.
            if (dhParams == null) {
                dsaParams = new NodeHolder(NullParameters.INSTANCE);
            } else if (dhParams instanceof KeyParams3) {
                dsaParams = new NodeHolder(((KeyParams3) dhParams).getParams());
            } else {
                dsaParams = new NodeHolder(new CurveDomain(
                    dhParams.getCurve(),
                    dhParams.getG(),
                    dhParams.getN(),
                    dhParams.getH(),
                    dhParams.getSeed()
                ));
            }

            AlgorithmIdentifier2 algorithmIdentifier = new AlgorithmIdentifier2(
                LookupTree.childKBC,
                dsaParams
            );

            // The same parameter holder goes into both the identifier and the key structure,
            // beside the private value d.
            KeyStructure dsaPrivateKey = new KeyStructure(
                dsaKey.getD(),
                dsaParams
            );

            return new PrivateKeyInfo2(algorithmIdentifier, dsaPrivateKey);
        }

        throw new IOException(ConfigDecoder.decode(""));
    }
}
