/*
 * Wraps an ASN.1 sequence holding a key identifier and an optional tagged issuer. The static
 * factories read it and toASN1Primitive writes it back. getInstance returns an existing instance
 * as is, returns null for null and otherwise parses a sequence; fromTagged first unwraps a tagged
 * object. Encoding writes the identifier and then, only when an issuer is set, the issuer wrapped
 * as explicit tag 0.
 */
package com.spire.pdf.packages;

public class AuthorityKeyInfo
    extends Asn1Base
{
    public static AuthorityKeyInfo fromTagged(
        TaggedObject  obj,
        boolean                isExplicit)
    {
        return getInstance(SequenceReader.fromTagged(obj, isExplicit));
    }
    
    public static AuthorityKeyInfo getInstance(
        Object  obj)
    {
        if (obj instanceof AuthorityKeyInfo)
        {
            return (AuthorityKeyInfo)obj;
        }
        else if (obj != null)
        {
            return new AuthorityKeyInfo(SequenceReader.getInstance(obj));
        }
        
        return null;
    }
    
    public Enumerated        keyIdentifier;
    public PairSequence7      authorityCertIssuer;
    
    private AuthorityKeyInfo(
        SequenceReader  seq)
    {
        this.keyIdentifier = Enumerated.getInstance(seq.getObjectAt(0));

        // Only a two-element sequence carries an issuer, and its second element must be a tagged
        // object or the cast fails; any other size leaves the issuer null.
        if (seq.size() == 2)
        { 
	    this.authorityCertIssuer = PairSequence7.getInstance(
		(TaggedObject) seq.getObjectAt(1), true);
        }
    }
    
    public AuthorityKeyInfo(
        Enumerated      keyIdentifier,
        PairSequence7      authorityCertIssuer )
    {
        this.keyIdentifier = keyIdentifier;
        this.authorityCertIssuer = authorityCertIssuer;
    }
    
    public Enumerated getKeyIdentifier()
    {
        return keyIdentifier;
    }
    
    public PairSequence7 getAuthorityCertIssuer()
    {
        return authorityCertIssuer;
    }
    
    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList  v = new ObjectList();
        
        v.add(keyIdentifier);
        
        if (authorityCertIssuer != null)
        {
            v.add(new Asn1Wrapper(true, 0, authorityCertIssuer));
        }
      
        return new CachedSequence(v);
    }
}
