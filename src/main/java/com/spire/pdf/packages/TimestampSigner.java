/*
 * Signs content with the signature's certificate as CMS signed data. Where the signature has a
 * time-stamp generator, the result is parsed again and rebuilt. Each signer info gains the token
 * issued for its own signature value, and every enclosing length header is written afresh. Without
 * a generator, the certificate's signed data is returned unchanged.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfCertificate;
import com.spire.pdf.security.PdfSignature;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Signs content as the signature's certificate does (CMS signed data) and adds to each signer
 * the time-stamp token that the signature's time-stamp generator gives for the signer's
 * signature value, as the unsigned attribute id-aa-timeStampToken (RFC 3161, appendix A).
 */
public class TimestampSigner {
    /**
     * The object identifier of the time-stamp token attribute; it is written as the attribute's
     * type.
     */
    private static final String TIME_STAMP_TOKEN = "1.2.840.113549.1.9.16.2.14";
    private static final int OCTET_STRING = 0x04;
    private static final int UNSIGNED_ATTRIBUTES = 0xA1;

    private final PdfSignature signature;

    public TimestampSigner(PdfSignature signature) {
        this.signature = signature;
    }

    /** The signed data of the content's pieces, one after another, each signer time-stamped. */
    public byte[] sign(byte[][] content) throws Exception {
        PdfCertificate certificate = this.signature.getCertificate();
        // The content pieces are signed in the order given.
        byte[] signedData = certificate.sign(content);
        if (this.signature.getTimestampGenerator() == null) {
            return signedData;
        }
        return addTimestamps(signedData);
    }

    private byte[] addTimestamps(byte[] cms) throws Exception {
        int[] contentInfo = CmsParser.readHeader(cms, 0);
        List<int[]> contentInfoParts = CmsParser.children(cms, contentInfo);
        // The content info holds the content type followed by an explicit [0] wrapper, and the
        // signed-data sequence is the wrapper's first child.
        int[] signedData = CmsParser.children(cms, contentInfoParts.get(1)).get(0);
        List<int[]> parts = CmsParser.children(cms, signedData);

        ByteArrayOutputStream signerInfos = new ByteArrayOutputStream();
        // The signer infos set is taken to be the last field of the signed data; each signer in it
        // is rebuilt in turn.
        for (int[] signerInfo : CmsParser.children(cms, parts.get(parts.size() - 1))) {
            signerInfos.write(timestamped(cms, signerInfo));
        }

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The fields before the signer infos, such as version, digest algorithms, content and
        // certificates, are copied byte for byte. Only the signer infos and the headers above them
        // are re-encoded, because their lengths grow.
        for (int i = 0; i < parts.size() - 1; i++) {
            body.write(CmsParser.raw(cms, parts.get(i)));
        }
        body.write(CmsParser.tlv(0x31, signerInfos.toByteArray()));
        return CmsParser.tlv(0x30, CmsParser.concat(
                CmsParser.raw(cms, contentInfoParts.get(0)),
                CmsParser.tlv(0xA0, CmsParser.tlv(0x30, body.toByteArray()))));
    }

    /** The signer info with the token for its signature value among its unsigned attributes. */
    private byte[] timestamped(byte[] cms, int[] signerInfo) throws Exception {
        // The scan starts at field 3 to skip the version, the signer identifier and the digest
        // algorithm. The first octet string after them is the signature value. If none is found,
        // null is passed to the generator.
        List<int[]> fields = CmsParser.children(cms, signerInfo);
        byte[] signatureValue = null;
        for (int i = 3; i < fields.size(); i++) {
            if (fields.get(i)[0] == OCTET_STRING) {
                signatureValue = CmsParser.octets(cms, fields.get(i));
                break;
            }
        }
        byte[] token = this.signature.getTimestampGenerator().generateTimestamp(signatureValue);
        // The attribute is a sequence of the OID and a set that holds the token.
        byte[] attribute = CmsParser.tlv(0x30, CmsParser.concat(
                CmsParser.tlv(0x06, CmsParser.encodeOid(TIME_STAMP_TOKEN)), CmsParser.tlv(0x31, token)));

        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        int[] last = fields.get(fields.size() - 1);
        boolean hasUnsigned = last[0] == UNSIGNED_ATTRIBUTES;
        // An existing unsigned attributes field is left out here; its contents are merged into the
        // new field below.
        for (int i = 0; i < fields.size() - (hasUnsigned ? 1 : 0); i++) {
            contents.write(CmsParser.raw(cms, fields.get(i)));
        }
        byte[] unsigned = attribute;
        if (hasUnsigned) {
            byte[] existing = CmsParser.raw(cms, last);
            // The tag and length bytes are cut from the existing field, so its attributes are kept
            // and the new attribute follows them inside one fresh [1] field.
            byte[] existingContents = new byte[existing.length - (last[1] - last[3])];
            System.arraycopy(existing, last[1] - last[3], existingContents, 0, existingContents.length);
            unsigned = CmsParser.concat(existingContents, attribute);
        }
        contents.write(CmsParser.tlv(UNSIGNED_ATTRIBUTES, unsigned));
        return CmsParser.tlv(0x30, contents.toByteArray());
    }
}
