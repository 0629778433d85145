/*
 * Selects X.509 certificates by one of three criteria held in an AlternativeChoice: an issuer name
 * with a serial number (option A), a sequence of names (option B), or a key type, digest algorithm
 * and expected digest (option C). The constructors build the holder from one of these criteria or
 * parse it from an ASN.1 sequence. match, which accepts also reaches as the CertSelector entry
 * point, tests option A, then B, then C. Names are compared by turning the directory-name entries
 * of a GeneralName sequence into DistinguishedName2 values. The getters read whichever option is
 * set, and equals and hashCode delegate to the holder.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public
class CertificateMatcher2
    implements
    CertSelector,
    CertMatcher
{
    /**
     * The single criterion this matcher applies, read by match, the getters, equals and hashCode;
     * when option A is present it alone decides the result of match.
     */
    public final AlternativeChoice holder;

    @Override
    public Object clone() {
        // Rebuilds the matcher through the SequenceReader constructor; the cast requires the
        // holder's ASN.1 form to be a SequenceReader.
        return new CertificateMatcher2((SequenceReader) holder.toAsn1Object());
    }

    public CertificateMatcher2(
            int type,
            String subjectKeyAlgorithm,
            String subjectKeyIdentifier,
            byte[] issuerName)
    {
        // The four values are wrapped into an OptionCType; type is what getKeyType later returns,
        // and match uses it to choose what gets hashed.
        this.holder = new AlternativeChoice(
                new OptionCType(type,new ObjectIdentifier2(subjectKeyIdentifier),
                        new NameValuePair2(subjectKeyAlgorithm),  ArrayUtils.wrapOctets(issuerName)));
    }

    public CertificateMatcher2(
            SequenceReader seq)
    {
        // Which option ends up set depends on the content of the parsed sequence.
        this.holder = AlternativeChoice.getInstance(seq);
    }

    @Override
    public boolean match(Certificate cert)
    {
        // Only X.509 certificates expose the serial number, names and encodings compared below, so
        // any other certificate is rejected before the cast.
        if (!(cert instanceof X509Certificate))
        {
            return false;
        }

        X509Certificate x509Cert = (X509Certificate)cert;

        try
        {
            // The serial number must equal the certificate's, and the name that
            // CertificateUtil.fromCertificateKey reads must appear among the stored issuer names;
            // when both hold the result is true, and options B and C are never consulted.
            if (holder.getOptionA() != null)
            {
                if (!holder.getOptionA().getSerial().getValue().equals(x509Cert.getSerialNumber()))
                {
                    return false;
                }

                if (!containsName(CertificateUtil.fromCertificateKey(x509Cert), holder.getOptionA().getIssuer()))
                {
                    return false;
                }

                return true;
            }

            // Succeeds when the name read by CertificateUtil.fromCertificate equals any
            // directory-name entry of the stored sequence; otherwise control falls through to
            // option C.
            if (holder.getOptionB() != null)
            {
                if (containsName(CertificateUtil.fromCertificate(x509Cert), holder.getOptionB()))
                {
                    return true;
                }
            }

            if (holder.getOptionC() != null)
            {
                MessageDigest digest;

                try
                {
                    // The digest is looked up by the algorithm name stored in option C, and any
                    // failure to obtain it, such as an unknown name, makes match return false.
                    digest = MessageDigest.getInstance(getSubjectKeyAlgorithm(), "");
                }
                catch (Exception e)
                {
                    return false;
                }

                // Key type 0 hashes the encoded public key and 1 hashes the whole encoded
                // certificate; any other value feeds nothing, so the digest is taken over empty
                // input.
                switch (getKeyType())
                {
                    case 0:
                        digest.update(cert.getPublicKey().getEncoded());
                        break;
                    case 1:
                        digest.update(cert.getEncoded());
                        break;
                }

                // Compares the computed digest byte for byte with the stored identifier, and a
                // mismatch rejects the certificate.
                if (!ArrayUtils.areEqual(digest.digest(),getSubjectKeyIdentifier()))
                {
                    return false;
                }
            }
        }
        catch (CertificateEncodingException e)
        {
            // A certificate or key that cannot be encoded while it is hashed counts as no match.
            return false;
        }

        return false;
    }

    /**
     * Returns true as soon as an entry with tag 4 decodes to a DistinguishedName2 equal to
     * principal; other tags are skipped and an entry whose encoding fails is ignored, so an empty
     * sequence, or one with no decodable directory name, yields false.
     */
    private boolean containsName(
            DistinguishedName2 principal,
            ObjectSequence2 names)
    {
        for (GeneralName name : names.toArray())
        {
            // tag 4 marks a directory name
            if (name.getTag() == 4)
            {
                try
                {
                    // The entry is re-encoded and parsed again so that the comparison uses
                    // DistinguishedName2.equals.
                    if (new DistinguishedName2(name.getNameValue().toAsn1Object().getEncoded()).equals(principal))
                    {
                        return true;
                    }
                }
                catch (IOException e)
                {

                }
            }
        }

        return false;
    }


    /**
     * A malformed principal encoding surfaces here as an IllegalArgumentException from
     * toDistinguishedName.
     */
    public CertificateMatcher2(
            X500Principal issuer)
    {
        this(toDistinguishedName(issuer));
    }

    /**
     * Builds the issuer-and-serial criterion, the one match checks first, from a JDK principal.
     */
    public CertificateMatcher2(
            X500Principal issuer,
            BigInteger      serialNumber)
    {
        this(toDistinguishedName(issuer), serialNumber);
    }

    /**
     * Takes the issuer name and serial from an existing certificate; because match reads the name
     * with the same CertificateUtil.fromCertificateKey call, that certificate itself satisfies the
     * criterion. Any failure while reading the name is rethrown as CertificateParsingException
     * with the same message.
     */
    public CertificateMatcher2(
            X509Certificate cert)
            throws CertificateParsingException
    {
        DistinguishedName2 issuer;
        try
        {
            issuer = CertificateUtil.fromCertificateKey(cert);
        }
        catch (Exception e)
        {
            throw new CertificateParsingException(e.getMessage());
        }
        this.holder =  new AlternativeChoice(new OptionAType(wrapName(issuer),new IntegerValue(cert.getSerialNumber())));
    }

    public BigInteger getSerialNumber()
    {
        // Null unless the issuer-and-serial criterion is set.
        return holder.getOptionA() != null ? holder.getOptionA().getSerial().getValue() : null;
    }

    public Principal[] getIssuerPrincipals()
    {
        // Only directory-name entries of option A's issuer sequence become principals; the result
        // is null when option A is absent.
        return holder.getOptionA() != null ? toPrincipalArray(holder.getOptionA().getIssuer()) : null;
    }

    public Principal[] getSubjectPrincipals()
    {
        // Returns null when option B is absent, whereas getPrincipals returns an empty array for
        // the same case.
        return holder.getOptionB() != null ? toPrincipalArray(holder.getOptionB()) : null;
    }

    /**
     * The names that identify this entity (those it was made from), as principals; none where it
     * is identified by a certificate or a digest instead.
     */
    public Principal[] getPrincipals()
    {
        return holder.getOptionB() != null ? toPrincipalArray(holder.getOptionB()) : new Principal[0];
    }

    public CertificateMatcher2(
            DistinguishedName2 issuer)
    {
      // The name becomes a one-entry GeneralName sequence through wrapName.
      this.holder = new AlternativeChoice(wrapName(issuer));
    }


     /** The principal's name, read from its encoding. */
     private static DistinguishedName2 toDistinguishedName(X500Principal principal) {
       try {
         return new DistinguishedName2(principal.getEncoded());
       } catch (IOException e) {
         // Turning the checked IOException into an unchecked exception lets the X500Principal
         // constructors omit a throws clause.
         throw new IllegalArgumentException(e.getMessage());
       }
     }

     /**
      * Produces the GeneralName sequence shape that containsName and toPrincipalArray iterate
      * over, holding just this one name.
      */
     private ObjectSequence2 wrapName(DistinguishedName2 issuer) {
       return  ObjectSequence2.getInstance(new CachedSequence(new GeneralName(issuer)));
     }

    public CertificateMatcher2(
            DistinguishedName2 issuer,
            BigInteger        serialNumber)
    {
        // Uses the same one-entry wrapping as wrapName and pairs it with the serial as an
        // IntegerValue.
        this.holder = new AlternativeChoice(new OptionAType(ObjectSequence2.getInstance(new CachedSequence(new GeneralName(issuer))),new IntegerValue(serialNumber)));
    }

    /**
     * Returns the certificate key type or -1 if no type matcher present.
     *
     * @return the key type or -1.
     */
    public int getKeyType()
    {
        return holder.getOptionC() != null ? holder.getOptionC().getKeyType().getValue().intValue() : -1;
    }

    /**
     * Return the digest algorithm identifier.
     *
     * @return the algorithm
     */
    public String getSubjectKeyAlgorithm()
    {
        return holder.getOptionC() != null ? holder.getOptionC().getAlgorithm().getName().getValue() : null;
    }

    public String getIssuerString()
    {

            // Null when option C is absent.
            return holder.getOptionC() != null ? holder.getOptionC().getIssuerName().getValue() : null;

    }

    /**
     * Return the digest the certificate is compared against.
     *
     * @return the hash
     */
    public byte[] getSubjectKeyIdentifier()
    {
        return holder.getOptionC() != null ? holder.getOptionC().getKeyIdentifier().getOctets() : null;
    }

    @Override
    public boolean accepts(
            Object obj)
    {
        // Rejects any object that is not an X.509 certificate before the cast to Certificate.
        if (!(obj instanceof X509Certificate))
        {
            return false;
        }

        return this.match((Certificate)obj);
    }

    @Override
    public boolean equals(
            Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof CertificateMatcher2))
        {
            return false;
        }

        CertificateMatcher2 obj = (CertificateMatcher2) o;

        // Equality rests entirely on the holders, which keeps it consistent with hashCode.
        return this.holder.equals(obj.holder);
    }

    @Override
    public int hashCode()
    {
        return holder.hashCode();
    }

    /**
     * Converts each tag-4 entry to an X500Principal from its encoding and skips the other tags;
     * unlike containsName, an encoding failure here aborts with a RuntimeException.
     */
    private Object[] extractPrincipals(GeneralName[] names) {
        final List list = new ArrayList( names.length );
        for (int i = 0; i != names.length; i++) {
            if (names[i].getTag() == 4) {
                try {
                    list.add( new X500Principal( names[i].getNameValue().toAsn1Object().getEncoded() ) );
                } catch (final IOException e) {
                    throw new RuntimeException(  Messages.decodeString("") );
                }
            }
        }

        return list.toArray( new Object[list.size()] );
    }

    /**
     * Keeps only the Principal instances from extractPrincipals to form a typed array; a sequence
     * with no directory names gives a zero-length array, not null.
     */
    private Principal[] toPrincipalArray(ObjectSequence2 name)
    {
        Object[] principals = extractPrincipals(name.toArray());
        List principalList = new ArrayList();

        for (int i = 0; i != principals.length; i++)
        {
            if (principals[i] instanceof Principal)
            {
                principalList.add(principals[i]);
            }
        }

        return (Principal[])principalList.toArray(new Principal[principalList.size()]);
    }
}
