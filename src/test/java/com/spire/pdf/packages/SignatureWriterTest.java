/*
 * Builds a self-signed RSA certificate and a CMS signer info by hand from DER pieces, then asks
 * SignatureWriter to verify the signer info with and without the content. The signed attributes
 * hold only a SHA-256 message digest of the content, so verification must fail when that content
 * is absent.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;

import org.junit.Test;

/** A signer info's signature, over its signed attributes, holds only for the content they digest. */
public class SignatureWriterTest {

    @Test
    public void signedAttributesVerifyOnlyAgainstTheirContent() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        byte[] name = CmsParser.tlv(0x30, CmsParser.tlv(0x31, CmsParser.tlv(0x30, CmsParser.concat(
                CmsParser.tlv(0x06, CmsParser.encodeOid("2.5.4.3")), CmsParser.tlv(0x0C, "signer".getBytes("UTF-8"))))));
        byte[] sha256WithRsa = algorithm("1.2.840.113549.1.1.11");
        // The to-be-signed part holds version tag [0] with value 2 (v3), serial 1, the signature
        // algorithm, issuer, validity, subject and the key's X.509 encoding. The BIT STRING below
        // starts with a 0 byte for no unused bits.
        byte[] tbs = CmsParser.tlv(0x30, CmsParser.concat(CmsParser.tlv(0xA0, CmsParser.tlv(0x02, new byte[] {2})),
                CmsParser.tlv(0x02, new byte[] {1}), sha256WithRsa, name,
                CmsParser.tlv(0x30, CmsParser.concat(CmsParser.tlv(0x17, "200101000000Z".getBytes("US-ASCII")),
                        CmsParser.tlv(0x17, "400101000000Z".getBytes("US-ASCII")))),
                name, pair.getPublic().getEncoded()));
        final byte[] certificate = CmsParser.tlv(0x30, CmsParser.concat(tbs, sha256WithRsa,
                CmsParser.tlv(0x03, CmsParser.concat(new byte[] {0}, sign(pair, tbs)))));
        X509Entry entry = new X509Entry() {
            @Override
            public byte[] getEncodedCertificate() {
                return certificate;
            }
        };

        byte[] content = "signed content".getBytes("UTF-8");
        byte[] attributes = CmsParser.tlv(0x30, CmsParser.concat(CmsParser.tlv(0x06, CmsParser.encodeOid("1.2.840.113549.1.9.4")),
                CmsParser.tlv(0x31, CmsParser.tlv(0x04, MessageDigest.getInstance("SHA-256").digest(content)))));
        byte[] signerInfo = CmsParser.tlv(0x30, CmsParser.concat(CmsParser.tlv(0x02, new byte[] {1}),
                CmsParser.tlv(0x30, CmsParser.concat(name, CmsParser.tlv(0x02, new byte[] {1}))),
                algorithm("2.16.840.1.101.3.4.2.1"), CmsParser.tlv(0xA0, attributes), algorithm("1.2.840.113549.1.1.1"),
                CmsParser.tlv(0x04, sign(pair, CmsParser.tlv(0x31, attributes)))));

        // 1.2.840.113549.1.7.1 is the data content type. With null content, nothing matches the
        // message digest attribute.
        assertTrue(new SignatureWriter(signerInfo, "1.2.840.113549.1.7.1", content).verify(entry));
        assertFalse(new SignatureWriter(signerInfo, "1.2.840.113549.1.7.1", null).verify(entry));
    }

    private static byte[] algorithm(String oid) {
        // An AlgorithmIdentifier: the OID followed by DER NULL parameters (5, 0).
        return CmsParser.tlv(0x30, CmsParser.concat(CmsParser.tlv(0x06, CmsParser.encodeOid(oid)), new byte[] {5, 0}));
    }

    private static byte[] sign(KeyPair pair, byte[] data) throws Exception {
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data);
        return signer.sign();
    }
}
