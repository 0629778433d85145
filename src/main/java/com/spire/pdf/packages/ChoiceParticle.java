/*
 * Parses an XML Schema choice element into a particle, then compiles, validates and simplifies it.
 * parse reads the attributes and child particles into the members collection. compile checks each
 * member's kind and compiles it once per compilation id. validate rebuilds the compiled particle
 * list that getParameters returns from the members, and getContentKind, mapAndSum and the
 * flattening in simplify read that compiled list. simplify caches its result in simplified, so
 * later changes to the members are not seen by it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * A schema choice group: one of its particles (elements, groups, choices, sequences, wildcards)
 * stands for each occurrence of the group.
 */
public class ChoiceParticle extends SignatureNode {
    private static final String SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    private static final String CHOICE_NAME = "choice";

    /**
     * The particles as parsed, in document order; validate copies them into the compiled list that
     * getParameters returns.
     */
    private XmlSchemaObjectCollection particles = new XmlSchemaObjectCollection();

    /** Reads a choice element and its particles; reports and skips anything else. */
    public static ChoiceParticle parse(LineTrackingParser reader, ObjectWriter2 errorHandler) {
        ChoiceParticle choice = new ChoiceParticle();
        // Moving to the element first makes the name check below read the element even when the
        // reader stood on one of its attributes.
        reader.moveToElement();
        if (!SCHEMA_NAMESPACE.equals(reader.getNamespaceUri()) || !CHOICE_NAME.equals(reader.getLocalName())) {
            // Any other element is reported, skipped as a whole and gives null, which the parse
            // loop of an enclosing choice drops.
            error(errorHandler, "Should not happen: the element is not a choice: " + reader.getName(), null);
            reader.skipToken();
            return null;
        }
        // The position is taken from the start tag, before the reader moves on to the attributes.
        choice.setLineNumber(reader.getLineNumber());
        choice.setLinePosition(reader.getLinePosition());
        choice.setSourceUri(reader.getBaseUri());

        while (reader.moveToNextAttribute()) {
            String name = reader.getName();
            if ("".equals(name)) {
                choice.setId(reader.getValue());
            } else if (PdfDocumentReader2.decodeString("").equals(name) || PdfDocumentReader2.decodeString("").equals(name)) {
                // A value that its setter rejects with an exception is reported along with the
                // attribute name, and reading goes on with the next attribute.
                try {
                    if (PdfDocumentReader2.decodeString("").equals(name)) {
                        choice.setMinOccursString(reader.getValue());
                    } else {
                        choice.setMaxOccursString(reader.getValue());
                    }
                } catch (com.spire.ms.System.Exception e) {
                    error(errorHandler, reader.getValue() + " is an invalid value for " + name, e);
                }
            } else if ("".equals(reader.getNamespaceUri()) && !"".equals(name)
                    || SCHEMA_NAMESPACE.equals(reader.getNamespaceUri())) {
                // Attributes in the schema namespace that are not handled above are reported as
                // invalid for a choice.
                error(errorHandler, name + " is not a valid attribute for choice", null);
            } else {
                // Any other attribute is kept on the choice as an unhandled attribute instead of
                // being reported.
                SchemaAttributeParser.readUnhandledAttribute(reader, choice);
            }
        }

        // Back on the element, so that isEmptyElement describes the start tag and not the last
        // attribute.
        reader.moveToElement();
        // A self-closed choice has no particles, which simplify later turns into the empty
        // particle.
        if (reader.isEmptyElement()) {
            return choice;
        }

        // 1 until an annotation or a particle has been read, then 2
        int level = 1;
        while (reader.advanceToEmptyText()) {
            // Type 15 is taken as the choice's closing tag: any other name there is reported, and
            // reading stops either way.
            if (reader.getNodeType() == 15) {
                if (!CHOICE_NAME.equals(reader.getLocalName())) {
                    error(errorHandler, "Should not happen: end of choice expected: " + reader.getName(), null);
                }
                break;
            }
            String local = reader.getLocalName();
            // An annotation is accepted only as the first child; once level is 2, a later
            // annotation falls to the particle checks below, matches none of them and is reported.
            if (level <= 1 && "annotation".equals(local)) {
                Annotation2 annotation = Annotation2.parse(reader, errorHandler);
                if (annotation != null) {
                    choice.setAnnotation(annotation);
                }
                level = 2;
                continue;
            }
            ParticleBase particle = null;
            if ("element".equals(local)) {
                particle = PdfObjectWrapper2.parse(reader, errorHandler);
            } else if ("group".equals(local)) {
                particle = GroupRefParticle.parse(reader, errorHandler);
            } else if (CHOICE_NAME.equals(local)) {
                // A nested choice is read by a recursive call, so its children are consumed before
                // this loop goes on.
                particle = parse(reader, errorHandler);
            } else if ("sequence".equals(local)) {
                particle = SchemaSequence.parseSequence(reader, errorHandler);
            } else if ("any".equals(local)) {
                particle = Wildcard.parse(reader, errorHandler);
            } else {
                // An unknown child is reported and the loop goes on without changing level.
                reader.reportError();
                continue;
            }
            // A null from a child parser, whose element was rejected, is left out, yet it still
            // ends the place where an annotation may stand.
            if (particle != null) {
                choice.particles.addObject(particle);
            }
            level = 2;
        }
        return choice;
    }

