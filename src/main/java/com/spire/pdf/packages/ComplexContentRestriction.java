/*
 * Reads an XML Schema restriction element into a node that holds its base type, at most one
 * particle, its attributes and attribute groups, and an anyAttribute. parse takes the element the
 * reader is on, checks its name, reads its attributes, then walks its children while a stage
 * counter enforces their order. setParent links every child back to this node. compile checks the
 * base type, compiles each child, registers the id and stamps the context's compilation id.
 * validate validates each child and stamps the validation id. Both methods do no further work
 * while the stamp matches the context.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The restriction of a complex content model: the base type it restricts, and the particle and
 * attributes that the restricted content keeps.
 */
public class ComplexContentRestriction extends XmlSchemaParticle {
    /**
     * parse accepts only an element with this namespace and local name; anything else is reported,
     * skipped and gives null.
     */
    private static final String SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    private static final String RESTRICTION_TAG = "restriction";

    /**
     * The initial value is QName.EMPTY, so compile reports a missing base when parse never sets
     * it.
     */
    private QName baseType = QName.EMPTY;
    private ParticleBase particle;
    private XmlSchemaAnyAttribute anyAttribute;
    /**
     * Holds XmlSchemaAttribute and AttributeGroupSchema entries in the order read; compile reports
     * any other kind.
     */
    private final XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

    /**
     * Reads a restriction element: its base and id, then an annotation, one particle (group, all,
     * choice or sequence), attributes and attribute groups, and an anyAttribute, in that order.
     */
    public static ComplexContentRestriction parse(LineTrackingParser reader, ObjectWriter2 errorHandler) {
        ComplexContentRestriction restriction = new ComplexContentRestriction();
        reader.moveToElement();
        if (!SCHEMA_NAMESPACE.equals(reader.getNamespaceUri()) || !RESTRICTION_TAG.equals(reader.getLocalName())) {
            error(errorHandler, "Should not happen: the element is not a restriction: " + reader.getName(), null);
            reader.skipToken();
            return null;
        }
        restriction.setLineNumber(reader.getLineNumber());
        restriction.setLinePosition(reader.getLinePosition());
        restriction.setSourceUri(reader.getBaseUri());
        while (reader.moveToNextAttribute()) {
            String name = reader.getName();
            if (MatrixKeySpec.unscramble("").equals(name)) {
                // The one-element array lets readQualifiedName hand back a failure beside the name
                // it returns; a non-null failure is reported with the attribute's value, and
                // baseType still keeps the returned name.
                com.spire.ms.System.Exception[] failure = {null};
                restriction.baseType = SchemaAttributeParser.readQualifiedName(reader, failure);
                if (failure[0] != null) {
                    error(errorHandler, StringUtils2.concatAll(reader.getValue(), ErrorStrings2.decodeString("")), failure[0]);
                }
            } else if ("".equals(name)) {
                restriction.setId(reader.getValue());
            } else if ("".equals(reader.getNamespaceUri()) && !"".equals(name)
                    || SCHEMA_NAMESPACE.equals(reader.getNamespaceUri())) {
                error(errorHandler, name + " is not a valid attribute for restriction", null);
            } else {
                // Attributes that none of the earlier tests match are handed to
                // readUnhandledAttribute instead of being reported.
                SchemaAttributeParser.readUnhandledAttribute(reader, restriction);
            }
        }
        reader.moveToElement();
        // An empty element has no children, so the restriction is returned with only its
        // attributes read and no particle.
        if (reader.isEmptyElement()) {
            return restriction;
        }
        // 1 before the annotation, 2 before the particle, 3 among the attributes, 4 after anyAttribute
        int stage = 1;
        while (reader.advanceToEmptyText()) {
            // On node type 15 the loop ends; a local name other than restriction at that node is
            // reported before it does.
            if (reader.getNodeType() == 15) {
                if (!RESTRICTION_TAG.equals(reader.getLocalName())) {
                    error(errorHandler, "Should not happen: end of restriction expected: " + reader.getName(), null);
                }
                break;
            }
            String local = reader.getLocalName();
            // Children must come in order. Annotation, sequence, attribute, anyAttribute moves
            // stage 1, 2, 3, 3, 4. A second sequence after an attribute meets stage 3, which the
            // particle test rejects, so it goes to reportError, as does an annotation after the
            // particle.
            if (stage <= 1 && "annotation".equals(local)) {
                Annotation2 annotation = Annotation2.parse(reader, errorHandler);
                if (annotation != null) {
                    restriction.setAnnotation(annotation);
                }
                stage = 2;
            } else if (stage <= 2 && ("group".equals(local) || "all".equals(local) || "choice".equals(local)
                    || "sequence".equals(local))) {
                ParticleBase read = "group".equals(local) ? GroupRefParticle.parse(reader, errorHandler)
                        : "all".equals(local) ? AllParticle.parse(reader, errorHandler)
                        : "choice".equals(local) ? ChoiceParticle.parse(reader, errorHandler)
                        : SchemaSequence.parseSequence(reader, errorHandler);
                // A particle that fails to parse leaves the field unchanged but still moves stage
                // to 3, so a particle after it is out of order.
                if (read != null) {
                    restriction.particle = read;
                }
                stage = 3;
            } else if (stage <= 3 && "attribute".equals(local)) {
                XmlSchemaAttribute attribute = XmlSchemaAttribute.read(reader, errorHandler);
                if (attribute != null) {
                    restriction.attributes.addObject(attribute);
                }
                stage = 3;
            } else if (stage <= 3 && "attributeGroup".equals(local)) {
                AttributeGroupSchema group = AttributeGroupSchema.parseAttributeGroup(reader, errorHandler);
                if (group != null) {
                    restriction.attributes.addObject(group);
                }
                stage = 3;
            } else if (stage <= 3 && "anyAttribute".equals(local)) {
                XmlSchemaAnyAttribute any = XmlSchemaAnyAttribute.read(reader, errorHandler);
                if (any != null) {
                    restriction.anyAttribute = any;
                }
                // Stage 4 admits no further child: every element after anyAttribute goes to
                // reportError.
                stage = 4;
            } else {
                reader.reportError();
            }
        }
        return restriction;
    }

