/*
 * Parses a schema group reference from the reader, then takes part in the schema passes: compile
 * registers the id, checks the occurrence bounds and requires a name, and validate resolves that
 * name among the context's model groups. The later passes work on the resolved group's content,
 * which exists only once validate has found an XsdGroupDeclaration. Until then, simplify gives an
 * empty particle, validateDerivation checks only the occurrence range, and the other passes do
 * nothing. simplify caches its result, and compile and validate return early when the context's id
 * matches the one they stored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A reference to a named model group of a schema ({@code <group ref="...">}) as a particle of a
 * content model: it stands for the group's content, occurring as often as the reference allows.
 */
public class GroupRefParticle extends ParticleBase {
    private static final String SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    private static final String GROUP_NAME = "group";

    /**
     * Starts as QName.EMPTY, so compile reports a reference that never got a name.
     */
    private QName refName = QName.EMPTY;
    /**
     * Set only by validate; while it is null, content() is null.
     */
    private XsdGroupDeclaration referencedGroup;
    /**
     * Set while checkRecursion descends into the content, so reaching this same particle again
     * marks a cycle.
     */
    private boolean busy;

    /** Reads a {@code <group>} reference; null, with an error, where the reader stands on another element. */
    public static GroupRefParticle parse(LineTrackingParser reader, ObjectWriter2 errorHandler) {
        GroupRefParticle group = new GroupRefParticle();
        reader.moveToElement();
        if (!SCHEMA_NAMESPACE.equals(reader.getNamespaceUri()) || !GROUP_NAME.equals(reader.getLocalName())) {
            // The element is skipped and null returned, so the caller gets no particle for it.
            error(errorHandler, "The parser does not stand on a group reference: " + reader.getName(), null);
            reader.skipToken();
            return null;
        }
        group.setLineNumber(reader.getLineNumber());
        group.setLinePosition(reader.getLinePosition());
        group.setSourceUri(reader.getBaseUri());

        while (reader.moveToNextAttribute()) {
            String name = reader.getName();
            if ("".equals(name)) {
                group.setId(reader.getValue());
            } else if (SumOfSquares.decode("").equals(name)) {
                group.refName = new QName(reader.getValue());
            } else if (PdfDocumentReader2.decodeString("").equals(name) || PdfDocumentReader2.decodeString("").equals(name)) {
                try {
                    if (PdfDocumentReader2.decodeString("").equals(name)) {
                        group.setMinOccursString(reader.getValue());
                    } else {
                        group.setMaxOccursString(reader.getValue());
                    }
                } catch (com.spire.ms.System.Exception e) {
                    // A bad occurrence value is reported and that attribute is dropped; reading
                    // goes on with the next attribute.
                    error(errorHandler, reader.getValue() + " is an invalid value for " + name, e);
                }
            } else if ("".equals(reader.getNamespaceUri()) && !"".equals(name)
                    || SCHEMA_NAMESPACE.equals(reader.getNamespaceUri())) {
                // Unmatched attributes in no namespace or in the schema namespace are errors;
                // those in any other namespace go to readUnhandledAttribute and are kept on the
                // particle.
                error(errorHandler, name + " is not a valid attribute for group", null);
            } else {
                SchemaAttributeParser.readUnhandledAttribute(reader, group);
            }
        }

        // Moves back from the last attribute to the element so that isEmptyElement and the child
        // loop read the element itself.
        reader.moveToElement();
        if (reader.isEmptyElement()) {
            return group;
        }
        while (reader.advanceToEmptyText()) {
            // Node type 15 ends the loop; every other child is either an annotation, kept if it
            // parsed, or reported through reportError.
            if (reader.getNodeType() == 15) {
                break;
            }
            if ("annotation".equals(reader.getLocalName())) {
                Annotation2 annotation = Annotation2.parse(reader, errorHandler);
                if (annotation != null) {
                    group.setAnnotation(annotation);
                }
            } else {
                reader.reportError();
            }
        }
        return group;
    }

