package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the body of an armored (PEM) RSA private-key block, the RSAPrivateKey sequence of
 * PKCS #1 (RFC 8017: version, modulus, public and private exponents, the two primes, their
 * exponents and the coefficient), into the key pair: the public key (modulus and public
 * exponent) and the private key, each under the rsaEncryption algorithm.
 */
public class RsaKeyPairParser implements KeyPairParser {
    public final ObjectParser2 source;

    public RsaKeyPairParser(ObjectParser2 source, ConstructorMarker marker) {
        this.source = source;
    }

    @Override
    public PdfContext3 parse(byte[] data) throws IOException {
        try {
            SequenceReader sequence = SequenceReader.of(data);
            if (sequence.size() != 9) {
                throw new ChainedIOException("malformed sequence in RSA private key");
            }
            RsaPrivateKeyStructure key = RsaPrivateKeyStructure.fromObject(sequence);
            AlgorithmIdentifier2 algorithm = new AlgorithmIdentifier2(PdfNameTable2.RSA_ENCRYPTION, Asn1Null.INSTANCE);
            return new PdfContext3(
                    new AlgorithmPair2(algorithm, new RsaPublicKey(key.getModulus(), key.getPublicExponent())),
                    new PrivateKeyInfo2(algorithm, key));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ChainedIOException("problem creating RSA private key: " + e, e);
        }
    }
}