    @Override
    @XmlAttributeAttribute(attributeName = "base")
    public QName getBaseType() {
        return baseType;
    }

    @Override
    public ParticleBase getContent() {
        return particle;
    }

    @Override
    public boolean isComplex() {
        return true;
    }

    @Override
    public void setParent(XsltNode parent) {
        // The parent link is passed downward: this node becomes the parent of its particle, its
        // anyAttribute and each entry in attributes.
        super.setParent(parent);
        if (particle != null) {
            particle.setParent(this);
        }
        if (anyAttribute != null) {
            anyAttribute.setParent(this);
        }
        for (XsltNode node : (Iterable<XsltNode>) attributes) {
            node.setParent(this);
        }
    }

    /** A restriction names the type it restricts, and holds only attributes, groups and one particle. */
    @Override
    public int compile(ObjectWriter2 errorHandler, CompilationContext context) {
        // A stored compilation id equal to the context's means this node was already compiled in
        // this pass, so it returns 0 and reports nothing again.
        if (ByteSource2.areEqual(getCompilationId(), context.getCompilationId())) {
            return 0;
        }
        if (baseType == null || baseType.isEmpty()) {
            error(errorHandler, "A restriction must name its base type.");
        } else if (!SchemaAttributeParser.isValidQualifiedName(baseType)) {
            error(errorHandler, "The base type of the restriction is not a valid name.");
        }
        if (anyAttribute != null) {
            // Each child's error count is added onto the errorCount field, which this method
            // returns.
            errorCount += anyAttribute.compile(errorHandler, context);
        }
        for (XsltNode node : (Iterable<XsltNode>) attributes) {
            if (node instanceof XmlSchemaAttribute || node instanceof AttributeGroupSchema) {
                errorCount += node.compile(errorHandler, context);
            } else {
                error(errorHandler, "A restriction may hold only attributes and attribute groups.");
            }
        }
        if (particle != null) {
            errorCount += particle.compile(errorHandler, context);
        }
        // The id goes into the context's id table only after the children have compiled.
        SchemaAttributeParser.addToIdTable(getId(), this, context.getIdTable(), errorHandler);
        // The stamp is set last, so a later compile call in the same pass returns at once.
        setCompilationId(context.getCompilationId().Clone());
        return errorCount;
    }

    @Override
    public int validate(ObjectWriter2 errorHandler, CompilationContext context) {
        // When isValidated reports this validation id, the stored errorCount is returned and no
        // child is validated again.
        if (isValidated(context.validationId.Clone())) {
            return errorCount;
        }
        if (anyAttribute != null) {
            errorCount += anyAttribute.validate(errorHandler, context);
        }
        for (XsltNode node : (Iterable<XsltNode>) attributes) {
            errorCount += node.validate(errorHandler, context);
        }
        if (particle != null) {
            errorCount += particle.validate(errorHandler, context);
        }
        // Records the context's validation id in validationId, which the check at the top compares
        // against on the next call.
        context.validationId.CloneTo(validationId);
        return errorCount;
    }
}
