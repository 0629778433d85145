/*
 * Wraps a ContentValue and defines equality and hashing by that content alone. The first
 * constructor requires the context's algorithm identifier to equal ALGORITHM. It writes the
 * encoded parameters of the given algorithm to the context's output stream, closes the stream, and
 * wraps the context's digest, rethrowing any failure as PackageException3.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class ValueWrapper
{
    /**
     * Built from DigestAlgorithms.ID with an ASN.1 NULL parameter; the constructor compares the
     * context's identifier against it with equals.
     */
    public static final NameValuePair2 ALGORITHM;
    public ContentValue content;
    
    public ValueWrapper(final AlgorithmPair2 encryptionAlgorithm, final AttachmentContext context) throws PackageException3 {
        try {
            if (!context.getAlgorithmIdentifier().equals(ValueWrapper.ALGORITHM)) {
                throw new IllegalArgumentException(StreamEncryptor.decodeString(""));
            }
            final OutputStream out = context.getOutputStream();
            out.write(encryptionAlgorithm.getParameters().getEncoded());
            // The stream is closed before getDigest is called.
            out.close();
            content = new ContentValue(new ByteStream2(context.getDigest()));
        }
        catch (Exception e) {
            throw new PackageException3(CertificateBuilder2.unscramble("") + e, e);
        }
    }
    
    public ValueWrapper(final ContentValue content) {
        this.content = content;
    }
    
    public ValueWrapper(final DistinguishedName content) {
        this.content = new ContentValue(content);
    }
    
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof ValueWrapper && content.equals(((ValueWrapper)obj).content);
    }
    
    @Override
    public int hashCode() {
        return content.hashCode();
    }
    
    public ContentValue getContent() {
        return content;
    }
    
    static {
        ALGORITHM = new NameValuePair2(DigestAlgorithms.ID, Asn1Null.INSTANCE);
    }
}