    /**
     * The attributes map each child element name to its particle class when the members are
     * serialized.
     */
    @Override
    @XmlElementMoreAttribute(value = {
            @XmlElementAttribute(elementName = "element", type = PdfObjectWrapper2.class),
            @XmlElementAttribute(elementName = "group", type = GroupRefParticle.class),
            @XmlElementAttribute(elementName = CHOICE_NAME, type = ChoiceParticle.class),
            @XmlElementAttribute(elementName = "sequence", type = SchemaSequence.class),
            @XmlElementAttribute(elementName = "any", type = Wildcard.class) })
    public XmlSchemaObjectCollection getMembers() {
        return particles;
    }

    /** The compiled particles, one of which each occurrence of the choice takes. */
    public XmlSchemaObjectCollection getChildren() {
        return getParameters();
    }

    /** The fewest occurrences of the choice, as compiled. */
    public DecimalValue getMin() {
        return getValidatedMinOccurs();
    }

    /** The most occurrences of the choice, as compiled ({@link DecimalValue#MAX_VALUE} for unbounded). */
    public DecimalValue getMax() {
        return getValidatedMaxOccurs();
    }

    /**
     * The members point back to this choice whenever the choice itself is given a parent.
     */
    @Override
    public void setParent(XsltNode parent) {
        super.setParent(parent);
        for (XsltNode p : (Iterable<XsltNode>) getMembers()) {
            p.setParent(this);
        }
    }

