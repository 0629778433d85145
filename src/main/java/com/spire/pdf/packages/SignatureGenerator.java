/*
 * Produces one SignedSequence record from content written through getOutputStream. Depending on
 * the constructor, the content feeds a digest body, the signature sink, or both. sign then reads
 * the digest, optionally writes signed attributes into the sink, takes the sink's signature bytes,
 * optionally builds unsigned attributes, and assembles the result. All content must be written
 * before sign is called, and digestBytes is only set by sign.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SignatureGenerator
{
    private final ContentHolder            contentInfo;
    private final SignatureTarget          dataSink;
    private final AttachmentContext        signatureBody;
    private final SignatureOptions          contentSigner;
    private final SignatureOptions          digestSigner;
    private CertificateWrapper4   signatureRecord;
    private final CodecFactory signatureCalculator;
    
    private final ImageFactory algorithmIdentifiers = new DefaultImageFactory();

    private byte[]                          digestBytes = null;

    
    public SignatureGenerator(ContentHolder contentInfo, SignatureTarget target, PdfContext2 context, CodecFactory signatureCalculator) throws EncryptionException
    {
        // Passing false means contentSigner becomes a MemoryCacheStore, so signed attributes are
        // produced.
        this(contentInfo, target, context, signatureCalculator, false);
    }
    
    
    public SignatureGenerator(ContentHolder contentInfo, SignatureTarget target, PdfContext2 digestGenerator, CodecFactory signatureCalculator, SignatureOptions contentSigner, SignatureOptions digestSigner) throws EncryptionException
    {
        this.contentInfo = contentInfo;
        this.dataSink = target;

        // A digest body exists only when a digest generator is given; its algorithm is looked up
        // from the target's algorithm name.
        if (digestGenerator != null)
        {
            this.signatureBody = digestGenerator.openSignatureBody(algorithmIdentifiers.lookupAlgorithm(target.getAlgorithmName()));
        }
        else
        {
            this.signatureBody = null;
        }

        this.contentSigner = contentSigner;
        this.digestSigner = digestSigner;
        this.signatureCalculator = signatureCalculator;
    }
    
    
    public SignatureGenerator(ContentHolder contentInfo, SignatureTarget target, PdfContext2 digestGenerator, CodecFactory signatureCalculator, boolean useDefaultAttributes) throws EncryptionException
    {
        this.contentInfo = contentInfo;
        this.dataSink = target;
        
        if (digestGenerator != null)
        {
            this.signatureBody = digestGenerator.openSignatureBody(algorithmIdentifiers.lookupAlgorithm(target.getAlgorithmName()));
        }
        else
        {
            this.signatureBody = null;
        }

        // True leaves both attribute generators null, so the content goes straight to the sink;
        // false installs a MemoryCacheStore as contentSigner.
        if (useDefaultAttributes)
        {
            this.contentSigner = null;
            this.digestSigner = null;
        }
        else
        {
            this.contentSigner = new MemoryCacheStore();
            this.digestSigner = null;
        }

        this.signatureCalculator = signatureCalculator;
    }
    
    
    public SignatureGenerator(SignatureGenerator initializer, SignatureOptions contentSigner, SignatureOptions digestSigner)
    {
        // The new generator shares the same content info, sink, digest body and calculator
        // objects; signatureRecord and digestBytes start out null.
        this.contentInfo = initializer.contentInfo;
        this.dataSink = initializer.dataSink;
        this.signatureBody = initializer.signatureBody;
        this.signatureCalculator = initializer.signatureCalculator;
        
        this.contentSigner = contentSigner;
        this.digestSigner = digestSigner;
    }

    private Asn1Set toSignatureObject(MultiValueTable attrTable)
    {
        // A null table gives a null set, which sign passes on as absent attributes.
        return attrTable != null ? new DerSet(attrTable.getAllValues()) : null;
    }



    // Undoes an XOR obfuscation, walking from the end with keys 0x0E and 0x56 in turn.
    public static String decodeString(Object obj)
    {
        String aStr = (String)obj;
        int length = aStr.length();
        char[] cA = new char[length];
        // The key used for index 0 depends on the length: for length 3, indexes 2, 1 and 0 use
        // 0x0E, 0x56 and 0x0E.
        int i = length - 1;
        while (i >= 0)
        {
            cA[i] = (char)(aStr.charAt(i) ^ 0xe);
            int j = i - 1;
            if (j < 0)
            {
                break;
            }
            cA[j] = (char)(aStr.charAt(j) ^ 0x56);
            i = j - 1;
        }
        return new String(cA);
    }
    
    private Map buildSignedAttributes( ObjectIdentifier contentType,
        AlgorithmIdentifier2 digestAlgorithm, byte[] digestBytes)
    {
        Map<String, Object> attributes = new HashMap<String, Object>();

        if (contentType != null)
        {
            // The content type is added only when given; the digest is copied so that changes to
            // the map's array do not reach digestBytes.
            attributes.put("contentType", contentType);
        }

        attributes.put("", digestAlgorithm);
        attributes.put("digest", ArrayUtils.copyBytes(digestBytes));

        return attributes;
    }

    public AlgorithmIdentifier2 getDigestAlgorithm()
    {
        return signatureBody != null ? signatureBody.getAlgorithmIdentifier() : algorithmIdentifiers.lookupAlgorithm(dataSink.getAlgorithmName());
    }
    
    public ContentHolder getContentInfo()
    {
        return contentInfo;
    }
    
    public OutputStream getOutputStream()
    {
        // With a digest body and no contentSigner, content goes to both the body and the sink.
        // With a contentSigner, it goes only to the body, because sign later writes the signed
        // attributes to the sink. Without a body, it goes straight to the sink.
        return (signatureBody != null) 
            ? (contentSigner == null) 
                 ? new TeeOutputStream(signatureBody.getOutputStream(), dataSink.getOutput())
                 : signatureBody.getOutputStream() 
            : dataSink.getOutput();
    }
    
    public int getSignatureVersion()
    {
        // BER-encoded content info gives version 3; any other gives 1.
        return contentInfo.isBerEncoded() ? 3 : 1;
    }
    
    public SignatureOptions getDigestSigner()
    {
        return digestSigner;
    }



    public CertificateWrapper4 getSignatureRecord()
    {
        return signatureRecord;
    }

    public SignatureOptions getContentSigner()
    {
        return contentSigner;
    }

    public boolean hasSignatureRecord()
    {
        return signatureRecord != null;
    }

    public void setSignatureRecord( CertificateWrapper4 signatureRecord)
    {
        this.signatureRecord = signatureRecord;
    }



    public SignedSequence sign( ObjectIdentifier contentTypeOid) throws StreamException
    {
        Asn1Set signedAttr = null;
        Asn1Set unsignedAttr = null;
        AlgorithmIdentifier2 digAlgId;

        try
        {
           // This branch reads signatureBody, so a generator with a contentSigner must be built
           // with a non-null digest generator. createAttributes must also return a table here,
           // because the encoding below is taken from the set.
           if (contentSigner != null)
            {
                digAlgId = signatureBody.getAlgorithmIdentifier();
                digestBytes = signatureBody.getDigest();
                    
                Map parameters = buildSignedAttributes(contentTypeOid, signatureBody.getAlgorithmIdentifier(), digestBytes);  
                MultiValueTable table = contentSigner.createAttributes(Collections.unmodifiableMap(parameters));
                    
                signedAttr = toSignatureObject(table);
                    
                OutputStream signedOut = dataSink.getOutput();
                    
                // The sink receives the encoded signed attribute set instead of the content and is
                // closed, so its signature covers the attributes.
                signedOut.write(signedAttr.getEncoded(""));
                signedOut.close();
               
            }
            else if (signatureBody != null)
            {
                digAlgId = signatureBody.getAlgorithmIdentifier();
                digestBytes = signatureBody.getDigest();
            }
            else
            {
                // With no digest body the algorithm comes from the sink's name, and no digest is
                // recorded.
                digAlgId = algorithmIdentifiers.lookupAlgorithm(dataSink.getAlgorithmName());
                digestBytes = null;
            }

            // This must come after every write, including the signed attributes above, because it
            // yields the signature over whatever reached the sink.
            byte[] sigBytes = dataSink.getEncoded();

            if (digestSigner != null)
            {
                Map paramMap = buildSignedAttributes(contentTypeOid, digAlgId, digestBytes);
                
                // Unsigned attributes see the same parameters as signed ones, plus a copy of the
                // signature bytes.
                paramMap.put("encryptedDigest", ArrayUtils.copyBytes(sigBytes));
                
                MultiValueTable attrTable = digestSigner.createAttributes(Collections.unmodifiableMap(paramMap));
                
                unsignedAttr = toSignatureObject(attrTable);
            }

            AlgorithmIdentifier2 digEncAlgId = signatureCalculator.createAlgorithmId(dataSink.getAlgorithmName());
            
            return new SignedSequence(contentInfo, NameValuePair2.fromObject(digAlgId), signedAttr, NameValuePair2.fromObject(digEncAlgId), new ByteStream2(sigBytes), unsignedAttr);
        }
        catch (IOException e)
        {

            // Write and encoding failures surface as StreamException with the IOException as the
            // cause.
            throw new StreamException(decodeString(""), e);
            
        }
    }

    public byte[] getDigestBytes()
    {
        // Returns null before sign or when there is no digest body; otherwise returns a copy, so
        // callers cannot change the stored digest.
        return (digestBytes != null) ? ArrayUtils.copyBytes(digestBytes) : null;
    }
}
