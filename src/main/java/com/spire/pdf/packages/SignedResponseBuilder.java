/*
 * Collects entries and then builds a signed response structure from them. Each add method appends
 * a CrlHolder made from a signing key, a chain, two dates and an optional authority. build turns
 * every entry into its built form and wraps them with the signer content, the signing time and the
 * timestampAuthority in SignedResponseData. It then writes that data's encoding to the output to
 * get a signature, and returns the data, the algorithm, the signature and any certificates
 * together.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignedResponseBuilder
{
    /**
     * Entries in the order they were added; build converts them in that order.
     */
    private List entries = new ArrayList();
    
    /**
     * Stays null unless setTimestampAuthority is called; build passes it on either way.
     */
    private ContextSource timestampAuthority = null;
    
    private ValueWrapper signer;
    
    public SignedResponseBuilder(AlgorithmPair2 input, AttachmentContext signer) throws PackageException3 {
        this.signer = new ValueWrapper(input, signer);
    }
    
    public SignedResponseBuilder(ValueWrapper builder) {
        this.signer = builder;
    }
    
    public SignedResponseBuilder addSignature(SigningKey key, SignerBase chain) {
        // Uses the current time as the first date and null for the second date and the authority.
        entries.add(new CrlHolder(this, key, chain, new Date(), null, null));
        return this;
    }
    
    public SignedResponseBuilder setTimestampAuthority(ContextSource tsa) {
        this.timestampAuthority = tsa;
        return this;
    }
    
    /**
     * This tsa belongs to this entry only and is separate from the builder-wide
     * timestampAuthority.
     */
    public SignedResponseBuilder addSignatureWithValidity(SigningKey key, SignerBase chain, 
            Date validFrom, Date validTo, ContextSource tsa) {
        entries.add(new CrlHolder(this, key, chain, validFrom, validTo, tsa));
        return this;
    }
    
    public SignedResponseBuilder addSignatureWithAuthority(SigningKey key, SignerBase chain, 
            ContextSource authority) {
        entries.add(new CrlHolder(this, key, chain, new Date(), null, authority));
        return this;
    }
    
    /**
     * If building any entry fails, a PackageException3 wrapping the cause is thrown before
     * anything is written to the output.
     */
    public SignatureInfoWrapper build(SignatureTarget output, CertificateWrapper4[] includeCerts, Date signingTime) throws PackageException3 {
        Iterator itr = entries.iterator();
        ObjectList it = new ObjectList();
        while (itr.hasNext()) {
            try {
                it.add(((CrlHolder) itr.next()).buildCrl());
            } catch (Exception e) {
                throw new PackageException3(Util.decodeString(""), e);
            }
        }
        SignedResponseData sd = new SignedResponseData(signer.getContent(), new DateValue(signingTime), new CachedSequence(it), timestampAuthority);
        BitString data;
        try {
            // getSignature is called only after the encoded data has been written and the stream
            // closed.
            OutputStream cOut = output.getOutputStream();
            cOut.write(sd.getEncoded(""));
            cOut.close();
            data = new BitString(output.getSignature());
        } catch (Exception e) {
            throw new PackageException3(FailureTextDecoder.decodeString("") + e.getMessage(), e);
        }
        NameValuePair2 unsignedAttr = output.getSignatureAlgorithm();
        CachedSequence certs = null;
        // Certificates are added only when includeCerts is non-empty, so an empty array gives the
        // same result as null.
        if (includeCerts != null && includeCerts.length > 0) {
            ObjectList certSeq = new ObjectList();
            int i = 0;
            for (; i != includeCerts.length; i++) {
                certSeq.add(includeCerts[i].getCertificate());
            }
            certs = new CachedSequence(certSeq);
        }
        return new SignatureInfoWrapper(new KeyedSequence(sd, unsignedAttr, data, certs));
    }

    /**
     * The given date becomes the second date, and the first is the current time, as in
     * addSignature.
     */
    public SignedResponseBuilder addSignatureAtDate(SigningKey signingKey, SignerBase chain, Date date, ContextSource tsa) {
        entries.add(new CrlHolder(this, signingKey, chain, new Date(), date, tsa));
        return this;
    }
    
}
