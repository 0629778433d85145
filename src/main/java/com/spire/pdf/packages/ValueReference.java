/*
 * Visitor that checks, one step at a time, that a certificate's serial number is not listed by any
 * signed list found for the current owner name. After the check it moves the owner to that
 * certificate's issuer. getNext hands out an independent copy, and setNext restores state from
 * another instance.
 */
package com.spire.pdf.packages;

import java.util.Collection;

public class ValueReference implements Visitor2
{
    private DistinguishedName owner;
    private PathCertificate lookup;

    public ValueReference(DistinguishedName owner, PathCertificate lookup)
    {
        this.owner = owner;
        this.lookup = lookup;
    }
    public static DistinguishedName getOwner(ValueReference test) {
        return test.owner;
    }

    @Override
    public ChainLink getNext()
    {
        return new ValueReference(this.owner, this.lookup);
    }

    @Override
    public void setNext(ChainLink other)
    {
        ValueReference other_test = (ValueReference)other;
        this.owner = other_test.owner;
        this.lookup = other_test.lookup;
    }

    @Override
    public void visit(ExcludedSetView context, CertificateWrapper4 gObj)
            throws CausedException
    {
        // Lists are found by matching against this instance, and finding none is an error.
        Collection certificates = this.lookup.findMatches(new OwnerMatcher(this));
        if (certificates.isEmpty()) {
            throw new CausedException(StringDecoder32.decodeXor("") + this.owner + NameLabels.resolveMessage(""));
        }

        // Any matching list that holds the serial number ends the check with an exception.
        for (SignedContainer c : (Collection<SignedContainer>) certificates) {
            if (c.findEntry(gObj.getSerialNumber()) != null) {
                throw new CausedException(StringDecoder32.decodeXor(""));
            }
        }

        // The owner moves only after both checks pass, so the next visit looks up lists for this
        // certificate's issuer.
        this.owner = gObj.getIssuerName();
    }
}
