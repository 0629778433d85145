package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A particle of a schema content model (an element, a group, a wildcard): how often it may occur,
 * and the checks that each kind of particle makes when the schema is compiled.
 */
public abstract class ParticleBase extends AnnotationElement {
    private static final String UNBOUNDED = "unbounded";

    private static ParticleBase empty;

    private DecimalValue minOccurs = DecimalValue.ONE;
    private DecimalValue maxOccurs = DecimalValue.ONE;
    private String minOccursString;
    private String maxOccursString;
    private DecimalValue validatedMinOccurs = DecimalValue.ONE;
    private DecimalValue validatedMaxOccurs = DecimalValue.ONE;

    /** The particle that {@link #simplify(boolean)} made, once it made one. */
    public ParticleBase simplified;
    /** Set on the particle that a named group's definition holds. */
    public boolean nestingDepth;

    /** The particle that stands for no content at all. */
    public static ParticleBase emptyParticle() {
        if (empty == null) {
            empty = new NoOpNode();
        }
        return empty;
    }

    /** This particle with its empty and single-child groups folded away. */
    public abstract ParticleBase simplify(boolean immutable);

    /** Whether this particle is a valid restriction of the base particle. */
    public abstract boolean validateDerivation(ParticleBase baseParticle, ObjectWriter2 errorHandler,
                                               CompilationContext context, boolean raiseErrors);

    /** Checks that each element of the content model is told apart by its name alone. */
    public abstract void buildContentModel(ConstraintContext names, ArrayList wildcards,
                                           ObjectWriter2 errorHandler, CompilationContext context);

    /** Checks that elements of one name in the content model have one type. */
    public abstract void collectChildren(ConstraintContext labels, ObjectWriter2 errorHandler,
                                         CompilationContext context);

    /** Checks that the particle does not contain itself through its groups. */
    public abstract void checkRecursion(int depth, ObjectWriter2 errorHandler, CompilationContext context);

    public abstract boolean particleEquals(ParticleBase particle);

    public DecimalValue getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(DecimalValue value) {
        minOccurs = value;
        minOccursString = value.toString();
    }

    /** The minOccurs attribute's text, or null where the schema gave none. */
    public String getMinOccursValue() {
        return minOccursString;
    }

    /** The maxOccurs attribute's text, or null where the schema gave none. */
    public String getMaxOccursValue() {
        return maxOccursString;
    }

    public DecimalValue getMaxOccurs() {
        return maxOccurs;
    }

    /** Reads minOccurs from its attribute text: a whole number of zero or more. */
    public void setMinOccursString(String value) {
        if (value == null) {
            minOccursString = null;
            minOccurs = DecimalValue.ONE;
            return;
        }
        DecimalValue parsed = parseOccurs(value);
        minOccursString = value;
        minOccurs = parsed;
    }

    /** Reads maxOccurs from its attribute text: a whole number of zero or more, or "unbounded". */
    public void setMaxOccursString(String value) {
        if (UNBOUNDED.equals(value)) {
            maxOccursString = value;
            maxOccurs = DecimalValue.MAX_VALUE;
            return;
        }
        DecimalValue parsed = parseOccurs(value);
        maxOccursString = value;
        maxOccurs = parsed;
        if (DecimalValue.equalsNullSafe(parsed, DecimalValue.ZERO) && minOccursString == null) {
            minOccurs = DecimalValue.ZERO;
        }
    }

    private static DecimalValue parseOccurs(String value) {
        DecimalValue parsed = DecimalValue.parse(value.trim());
        if (DecimalValue.lessThan(parsed, DecimalValue.ZERO)
                || DecimalValue.notEqual(parsed, DecimalValue.truncate(parsed))) {
            throw new FormatException("Occurrence must be a whole number of zero or more: " + value);
        }
        return parsed;
    }

    public DecimalValue getValidatedMinOccurs() {
        return validatedMinOccurs;
    }

    public DecimalValue getValidatedMaxOccurs() {
        return validatedMaxOccurs;
    }

    /** Settles the occurrence range that the checks use, reporting a minimum above the maximum. */
    public void compileOccurrence(ObjectWriter2 errorHandler, CompilationContext context) {
        if (DecimalValue.greaterThan(minOccurs, maxOccurs)
                && !(DecimalValue.equalsNullSafe(maxOccurs, DecimalValue.ZERO) && minOccursString == null)) {
            error(errorHandler, "minOccurs must not be greater than maxOccurs.");
            return;
        }
        validatedMaxOccurs = UNBOUNDED.equals(maxOccursString) ? DecimalValue.MAX_VALUE : maxOccurs;
        validatedMinOccurs = DecimalValue.equalsNullSafe(validatedMaxOccurs, DecimalValue.ZERO)
                ? DecimalValue.ZERO : minOccurs;
    }

    /** Whether this particle's occurrence range lies within the base particle's. */
    public boolean checkOccurrenceRange(ParticleBase baseParticle, ObjectWriter2 errorHandler,
                                        CompilationContext context, boolean raiseErrors) {
        DecimalValue baseMax = baseParticle.getValidatedMaxOccurs();
        if (DecimalValue.lessThan(validatedMinOccurs, baseParticle.getValidatedMinOccurs())
                || (DecimalValue.notEqual(baseMax, DecimalValue.MAX_VALUE)
                && DecimalValue.greaterThan(validatedMaxOccurs, baseMax))) {
            if (raiseErrors) {
                error(errorHandler, "The occurrence range is not within the base particle's.");
            }
            return false;
        }
        return true;
    }

    /** The fewest elements that one occurrence of this particle takes. */
    public DecimalValue getContentKind() {
        return validatedMinOccurs;
    }

    /** Whether the particle may match no element at all. */
    public boolean isEmptiable() {
        return DecimalValue.equalsNullSafe(validatedMinOccurs, DecimalValue.ZERO)
                || DecimalValue.equalsNullSafe(getContentKind(), DecimalValue.ZERO);
    }
}
