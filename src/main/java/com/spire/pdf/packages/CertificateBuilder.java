package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public class CertificateBuilder extends CertificateBuilderBase
{
    public CertificateBuilder(BigInteger number)
    {
        super(number);
    }
    
    /**
     * Sets the issuer from the given principal; a null principal is ignored.
     * 
     * @return this object after the parameter is set.
     */
    public CertificateBuilder withIssuer(X500Principal principal)
    {
        if (principal != null)
        {
            super.setIssuer(DistinguishedName.getInstance(principal.getEncoded()));
        }
        return this;
    }

    /**
     * Sets the subject from the given principal; a null principal is ignored.
     * 
     * @return this object after the parameter is set.
     */
    public CertificateBuilder withSubject(X500Principal principal)
    {
        if (principal != null)
        {
            super.setSubject(DistinguishedName.getInstance(principal.getEncoded()));
        }
        return this;
    }
    
    public CertificateBuilder withSubjectName(X500Principal principal)
    {
        if (principal != null)
        {
            super.setGeneralName(new GeneralName(DistinguishedName.getInstance(principal.getEncoded())));
        }
        return this;
        
    }
    
    public CertificateBuilder withPublicKey(PublicKey key)
    {
        super.setPublicKeyInfo(AlgorithmPair2.getInstance(key.getEncoded()));
        return this;
    }
}
