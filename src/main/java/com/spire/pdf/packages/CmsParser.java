/*
 * Parses a CMS ContentInfo holding signed data by walking its BER/DER bytes in place: readHeader,
 * end and children locate elements as small int arrays, raw copies an element whole, and octets
 * joins octet-string pieces. The constructor keeps the version, encapsulated content info,
 * certificate and CRL sets and each signer info as raw encodings. replaceSigners writes those kept
 * encodings back unchanged around a new digest-algorithm set and new signer infos, then parses the
 * result again with a new CmsParser. getCertificates and getSignedData wrap the kept encodings.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * CMS signed data (RFC 5652) read from its encoding (BER or DER): the type and octets of the
 * content it signs (encapsulated, or handed in where the signature is detached), the
 * certificates that go with it and its signer infos. The signer infos can be replaced, which
 * gives new signed data with the rest as it was.
 */
public class CmsParser {
    /**
     * The object identifier of the signed-data content type. The constructor checks it and
     * replaceSigners encodes it.
     */
    static final String SIGNED_DATA = "1.2.840.113549.1.7.2";

    /**
     * A private copy of the input. getEncoded hands out a copy of it too.
     */
    private final byte[] encoded;
    private final ProcessableContent content;
    private final String contentType;
    /**
     * The raw encodings, header included, so that replaceSigners can write them back byte for
     * byte.
     */
    private final byte[] version;
    private final byte[] encapContentInfo;
    /**
     * Null where the signed data has no [0] certificate set or [1] CRL set.
     */
    private final byte[] certificateSet;
    private final byte[] crlSet;
    private final List<byte[]> certificates = new ArrayList<byte[]>();
    private final List<byte[]> signerInfos = new ArrayList<byte[]>();

    public CmsParser(byte[] encoded) throws IOException {
        this(null, encoded);
    }

    /**
     * Content handed in here wins over any encapsulated content; a detached signature needs it.
     */
    public CmsParser(ProcessableContent content, byte[] encoded) throws IOException {
        this.encoded = encoded.clone();
        int[] contentInfo = readHeader(encoded, 0);
        List<int[]> infoFields = children(encoded, contentInfo);
        // ContentInfo must open with the OID element (tag 0x06) for signed data, followed by the
        // [0] wrapper.
        if (infoFields.size() < 2 || infoFields.get(0)[0] != 0x06
                || !SIGNED_DATA.equals(decodeOid(encoded, infoFields.get(0)))) {
            throw new IOException("not CMS signed data");
        }
        // The [0] explicit wrapper holds one element, the SignedData sequence.
        int[] signedData = children(encoded, infoFields.get(1)).get(0);
        List<int[]> fields = children(encoded, signedData);
        // The fields are, in order: version, digest algorithms, encapsulated content info, an
        // optional [0] and [1], and the signer-info set last.
        this.version = raw(encoded, fields.get(0));
        this.encapContentInfo = raw(encoded, fields.get(2));
        List<int[]> encap = children(encoded, fields.get(2));
        this.contentType = decodeOid(encoded, encap.get(0));
        byte[] certs = null;
        byte[] crls = null;
        // Only the fields between the content info and the last field can be certificate or CRL
        // sets. A tag number of 0 marks certificates; anything else is taken as CRLs.
        for (int i = 3; i < fields.size() - 1; i++) {
            int[] field = fields.get(i);
            if ((field[0] & 0x1F) == 0) {
                certs = raw(encoded, field);
                for (int[] certificate : children(encoded, field)) {
                    // Only plain SEQUENCE entries (0x30) are kept as certificates; other choices
                    // in the set are skipped.
                    if (certificate[0] == 0x30) {
                        this.certificates.add(raw(encoded, certificate));
                    }
                }
            } else {
                crls = raw(encoded, field);
            }
        }
        this.certificateSet = certs;
        this.crlSet = crls;
        for (int[] signerInfo : children(encoded, fields.get(fields.size() - 1))) {
            this.signerInfos.add(raw(encoded, signerInfo));
        }
        if (content != null) {
            this.content = content;
        } else if (encap.size() > 1) {
            this.content = new ProcessableContent(octets(encoded, children(encoded, encap.get(1)).get(0)));
        } else {
            this.content = null;
        }
    }

