package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The fields of a certificate being built: its serial number, issuer, subject (as a name and as
 * a general name) and subject public key information.
 */
public class CertificateBuilderBase
{
    protected final BigInteger serialNumber;
    protected DistinguishedName issuer;
    protected DistinguishedName subject;
    protected GeneralName subjectName;
    protected AlgorithmPair2 publicKeyInfo;

    public CertificateBuilderBase(BigInteger serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setIssuer(DistinguishedName issuer)
    {
        this.issuer = issuer;
    }

    public void setSubject(DistinguishedName subject)
    {
        this.subject = subject;
    }

    public void setGeneralName(GeneralName subjectName)
    {
        this.subjectName = subjectName;
    }

    public void setPublicKeyInfo(AlgorithmPair2 publicKeyInfo)
    {
        this.publicKeyInfo = publicKeyInfo;
    }
}
