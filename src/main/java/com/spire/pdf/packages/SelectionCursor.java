/*
 * Tracks matching inside an AllParticle group, where each member particle may match at most once
 * and in any order. withNames finds the member whose local name and namespace equal its arguments
 * and records it. collectChildren offers the members not yet visited as candidates. isValid and
 * isLeaf accept the state when the group may be empty or has minOccurs 0, or otherwise when every
 * member with minOccurs above 0 has been visited.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class SelectionCursor extends AbstractSegment2 {
    public AllParticle source;

    /**
     * The members matched so far; each member appears at most once because withNames rejects
     * repeats.
     */
    private ArrayList visited = new ArrayList();

    public SelectionCursor(AllParticle source, ObjectWriterContext owner) {
        super(owner);
        this.source = source;
    }

    @Override
    public boolean isValid() {
        // A group that can be empty or has minOccurs 0 accepts any state, including one where
        // nothing has matched.
        if (source.isEmptiable() || DecimalValue.valueEquals(source.getValidatedMinOccurs(), DecimalValue.fromInt(0))) {
            return true;
        }

        for (int i = 0; i < source.getParameters().size(); i++) {
            PdfObjectWrapper2 particle = (PdfObjectWrapper2) source.getParameters().get_Item(i);

            // With members a (minOccurs 1) and b (minOccurs 0), visiting only a is valid, while
            // visiting only b fails here.
            if (DecimalValue.greaterThan(particle.getValidatedMinOccurs(), DecimalValue.fromInt(0)) && !visited.contains(particle)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public AbstractSegment2 withNames(String array, String fullName) {
        if (source.getParameters().size() == 0) {
            return AbstractSegment2.getNull();                
        }

        for (int i = 0; i < source.getParameters().size(); i++) {
            PdfObjectWrapper2 particle = (PdfObjectWrapper2) source.getParameters().get_Item(i);

            if (StringUtils2.equalsNullSafe(particle.getQName().getLocalPart(), array) && StringUtils2.equalsNullSafe(particle.getQName().getNamespaceUri(), fullName)) {
                // A second occurrence of the same member returns the null segment instead of
                // matching again.
                if (visited.contains(particle)) {
                    return AbstractSegment2.getNull();
                }

                visited.addItem(particle);
                // The matched particle is published on the owner before level 1 is set and this
                // cursor is returned.
                getOwner().current = particle;

                setLevel(1);
                return this;
            }
        }

        return AbstractSegment2.getNull();
    }

    @Override
    public void collectChildren(ArrayList list) {
        for (ParticleBase particle : (Iterable<ParticleBase>) source.getParameters()) {
            if (!visited.contains(particle)) {
                list.addItem(particle);
            }
        }
    }

    @Override
    public boolean isLeaf() {
        if (source.isEmptiable() || DecimalValue.valueEquals(source.getValidatedMinOccurs(), DecimalValue.fromInt(0))) {
            return true;
        }

        // This check differs from isValid: a required group whose members are all optional is
        // still not a leaf until at least one member has matched.
        if (DecimalValue.greaterThan(source.getValidatedMinOccurs(), DecimalValue.fromInt(0)) && visited.size() == 0) {
            return false;
        }

        // Because visited holds distinct members, equal sizes mean every member has matched.
        if (source.getParameters().size() == visited.size()) {
            return true;
        }

        for (int i = 0; i < source.getParameters().size(); i++) {
            PdfObjectWrapper2 particle = (PdfObjectWrapper2) source.getParameters().get_Item(i);

            if (DecimalValue.greaterThan(particle.getValidatedMinOccurs(), DecimalValue.fromInt(0)) && !visited.contains(particle)) {
                return false;
            }
        }

        return true;
    }
}