    public byte[] getEncoded() {
        return this.encoded.clone();
    }

    /** The certificates that go with the signed data, as a store of X.509 entries. */
    public PathCertificate getCertificates(String type) throws IOException {
        List<X509Entry> entries = new ArrayList<X509Entry>();
        for (byte[] certificate : this.certificates) {
            entries.add(new X509Entry(certificate));
        }
        return new ListStore(entries);
    }

    /** The signers of the signed data, in the order of its signer infos. */
    public CmsSignerWrapper getSignedData() {
        com.spire.ms.System.Collections.ArrayList signers = new com.spire.ms.System.Collections.ArrayList();
        byte[] signedContent = this.content == null ? null : this.content.getContent();
        for (byte[] signerInfo : this.signerInfos) {
            signers.add(new SignatureWriter(signerInfo, this.contentType, signedContent));
        }
        return new CmsSignerWrapper(signers);
    }

    /** Signed data as the given one, with the signer infos of the signers instead of its own. */
    public static CmsParser replaceSigners(CmsParser signedData, CmsSignerWrapper signers) throws IOException {
        // Each distinct digest algorithm goes into the set once, in the order it is first seen,
        // compared by the hex form of its whole encoding.
        ByteArrayOutputStream digestAlgorithms = new ByteArrayOutputStream();
        ByteArrayOutputStream signerInfos = new ByteArrayOutputStream();
        List<String> seen = new ArrayList<String>();
        for (Object signer : signers.getSigners()) {
            byte[] signerInfo = ((SignatureWriter) signer).getEncoded();
            signerInfos.write(signerInfo);
            // A SignerInfo opens with version, signer identifier, then digest algorithm, so child
            // 2 is the algorithm.
            byte[] digestAlgorithm = raw(signerInfo, children(signerInfo, readHeader(signerInfo, 0)).get(2));
            String key = toHex(digestAlgorithm);
            if (!seen.contains(key)) {
                seen.add(key);
                digestAlgorithms.write(digestAlgorithm);
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(signedData.version);
        body.write(tlv(0x31, digestAlgorithms.toByteArray()));
        body.write(signedData.encapContentInfo);
        if (signedData.certificateSet != null) {
            body.write(signedData.certificateSet);
        }
        if (signedData.crlSet != null) {
            body.write(signedData.crlSet);
        }
        body.write(tlv(0x31, signerInfos.toByteArray()));
        // Rebuilds SEQUENCE { OID, [0] { SEQUENCE body } } and parses it again, so the new object
        // keeps the same content.
        byte[] contentInfo = tlv(0x30, concat(tlv(0x06, encodeOid(SIGNED_DATA)),
                tlv(0xA0, tlv(0x30, body.toByteArray()))));
        return new CmsParser(signedData.content, contentInfo);
    }

    /** The tag, the offset of the contents and their length (-1 where it is indefinite). */
    static int[] readHeader(byte[] data, int offset) {
        // Only a single-byte tag is read. The array returned is {tag, contents offset, length,
        // header offset}.
        int tag = data[offset] & 0xFF;
        int pos = offset + 1;
        int first = data[pos++] & 0xFF;
        int length;
        // 0x80 alone marks indefinite length, given as -1.
        if (first == 0x80) {
            length = -1;
        } else if ((first & 0x80) != 0) {
            length = 0;
            // Long form: the low seven bits count the length bytes, read big-endian; 0x82 0x01
            // 0x2C gives 300.
            for (int i = 0; i < (first & 0x7F); i++) {
                length = (length << 8) | (data[pos++] & 0xFF);
            }
        } else {
            length = first;
        }
        return new int[] { tag, pos, length, offset };
    }

    /** The offset just past the element whose header is given. */
    static int end(byte[] data, int[] header) {
        if (header[2] >= 0) {
            return header[1] + header[2];
        }
        // With indefinite length, whole child elements are stepped over until the two zero bytes
        // that end the contents, and the end lies past those two bytes.
        int pos = header[1];
        while (data[pos] != 0 || data[pos + 1] != 0) {
            pos = end(data, readHeader(data, pos));
        }
        return pos + 2;
    }

    /** The headers of the elements that a constructed element holds. */
    static List<int[]> children(byte[] data, int[] header) {
        List<int[]> result = new ArrayList<int[]>();
        int pos = header[1];
        // With indefinite length, no limit is known up front; the end-of-contents check and the
        // array's length stop the walk instead.
        int limit = header[2] >= 0 ? header[1] + header[2] : Integer.MAX_VALUE;
        while (pos < limit && pos < data.length) {
            if (header[2] < 0 && data[pos] == 0 && data[pos + 1] == 0) {
                break;
            }
            int[] child = readHeader(data, pos);
            result.add(child);
            pos = end(data, child);
        }
        return result;
    }

    /** The whole encoding of an element, header included. */
    static byte[] raw(byte[] data, int[] header) {
        int stop = end(data, header);
        // The copy starts at the header offset, so the tag and length bytes are included.
        byte[] result = new byte[stop - header[3]];
        System.arraycopy(data, header[3], result, 0, result.length);
        return result;
    }

    /** The octets of an octet string, joined from its pieces where it is constructed. */
    static byte[] octets(byte[] data, int[] header) {
        // Bit 0x20 clear means a primitive string, whose contents are copied directly. A
        // constructed string is joined from its pieces, recursively.
        if ((header[0] & 0x20) == 0) {
            byte[] result = new byte[header[2]];
            System.arraycopy(data, header[1], result, 0, result.length);
            return result;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] piece : children(data, header)) {
            byte[] part = octets(data, piece);
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * Writes a definite length only, with the fewest length bytes: 127 takes one byte, 300 becomes
     * 0x82 0x01 0x2C.
     */
    static byte[] tlv(int tag, byte[] contents) {
        int length = contents.length;
        byte[] header;
        if (length < 0x80) {
            header = new byte[] { (byte) tag, (byte) length };
        } else {
            int bytes = 0;
            for (int n = length; n != 0; n >>>= 8) {
                bytes++;
            }
            header = new byte[2 + bytes];
            header[0] = (byte) tag;
            header[1] = (byte) (0x80 | bytes);
            for (int i = 0; i < bytes; i++) {
                header[2 + i] = (byte) (length >>> (8 * (bytes - 1 - i)));
            }
        }
        return concat(header, contents);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    static byte[] encodeOid(String oid) {
        String[] arcs = oid.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two arcs share one value, 40 times the first plus the second: 1.2 gives 42.
        writeArc(out, Long.parseLong(arcs[0]) * 40 + Long.parseLong(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            writeArc(out, Long.parseLong(arcs[i]));
        }
        return out.toByteArray();
    }

    /**
     * Base 128, high groups first, with bit 0x80 set on all groups but the last: 113549 becomes
     * 0x86 0xF7 0x0D.
     */
    private static void writeArc(ByteArrayOutputStream out, long arc) {
        int groups = 1;
        for (long n = arc >>> 7; n != 0; n >>>= 7) {
            groups++;
        }
        for (int i = groups - 1; i >= 0; i--) {
            int b = (int) ((arc >>> (7 * i)) & 0x7F);
            out.write(i == 0 ? b : (b | 0x80));
        }
    }

    static String decodeOid(byte[] data, int[] header) {
        StringBuilder sb = new StringBuilder();
        long arc = 0;
        boolean first = true;
        for (int i = header[1]; i < header[1] + header[2]; i++) {
            arc = (arc << 7) | (data[i] & 0x7F);
            if ((data[i] & 0x80) == 0) {
                if (first) {
                    // The first value splits back into two arcs: below 80 it is divided by 40 (42
                    // gives 1.2), otherwise the first arc is 2 and the rest is the second arc.
                    int top = arc < 80 ? (int) (arc / 40) : 2;
                    sb.append(top).append('.').append(arc - top * 40L);
                    first = false;
                } else {
                    sb.append('.').append(arc);
                }
                arc = 0;
            }
        }
        return sb.toString();
    }

    /**
     * Two lowercase hex digits per byte, used as an easily compared key for the digest-algorithm
     * encodings.
     */
    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
