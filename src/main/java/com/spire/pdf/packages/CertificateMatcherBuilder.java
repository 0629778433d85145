/*
 * Accumulates issuer, subject matcher, serial, validity date, raw certificate and two policy sets,
 * then build() hands them all to a new CertificateMatcher. Setters can be called in any order and
 * repeated, and the last value wins. Both policy sets are copied into fresh unmodifiable
 * collections at build time, so policies added after build() leave earlier matchers unchanged.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CertificateMatcherBuilder {

    private BigInteger serial;
    private IssuerInfo issuer;
    private Collection blockedPolicies = new HashSet();
    private Collection requiredPolicies = new HashSet();
    private RawBlock certificate;
    private Date validAt;
    private ItemMatcher subject;


    /**
     * Converts every element with GeneralName.getInstance into a new HashSet. A null or empty
     * argument gives an empty set rather than null, so the add methods still work afterwards.
     * Elements that convert to equal names collapse into one entry.
     */
    private Set toGeneralNames(Collection collection) throws IOException {
        Set set;
        if (collection != null && !collection.isEmpty()) {
            set = new HashSet();
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                Object currentGeneralName = iterator.next();
                set.add(GeneralName.getInstance(currentGeneralName));
            }
        } else {
            set = new HashSet();
        }
        return set;
    }


    /**
     * Adds the name as given, without passing it through GeneralName.getInstance. The set ignores
     * a name equal to one already present.
     */
    public void addRequiredPolicy(GeneralName generalName) {
        this.requiredPolicies.add(generalName);
    }


    /**
     * The HashSet copies detach the matcher from this builder's sets. Issuer, subject, certificate
     * and serial are passed by reference.
     */
    public CertificateMatcher build() {
        Collection unmodifiableBlockedPolicies = Collections.unmodifiableCollection(new HashSet(this.blockedPolicies));
        Collection unmodifiableRequiredPolicies = Collections.unmodifiableCollection(new HashSet(this.requiredPolicies));
        return new CertificateMatcher(this.issuer, this.subject, this.serial, this.validAt, this.certificate, unmodifiableBlockedPolicies, unmodifiableRequiredPolicies);
    }


    public void setIssuer(IssuerInfo issuerInfo) {
        this.issuer = issuerInfo;
    }


    public void setRequiredPolicies(Collection collection) throws IOException {
        this.requiredPolicies = toGeneralNames(collection);
    }


    public void setBlockedPolicies(Collection collection) throws IOException {
        this.blockedPolicies = toGeneralNames(collection);
    }


    /**
     * Stores a copy of the date, so later changes to the caller's Date object do not move the
     * check time. Null clears it.
     */
    public void setValidAt(Date date) {
        if (date != null) {
            this.validAt = new Date(date.getTime());
        } else {
            this.validAt = null;
        }
    }


    public void setCertificate(RawBlock rawBlock) {
        this.certificate = rawBlock;
    }


    public void setSubject(ItemMatcher itemMatcher) {
        this.subject = itemMatcher;
    }


    public void addBlockedPolicy(GeneralName generalName) {
        this.blockedPolicies.add(generalName);
    }


    public void setSerial(BigInteger integer) {
        this.serial = integer;
    }
}
