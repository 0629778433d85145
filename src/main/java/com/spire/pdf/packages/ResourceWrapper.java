/*
 * Base for a wrapper that joins an algorithm identifier (document) with a SecureReadable source,
 * while subclasses supply encode and signWith. Shared helpers reduce an encoding to raw octets,
 * open the source's resolved content with a key, and cache the encoded payload bytes.
 */
package com.spire.pdf.packages;

public abstract class ResourceWrapper {
    public AlgorithmIdentifier2 document;
    public SecureReadable source;
    private byte[] cachedBytes;
    public KeyMaterial2 resources;
    public abstract ContentHolder encode(CipherParameters cipherParameters);

    /**
     * The content decrypted for this recipient with the recipient's private key: each kind of
     * recipient (key transport, key agreement, key-encryption key) recovers the content-encryption
     * key its own way and reads the content with it (openStream).
     */
    public abstract byte[] signWith(AsymmetricKey privateKey);
    /**
     * Resolves the source with the key and reads its content. A PdfException from reading is
     * rethrown unchecked, with the original kept as its cause.
     */
    public ContentHolder openStream(KeyParameter keyParameter) {
        ResolvedItem e = this.source.resolve(keyParameter);
         try { return new ContentHolder(e.read()); }
        catch (PdfException pdfException) {
            throw new PdfRuntimeException(StringDecoder4.decodeString(""), pdfException);
        }
    }

    public String getName() { return this.document.getName().asString(); }
    public KeyMaterial2 getResources() { return resources; }
    public String getFileName() { return this.source.getIdentifier().getName().asString(); }

    /**
     * Returns null when the document carries no value.
     */
    public AsnObject getCoreObject() {
        Asn1Encodable asn1Encodable = this.document.getValue();
        return asn1Encodable == null ? null : asn1Encodable.toAsnObject();
    }

    public AlgorithmIdentifier2 getPageInfo() { return this.document; }

    /**
     * Returns the octets of the encoded content, and the cast expects encode to return content of
     * type Asn1Octets. A PdfException becomes an unchecked exception whose message ends with that
     * exception's text.
     */
    public byte[] toBytes(CipherParameters cipherParameters) {
        try { return ((Asn1Octets) this.encode(cipherParameters).getContent()).getOctets(); }
        catch (PdfException pdfException) {
            throw new com.spire.ms.System.Exception(new StringBuilder().insert(0, StringDecoder5.decodeString("")).append(pdfException).toString());
        }
    }

    public byte[] getContentBytes() {
        // Encodes and caches only when the payload is a MacAlgorithm. Otherwise the cache stays
        // null and the check repeats on each call.
        if (this.cachedBytes == null) {
            Object object = this.source.getPayload();
            if (TypeUtil.isInstance(object, MacAlgorithm.class)) {
                MacAlgorithm macAlgorithm = (MacAlgorithm) object;
                 this.cachedBytes = ByteEncoder.encode(macAlgorithm);
            }
        }
        return ArrayUtils8.cloneBytes(this.cachedBytes);
    }

    public ResourceWrapper(AlgorithmIdentifier2 algorithmIdentifier2, SecureReadable context2) {
        this.resources = new KeyMaterial2();
        this.document = algorithmIdentifier2;
        this.source = context2;
    }
}