    /**
     * Returns the cached result when there is one; otherwise builds it once. With immutable set, a
     * single-member choice is never replaced by its member.
     */
    @Override
    public ParticleBase simplify(boolean immutable) {
        if (simplified != null) {
            return simplified;
        }
        // No members, or a maximum of zero occurrences, can match nothing, so the empty particle
        // is returned for the choice.
        if (getMembers().size() == 0 || DecimalValue.equalsNullSafe(getValidatedMaxOccurs(), DecimalValue.ZERO)) {
            return (simplified = ParticleBase.emptyParticle());
        }
        // A lone member with a choice that occurs exactly once matches the same content, so the
        // choice is replaced by that member's own simplified form.
        if (!immutable && getMembers().size() == 1
                && DecimalValue.equalsNullSafe(getValidatedMinOccurs(), DecimalValue.ONE)
                && DecimalValue.equalsNullSafe(getValidatedMaxOccurs(), DecimalValue.ONE)) {
            return (simplified = ((ParticleBase) getMembers().get_Item(0)).simplify(false));
        }
        // Otherwise a fresh choice copies the source info and the occurrence strings, and it
        // compiles its range with no error handler and no context.
        ChoiceParticle simple = new ChoiceParticle();
        copyInfo(simple);
        if (getMinOccursValue() != null) {
            simple.setMinOccursString(getMinOccursValue());
        }
        if (getMaxOccursValue() != null) {
            simple.setMaxOccursString(getMaxOccursValue());
        }
        simple.compileOccurrence(null, null);
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            ParticleBase member = p.simplify(false);
            // Members that simplify to the shared empty particle are dropped; the test is by
            // identity.
            if (member == ParticleBase.emptyParticle()) {
                continue;
            }
            // a choice of one occurrence inside a choice adds its alternatives to this one
            if (member instanceof ChoiceParticle
                    && DecimalValue.equalsNullSafe(member.getValidatedMinOccurs(), DecimalValue.ONE)
                    && DecimalValue.equalsNullSafe(member.getValidatedMaxOccurs(), DecimalValue.ONE)) {
                // Example: choice(a, choice(b, c)), whose inner choice occurs exactly once,
                // becomes choice(a, b, c); the inner choice's compiled particles go into both
                // lists.
                for (Object inner : ((ChoiceParticle) member).getParameters()) {
                    simple.getMembers().addObject((XsltNode) inner);
                    simple.getParameters().addObject((XsltNode) inner);
                }
            } else {
                simple.getMembers().addObject(member);
                simple.getParameters().addObject(member);
            }
        }
        // If every member simplified away, the empty particle is returned and cached instead.
        if (simple.getMembers().size() == 0) {
            return (simplified = ParticleBase.emptyParticle());
        }
        return (simplified = simple);
    }

    /**
     * A choice restricts a wildcard whose namespaces take all its particles, another choice whose
     * particles take its own in order (laxly), or a sequence whose particles each take one of its own
     * within the summed occurrence range; no element nor all group.
     */
    @Override
    public boolean validateDerivation(ParticleBase baseParticle, ObjectWriter2 errorHandler,
                                      CompilationContext context, boolean raiseErrors) {
        if (this == baseParticle) {
            return true;
        }
        // A wildcard base needs its namespaces to take every particle of this choice.
        if (baseParticle instanceof Wildcard) {
            return matchesFully((Wildcard) baseParticle, errorHandler, context, raiseErrors);
        }
        // A choice base is checked in two steps, the occurrence range first and then the inherited
        // matchesSignature over both particle lists; the second step runs only if the first
        // passes.
        if (baseParticle instanceof ChoiceParticle) {
            return checkOccurrenceRange(baseParticle, errorHandler, context, raiseErrors)
                    && matchesSignature((ChoiceParticle) baseParticle, errorHandler, context, false, true, raiseErrors);
        }
        if (baseParticle instanceof SchemaSequence) {
            return mapAndSum((SchemaSequence) baseParticle, errorHandler, context, raiseErrors);
        }
        if (raiseErrors) {
            error(errorHandler, "A choice is not a valid restriction of the base particle.");
        }
        return false;
    }

    private boolean mapAndSum(SchemaSequence base, ObjectWriter2 errorHandler, CompilationContext context,
                              boolean raiseErrors) {
        // The range is scaled by the number of compiled particles: with 3 particles, minOccurs 2
        // and maxOccurs 4 it becomes 6 to 12, which fails against a base sequence whose maxOccurs
        // is 10; an unbounded maximum stays unbounded.
        DecimalValue count = DecimalValue.fromIntScaled(getParameters().size());
        DecimalValue min = DecimalValue.multiply(getValidatedMinOccurs(), count);
        DecimalValue max = DecimalValue.equalsNullSafe(getValidatedMaxOccurs(), DecimalValue.MAX_VALUE)
                ? DecimalValue.MAX_VALUE : DecimalValue.multiply(getValidatedMaxOccurs(), count);
        DecimalValue baseMax = base.getValidatedMaxOccurs();
        if (DecimalValue.lessThan(min, base.getValidatedMinOccurs())
                || (DecimalValue.notEqual(baseMax, DecimalValue.MAX_VALUE) && DecimalValue.greaterThan(max, baseMax))) {
            if (raiseErrors) {
                error(errorHandler, "The choice's summed occurrence range is not within the base sequence's.");
            }
            return false;
        }
        // Each particle must restrict at least one particle of the base sequence; the inner checks
        // pass false, so only the overall failure is reported.
        for (Object item : getParameters()) {
            ParticleBase particle = (ParticleBase) item;
            boolean mapped = false;
            for (Object baseItem : base.getParameters()) {
                if (particle.validateDerivation((ParticleBase) baseItem, errorHandler, context, false)) {
                    mapped = true;
                    break;
                }
            }
            if (!mapped) {
                if (raiseErrors) {
                    error(errorHandler, "A particle of the choice restricts no particle of the base sequence.");
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void collectChildren(ConstraintContext labels, ObjectWriter2 errorHandler, CompilationContext context) {
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            p.collectChildren(labels, errorHandler, context);
        }
    }

    /** The alternatives stand side by side: no element name may start two of them. */
    @Override
    public void buildContentModel(ConstraintContext names, ArrayList wildcards, ObjectWriter2 errorHandler,
                                  CompilationContext context) {
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            p.buildContentModel(names, wildcards, errorHandler, context);
        }
    }

    /** The fewest elements that one occurrence takes: those of its least particle, times its least count. */
    @Override
    public DecimalValue getContentKind() {
        // Example: particles whose kinds are 2 and 1, with minOccurs 3, give 1 × 3 = 3; a choice
        // with no compiled particles gives zero.
        DecimalValue least = null;
        for (Object item : getParameters()) {
            DecimalValue kind = ((ParticleBase) item).getContentKind();
            if (least == null || DecimalValue.lessThan(kind, least)) {
                least = kind;
            }
        }
        return least == null ? DecimalValue.ZERO : DecimalValue.multiply(least, getValidatedMinOccurs());
    }

    @Override
    public int compile(ObjectWriter2 errorHandler, CompilationContext context) {
        // A choice already compiled in this compilation returns 0 at once instead of its stored
        // error count, so its errors are counted only once.
        if (ByteSource2.areEqual(getCompilationId(), context.getCompilationId())) {
            return 0;
        }
        SchemaAttributeParser.addToIdTable(getId(), this, context.getIdTable(), errorHandler);
        compileOccurrence(errorHandler, context);
        for (XsltNode p : (Iterable<XsltNode>) getMembers()) {
            if (p instanceof PdfObjectWrapper2 || p instanceof GroupRefParticle || p instanceof ChoiceParticle
                    || p instanceof SchemaSequence || p instanceof Wildcard) {
                // The members' errors add to errorCount, which validate also returns.
                this.errorCount += p.compile(errorHandler, context);
            } else {
                error(errorHandler, "A choice may hold only elements, groups, choices, sequences and wildcards.");
            }
        }
        // Recording the id marks the choice as compiled for this pass; the check at the top of the
        // method reads it.
        setCompilationId(context.getCompilationId().Clone());
        return this.errorCount;
    }

    @Override
    public int validate(ObjectWriter2 errorHandler, CompilationContext context) {
        // When the choice is already validated for this id, the stored error count is returned
        // without visiting the members again.
        if (isValidated(context.validationId.Clone())) {
            return this.errorCount;
        }
        // The compiled list is cleared and refilled from the members in order, so after each
        // validation it matches the members as they stood then.
        getParameters().clear();
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            this.errorCount += p.validate(errorHandler, context);
            getParameters().addObject(p);
        }
        context.validationId.CloneTo(this.validationId);
        return this.errorCount;
    }
}
