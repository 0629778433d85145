package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Makes the public key that a subject public key info (X.509) holds, by its algorithm: RSA (the
 * modulus and exponent), Diffie-Hellman (y with p, g and the private-value length), ElGamal (y
 * with p and g), DSA (y with p, q and g when given) and elliptic curves (the point on the named or
 * given curve).
 */
public final class PublicKeyFactory {

    private PublicKeyFactory() {
    }

    /** The key of the DER encoding of a subject public key info. */
    public static AsymmetricKey parsePublicKey(byte[] encoded) throws IOException {
        return parse(AlgorithmPair2.getInstance(AsnObject.fromByteArray(encoded)));
    }

    public static AsymmetricKey parseKey(AlgorithmPair2 keyInfo) throws IOException {
        return parse(keyInfo);
    }

    public static AsymmetricKey parse(AlgorithmPair2 keyInfo) throws IOException {
        AlgorithmIdentifier2 algorithm = keyInfo.getAlgorithm();
        ObjectIdentifier2 oid = algorithm.copyName();
        if (oid.equals(PdfNameTable2.RSA_OID)) {
            RsaPublicKey key = RsaPublicKey.fromObject(keyInfo.parsePayload());
            return new BigIntObject(false, key.getModulus(), key.getPublicExponent());
        } else if (oid.equals(PdfNameTable2.DH_OID)) {
            SignatureValue params = SignatureValue.getInstance(algorithm.getValue());
            BigInteger length = params.getOptionalValue();
            Key2 domain = new Key2(params.getFirstValue(), params.getSecondValue(), null, length == null ? 0 : length.intValue());
            return new BigIntegerKey(((IntegerValue) keyInfo.parsePayload()).getValue(), domain);
        } else if (oid.equals(DigestAlgorithms.ECDSA_OID)) {
            EcdsaSignature params = EcdsaSignature.fromObject(algorithm.getValue());
            return new PrivateKeyParams(((IntegerValue) keyInfo.parsePayload()).getValue(), new DhParameters2(params.getR(), params.getS()));
        } else if (oid.equals(LookupTree.childH)) {
            Asn1Encodable value = algorithm.getValue();
            BigIntTriple domain = null;
            if (value != null) {
                DhParams params = DhParams.getInstance(value.toAsnPrimitive());
                domain = new BigIntTriple(params.getP(), params.getQ(), params.getG());
            }
            return new DsaPublicKeyParams(((IntegerValue) keyInfo.parsePayload()).getValue(), domain);
        } else if (oid.equals(LookupTree.childEc)) {
            NodeHolder holder = new NodeHolder((AsnObject) algorithm.getValue());
            CurveParams domain;
            if (holder.isObjectIdentifier()) {
                ObjectIdentifier2 curveOid = (ObjectIdentifier2) holder.getNode();
                CurveDomain curve = CurveTable.getByOid(curveOid);
                if (curve == null) {
                    curve = FontRegistry2.findByObject(curveOid);
                }
                domain = new KeyParams3(curveOid, curve.getCurve(), curve.getBasePoint(), curve.getOrder(), curve.getCofactor(), curve.getSeed());
            } else {
                CurveDomain curve = CurveDomain.getInstance(holder.getNode());
                domain = new CurveParams(curve.getCurve(), curve.getBasePoint(), curve.getOrder(), curve.getCofactor(), curve.getSeed());
            }
            return new KeyFactoryInput(domain.getCurve().decodePoint(keyInfo.getParameters().getBytes()), domain);
        }
        throw new IOException("The public key algorithm " + oid.getId() + " is not supported.");
    }
}
