package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * An element declaration of a schema ({@code <element>}): its name or the declaration it refers
 * to, its type name, whether it may be nil, its fixed value, and how often it may occur as a
 * particle of a content model.
 */
public class PdfObjectWrapper2 extends ParticleBase {
    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    private static final String ELEMENT_NAME = "element";

    private String name;
    private QName refName = QName.EMPTY;
    private QName schemaTypeName = QName.EMPTY;
    private QName qualifiedName = QName.EMPTY;
    private boolean nillable;
    private String fixedValue;

    /** Reads an {@code <element>} declaration; null, with an error, where the reader stands on another element. */
    public static PdfObjectWrapper2 parse(LineTrackingParser reader, ObjectWriter2 errorHandler) {
        PdfObjectWrapper2 element = new PdfObjectWrapper2();
        reader.moveToContent();
        if (!XSD_NAMESPACE.equals(reader.getNamespaceUri()) || !ELEMENT_NAME.equals(reader.getElementLocalName())) {
            error(errorHandler, "The parser does not stand on an element declaration: "
                    + reader.getElementLocalName(), null);
            reader.skipElement();
            return null;
        }
        element.setLineNumber(reader.getLineNumber());
        element.setLinePosition(reader.getLinePosition());
        element.setSourceUri(reader.getBaseUri());

        while (reader.moveToNextAttribute()) {
            String attribute = reader.getAttributeLocalName();
            String value = reader.getAttributeValue();
            if (!"".equals(reader.getNamespaceUri())) {
                SchemaAttributeParser.readUnhandledAttribute(reader, element);
            } else if ("".equals(attribute)) {
                element.setId(value);
            } else if ("name".equals(attribute)) {
                element.name = value;
            } else if (SumOfSquares.decode("").equals(attribute)) {
                element.refName = new QName(value);
            } else if ("type".equals(attribute)) {
                element.schemaTypeName = new QName(value);
            } else if ("nillable".equals(attribute)) {
                element.nillable = "true".equals(value) || "1".equals(value);
            } else if ("fixed".equals(attribute)) {
                element.fixedValue = value;
            } else if (PdfDocumentReader2.decodeString("").equals(attribute)) {
                try {
                    element.setMinOccursString(value);
                } catch (com.spire.ms.System.Exception e) {
                    error(errorHandler, StringUtils2.concatAll(value, SchemaMessages.decodeString("")), e);
                }
            } else if (PdfDocumentReader2.decodeString("").equals(attribute)) {
                try {
                    element.setMaxOccursString(value);
                } catch (com.spire.ms.System.Exception e) {
                    error(errorHandler, StringUtils2.concatAll(value, SchemaMessages.decodeString("")), e);
                }
            } else {
                SchemaAttributeParser.readUnhandledAttribute(reader, element);
            }
        }
        reader.moveToContent();
        if (reader.isEmptyElement()) {
            return element;
        }
        while (reader.advanceToEmptyText()) {
            if (reader.getNodeType() == 15) {
                break;
            }
            if ("annotation".equals(reader.getElementLocalName())) {
                Annotation2 annotation = Annotation2.parse(reader, errorHandler);
                if (annotation != null) {
                    element.setAnnotation(annotation);
                }
            } else {
                // local types and identity constraints are read by their own declarations
                reader.skipElement();
            }
        }
        return element;
    }

    /** The declaration's qualified name: the one it refers to, else its name in the schema's target namespace. */
    public QName getQName() {
        if (!qualifiedName.isEmpty()) {
            return qualifiedName;
        }
        return !refName.isEmpty() ? refName : new QName(name);
    }

    /** The name the schema set indexes the declaration under. */
    public QName getPattern() {
        return getQName();
    }

    /**
     * The element's type: the type its schema declares under its type name, or, for a reference,
     * the type of the element referred to; null where the schema holds none.
     */
    public Object getValue() {
        CompilationContext schema = getAncestorSchema();
        if (schema == null) {
            return null;
        }
        if (!refName.isEmpty()) {
            Object referred = schema.getElements().get(refName);
            return referred instanceof PdfObjectWrapper2 && referred != this ? ((PdfObjectWrapper2) referred).getValue() : null;
        }
        return schemaTypeName.isEmpty() ? null : schema.getTypes().get(schemaTypeName);
    }

