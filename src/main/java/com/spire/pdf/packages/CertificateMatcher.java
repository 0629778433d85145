/*
 * Decides whether an object is a RawBlock that meets every criterion set in the constructor. A
 * null criterion is skipped, so a matcher with null fields and empty policy collections accepts
 * any RawBlock. The checks run in a fixed order: exact certificate, serial, issuer, subject and
 * validity at a date, then the two policy collections, which are both tested against one parsed
 * extension. The getters return the stored criteria, and clone builds a new matcher from the same
 * references.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;

/**
 * Matches certificates against the given field values.
 */
public class CertificateMatcher
    implements CertMatcher
{
    private final IssuerInfo    issuer;
    private final ItemMatcher        subject;
    private final BigInteger         serial;
    private final Date               validAt;
    private final RawBlock           certificate;
    private final Collection requiredPolicies;
    private final Collection blockedPolicies;

    /**
     * Base constructor.
     *
     * @param issuer the certificate's issuer.
     * @param subject the certificate's subject.
     * @param serial the certificate's serial number.
     * @param validAt the point in time the certificate should be valid for.
     *
     */
    public CertificateMatcher(
        IssuerInfo    issuer,
        ItemMatcher        subject,
        BigInteger         serial,
        Date               validAt,
        RawBlock           certificate,
        Collection requiredPolicies,
        Collection blockedPolicies)
    {
        this.issuer = issuer;
        this.subject = subject;
        this.serial = serial;
        this.validAt = validAt;
        this.certificate = certificate;
        this.requiredPolicies = requiredPolicies;
        this.blockedPolicies = blockedPolicies;
    }

    /**
     * Return the certificate matcher's issuer field value.
     *
     * @return the certificate matcher's issuer name.
     */
    public IssuerInfo getIssuer()
    {
        return this.issuer;
    }

    /**
     * Return the certificate matcher's subject field value.
     *
     * @return the certificate matcher's subject name.
     */
    public ItemMatcher getSubject()
    {
        return this.subject;
    }

    /**
     * Return the certificate's serial number.
     *
     * @return the certificate matcher's serial number.
     */
    public BigInteger getSerial()
    {
        return serial;
    }

    /**
     * Return the point in time the certificate matched needs to be valid for.
     *
     * @return a Date representing the matcher's validAt field.
     */
    public Date getValidAt()
    {
        // Returns a new Date built from the stored time, so a caller's changes to it do not reach
        // this matcher; null stays null.
        return validAt != null ? new Date(validAt.getTime()) : null;
    }

    /**
     * Return the base certificate available with this matcher.
     *
     * @return the certificate, null if none available.
     */
    public RawBlock getCertificate()
    {
        return certificate;
    }

    @Override
    public boolean matches(Object o)
    {
        // Any object that is not a RawBlock, including null, fails the match.
        if (o instanceof RawBlock)
        {
        	RawBlock candidate = (RawBlock)o;
            // Each check below returns false on the first mismatch, and a null criterion skips its
            // check.
            if (certificate != null && !certificate.equals(candidate))
            {
                return false;
            }

            if (serial != null && !candidate.getSerial().equals(serial))
            {
                return false;
            }

            if (issuer != null && !candidate.getIssuer().equals(issuer))
            {
                return false;
            }

            if (subject != null && !candidate.getSubject().equals(subject))
            {
                return false;
            }

            if (validAt != null && !candidate.isValidAt(validAt))
            {
                return false;
            }

            // The extension is read only when at least one policy collection has entries, so a
            // matcher without policy criteria never parses it.
            if (!requiredPolicies.isEmpty() || !blockedPolicies.isEmpty())
            {
                Extension ext = candidate.getExtension(Extension.OID);

                // If the certificate lacks this extension, the policy checks are skipped and the
                // match rests on the earlier criteria alone.
                if (ext != null)
                {
                    EntrySequence sequence = null;

                    try
                    {
                        sequence = EntrySequence.getInstance(ext.getParsedValue());
                    }
                    catch (IllegalArgumentException e)
                    {
                        // An extension value that EntrySequence cannot parse makes the certificate
                        // fail, and the exception does not escape.
                        return false;
                    }

                    AttributeSequence[] entries = sequence.getEntries();

                    // Passes if any choice of any entry, taken by its first choice as a
                    // GeneralName, is in requiredPolicies; for example, entries [[x],[y,z]] with
                    // requiredPolicies {z} pass at the second entry.
                    if (!requiredPolicies.isEmpty())
                    {
                        boolean found = false;

                        for (int i = 0; i != entries.length; i++)
                        {
                        	TaggedChoice[] choices = entries[i].toArray();

                            for (int j = 0; j != choices.length; j++)
                            {
                                if (requiredPolicies.contains(GeneralName.getInstance(choices[j].getFirstChoice())))
                                {
                                    found = true;
                                    // This leaves only the inner loop; the outer loop keeps
                                    // scanning, but found stays true.
                                    break;
                                }
                            }
                        }

                        if (!found)
                        {
                            return false;
                        }
                    }

                    if (!blockedPolicies.isEmpty())
                    {
                        boolean found = false;

                        for (int i = 0; i != entries.length; i++)
                        {
                        	TaggedChoice[] choices = entries[i].toArray();

                            for (int j = 0; j != choices.length; j++)
                            {
                                if (blockedPolicies.contains(GeneralName.getInstance(choices[j].getSecondChoice())))
                                {
                                    found = true;
                                    break;
                                }
                            }
                        }

                        if (!found)
                        {
                            return false;
                        }
                    }
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public Object clone()
    {
        // The new matcher shares the same Date, collections and criterion objects as this one;
        // none of them is duplicated.
        return new CertificateMatcher(this.issuer, this.subject, this.serial, this.validAt, this.certificate, requiredPolicies, blockedPolicies);
    }

    /**
     * Returns the stored collection itself, as it was given to the constructor.
     */
    public Collection getRequiredPolicies()
    {
        return requiredPolicies;
    }

    public Collection getBlockedPolicies()
    {
        return blockedPolicies;
    }
}
