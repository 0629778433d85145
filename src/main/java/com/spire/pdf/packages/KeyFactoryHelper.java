/*
 * Builds private-key parameter objects from a private-key info structure, given as bytes, as a
 * parsed ASN.1 object or as a stream. The byte and stream entry points parse the ASN.1 first and
 * then hand the result to fromAsn1. fromAsn1 compares the algorithm identifier against five
 * identifier constants in turn and reads the private-key field in that algorithm's format. An
 * identifier that matches none of them raises a RuntimeException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class KeyFactoryHelper {
    public static AsymmetricKey fromBytes(byte[] bytes) throws IOException {
        return fromAsn1(PrivateKeyInfo2.getInstance(AsnObject.fromByteArray(bytes)));
    }

    public static AsymmetricKey fromAsn1(PrivateKeyInfo2 privateKeyInfo2) throws IOException {
        AsymmetricKey key;
        NameValuePair2 algorithm = privateKeyInfo2.getAlgorithm();
        // The RSA structure carries every CRT component, so the modulus, both exponents, both
        // primes, both prime exponents and the coefficient all go into one parameter object.
        if (algorithm.copyName().equals(PdfNameTable2.RSA_OID)) {
            RsaPrivateKeyStructure rsaKey = RsaPrivateKeyStructure.fromObject(privateKeyInfo2.parsePrivateKey());
            key = new RsaPrivateCrtKeyParams(rsaKey.getModulus(), rsaKey.getPublicExponent(), rsaKey.getPrivateExponent(), rsaKey.getPrime1(), rsaKey.getPrime2(), rsaKey.getExponent1(), rsaKey.getExponent2(), rsaKey.getCoefficient());
        } else if (algorithm.copyName().equals(PdfNameTable2.DH_OID)) {
            SignatureValue signatureValue = SignatureValue.getInstance(algorithm.getValue());
            IntegerValue integerValue = (IntegerValue) privateKeyInfo2.parsePrivateKey();
            BigInteger optionalValue = signatureValue.getOptionalValue();
            // An absent optional value in the algorithm parameters becomes 0, so Key2 gets an int
            // length even when none is encoded.
            int length = optionalValue == null ? 0 : optionalValue.intValue();
            Key2 key2 = new Key2(signatureValue.getFirstValue(), signatureValue.getSecondValue(), null, length);
            key = new DhKeyStructure(integerValue.getValue(), key2);
        } else if (algorithm.copyName().equals(DigestAlgorithms.ECDSA_OID)) {
            // The algorithm parameters are read as an EcdsaSignature, and its two values become
            // the DhParameters2 for the key. The private-key field is cast to IntegerValue, so any
            // other shape fails with a ClassCastException.
            EcdsaSignature signature = EcdsaSignature.fromObject(algorithm.getValue());
            IntegerValue integerValue2 = (IntegerValue) privateKeyInfo2.parsePrivateKey();
            key = new PublicKeyParams(integerValue2.getValue(), new DhParameters2(signature.getR(), signature.getS()));
        } else if (algorithm.copyName().equals(LookupTree.childH)) {
            IntegerValue integerValue3 = (IntegerValue) privateKeyInfo2.parsePrivateKey();
            Asn1Encodable value = algorithm.getValue();
            BigIntTriple params;
            // Parameters are optional in this branch: without them the key is built with null
            // params instead of a BigIntTriple.
            if (value != null) {
                DhParams dhParams = DhParams.getInstance(value.toAsnPrimitive());
                params = new BigIntTriple(dhParams.getP(), dhParams.getQ(), dhParams.getG());
            } else {
                params = null;
            }
            key = new DsaPrivateKeyParams(integerValue3.getValue(), params);
        } else if (algorithm.copyName().equals(LookupTree.childEc)) {
            NodeHolder nodeHolder = new NodeHolder((AsnObject) algorithm.getValue());
            CurveParams curveParams;
            // A named curve keeps its OID in KeyParams3, while explicit curve parameters produce a
            // plain CurveParams without one. FontRegistry2 is consulted only when CurveTable has
            // no entry for the OID.
            if (nodeHolder.isObjectIdentifier()) {
                ObjectIdentifier2 oid = (ObjectIdentifier2) nodeHolder.getNode();
                CurveDomain registry = CurveTable.getByOid(oid);
                if (registry == null) {
                    registry = FontRegistry2.findByObject(oid);
                }
                curveParams = new KeyParams3(oid, registry.getCurve(), registry.getBasePoint(), registry.getOrder(), registry.getCofactor(), registry.getSeed());
            } else {
                CurveDomain registry = CurveDomain.getInstance(nodeHolder.getNode());
                curveParams = new CurveParams(registry.getCurve(), registry.getBasePoint(), registry.getOrder(), registry.getCofactor(), registry.getSeed());
            }
            key = new DsaPrivateKey2(KeyStructure.getInstance(privateKeyInfo2.parsePrivateKey()).getValue(), curveParams);
        } else {
            throw new RuntimeException(ByteVector.decodeText(""));
        }
        return key;
    }

    public static AsymmetricKey fromStream(InputStream inputStream) throws IOException {
        // Reads a single ASN.1 object from the stream through ParserStream and decodes it the same
        // way fromBytes does.
        return fromAsn1(PrivateKeyInfo2.getInstance(new ParserStream(inputStream).readObject()));
    }
}
