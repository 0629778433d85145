/*
 * Selects X.509 certificates by the directory names in an ASN.1 general-name structure, serving as
 * both a java.security.cert.CertSelector and a CertMatcher. holder is either a DistributionPoint
 * built from an issuer name or the delegate of a SequenceHolder, treated as a name sequence. match
 * checks a certificate's serial and issuer, or its subject, against those directory names, and
 * getPrincipals lists them. equals, hashCode and clone all go through holder.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.Principal;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class X500CertificateSelector implements CertSelector, CertMatcher
{
    
    /**
     * Either a DistributionPoint or an ObjectSequence2; the methods below cast to the latter
     * whenever it is not the former.
     */
    public final Asn1Encodable holder;
    
    public X500CertificateSelector(SequenceHolder source)
    {
        this.holder = source.getDelegate();
    }
    
    public X500CertificateSelector(DistinguishedName2 issuerName)
    {
        // Wraps the single issuer name as a one-element sequence inside a DistributionPoint.
        this.holder = new DistributionPoint(ObjectSequence2.getInstance(new CachedSequence(new GeneralName(issuerName))));
    }
    
    public X500CertificateSelector(X500Principal issuer)
        throws IOException
    {
        this(new DistinguishedName2(issuer.getEncoded()));
    }
    

    private Object[] getDirectoryNames()
    {
        ObjectSequence2 d;
        if (holder instanceof DistributionPoint)
        {
            d = ((DistributionPoint)holder).getDistributionPoint();
        }
        else {
            d = (ObjectSequence2)holder;
        }

        GeneralName[] names = d.toArray();
        List l = new ArrayList(names.length);
        for (int i = 0; i != names.length; i++)
        {
            // Tag 4 is the directoryName choice of an X.509 GeneralName; other name forms are
            // skipped.
            if (names[i].getTag() == 4)
            {
                try
                {
                    l.add(new X500Principal(names[i].getNameValue().toAsn1Object().getEncoded()));
                }
                catch (IOException e)
                {
                    // Unlike matchesDirectoryName, an encoding failure here aborts the whole list
                    // with a RuntimeException.
                    throw new RuntimeException(JpegBlockDecoder.decodeString(""));
                }
            }
        }

        return l.toArray(new Object[l.size()]);
    }

    private boolean matchesDirectoryName(X500Principal certIssuer, ObjectSequence2 o)
    {
        boolean b;
        GeneralName[] names = o.toArray();
        for (int i = 0; i != names.length; i++)
        {
            GeneralName gn = names[i];

            if (gn.getTag() == 4)
            {
                try
                {
                    X500Principal principal = new X500Principal(gn.getNameValue().toAsn1Object().getEncoded());

                    // Returns on the first equal directory name; names that fail to encode are
                    // skipped rather than failing the match.
                    if (principal.equals(certIssuer))
                    {
                        return true;
                    }
                }
                catch (IOException e)
                {

                }
            }
        }
        b = false;
        return b;
    }

    @Override
    public boolean matchesObject(Object o)
    {
        if (!(o instanceof X509Certificate))
        {
            return false;
        }

        X509Certificate x509Certificate = (X509Certificate)o;

        return match(x509Certificate);
    }

    @Override
    public Object clone()
    {
        return new X500CertificateSelector(SequenceHolder.getInstance(holder));
    }

    @Override
    public boolean equals(Object o)
    {
        boolean b;
        if (o == this)
        {
            b = true;
        } 
        else if (!(o instanceof X500CertificateSelector)) {
            b = false;
        }
        else {
            X500CertificateSelector other = (X500CertificateSelector)o;
            // Equality and hashCode both depend only on holder, which keeps them consistent.
            b = holder.equals(other.holder);
        }

        return b;
    }


    @Override
    public int hashCode()
    {
        return holder.hashCode();
    }

    @Override
    public boolean match(Certificate candidate)
    {
        boolean b;
        if (!(candidate instanceof X509Certificate))
        {
            b = false;
        }
        else
        {
            X509Certificate x509Certificate = (X509Certificate)candidate;
            if (holder instanceof DistributionPoint)
            {
                DistributionPoint theDP = (DistributionPoint)holder;

                // When getReasons is non-null, its issuer serial must equal the certificate's
                // serial number and one of its issuer names must equal the certificate's issuer.
                // Otherwise the certificate's subject is compared with the point's names.
                if (theDP.getReasons() != null)
                {
                    b=(theDP.getReasons().getIssuerSerial().getValue().equals(x509Certificate.getSerialNumber()) && matchesDirectoryName(x509Certificate.getIssuerX500Principal(), theDP.getReasons().getIssuer()));
                }
                else
                {
                    ObjectSequence2 dp = theDP.getDistributionPoint();

                    if (matchesDirectoryName(x509Certificate.getSubjectX500Principal(), dp))
                    {
                        return true;
                    }
                    b = false;
                }
            }
            else
            {
                ObjectSequence2 dp = (ObjectSequence2)holder;

                // A plain name sequence is matched against the certificate's subject only.
                if (matchesDirectoryName(x509Certificate.getSubjectX500Principal(), dp))
                {
                    b=true;
                }
                else {
                    b = false;
                }
            }
        }

        return b;
    }

    public Principal[] getPrincipals()
    {

        Object[] p = getDirectoryNames();
        List l = new ArrayList();
        for (int i = 0; i < p.length; i++)
        {
            // getDirectoryNames holds only X500Principal values, so this filter keeps all of them
            // and returns them as a Principal array.
            if (p[i] instanceof Principal)
            {
                l.add(p[i]);
            }
        }

        return (Principal[])l.toArray(new Principal[l.size()]);
    }
}
