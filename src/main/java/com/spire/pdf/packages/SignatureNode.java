/*
 * Abstract base for a group particle. Its parsed children sit in a parameters collection beside
 * the members collection that subclasses supply, and copyChildrenTo fills both with simplified
 * children. matchesSignature checks a derived group against a base group by walking both parameter
 * lists in order with two cursors, and matches is its strict entry point. When particleDerivation
 * is true, a failure is reported through error before false is returned; otherwise the failure is
 * silent.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

public abstract class SignatureNode extends ParticleBase {
    private XmlSchemaObjectCollection parameters = new XmlSchemaObjectCollection();

    /**
     * j walks this group's parameters, k walks the base group's, and baseOccurred totals the
     * validated minimum counts matched against base particle k so far. Trace derived (a, b)
     * against base (a, b, c), with c emptiable and a base group maxOccurs of 1. a fits base a, the
     * total reaches 1, so k becomes 1. b does the same and k becomes 2. Both derived parameters
     * are used, c is passed as emptiable, and the result is true.
     */
    public boolean matchesSignature(SignatureNode schemaParticle, ObjectWriter2 vb,
                                    CompilationContext zb, boolean emptiable, boolean lax, boolean particleDerivation) {
        int j = 0;
        int k = 0;
        DecimalValue baseOccurred = DecimalValue.fromIntScaled(0);
        // A non-empty derived group cannot derive from a base group that has no parameters.
        if (schemaParticle.getParameters().size() == 0 && getParameters().size() > 0) {
            if (particleDerivation) {
                error(vb, XorDecoder.reverseXor(""));
            }
            return false;
        }
        for (int i = 0; i < getParameters().size(); i++) {
            ParticleBase cmppart = null;
            // skip empty particles of this group
            while (getParameters().size() > j) {
                cmppart = (ParticleBase) getParameters().get_Item(j);
                if (cmppart != ParticleBase.emptyParticle()) {
                    break;
                }
                j++;
            }
            // This is reached when only empty particles remain from j onward while the outer loop
            // still has iterations left; the derivation then fails.
            if (j >= getParameters().size()) {
                if (particleDerivation) {
                    error(vb, ValueKeyDecoder.decode(""));
                }
                return false;
            }
            while (schemaParticle.getParameters().size() > k) {
                ParticleBase basePart = (ParticleBase) schemaParticle.getParameters().get_Item(k);
                if (basePart == ParticleBase.emptyParticle() && DecimalValue.greaterThan(basePart.getMaxOccurs(),
                        DecimalValue.fromIntScaled(0))) {
                    continue;
                }
                // A derived particle that does not fit base particle k moves on to k+1. It fails
                // instead when the base particle still needs occurrences (minOccurs above the
                // count so far and not emptiable) and neither emptiable nor lax is set.
                if (!cmppart.validateDerivation(basePart, vb, zb, false)) {
                    if (!emptiable && !lax && DecimalValue.greaterThan(basePart.getMinOccurs(), baseOccurred)
                            && !basePart.isEmptiable()) {
                        if (particleDerivation) {
                            error(vb, XorDecoder.reverseXor(""));
                        }
                        return false;
                    }
                    k++;
                    baseOccurred = DecimalValue.fromIntScaled(0);
                    continue;
                }
                // On a fit, the count grows by the base particle's validated minOccurs. Once it
                // reaches the enclosing base group's maxOccurs, not the particle's, k advances and
                // the count restarts; either way one derived particle is consumed.
                baseOccurred = DecimalValue.add(baseOccurred, basePart.getValidatedMinOccurs());
                if (DecimalValue.greaterOrEqual(baseOccurred, schemaParticle.getMaxOccurs())) {
                    k++;
                    baseOccurred = DecimalValue.fromIntScaled(0);
                }
                j++;
                break;
            }
        }
        // If the base list ran out before some derived particle found a fit, j stopped short of
        // the end and the derivation fails here.
        if (getParameters().size() > 0 && j != getParameters().size()) {
            if (particleDerivation) {
                error(vb, ValueKeyDecoder.decode(""));
            }
            return false;
        }
        // With emptiable or lax set, leftover base particles are not checked at all.
        if (emptiable || lax) {
            return true;
        }
        // A base particle matched at least once counts as used even when the group maxOccurs was
        // not reached.
        if (DecimalValue.greaterThan(baseOccurred, DecimalValue.fromIntScaled(0))) {
            k++;
        }
        // remaining base particles must all be emptiable
        while (k < schemaParticle.getParameters().size()) {
            ParticleBase pb = (schemaParticle.getParameters().get_Item(k) instanceof ParticleBase)
                    ? (ParticleBase) schemaParticle.getParameters().get_Item(k) : null;
            if (pb.isEmptiable()) {
                k++;
                continue;
            }
            if (particleDerivation) {
                error(vb, XorDecoder.reverseXor(""));
            }
            return false;
        }
        return true;
    }

    public void copyChildrenTo(SignatureNode to) {
        ParticleBase pb = null;
        int i;
        // Each member is simplified first. Results equal to the shared empty particle are dropped,
        // and the rest go, in source order, to both the target's members and its parameters.
        for (i = 0; i < getMembers().size(); i++) {
            pb = ((getMembers().get_Item(i) instanceof ParticleBase) ? (ParticleBase) getMembers().get_Item(i) : null)
                    .simplify(false);
            if (pb != ParticleBase.emptyParticle()) {
                to.getMembers().addObject(pb);
                to.getParameters().addObject(pb);
            }
        }
    }

    public boolean matchesFully(Wildcard wildcard, ObjectWriter2 vb, CompilationContext zb,
                                boolean laxOccurs) {
        // Checking stops at the first member that does not derive from the wildcard; only when all
        // members do is the group's own occurrence range checked.
        for (Object element : this.getMembers()) {
            if (!((ParticleBase) element).validateDerivation(wildcard, vb, zb, laxOccurs))
                return false;
        }
        return this.checkOccurrenceRange(wildcard, vb, zb, laxOccurs);
    }

    public XmlSchemaObjectCollection getParameters() {
        return this.parameters;
    }

    /**
     * The fewest elements that one occurrence of a sequence (or an all group) takes: those its
     * particles take together, times its least count of occurrences.
     */
    public DecimalValue getDefaultContent() {
        DecimalValue total = DecimalValue.ZERO;
        for (int i = 0; i < getParameters().size(); i++) {
            // For example, parameters contributing 1 and 2 with a validated minOccurs of 3 give 9;
            // a group with no parameters gives ZERO.
            total = DecimalValue.add(total, ((ParticleBase) getParameters().get_Item(i)).getContentKind());
        }
        return DecimalValue.multiply(total, getValidatedMinOccurs());
    }

    public boolean matches(SignatureNode schemaParticle, ObjectWriter2 vb, CompilationContext zb,
                           boolean laxOccurs) {
        // Fixes emptiable and lax to false. laxOccurs is passed as particleDerivation, so it only
        // decides whether failures are reported.
        return this.matchesSignature(schemaParticle, vb, zb, false, false, laxOccurs);
    }

    @XmlIgnoreAttribute
    public abstract XmlSchemaObjectCollection getMembers();

    @Override
    public void checkRecursion(int depth, ObjectWriter2 vb, CompilationContext zb) {
        // Every member gets the same depth, so this group adds no level of its own.
        for (Object object : this.getMembers()) {
            ((ParticleBase) object).checkRecursion(depth, vb, zb);
        }
    }

    @Override
    public boolean particleEquals(ParticleBase particle) {
        SignatureNode sqparticle = (particle instanceof SignatureNode)
                ? (SignatureNode) particle : null;
        // Equality first needs the same runtime class, equal maxOccurs and validated minOccurs,
        // and the same parameter count; only then are the children compared.
        if (!(sqparticle != null && ObjectUtils.getType(this) ==
                ObjectUtils.getType(sqparticle) && !DecimalValue.notEqual(
                getMaxOccurs(), sqparticle.getMaxOccurs()) && !DecimalValue.notEqual(
                getValidatedMinOccurs(), sqparticle.getValidatedMinOccurs()) && this.getParameters().size() ==
                sqparticle.getParameters().size())) {
            return false;
        }
        // Children are compared pairwise by position, so the same particles in another order are
        // not equal.
        for (int i = 0; (i < this.getParameters().size()); i = (i + 1)) {
            ParticleBase param = (this.getParameters().get_Item(i) instanceof ParticleBase)
                    ? (ParticleBase) this.getParameters().get_Item(i) : null;
            ParticleBase param2 = (sqparticle.getParameters().get_Item(i)
                    instanceof ParticleBase)
                    ? (ParticleBase) sqparticle.getParameters().get_Item(i) : null;
            if (!param.particleEquals(param2)) {
                return false;
            }
        }
        return true;
    }
}