    /** Whether the element may be left out where it stands. */
    public boolean isOptional() {
        return isEmptiable();
    }

    /** Settles the declaration's qualified name: the referred name, or its name in the target namespace. */
    public void resolve() {
        if (!refName.isEmpty()) {
            qualifiedName = refName;
        } else if (name != null) {
            CompilationContext schema = getAncestorSchema();
            qualifiedName = new QName(name, schema == null ? "" : schema.getTargetNamespace());
        }
    }

    @Override
    public ParticleBase simplify(boolean immutable) {
        if (simplified != null) {
            return simplified;
        }
        simplified = DecimalValue.equalsNullSafe(getValidatedMaxOccurs(), DecimalValue.ZERO) ? emptyParticle() : this;
        return simplified;
    }

    /**
     * An element restricts an element of its name when it is no more nillable, keeps the base's
     * fixed value and occurs within its range; a wildcard when the wildcard takes its namespace.
     */
    @Override
    public boolean validateDerivation(ParticleBase baseParticle, ObjectWriter2 errorHandler,
                                      CompilationContext context, boolean raiseErrors) {
        if (baseParticle instanceof PdfObjectWrapper2) {
            PdfObjectWrapper2 base = (PdfObjectWrapper2) baseParticle;
            if (!QName.equalsQName(getQName(), base.getQName())) {
                if (raiseErrors) {
                    error(errorHandler, "The element name differs from the base element's.");
                }
                return false;
            }
            if (nillable && !base.nillable) {
                if (raiseErrors) {
                    error(errorHandler, "The element is nillable where the base element is not.");
                }
                return false;
            }
            if (base.fixedValue != null && !base.fixedValue.equals(fixedValue)) {
                if (raiseErrors) {
                    error(errorHandler, "The element does not keep the base element's fixed value.");
                }
                return false;
            }
            return checkOccurrenceRange(base, errorHandler, context, raiseErrors);
        }
        if (baseParticle instanceof Wildcard) {
            if (!((Wildcard) baseParticle).allowsNamespace(getQName().getNamespaceUri(), errorHandler, context, !raiseErrors)) {
                return false;
            }
            return checkOccurrenceRange(baseParticle, errorHandler, context, raiseErrors);
        }
        return checkOccurrenceRange(baseParticle, errorHandler, context, raiseErrors);
    }

    /** Reports an element that another element or a wildcard of the content model also matches. */
    @Override
    public void buildContentModel(ConstraintContext names, ArrayList wildcards,
                                  ObjectWriter2 errorHandler, CompilationContext context) {
        QName qname = getQName();
        XsltNode other = names.get(qname);
        if (other != null && other != this) {
            error(errorHandler, "Ambiguous content model: more than one particle matches the element.");
        }
        for (Object item : wildcards) {
            if (item instanceof Wildcard
                    && ((Wildcard) item).allowsNamespace(qname.getNamespaceUri(), errorHandler, context, true)) {
                error(errorHandler, "Ambiguous content model: a wildcard also matches the element.");
            }
        }
        names.put(qname, this);
    }

    /** Reports elements of one name that the content model gives different types. */
    @Override
    public void collectChildren(ConstraintContext labels, ObjectWriter2 errorHandler, CompilationContext context) {
        QName qname = getQName();
        XsltNode other = labels.get(qname);
        if (other instanceof PdfObjectWrapper2 && other != this
                && !QName.equalsQName(((PdfObjectWrapper2) other).schemaTypeName, schemaTypeName)) {
            error(errorHandler, "Elements of one name in the content model have different types.");
        }
        labels.put(qname, this);
    }

    /** An element declaration ends the nesting of groups that the check walks. */
    @Override
    public void checkRecursion(int depth, ObjectWriter2 errorHandler, CompilationContext context) {
    }

    @Override
    public boolean particleEquals(ParticleBase particle) {
        if (!(particle instanceof PdfObjectWrapper2)) {
            return false;
        }
        PdfObjectWrapper2 other = (PdfObjectWrapper2) particle;
        return QName.equalsQName(getQName(), other.getQName())
                && !DecimalValue.notEqual(getValidatedMinOccurs(), other.getValidatedMinOccurs())
                && !DecimalValue.notEqual(getValidatedMaxOccurs(), other.getValidatedMaxOccurs());
    }
}
