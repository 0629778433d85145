/*
 * Builds a PdfSigner around a SignatureGenerator. The constructor digests the generator's
 * signature record through the content context and replaces the generator with one whose resolver
 * carries that digest. Callers then add certificates, CRLs, attribute certificates, signed
 * attributes and the optional length, flag and name settings. sign assembles a SignerInfoBody,
 * hands it with the collected stores to a SignedDataBuilder, and wraps the result.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignerBuilder2
{
    /**
     * Replaced in the constructor by a wrapping generator; sign passes that wrapper to setSigner.
     */
    private SignatureGenerator                  signedData;
    private List                                certificates;
    private List                                crls;
    private List                                attributeCertificates;

    /**
     * Keyed by attribute identifier; each value holds the entries taken from one store.
     */
    private Map             signedAttributes;

    private ObjectIdentifier2           digestAlgorithm;

    public SignerBuilder2(
        SignatureGenerator                  signedData,
        AttachmentContext                  content,
        ObjectIdentifier2         digestAlgorithm)
        throws IllegalArgumentException, ChainedException
    {
        this(signedData, content, digestAlgorithm, false);
    }

    
    /**
     * Requires a signature record and throws IllegalArgumentException without one. The record's
     * DER is written to the content stream and the stream is closed before the digest is read. An
     * IOException along the way becomes a ChainedException.
     */
    public SignerBuilder2(
        SignatureGenerator                  signedData,
        AttachmentContext                  content,
        ObjectIdentifier2         digestAlgorithm,
        boolean                                    isCounterSignature)
        throws IllegalArgumentException, ChainedException
    {
        certificates = new ArrayList();
        crls = new ArrayList();
        attributeCertificates = new ArrayList();
        signedAttributes = new HashMap();

        this.signedData = signedData;
        this.digestAlgorithm = digestAlgorithm;

        if (!signedData.hasSignatureRecord())
        {
            throw new IllegalArgumentException(StringResources.decodeString(""));
        }

        CertificateWrapper4 signerValues = signedData.getSignatureRecord();
        SignatureUtils.validateSignedData(signerValues);
        
        try
        {
            OutputStream digOut = content.getOutputStream();
            digOut.write(signerValues.toDer());
            digOut.close();
            // The digest algorithm decides the wrapper: DIGEST_OID_TWO uses TaggedBytes with the
            // raw digest, and any other algorithm uses an EncryptedDataInfo that also names the
            // algorithm. For a counter signature, both add the record's signature algorithm and
            // serial number; otherwise that part is null.
            if (content.getAlgorithmIdentifier().getAlgorithmName().equals(DigestAlgorithms.DIGEST_OID_TWO))
            {
                TaggedBytes contentInfo = new TaggedBytes(
                    content.getDigest(),
                    isCounterSignature 
                        ? new OptionAType(
                            new ObjectSequence2(
                                new GeneralName(signerValues.getSignatureAlgorithm())), 
                                signerValues.getSerialNumber())
                        : null);
                
                // The new generator keeps signedData's digest signer and uses a resolver that
                // refers back to this builder.
                this.signedData = new SignatureGenerator(
                    signedData,
                    new FallbackResolver(this, signedData, contentInfo),
                    signedData.getDigestSigner());
            }
            else
            {
                NameValuePair2 algIdentifier = new NameValuePair2(content.getAlgorithmIdentifier().getAlgorithmName());
                EncryptedDataInfo contentInfo = new EncryptedDataInfo(
                        algIdentifier,
                        content.getDigest(),
                        isCounterSignature 
                            ?  new OptionAType(
                                new ObjectSequence2(new GeneralName(signerValues.getSignatureAlgorithm())), 
                                new IntegerValue(signerValues.getSerialNumber())) 
                            : null);
                
                this.signedData = new SignatureGenerator(
                    signedData,
                    new EncryptedFallbackResolver(this, signedData, contentInfo),
                    signedData.getDigestSigner());
            }
        }
        catch (IOException e)
        {
            throw new ChainedException(ErrorCodeKeyB.decodeString(""), e);
        }
    }

    /**
     * Adds the entries of the given store to the CRL list, which is always passed to the generator.
     *  
     * @param creds store whose entries are added
     */
    public void addCrls(PathCertificate creds)
    {
        crls.addAll(creds.getEntries(null));
    }

    public PdfSigner sign(
            ValidationParams pvRec, 
            BigInteger version,
            Date signingTime)
        throws ChainedException
    {
        // The digest algorithm identifier always carries an ASN.1 NULL parameter, plus the
        // parameters from pvRec.
        AlgorithmWithParameters digAlgId = new AlgorithmWithParameters(new NameValuePair2(pvRec.getDigestOid(), Asn1Null.INSTANCE), pvRec.getParameters());
        
        NumberRange range;
        
        // A length counts as set only when it is positive, and the range is omitted if none is
        // set. For example, minLength 8 with the others at -1 gives a range of (8, null, null).
        if (minLength <= 0 && midLength <= 0 && maxLength <= 0)
        {
            range = null;
        }
        else
        {
            IntegerValue min = minLength > 0 ? new IntegerValue(minLength) : null;
            IntegerValue mid = midLength > 0 ? new IntegerValue(midLength) : null;
            IntegerValue max = maxLength > 0 ? new IntegerValue(maxLength) : null;
            
            range = new NumberRange(min, mid, max);
        }
        
        // The boolean is encoded only when it is true, and psVersion only when pvRec supplies a
        // version.
        DerBoolean timeStamp = enabled ? new DerBoolean(enabled) : null;
        IntegerValue psVersion = pvRec.getVersion() != null ? new IntegerValue(pvRec.getVersion()) : null;
        // pvRec's identifier, when present, overrides the digest algorithm given to the
        // constructor.
        ObjectIdentifier2 digOid = digestAlgorithm;
        if (pvRec.getOid() != null)
        {
            digOid = pvRec.getOid();
        }

        SignerInfoBody sInfo = new SignerInfoBody(digOid, digAlgId, new IntegerValue(version), new DateValue(signingTime), range, timeStamp, psVersion, attributes, pvRec.getExtensions());

        try
        {
            SignedDataBuilder      sGen = new SignedDataBuilder();
            
            if (pvRec.isIncludingChain())
            {
                sGen.addCertificates(new CollectionStore(certificates));
                
                sGen.addAttributeCertificates(new CollectionStore(attributeCertificates));
            }
            
            // CRLs are added whether or not the chain is included.
            sGen.addCrls(new CollectionStore(crls));
            
            if (!signedAttributes.isEmpty())
            {
                // Each signed attribute is added as its own store under its identifier.
                for (ObjectIdentifier2 oid : (Set<ObjectIdentifier2>)signedAttributes.keySet())
                {
                    sGen.addSignedAttribute(oid, new CollectionStore((Collection)signedAttributes.get(oid)));
                }
            }
            
            sGen.setSigner(signedData);
            
            byte[] encodedSInfo = sInfo.getEncoded("");
            
            // The encoded SignerInfoBody becomes the content under SIGNED_DATA_OID. A
            // StreamException and an IOException each become a ChainedException with its own
            // message.
            return new PdfSigner(sGen.generate(new ContentPayload(PdfNameTable2.SIGNED_DATA_OID, encodedSInfo), true));
        }
        catch (StreamException e)
        {
            throw new ChainedException(StringResources.decodeString(""), e);
        }
        catch (IOException e)
        {
            throw new ChainedException(ErrorCodeKeyB.decodeString(""), e);
        }
    }
    
    /**
     * A later call with the same identifier replaces the earlier entries rather than adding to
     * them.
     */
    public void addSignedAttribute(
            ObjectIdentifier2           attribute, 
            PathCertificate     creds)
    {
        signedAttributes.put(attribute, creds.getEntries(null));
    }
    /**
     * A value of 0 or less means unset, which is why these fields start at -1.
     */
    public int minLength = -1;
    public int midLength = -1;
    public int maxLength = -1;
    public boolean enabled = false;
    /**
     * Passed unchanged to SignerInfoBody; it stays null if never set.
     */
    public GeneralName attributes = null;
    /**
     * Adds the entries of the given store to the certificates; a further call adds to the ones
     * already present. They are only passed on when the chain is to be included.
     *  
     * @param creds store whose entries are added
     */
    public void addCertificates(PathCertificate creds)
    {
        certificates.addAll(creds.getEntries(null));
    }

    /**
     * Adds to any attribute certificates already collected; they are used only when the chain is
     * included.
     */
    public void addAttributeCertificates(PathCertificate creds)
    {
        attributeCertificates.addAll(creds.getEntries(null));
    }

    public void setMinLength(int length)
    {
        minLength = length;
    }

    public void setMidLength(int length)
    {
        midLength = length;
    }

    public void setMaxLength(int length)
    {
        maxLength = length;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setAttributes(GeneralName attributes)
    {
        this.attributes = attributes;
    }
}