    @Override
    public int compile(ObjectWriter2 errorHandler, CompilationContext context) {
        // Already compiled under this context's id: returns 0 without registering the id a second
        // time.
        if (ByteSource2.areEqual(getCompilationId(), context.getCompilationId())) {
            return 0;
        }
        SchemaAttributeParser.addToIdTable(getId(), this, context.getIdTable(), errorHandler);
        compileOccurrence(errorHandler, context);
        if (this.refName == null || this.refName.isEmpty()) {
            error(errorHandler, "A group reference must name the group it refers to.");
        }
        // Stores a clone of the context's id, so the next compile in the same context returns
        // early.
        setCompilationId(context.getCompilationId().Clone());
        return this.errorCount;
    }

    @Override
    public int validate(ObjectWriter2 errorHandler, CompilationContext context) {
        if (isValidated(context.validationId.Clone())) {
            return this.errorCount;
        }
        // Only an XsdGroupDeclaration is taken; any other node, or none, leaves referencedGroup
        // null and is reported.
        XsltNode group = context.getModelGroups().get(this.refName);
        if (group instanceof XsdGroupDeclaration) {
            this.referencedGroup = (XsdGroupDeclaration) group;
            this.errorCount += this.referencedGroup.validate(errorHandler, context);
        } else {
            error(errorHandler, "The referred group is not found.");
        }
        // Copies the context's id into this particle, so a later validate with the same id returns
        // the stored error count.
        context.validationId.CloneTo(this.validationId);
        return this.errorCount;
    }

    private ParticleBase content() {
        return this.referencedGroup == null ? null : this.referencedGroup.getContent();
    }

    @Override
    public ParticleBase simplify(boolean immutable) {
        if (this.simplified != null) {
            return this.simplified;
        }
        ParticleBase content = content();
        // For example, maxOccurs="0" gives the empty particle even when the group resolved;
        // otherwise the result is the content's own simplification, cached with it.
        if (content == null || DecimalValue.equalsNullSafe(getValidatedMaxOccurs(), DecimalValue.ZERO)) {
            this.simplified = emptyParticle();
        } else {
            this.simplified = content.simplify(immutable);
        }
        return this.simplified;
    }

    @Override
    public boolean validateDerivation(ParticleBase baseParticle, ObjectWriter2 errorHandler,
                                      CompilationContext context, boolean raiseErrors) {
        ParticleBase content = content();
        if (content == null) {
            // Unresolved references can only be checked by their own occurrence range against the
            // base particle.
            return checkOccurrenceRange(baseParticle, errorHandler, context, raiseErrors);
        }
        return content.validateDerivation(baseParticle, errorHandler, context, raiseErrors);
    }

    @Override
    public void buildContentModel(ConstraintContext names, ArrayList wildcards,
                                  ObjectWriter2 errorHandler, CompilationContext context) {
        ParticleBase content = content();
        if (content != null) {
            content.buildContentModel(names, wildcards, errorHandler, context);
        }
    }

    @Override
    public void collectChildren(ConstraintContext labels, ObjectWriter2 errorHandler, CompilationContext context) {
        ParticleBase content = content();
        if (content != null) {
            content.collectChildren(labels, errorHandler, context);
        }
    }

    /** A group that refers to itself, at any depth, is reported. */
    @Override
    public void checkRecursion(int depth, ObjectWriter2 errorHandler, CompilationContext context) {
        ParticleBase content = content();
        if (content == null) {
            return;
        }
        // Entering while busy means the content led back to this particle, so the cycle is
        // reported and the descent stops instead of recursing forever.
        if (this.busy) {
            error(errorHandler, "The group refers to itself.");
            return;
        }
        this.busy = true;
        try {
            content.checkRecursion(depth + 1, errorHandler, context);
        } finally {
            // Cleared even if the descent throws, so a later check does not report a false cycle.
            this.busy = false;
        }
    }

    @Override
    public boolean particleEquals(ParticleBase particle) {
        if (!(particle instanceof GroupRefParticle)) {
            return false;
        }
        GroupRefParticle other = (GroupRefParticle) particle;
        // Equal only to another reference with the same name and the same validated minimum and
        // maximum occurrence.
        return QName.equalsQName(this.refName, other.refName)
                && !DecimalValue.notEqual(getValidatedMinOccurs(), other.getValidatedMinOccurs())
                && !DecimalValue.notEqual(getValidatedMaxOccurs(), other.getValidatedMaxOccurs());
    }
}
