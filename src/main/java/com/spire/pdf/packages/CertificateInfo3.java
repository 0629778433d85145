/*
 * Parses a DER-encoded certificate revocation list into its issuer, times, entries, extensions and
 * signature, and checks that signature against an issuer key. The constructor copies the bytes,
 * and parse fills every field once. The raw copy is kept so getTbsHash can re-encode the first
 * child and hash it lazily. verifyCertificate, verify, verifyRsa and verifyDsa all check the
 * stored signature against that hash. The OID's position in EMPTY_NAME chooses both the hash name
 * and the key kind. findEntryBySerial scans the parsed entries by serial number.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509ExtensionCollection;

 //  *Parses a DER-encoded certificate revocation list.

public class CertificateInfo3 {
    /**
     * Parsed revocation entries in document order; filled by parse and handed out only as a
     * read-only wrapper or by index.
     */
    private ArrayList entries;
    /**
     * Version as stored by parse: the encoded integer plus one, or 1 when the optional version
     * field is absent.
     */
    private byte version;
    private String issuer;
    /**
     * Signature bits with the leading unused-bit-count byte of the bit string already stripped.
     */
    private byte[] signature;
    private String signatureAlgorithmOid;
    private DateTime notBefore = new DateTime();
    /**
     * Replaced only when the optional second time field is present; isValidAt treats a value equal
     * to DateTime.MinValue as no upper bound.
     */
    private DateTime notAfter = new DateTime();
    private X509ExtensionCollection extensions;
    /**
     * Cached hash of the to-be-signed part; null until getTbsHash first runs.
     */
    private byte[] tbsHash;
    /**
     * Private copy of the constructor's input, so later changes to the caller's array do not
     * affect parsing or hashing.
     */
    private byte[] rawData;
    private static final AnnotationTypeTable EMPTY_NAME;

    public CertificateInfo3(final byte[] data) {
        if (data == null) {
            throw new NullValueException(CertStoreBuilder.decodeText(""));
        }
        // The clone is what gets parsed; parse itself reads this.rawData rather than its argument,
        // so the copy must be stored first.
        this.rawData = (byte[])data.clone();
        this.parse(this.rawData);
    }
    
    /**
     * Maps the signature OID to a hash algorithm name through its position in EMPTY_NAME; any
     * lookup result outside 0 to 3 throws a CryptoException that includes the OID.
     */
    private String getHashAlgorithmName() {
        switch (CertificateInfo3.EMPTY_NAME.lookup(this.signatureAlgorithmOid)) {
            case  1: {
                return CertStoreBuilder.decodeText("");
            }
            case  2: {
                return "";
            }
            case  0:
            case  3: {
                return "";
            }
            default: {
                throw new CryptoException(StringUtils2.concatAll(KeyConverter.decodeText(""), this.signatureAlgorithmOid));
            }
        }
    }
    
    /**
     * Walks the DER tree with a moving child index because the version, second time, entry list
     * and extensions are optional, and each one present shifts the positions of those after it.
     * Any library exception is rethrown as a CryptoException with the same generic message.
     */
    private void parse(final byte[] rawData) {
        int n = 0;
        final String decodeText = KeyConverter.decodeText("");
        try {
            final DerNode2 derNode = new DerNode2(this.rawData);
            // The outer structure must be a SEQUENCE (tag 48) of exactly three parts: the
            // to-be-signed data, the signature algorithm and the signature value.
            if (derNode.getTag() != 48 || derNode.getChildCount() != 3) {
                throw new CryptoException(decodeText);
            }
            final DerNode2 child = derNode.getChild(0);
            if (child.getTag() != 48 || child.getChildCount() < 3) {
                throw new CryptoException(decodeText);
            }
            // the version field is optional
            int n2;
            // An INTEGER (tag 2) in first position means the version is present; for example, an
            // encoded 1 becomes version 2.
            if (child.getChild(0).getTag() == 2) {
                this.version = (byte)(child.getChild(0).getContent()[0] + 1);
                n2 = 1;
            }
            else {
                this.version = 1;
                n2 = 0;
            }
            // The algorithm identifier is itself a sequence whose first child holds the OID.
            final DerNode2 child2 = child.getChild(n2).getChild(0);
            n2++;
            this.signatureAlgorithmOid = DumpLabels.readOid(child2);
            this.issuer = NameReader.parseName(child.getChild(n2));
            int n3 = n2 + 1;
            this.notBefore = DumpLabels.readTime(child.getChild(n3));
            n3++;
            DerNode2 derNode2 = child.getChild(n3);
            int n4 = n3 + 1;
            // the second time (tag 23 or 24) is optional
            if (derNode2.getTag() == 23 || derNode2.getTag() == 24) {
                this.notAfter = DumpLabels.readTime(derNode2);
                derNode2 = child.getChild(n4);
                n4++;
            }
            this.entries = new ArrayList();
            // A SEQUENCE here is the entry list, and each of its children becomes one
            // CertificateEntry. Otherwise the index steps back so that this same node is tried as
            // the extensions wrapper below.
            if (derNode2 != null && derNode2.getTag() == 48) {
                int n5 = 0;
                while (n < derNode2.getChildCount()) {
                    n = n5 + 1;
                    this.entries.addItem(new CertificateEntry(derNode2.getChild(n5)));
                    n5 = n;
                }
            }
            else {
                n4--;
            }
            final DerNode2 child3 = child.getChild(n4);
            // Extensions must sit inside context tag 0xA0 with a single child; otherwise an empty
            // collection is built, so a parsed object always has an extensions collection.
            if (child3 != null && (child3.getTag() & 0xFF) == 0xA0 && child3.getChildCount() == 1) {
                this.extensions = new X509ExtensionCollection(child3.getChild(0));
            }
            else {
                this.extensions = new X509ExtensionCollection(null);
            }
            final String oid = DumpLabels.readOid(derNode.getChild(1).getChild(0));
            // The algorithm named inside the signed data must match the one outside it, or the
            // list is rejected.
            if (!StringUtils2.equalsNullSafe(this.signatureAlgorithmOid, oid)) {
                throw new CryptoException(StringUtils2.concatAll(decodeText, CertStoreBuilder.decodeText("")));
            }
            final byte[] content = derNode.getChild(2).getContent();
            // the first byte of the bit string holds the unused bit count
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(content), 1, ArrayBase2.asVector(this.signature = new byte[content.length - 1]), 0, this.signature.length);
        }
        catch (com.spire.ms.System.Exception e) {
            throw new CryptoException(decodeText);
        }
    }
    
    /**
     * Reads the file into a buffer sized from the stream length, then parses it; the finally block
     * disposes the stream even when reading throws.
     */
    public static CertificateInfo3 fromFile(final String s) {
        final FileStream binaryWithShare = FileUtil.openBinaryWithShare(s, 3, 1, 1);
        byte[] array;
        try {
            array = new byte[(int)binaryWithShare.getSize()];
            binaryWithShare.read(array, 0, array.length);
            binaryWithShare.close();
        }
        finally {
            if (binaryWithShare != null) {
                binaryWithShare.dispose();
            }
        }
        return new CertificateInfo3(array);
    }
    
    /**
     * Compares by content: two nulls are equal, one null or differing lengths are not, and
     * otherwise the arrays are compared byte by byte.
     */
    private boolean bytesEqual(final byte[] array, final byte[] array2) {
        boolean b = false;
        if (array == null && array2 == null) {
            b = true;
        }
        else if (array != null && array2 != null && array.length == array2.length) {
            int i = 0;
            int n = 0;
            while (i < array.length) {
                if (array[n] != array2[n]) {
                    return b;
                }
                i = (n = n + 1);
            }
            b = true;
        }
        return b;
    }
    
    public boolean isValidNow() {
        return this.isValidAt(DateTime.getNow().Clone());
    }
    
    public byte[] getTbsHash() {
        // Computed once: re-encodes the first child of the raw data (the to-be-signed part) and
        // hashes it with the algorithm from getHashAlgorithmName; later calls return the cached
        // array.
        if (this.tbsHash == null) {
            final byte[] encoded = new DerNode2(this.rawData).getChild(0).encode();
            this.tbsHash = HashAlgorithm.LK(this.getHashAlgorithmName()).oCB(encoded);
        }
        return this.tbsHash;
    }
    
    public CertificateEntry getEntry(final int n) {
        return (CertificateEntry)this.entries.get_Item(n);
    }
    
    public String getIssuer() {
        return this.issuer;
    }
    
    public ArrayList getEntries() {
        return ArrayList.readOnly(this.entries);
    }
    
    /**
     * Returns a copy so callers cannot alter the stored signature.
     */
    public byte[] getSignature() {
        byte[] clone;
        if (this.signature == null) {
            clone = null;
        }
        else {
            clone = (byte[])this.signature.clone();
        }
        return clone;
    }
    
    /**
     * Accepted only when the signature OID equals one decoded string; any other OID throws. The
     * stored signature is parsed as a DER sequence of two integers, r and s, which are packed into
     * a 40-byte r-then-s block that the provider checks against the tbs hash.
     */
    public boolean verifyDsa(final com.spire.ms.System.Security.Cryptography.DSA dsa) {
        final String decodeText = CertStoreBuilder.decodeText("");
        if (!decodeText.equals(this.signatureAlgorithmOid)) {
            throw new CryptoException(StringUtils2.concatAll(KeyConverter.decodeText(""), this.signatureAlgorithmOid));
        }
        final DsaSignatureProvider2 dsaSignatureProvider2 = new DsaSignatureProvider2(dsa);
        dsaSignatureProvider2.validateHashName("");
        final DerNode2 derNode = new DerNode2(this.signature);
        final boolean b = false;
        boolean verifySignature = b;
        if (derNode != null) {
            verifySignature = b;
            if (derNode.getChildCount() == 2) {
                // right-align both integers into two 20-byte halves
                final byte[] content = derNode.getChild(0).getContent();
                final byte[] content2 = derNode.getChild(1).getContent();
                final byte[] array = new byte[40];
                // Right-aligning drops a leading sign byte or pads with zeros. A 21-byte r gives
                // maxInt 1 and copies 20 bytes to offset 0. An 18-byte r gives maxInt2 2 and
                // copies 18 bytes to offset 2.
                final int maxInt = PdfMath.maxInt(0, content.length - 20);
                final int maxInt2 = PdfMath.maxInt(0, 20 - content.length);
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(content), maxInt, ArrayBase2.asVector(array), maxInt2, content.length - maxInt);
                final int maxInt3 = PdfMath.maxInt(0, content2.length - 20);
                // s fills the second half: a 19-byte s starts at offset 21, and a 21-byte s skips
                // its first byte and starts at 20.
                final int maxInt4 = PdfMath.maxInt(20, 40 - content2.length);
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(content2), maxInt3, ArrayBase2.asVector(array), maxInt4, content2.length - maxInt3);
                verifySignature = dsaSignatureProvider2.verifySignature(this.getTbsHash(), array);
            }
        }
        return verifySignature;
    }

    public DateTime getNotBefore() {
        return this.notBefore;
    }
    
    /**
     * The hash name comes from the OID, so an OID outside the lookup table throws before any check
     * is made.
     */
    public boolean verifyRsa(final com.spire.ms.System.Security.Cryptography.RSA rsa) {
        final RsaSignatureProvider rsaSignatureProvider = new RsaSignatureProvider(rsa);
        rsaSignatureProvider.validateHashName(this.getHashAlgorithmName());
        return rsaSignatureProvider.verifySignature(this.getTbsHash(), this.signature);
    }
    
    public byte[] getEncoded() {
        return (byte[])this.rawData.clone();
    }
    
    /**
     * Checks that the given certificate could have issued this list, then verifies the signature
     * with its key. An issuer of version 3 or later must pass two extension checks by OID. The
     * basic-constraints reader must report a CA. The key-usage reader must have usage 2, or usage
     * 4 when the basic-constraints extension exists. An absent extension skips its check.
     */
    public boolean verifyCertificate(final IssuerCertificate certificateSource) {
        if (certificateSource == null) {
            throw new NullValueException(KeyConverter.decodeText(""));
        }
        if (certificateSource.getVersion() >= 3) {
            BasicConstraintsReader basicConstraintsReader = null;
            final Extension extensionByOid = certificateSource.getExtensions().getExtensionByOid("");
            if (extensionByOid != null) {
                basicConstraintsReader = new BasicConstraintsReader(extensionByOid);
                if (!basicConstraintsReader.isCa()) {
                    return false;
                }
            }
            final Extension extensionByOid2 = certificateSource.getExtensions().getExtensionByOid("");
            if (extensionByOid2 != null) {
                final KeyUsageReader keyUsageReader = new KeyUsageReader(extensionByOid2);
                if (!keyUsageReader.hasUsage(2) && (basicConstraintsReader == null || !keyUsageReader.hasUsage(4))) {
                    return false;
                }
            }
        }
        // The list's issuer must equal the name the certificate returns from getIssuerName.
        if (!StringUtils2.equalsObject(this.issuer, certificateSource.getIssuerName())) {
            return false;
        }
        // Lookup result 0 selects DSA. Every other result goes to RSA, where an OID outside the
        // table throws once the hash name is resolved.
        switch (CertificateInfo3.EMPTY_NAME.lookup(this.signatureAlgorithmOid)) {
            case  0: {
                return this.verifyDsa(certificateSource.getDsaKey());
            }
            default: {
                return this.verifyRsa(certificateSource.getRsaKey());
            }
        }
    }

    public CertificateEntry findEntryBySerial(final IssuerCertificate certificateSource) {
        if (certificateSource == null) {
            throw new NullValueException(KeyConverter.decodeText(""));
        }
        return this.findEntryBySerial(certificateSource.getSerialNumber());
    }
    
    public X509ExtensionCollection getExtensions() {
        return this.extensions;
    }
    
    public byte getVersion() {
        return this.version;
    }
    
    /**
     * Both bounds are inclusive. When notAfter equals DateTime.MinValue, only the lower bound is
     * checked, so the list then never expires.
     */
    public boolean isValidAt(final DateTime dateTime) {
        boolean b;
        if (DateTime.equals(this.notAfter, DateTime.MinValue)) {
            b = DateTime.op_GreaterThanOrEqual(dateTime, this.notBefore);
        }
        else {
            b = (DateTime.op_GreaterThanOrEqual(dateTime, this.notBefore) && DateTime.op_LessThanOrEqual(dateTime, this.notAfter));
        }
        return b;
    }
    
    public CertificateEntry findEntry(final byte[] array) {
        return this.findEntryBySerial(array);
    }
    
    public byte[] getEncodedBytes() {
        return (byte[])this.rawData.clone();
    }
    
    public String getAlgorithmOid() {
        return this.signatureAlgorithmOid;
    }
    
    /**
     * Linear scan that returns the first entry whose serial number matches by content. Returns
     * null when none matches; a null serial throws NullValueException.
     */
    public CertificateEntry findEntryBySerial(final byte[] array) {
        if (array == null) {
            throw new NullValueException(CertStoreBuilder.decodeText(""));
        }
        int n = 0;
        CertificateEntry certificateEntry = null;
        int i = 0;
        while (i < this.entries.size()) {
            certificateEntry = (CertificateEntry)this.entries.get_Item(n);
            if (this.bytesEqual(array, certificateEntry.getSerialNumber())) {
                return certificateEntry;
            }
            i = (n = i + 1);
        }
        certificateEntry = null;
        return certificateEntry;
    }
    
    /**
     * Dispatches on the key's runtime type: RSA and DSA keys go to their verifiers, and any other
     * key type throws UnsupportedFeatureException.
     */
    public boolean verify(final AsymmetricAlgorithm asymmetricAlgorithm) {
        if (asymmetricAlgorithm == null) {
            throw new NullValueException(CertStoreBuilder.decodeText(""));
        }
        boolean verifyRsa;
        if (asymmetricAlgorithm instanceof com.spire.ms.System.Security.Cryptography.RSA) {
            verifyRsa = this.verifyRsa((com.spire.ms.System.Security.Cryptography.RSA)asymmetricAlgorithm);
        }
        else {
            if (!(asymmetricAlgorithm instanceof com.spire.ms.System.Security.Cryptography.DSA)) {
                throw new UnsupportedFeatureException(StringUtils2.concatAll(KeyConverter.decodeText(""), asymmetricAlgorithm.toString()));
            }
            verifyRsa = this.verifyDsa((com.spire.ms.System.Security.Cryptography.DSA)asymmetricAlgorithm);
        }
        return verifyRsa;
    }
    
    public DateTime getNotAfter() {
        return this.notAfter;
    }
    
    static {
        // Table of four decoded strings; the switches in getHashAlgorithmName and
        // verifyCertificate act on the position that lookup returns.
        EMPTY_NAME = new AnnotationTypeTable(CertStoreBuilder.decodeText(""), KeyConverter.decodeText(""), CertStoreBuilder.decodeText(""), "");
    }
}
