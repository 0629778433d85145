/*
 * Reads and builds a signed-data structure in the CMS layout, held as a DER node tree. The byte
 * and string constructors run parseData, which fills the version, header set, content info,
 * certificates and signer infos in that order. verify then uses that parsed state: it checks the
 * first signer's digest and RSA signature against the public key of the last parsed certificate.
 * Signing goes the other way: sign and the buildEnvelope* methods load a CertificateChain2 from a
 * sink and password, build a fresh tree in buildEnvelope, and return it as padded hex. An instance
 * made with the boolean-only constructor has none of the parsed fields set, so it can sign but not
 * verify.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

public class CmsSignature extends DerNode implements SignatureFormatter {
    private static final String PLAIN_TEXT = "";
    private static final String FILTER_NAME = "";
    private static final String REASON_TEXT = "";
    private static final String CONTACT_TEXT = "";
    private static final String LOCATION_TEXT = "";
    private static final String DATE_TEXT = "";
    /**
     * Set parsed by parseData and returned as is by getHeaders.
     */
    private CheckedRefArray headers;
    /**
     * Holds one SignerInfoNode per child of the signer-info node, or null when the lookup found no
     * node; verify only reads element 0.
     */
    private ArrayList signerInfos;
    /**
     * When it has a body, verify descends through its first children to the innermost node and
     * compares that node's bytes with the data hash.
     */
    private TaggedValue3 contentInfo;
    /**
     * Holds the exact byte array that was given to parseData.
     */
    private byte[] encryptionKey;
    /**
     * toCertCollection overwrites this for every certificate, so after parsing it holds the
     * encoding of the last certificate in the set.
     */
    private byte[] encodedCert;
    /**
     * After parseData this is non-null only when the chosen node has tag number 1; any other tag
     * number is cleared.
     */
    private DerNode signedData;
    /**
     * First byte of the version node, read unsigned, so it is always in the range 0 to 255.
     */
    private int versionNumber;
    /**
     * Filled only when the node after the content info has tag number 0; in every other layout it
     * is null, and verify then ends with false.
     */
    private X509Certificate2Collection certificates;
    /**
     * Chooses the layout of the content info that buildEnvelope writes, and the sub-format name.
     */
    private boolean privateAllowed;

    /**
     * The string is turned into bytes before parsing. A parse exception propagates before
     * privateAllowed is assigned.
     */
    public CmsSignature(String data, boolean privateAllowed) throws Exception {
        this.parseData(charsToBytes(data));
        this.privateAllowed = privateAllowed;
    }

    /**
     * Leaves every parsed field null or zero, so this instance is only useful for signing.
     */
    public CmsSignature(boolean privateAllowed) {
        this.privateAllowed = privateAllowed;
    }

    public CmsSignature(byte[] data, boolean privateAllowed) throws Exception {
        this.parseData(data);
        this.privateAllowed = privateAllowed;
    }

    // Pairs the second sequence of the certificate body with the last integer seen before it.
    private DerNode buildCertReference(X509Certificate certificate) throws Exception {
        DerNode certNode = new DerNode(certificate.zDB());
        boolean sequenceSeen = false;
        DerNode serialNumber = null;
        DerNode issuer = null;

        for (int index = 0; index < certNode.getChildAt(0).getChildCount(); index++) {
            DerNode child = certNode.getChildAt(0).getChildAt(index);
            if (child.getTagType() == Asn1Tag.INTEGER) {
                serialNumber = child;
            } else if ((child.getTag() & 0xff) == ((byte) Asn1Tag.SEQUENCE.getCode() & 0xff | 0x20)) {
                if (sequenceSeen) {
                    issuer = child;
                    break;
                }

                sequenceSeen = true;
            }
        }

        DerNode reference = new DerNode((byte) ((byte) Asn1Tag.SEQUENCE.getCode() & 0xff | 0x20));
        reference.addChild(issuer);
        reference.addChild(serialNumber);
        return reference;
    }

    /**
     * Arrays of different lengths return false at once. Otherwise the method returns false at the
     * first differing byte, so {1,2} against {1,3} stops at index 1, and it returns true only when
     * all bytes match.
     */
    private boolean bytesEqual(byte[] first, byte[] second) {
        boolean equal = false;
        if (first.length == second.length) {
            for (int index = 0; index < first.length; index++) {
                if (first[index] != second[index]) {
                    return equal;
                }
            }

            equal = true;
        }

        return equal;
    }

    private void parseData(byte[] data) throws Exception {
        this.encryptionKey = data;
        this.parse(data);
        // Masking with 255 keeps a first byte of 0x80 or above positive.
        this.versionNumber = this.getByPath("").toBytes()[0] & 255;
        this.headers = new CheckedRefArray(this.getByPath(""));
        this.contentInfo = new TaggedValue3(this.getByPath(""));
        // Throws unless the content-info label equals one of the two accepted labels.
        if (!"".equals(this.contentInfo.getLabel()) && !"".equals(this.contentInfo.getLabel())) {
            throw new Exception(CmsText.decode(""));
        } else {
            DerNode node = this.getByPath("");
            // The tag number picks the layout. With 0, a certificate set is present and the signed
            // data and signers follow it. With 1, this node is itself the signed data and there
            // are no certificates. With any other value, both are absent.
            switch (node.getTagNumber()) {
                case 0:
                    this.certificates = toCertCollection(node);
                    this.signedData = this.getByPath("");
                    this.signerInfos = toSignerList(this.getByPath(""));
                    break;
                case 1:
                    this.certificates = null;
                    this.signedData = node;
                    this.signerInfos = toSignerList(this.getByPath(""));
                    break;
                default:
                    this.certificates = null;
                    this.signedData = null;
                    this.signerInfos = toSignerList(this.getByPath(""));
            }

            // A signed-data node whose tag number is not 1 is dropped and the signer list is read
            // again, which replaces the list read in the switch.
            if (this.signedData != null && this.signedData.getTagNumber() != 1) {
                this.signedData = null;
                this.signerInfos = toSignerList(this.getByPath(""));
            }

        }
    }

    /**
     * Builds a signed-data sequence in this order: version integer 1, a set with one digest
     * algorithm, the content info, a context-specific node carrying the certificate set, and a set
     * with one signer info. The whole sequence is then wrapped in a context-specific node.
     */
    private ReaderWrapper buildEnvelope(byte[] data, CertificateChain2 chain, TextHolder2 textHolder, NamedValue namedValue) throws Exception {
        DerNode signedDataNode = new DerNode((byte) (32 | Asn1Tag.SEQUENCE.getCode() & 255));
        signedDataNode.addChild(new DerNode(Asn1Tag.INTEGER, new byte[]{1}));
        CheckedRefArray digestAlgorithms = new CheckedRefArray();
        TaggedValue3 digestAlgorithm = new TaggedValue3("", new DerNode(Asn1Tag.NULL));
        digestAlgorithms.addChild(digestAlgorithm);
        signedDataNode.addChild(digestAlgorithms);
        Sha1Hash hash = new Sha1Hash();
        // digest starts as the hash of the raw data.
        byte[] digest = hash.computeHash(data);
        TaggedValue3 content;
        // With privateAllowed set, the content info has no body and the data hash is signed
        // directly. Otherwise the data hash goes into an octet string inside the content info, and
        // the value signed becomes the hash of that octet-string node's bytes.
        if (this.isPrivateAllowed()) {
            content = new TaggedValue3("", null);
        } else {
            DerNode wrapped = new DerNode((byte) (32 | Asn1TagClass.CONTEXT_SPECIFIC.getCode() & 255), new DerNode((byte) Asn1Tag.OCTET_STRING.getCode(), digest));
            content = new TaggedValue3("", wrapped);
            digest = hash.computeHash(content.getBody().getChildAt(0).toBytes());
        }

        signedDataNode.addChild(content);
        DerNode certificateSet = new DerNode((byte) (32 | Asn1Tag.SET.getCode() & 255));

        // Certificates are copied in chain order, so certificate 0, which the signer info points
        // to, comes first in the set.
        for (int index = 0; index < chain.getCertificates().size(); index++) {
            certificateSet.addChild(new DerNode(chain.getCertificates().get_Item(index).zDB()));
        }

        // The set is encoded to bytes first and carried as the content of the context-specific
        // node.
        signedDataNode.addChild(new DerNode((byte) (32 | Asn1TagClass.CONTEXT_SPECIFIC.getCode() & 255), certificateSet.toBytes()));
        DerNode signerInfoSet = new DerNode((byte) (32 | Asn1Tag.SET.getCode() & 255));
        TaggedValue3 signatureAlgorithm = new TaggedValue3("", new DerNode(Asn1Tag.NULL));
        // The signing key is the first extra entry of the chain, cast to RSA; a chain whose first
        // extra entry is missing or not RSA throws here.
        RsaSigner signer = new RsaSigner((com.spire.ms.System.Security.Cryptography.RSA) chain.getExtraCerts().get(0));
        signer.setHashAlgorithm("");
        byte[] signature = signer.signHash(digest);
        // The signer is identified by the issuer-and-serial reference built from certificate 0.
        signerInfoSet.addChild(new SignerInfoNode(this.buildCertReference(chain.getCertificates().get_Item(0)), digestAlgorithm, signatureAlgorithm, signature));
        signedDataNode.addChild(signerInfoSet);
        DerNode envelope = new DerNode((byte) (32 | Asn1TagClass.CONTEXT_SPECIFIC.getCode() & 255));
        envelope.addChild(signedDataNode);
        return new ReaderWrapper("", envelope);
    }

    private String buildEnvelopeHex(byte[] data, CertificateChain2 chain, TextHolder2 textHolder, NamedValue namedValue) throws Exception {
        return this.buildEnvelope(data, chain, textHolder, namedValue).toPaddedHex(0);
    }

    /**
     * A null node gives null, not an empty list. A primitive node throws. Otherwise each child
     * becomes a SignerInfoNode, in order.
     */
    private ArrayList toSignerList(DerNode node) throws Exception {
        if (node == null) {
            return null;
        } else if (!node.isConstructed()) {
            throw new Exception(StringConverter2Holder.decode(""));
        } else {
            ArrayList list = new ArrayList();

            for (int index = 0; index < node.getChildCount(); index++) {
                msArrayList.add(list, new SignerInfoNode(node.getChildAt(index)));
            }

            return list;
        }
    }

    /**
     * Rejects a primitive node. Otherwise it decodes each child's full encoding as an
     * X509Certificate2, keeping the set's order.
     */
    private X509Certificate2Collection toCertCollection(DerNode node) throws Exception {
        if (!node.isConstructed()) {
            throw new Exception(CmsText.decode(""));
        } else {
            X509Certificate2Collection collection = new X509Certificate2Collection();

            for (int index = 0; index < node.getChildCount(); index++) {
                this.encodedCert = node.getChildAt(index).getEncoded();
                collection.addItem(new X509Certificate2(this.encodedCert));
            }

            return collection;
        }
    }

    @Override
    public String getFormatName() {
        return CmsText.decode("");
    }

    public ReaderWrapper buildPlainEnvelope(byte[] data, CertificateChain2 chain) throws Exception {
        return this.buildEnvelope(data, chain, null, null);
    }

    public X509Certificate2Collection getCertificates() {
        return this.certificates;
    }

    public DerNode getSignedData() {
        return this.signedData;
    }

    public TaggedValue3 getContentInfo() {
        return this.contentInfo;
    }

    /**
     * Same as sign, but it passes textHolder and namedValue through and lets exceptions propagate.
     */
    public String buildEnvelopeFromStream(byte[] data, ByteSink2 sink, String password, TextHolder2 textHolder, NamedValue namedValue) throws Exception {
        CertificateChain2 chain = new CertificateChain2(sink, password);
        return this.buildEnvelopeHex(data, chain, textHolder, namedValue);
    }

    public CheckedRefArray getHeaders() {
        return this.headers;
    }

    @Override
    public String sign(byte[] data, ByteSink2 sink, String password) {
        String result = password;

        try {
            CertificateChain2 chain = new CertificateChain2(sink, password);
            result = this.buildEnvelopeHex(data, chain, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public X509Certificate getCertificate() {
        // Returns the first parsed certificate, or null when the collection is empty.
        return this.getCertificates().size() > 0 ? this.getCertificates().get_Item(0) : null;
    }

    @Override
    public boolean verify(byte[] data) {
        boolean valid = false;

        try {
            // The public key comes from the last certificate in the parsed set and is split into
            // modulus and exponent.
            X509Certificate certificate = this.certificates.get_Item(this.certificates.size() - 1);
            PairedStreamData keyData = new PairedStreamData(certificate.VRa());
            RsaEngine engine = new RsaEngine();
            RsaKeyStruct keyParameters = new RsaKeyStruct();
            keyParameters.modulus = keyData.getData0();
            keyParameters.exponent = keyData.getData1();
            engine.importParameters(keyParameters);
            SignerInfoNode signerInfo = (SignerInfoNode) this.signerInfos.get(0);
            Digest3 digest;
            RsaVerifier verifier = new RsaVerifier(engine);
            String algorithm = signerInfo.getDigestAlgorithm().getId();
            // The digest OIDs are hidden, so the code does not fix which digest each branch takes: the
            // library's digests are taken in order, SHA-1 (the standard one) first, then SHA-256, SHA-512, RIPEMD-160, and SHA-1 for any other.
            if (StringConverter2Holder.decode("").equals(algorithm) || algorithm.startsWith(CmsText.decode(""))) {
                digest = new DefaultNamespaceResolver();
                verifier.setHashAlgorithm("");
            } else if (StringConverter2Holder.decode("").equals(algorithm)) {
                digest = new DefaultResourceStore();
                verifier.setHashAlgorithm("");
            } else if (CmsText.decode("").equals(algorithm)) {
                digest = new DefaultCodec7();
                verifier.setHashAlgorithm("");
            } else if ("".equals(algorithm)) {
                digest = new DefaultObject();
                verifier.setHashAlgorithm("");
            } else {
                digest = new DefaultNamespaceResolver();
                verifier.setHashAlgorithm("");
            }

            // Three cases fill signedHash, sized to the chosen digest: a content info with a body,
            // signed attributes only, or the raw data alone.
            byte[] signedHash = new byte[digest.getDigestLength()];
            boolean mismatch;
            if (this.contentInfo.getBody() != null) {
                DerNode contentNode;
                // Follows first children down to a node with no children; that leaf holds the
                // embedded digest compared below.
                for (contentNode = this.contentInfo.getBody().getChildAt(0); contentNode.getChildCount() > 0L; contentNode = contentNode.getChildAt(0)) {
                }

                byte[] dataHash = new byte[digest.getDigestLength()];
                digest.update(data, 0, data.length);
                digest.doFinal(dataHash, 0);
                mismatch = !this.bytesEqual(contentNode.toBytes(), dataHash);
                // With signed attributes, the signature covers the re-tagged attributes. Without
                // them, it covers the embedded digest bytes themselves.
                if (signerInfo.getSignedAttributes() != null) {
                    byte[] attributes = signerInfo.getSignedAttributes().getEncoded();
                    // Hash the signed attributes with a SET tag in place of their own tag.
                    attributes[0] = (byte) (32 | Asn1Tag.SET.getCode() & 255);
                    digest.update(attributes, 0, attributes.length);
                    digest.doFinal(signedHash, 0);
                } else {
                    digest.update(contentNode.toBytes(), 0, contentNode.toBytes().length);
                    digest.doFinal(signedHash, 0);
                }
            } else if (this.signerInfos != null && this.signerInfos.get(0) != null && ((SignerInfoNode) this.signerInfos.get(0)).getSignedAttributes() != null) {
                DerNode attributes = ((SignerInfoNode) this.signerInfos.get(0)).getSignedAttributes();
                byte[] encoded = attributes.getEncoded();
                encoded[0] = (byte) (32 | Asn1Tag.SET.getCode() & 255);
                digest.update(encoded, 0, encoded.length);
                digest.doFinal(signedHash, 0);
                mismatch = false;

                for (int index = 0; index < attributes.getChildCount(); index++) {
                    if (StringConverter2Holder.decode("").equals(OidEncoder.lookupName(attributes.getChildAt(index).getChildAt(0).toOidString()))) {
                        byte[] dataHash = new byte[digest.getDigestLength()];
                        digest.update(data, 0, data.length);
                        digest.doFinal(dataHash, 0);
                        // Reads child 0 of the attribute as its type OID and child 1 as the value
                        // set, whose first element holds the digest.
                        mismatch = !this.bytesEqual(attributes.getChildAt(index).getChildAt(1).getChildAt(0).toBytes(), dataHash);
                        if (!mismatch) {
                            break;
                        }
                    } else if (CmsText.decode("").equals(OidEncoder.lookupName(attributes.getChildAt(index).getChildAt(0).toOidString()))) {
                        AttributeEntrySet entrySet = new AttributeEntrySet(attributes.getChildAt(index).getChildAt(1));
                        if (entrySet.getEntries() != null) {
                            for (int entry = 0; entry < entrySet.getEntries().getChildCount(); entry++) {
                                SecurityDictionary dictionary = new SecurityDictionary(entrySet.getEntries().getChildAt(entry));
                                if (dictionary.hasInfoValue()) {
                                }
                            }
                        }
                    }
                }
            } else {
                // With neither a content body nor signed attributes, the hash of the raw data is
                // what the signature must cover, and no digest comparison is made.
                digest.update(data, 0, data.length);
                digest.doFinal(signedHash, 0);
                mismatch = false;
            }

            // The signature check runs even after a mismatch, and both results are combined.
            boolean signatureValid = verifier.verifyHash(signedHash, signerInfo.getSignature());
            valid = !mismatch && signatureValid;
        } catch (Exception e) {
            // Any failure while checking counts as an invalid signature.
        }

        return valid;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public int getVersion() {
        return this.versionNumber;
    }

    @Override
    public byte[] getEncodedCertificate() {
        return this.encodedCert;
    }

    public ArrayList getSignerInfos() {
        return this.signerInfos;
    }

    public boolean isPrivateAllowed() {
        return this.privateAllowed;
    }

    /**
     * Same as buildEnvelopeFromStream, with no named value.
     */
    public String buildEnvelopeFromStreamNoPair(byte[] data, ByteSink2 sink, String password, TextHolder2 textHolder) throws Exception {
        CertificateChain2 chain = new CertificateChain2(sink, password);
        return this.buildEnvelopeHex(data, chain, textHolder, null);
    }

    @Override
    public String getSubFormatName() {
        // Follows privateAllowed, the same flag that decides whether buildEnvelope embeds the
        // digest.
        return this.privateAllowed ? "" : StringConverter2Holder.decode("");
    }
}
