/*
 * Builds a DER-encoded CMS SignedData by hand: addSigner queues RSA signers, and generate then
 * turns the content into a ContentInfo of type signedData. For each queued signer, generate
 * digests the content, builds and sorts the signed attributes, and signs their SET encoding with
 * raw RSA over an EMSA-PKCS1-v1_5 block. Certificates come from the inherited certificates
 * collection. Signers must be added before generate, and the queue is not emptied by it.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Generates CMS signed data (RFC 5652). Each signer added signs, with its RSA key (PKCS #1 v1.5,
 * RFC 8017), the signed attributes that carry the content type, the signing time and the digest
 * of the content; the certificates added go with the signed data, and the content itself is
 * encapsulated or left out (a detached signature).
 */
public class CmsSigner extends SignatureContext2 {
    /** id-data: the content is plain octets. */
    public static final String DATA_CONTENT_TYPE = "1.2.840.113549.1.7.1";
    /** rsaEncryption: the signature is an RSA one. */
    public static final String ENCRYPTION_ALGORITHM = "1.2.840.113549.1.1.1";
    /** id-sha256: the digest of the content and of the signed attributes. */
    public static final String DIGEST_ALGORITHM = "2.16.840.1.101.3.4.2.1";

    private static final String ATTR_CONTENT_TYPE = "1.2.840.113549.1.9.3";
    private static final String ATTR_MESSAGE_DIGEST = "1.2.840.113549.1.9.4";
    private static final String ATTR_SIGNING_TIME = "1.2.840.113549.1.9.5";
    private static final byte[] DER_NULL = { 0x05, 0x00 };

    /**
     * Kept in the order added; generate writes one SignerInfo per entry in that same order.
     */
    private final List<PendingSigner> pendingSigners = new ArrayList<PendingSigner>();

    /** Adds a signer: its private key, its certificate and the algorithms it signs with. */
    public void addSigner(AsymmetricKey privateKey, X509Entry certificate, String encryptionOid, String digestOid) {
        // Signing later reads only the modulus and exponent of this key, so anything that is not a
        // private BigIntObject is refused here.
        if (!(privateKey instanceof BigIntObject) || !privateKey.isPrivate()) {
            throw new IllegalArgumentException("an RSA private key is needed to sign");
        }
        this.pendingSigners.add(new PendingSigner((BigIntObject) privateKey, certificate, encryptionOid, digestOid));
    }

    /** Signs the content as the given content type and gives the signed data. */
    public CmsParser generate(String contentType, ProcessableContent content, boolean encapsulate) throws IOException {
        // The content is read once, and the same bytes are digested for every signer.
        byte[] data = content.getContent();
        ByteArrayOutputStream digestAlgorithms = new ByteArrayOutputStream();
        ByteArrayOutputStream signerInfos = new ByteArrayOutputStream();
        List<String> digestOids = new ArrayList<String>();
        for (PendingSigner signer : this.pendingSigners) {
            // Digest algorithms are listed once each, in order of first use. For example, signers
            // using SHA-256, SHA-1 and SHA-256 give a set of SHA-256 then SHA-1.
            byte[] digestAlgorithm = algorithm(signer.digestOid);
            if (!digestOids.contains(signer.digestOid)) {
                digestOids.add(signer.digestOid);
                digestAlgorithms.write(digestAlgorithm);
            }
            signerInfos.write(signerInfo(signer, contentType, data, digestAlgorithm));
        }

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // SignedData version 1.
        body.write(CmsParser.tlv(0x02, new byte[] { 1 }));
        body.write(CmsParser.tlv(0x31, digestAlgorithms.toByteArray()));
        byte[] encapType = CmsParser.tlv(0x06, CmsParser.encodeOid(contentType));
        // The content goes in as an OCTET STRING under explicit [0] only when encapsulating;
        // otherwise only the content type OID is written.
        body.write(CmsParser.tlv(0x30, encapsulate
                ? CmsParser.concat(encapType, CmsParser.tlv(0xA0, CmsParser.tlv(0x04, data)))
                : encapType));
        byte[] certificateSet = certificates();
        // The [0] certificate set is left out entirely when no certificates were added.
        if (certificateSet.length > 0) {
            body.write(CmsParser.tlv(0xA0, certificateSet));
        }
        body.write(CmsParser.tlv(0x31, signerInfos.toByteArray()));

        byte[] contentInfo = CmsParser.tlv(0x30, CmsParser.concat(
                CmsParser.tlv(0x06, CmsParser.encodeOid(CmsParser.SIGNED_DATA)),
                CmsParser.tlv(0xA0, CmsParser.tlv(0x30, body.toByteArray()))));
        // The content is handed to the parser separately only when it is absent from the encoding.
        return new CmsParser(encapsulate ? null : content, contentInfo);
    }

