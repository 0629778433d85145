/*
 * Matches certificate wrappers against a tree of general names held either as a DistributionPoint
 * or as a plain ObjectSequence2. The tree is any other type is cast to ObjectSequence2. implies
 * reads the tree shape and compares names from the certificate with containsEntry. getPrincipals
 * returns the tag-4 entries converted to DistinguishedName. equals, hashCode and clone all work
 * from the tree.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class ItemMatcher implements CertMatcher {
    public final Asn1Encodable tree;

    public ItemMatcher(SequenceHolder holder) {
        this.tree = holder.getDelegate();
    }

    public ItemMatcher(DistinguishedName name) {
        // Wraps the single name in a one-entry sequence inside a DistributionPoint, so implies
        // takes the DistributionPoint branch.
        this.tree = new DistributionPoint(new ObjectSequence2(new GeneralName(name)));
    }

    /**
     * Linear scan that returns true at the first tag-4 entry equal to target. An empty sequence
     * gives false.
     */
    private boolean containsEntry(DistinguishedName target, ObjectSequence2 sequence) {
        boolean found = false;
        GeneralName[] array = sequence.toArray();
        int arrayLength = array.length;

        for (int arrayIndex = 0; arrayIndex != arrayLength; ++arrayIndex) {
            GeneralName currentName = array[arrayIndex];
            if (currentName.getTag() == 4 && DistinguishedName.getInstance(currentName.getNameValue()).equals(target)) {
                found = true;
                break;
            }
        }

        return found;
    }

    public DistinguishedName[] getPrincipals() {
        // Entries with a tag other than 4 are skipped, so the result can be shorter than the
        // sequence or empty.
        ObjectSequence2 nameSequence = this.tree instanceof DistributionPoint ? ((DistributionPoint) this.tree).getDistributionPoint() : (ObjectSequence2) this.tree;
        GeneralName[] names = nameSequence.toArray();
        List validNames = new ArrayList(names.length);
        int loopIndex = 0;
        for (int size = names.length; loopIndex != size; ++loopIndex) {
            if (names[loopIndex].getTag() == 4) {
                validNames.add(DistinguishedName.getInstance(names[loopIndex].getNameValue()));
            }
        }
        return (DistinguishedName[]) validNames.toArray(new DistinguishedName[validNames.size()]);
    }

    @Override
    public boolean implies(Object target) {
        // Anything other than CertificateWrapper4, including null, is rejected.
        if (!(target instanceof CertificateWrapper4)) {
            return false;
        }
        CertificateWrapper4 ref = (CertificateWrapper4) target;
        if (this.tree instanceof DistributionPoint) {
            DistributionPoint point = (DistributionPoint) this.tree;
            // With no reasons, only the TBS-side name must appear in the sequence. With reasons,
            // the serial must also match, and the name then comes from getSignatureAlgorithm and
            // is looked up in the reasons' own sequence.
            if (point.getReasons() == null) {
                ObjectSequence2 seq = point.getDistributionPoint();
                if (this.containsEntry(ref.getTbsSignatureAlgorithm(), seq)) {
                    return true;
                }
            } else {
                OptionAType name = point.getReasons();
                IntegerValue nameValue = name.getSerial();
                return nameValue.getValue().equals(ref.getSerialNumber()) && this.containsEntry(ref.getSignatureAlgorithm(), point.getReasons().getSequence());
            }
        } else {
            ObjectSequence2 seq = (ObjectSequence2) this.tree;
            if (this.containsEntry(ref.getTbsSignatureAlgorithm(), seq)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object clone() {
        // Rebuilds the matcher from the tree through SequenceHolder.getInstance rather than
        // reusing this instance.
        return new ItemMatcher(SequenceHolder.getInstance(this.tree));
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItemMatcher)) {
            return false;
        }
        ItemMatcher otherCert = (ItemMatcher) other;
        return this.tree.equals(otherCert.tree);
    }

    @Override
    public int hashCode() {
        return this.tree.hashCode();
    }
}