    /** The encodings of the certificates added, one after another. */
    private byte[] certificates() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each element must be an Asn1Encodable; any other element fails the cast.
        Iterator iterator = this.certificates.iterator();
        while (iterator.hasNext()) {
            out.write(((Asn1Encodable) iterator.next()).toPrimitive().getEncoded());
        }
        return out.toByteArray();
    }

    private byte[] signerInfo(PendingSigner signer, String contentType, byte[] data, byte[] digestAlgorithm)
            throws IOException {
        byte[] messageDigest = digest(signer.digestOid, data);
        // This is UTCTime in UTC. The time is taken per signer, so signers in one call can get
        // different seconds.
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        byte[][] attributes = {
            attribute(ATTR_CONTENT_TYPE, CmsParser.tlv(0x06, CmsParser.encodeOid(contentType))),
            attribute(ATTR_SIGNING_TIME, CmsParser.tlv(0x17, utc.format(new Date()).getBytes("US-ASCII"))),
            attribute(ATTR_MESSAGE_DIGEST, CmsParser.tlv(0x04, messageDigest)),
        };
        // DER orders the members of a SET OF by their encodings.
        Arrays.sort(attributes, new java.util.Comparator<byte[]>() {
            @Override
            public int compare(byte[] a, byte[] b) {
                // The bytes are compared unsigned, and a shorter prefix sorts first. With id-data
                // and SHA-256, the attributes start 30 18 (content type), 30 1C (signing time) and
                // 30 2F (message digest), so that becomes their order.
                for (int i = 0; i < Math.min(a.length, b.length); i++) {
                    int d = (a[i] & 0xFF) - (b[i] & 0xFF);
                    if (d != 0) {
                        return d;
                    }
                }
                return a.length - b.length;
            }
        });
        // One concatenation serves both the signed SET and the stored [0] field. The two encodings
        // then differ only in tag, which is what lets a verifier rebuild the signed bytes.
        byte[] attributeContents = CmsParser.concat(attributes);
        // The signature covers the attributes encoded as a SET; they are written under [0].
        byte[] signature = sign(signer, CmsParser.tlv(0x31, attributeContents));

        byte[] certificate = signer.certificate.getEncodedCertificate();
        // This takes the children of TBSCertificate, the first element of the certificate
        // sequence. Entry [0] of each int[] holds the tag.
        List<int[]> tbs = CmsParser.children(certificate,
                CmsParser.children(certificate, CmsParser.readHeader(certificate, 0)).get(0));
        // An explicit [0] version field moves every later field on by one.
        int first = (tbs.get(0)[0] == 0xA0) ? 1 : 0;
        byte[] serial = CmsParser.raw(certificate, tbs.get(first));
        // The issuer follows the serial and the signature algorithm, hence first + 2.
        byte[] issuer = CmsParser.raw(certificate, tbs.get(first + 2));

        // The SignerInfo is version 1 with an IssuerAndSerialNumber identifier. It is followed by
        // the digest algorithm, signed attributes, signature algorithm and signature.
        return CmsParser.tlv(0x30, CmsParser.concat(
                CmsParser.tlv(0x02, new byte[] { 1 }),
                CmsParser.tlv(0x30, CmsParser.concat(issuer, serial)),
                digestAlgorithm,
                CmsParser.tlv(0xA0, attributeContents),
                algorithm(signer.encryptionOid),
                CmsParser.tlv(0x04, signature)));
    }

    private static byte[] attribute(String oid, byte[] value) {
        return CmsParser.tlv(0x30, CmsParser.concat(
                CmsParser.tlv(0x06, CmsParser.encodeOid(oid)), CmsParser.tlv(0x31, value)));
    }

    private static byte[] algorithm(String oid) {
        return CmsParser.tlv(0x30, CmsParser.concat(CmsParser.tlv(0x06, CmsParser.encodeOid(oid)), DER_NULL));
    }

    /** EMSA-PKCS1-v1_5 encoding of the digest of the message, raised to the private exponent. */
    private static byte[] sign(PendingSigner signer, byte[] message) throws IOException {
        // The DigestInfo is a SEQUENCE of the algorithm (with NULL parameters) and the digest of
        // the attribute SET. For SHA-256 it is 51 bytes.
        byte[] digestInfo = CmsParser.tlv(0x30, CmsParser.concat(
                algorithm(signer.digestOid), CmsParser.tlv(0x04, digest(signer.digestOid, message))));
        BigInteger modulus = signer.key.getModulus();
        // k is the modulus length in bytes, for example 256 for a 2048-bit key.
        int k = (modulus.bitLength() + 7) / 8;
        // The 11 bytes are 00 01, at least eight FF and a 00 separator.
        if (digestInfo.length + 11 > k) {
            throw new IOException("RSA key too short for the digest");
        }
        byte[] encoded = new byte[k];
        encoded[1] = 0x01;
        // For k = 256 and a 51-byte DigestInfo, bytes 2 to 203 become FF. Byte 204 stays 00 as the
        // separator, and the DigestInfo fills bytes 205 to 255.
        Arrays.fill(encoded, 2, k - digestInfo.length - 1, (byte) 0xFF);
        System.arraycopy(digestInfo, 0, encoded, k - digestInfo.length, digestInfo.length);
        // toByteArray can add a leading sign byte or come back shorter than k.
        byte[] value = new BigInteger(1, encoded).modPow(signer.key.getExponent(), modulus).toByteArray();
        byte[] signature = new byte[k];
        // This drops the extra leading byte or left-pads with zeros so the signature is always
        // exactly k bytes.
        int skip = value.length > k ? value.length - k : 0;
        System.arraycopy(value, skip, signature, k - (value.length - skip), value.length - skip);
        return signature;
    }

    private static byte[] digest(String oid, byte[] data) throws IOException {
        String name;
        // These map digest OIDs to the standard JCA names; any other OID is rejected with an
        // IOException.
        if ("1.3.14.3.2.26".equals(oid)) {
            name = "SHA-1";
        } else if ("2.16.840.1.101.3.4.2.4".equals(oid)) {
            name = "SHA-224";
        } else if ("2.16.840.1.101.3.4.2.1".equals(oid)) {
            name = "SHA-256";
        } else if ("2.16.840.1.101.3.4.2.2".equals(oid)) {
            name = "SHA-384";
        } else if ("2.16.840.1.101.3.4.2.3".equals(oid)) {
            name = "SHA-512";
        } else if ("1.2.840.113549.2.5".equals(oid)) {
            name = "MD5";
        } else {
            throw new IOException("unknown digest algorithm " + oid);
        }
        try {
            return MessageDigest.getInstance(name).digest(data);
        } catch (NoSuchAlgorithmException e) {
            // A JCA provider lacking the algorithm surfaces as an IOException.
            throw new IOException(e);
        }
    }

    /** A signer added and not yet used: its key, certificate and algorithms. */
    private static final class PendingSigner {
        final BigIntObject key;
        final X509Entry certificate;
        /**
         * This is only named in the SignerInfo's signature algorithm. sign works with the RSA key
         * whatever this says.
         */
        final String encryptionOid;
        final String digestOid;

        PendingSigner(BigIntObject key, X509Entry certificate, String encryptionOid, String digestOid) {
            this.key = key;
            this.certificate = certificate;
            this.encryptionOid = encryptionOid;
            this.digestOid = digestOid;
        }
    }
}
