/*
 * Holds and reads an XML Schema extension element: a base qualified name, an optional particle
 * (group, all, choice or sequence), a collection of attributes and attribute groups, and an
 * optional anyAttribute. parseExtension builds an instance from a LineTrackingParser, recording
 * its source position and reporting problems to objectWriter2, and returns null when the current
 * element is not an extension in the XML Schema namespace. setParent links the children back to
 * this node. compile checks the base name and compiles each child at most once per compilation id,
 * and validate does the same per validation id, both adding child errors into errorCount.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

public class XmlSchemaExtension extends XmlSchemaParticle {
    /**
     * Only the first group, all, choice or sequence child is kept by parseExtension, since each
     * moves phase past 2; setParticle replaces it directly.
     */
    private ParticleBase particle;

    /**
     * Starts as QName.EMPTY, not null; compile reports an error when it is null or empty.
     */
    private QName baseType = QName.EMPTY;

    private XmlSchemaAnyAttribute anyAttribute;

    /**
     * Keeps XmlSchemaAttribute and AttributeGroupSchema entries in document order; compile reports
     * any other type it finds here.
     */
    private XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

    private final static String EXTENSION_TAG = "extension";

    /**
     * Moves the parser back to the element and parses only if it is an extension in the XML Schema
     * namespace. Line, position and base URI are recorded before attributes are read, and errors
     * go to objectWriter2 without stopping the parse.
     */
    public static XmlSchemaExtension parseExtension(LineTrackingParser lineTrackingParser, ObjectWriter2 objectWriter2) {
        XmlSchemaExtension extension = new XmlSchemaExtension();
        lineTrackingParser.moveToElement();
        if ("http://www.w3.org/2001/XMLSchema".equals(lineTrackingParser.getNamespaceURI()) && EXTENSION_TAG.equals(lineTrackingParser.getLocalName())) {
            extension.setLineNumber(lineTrackingParser.getLineNumber());
            extension.setLinePosition(lineTrackingParser.getLinePosition());
            extension.setSourceUri(lineTrackingParser.getBaseURI());
            // Each attribute goes to the first branch that matches: one reads a qualified name
            // into baseType, one sets the id, two report the attribute without storing it, and
            // anything left is kept by readUnhandledAttribute.
            while (lineTrackingParser.moveToNextAttribute()) {
                if (MatrixKeySpec.unscramble("").equals(lineTrackingParser.getName())) {
                    com.spire.ms.System.Exception[] exceptions = new com.spire.ms.System.Exception[1];
                    extension.baseType = SchemaAttributeParser.readQualifiedName(lineTrackingParser, exceptions);
                    // A parse problem comes back in the one-slot array; baseType has been assigned
                    // from the call either way.
                    if (exceptions[0] != null) {
                        XmlSchemaExtension.error(objectWriter2, StringUtils2.concatAll(lineTrackingParser.getValue(), ErrorStrings2.decodeString("")), exceptions[0]);
                    }
                } else if ("".equals(lineTrackingParser.getName())) {
                    extension.setId(lineTrackingParser.getValue());
                } else if ("".equals(lineTrackingParser.getNamespaceURI()) && !"".equals(lineTrackingParser.getName())) {
                    XmlSchemaExtension.error(objectWriter2, StringUtils2.concatAll(lineTrackingParser.getName(), MatrixKeySpec.unscramble("")), null);
                } else if ("http://www.w3.org/2001/XMLSchema".equals(lineTrackingParser.getNamespaceURI())) {
                    XmlSchemaExtension.error(objectWriter2, StringUtils2.concatAll(lineTrackingParser.getName(), MatrixKeySpec.unscramble("")), null);
                } else {
                    SchemaAttributeParser.readUnhandledAttribute(lineTrackingParser, extension);
                }
            }
            // Returns from the last attribute to the element itself so isEmptyElement and the
            // content loop read the element, not an attribute.
            lineTrackingParser.moveToElement();
            // A self-closing element has no content, so the extension is returned with just what
            // its attributes set.
            if (lineTrackingParser.isEmptyElement()) {
                return extension;
            }
            // content order: annotation, particle, attributes, anyAttribute
            int phase = 1;
            while (lineTrackingParser.advanceToEmptyText()) {
                // end element
                if (lineTrackingParser.getNodeType() == 15) {
                    // A mismatched end tag is reported, but the loop ends either way.
                    if (!("extension".equals(lineTrackingParser.getLocalName()))) {
                        XmlSchemaExtension.error(objectWriter2, StringUtils2.concatAll(ErrorStrings2.decodeString(""), lineTrackingParser.getName()), null);
                    }
                    break;
                } else if ((phase <= 1) && (("annotation".equals(lineTrackingParser.getLocalName())))) {
                    phase = 2;
                    Annotation2 annotation2 = Annotation2.parse(lineTrackingParser, objectWriter2);
                    // A null from a child parser leaves the field as it was, yet phase has already
                    // moved on, so a later child of that kind is still refused.
                    if (annotation2 != null) {
                        extension.setAnnotation(annotation2);
                    }
                } else if ((phase <= 2) && ("group".equals(lineTrackingParser.getLocalName()))) {
                    phase = 3;
                    GroupRefParticle groupRefParticle1 = GroupRefParticle.parse(lineTrackingParser, objectWriter2);
                    if (groupRefParticle1 != null) {
                        extension.particle = groupRefParticle1;
                    }
                } else if ((phase <= 2) && "all".equals(lineTrackingParser.getLocalName())) {
                    phase = 3;
                    AllParticle allParticle1 = AllParticle.parse(lineTrackingParser, objectWriter2);
                    if (allParticle1 != null) {
                        extension.particle = allParticle1;
                    }
                } else if ((phase <= 2) && ("choice".equals(lineTrackingParser.getLocalName()))) {
                    phase = 3;
                    ChoiceParticle choiceParticle1 = ChoiceParticle.parse(lineTrackingParser, objectWriter2);
                    if (choiceParticle1 != null) {
                        extension.particle = choiceParticle1;
                    }
                } else if ((phase <= 2) && ("sequence".equals(lineTrackingParser.getLocalName()))) {
                    phase = 3;
                    SchemaSequence schemaSequence1 = SchemaSequence.parseSequence(lineTrackingParser, objectWriter2);
                    if (schemaSequence1 != null) {
                        extension.particle = schemaSequence1;
                    }
                } else if ((phase <= 3) && (("attribute".equals(lineTrackingParser.getLocalName())))) {
                    phase = 3;
                    XmlSchemaAttribute attribute1 = XmlSchemaAttribute.read(lineTrackingParser, objectWriter2);
                    if (attribute1 != null) {
                        // Attribute and attributeGroup entries share one collection, kept in the
                        // order they appear.
                        extension.getAttributes().addObject(attribute1);
                    }
                } else if ((phase <= 3) && (("attributeGroup".equals(lineTrackingParser.getLocalName())))) {
                    phase = 3;
                    AttributeGroupSchema attributeGroupSchema1 = AttributeGroupSchema.parseAttributeGroup(lineTrackingParser, objectWriter2);
                    if (attributeGroupSchema1 != null) {
                        extension.attributes.addObject(attributeGroupSchema1);
                    }
                } else if ((phase <= 4) && (("anyAttribute".equals(lineTrackingParser.getLocalName())))) {
                    phase = 5;
                    XmlSchemaAnyAttribute schemaAnyAttribute1 = XmlSchemaAnyAttribute.read(lineTrackingParser, objectWriter2);
                    if (schemaAnyAttribute1 != null) {
                        extension.setAnyAttribute(schemaAnyAttribute1);
                    }
                } else {
                    // Any child that is unknown or out of order is handed to reportError, and the
                    // loop goes on to the next node.
                    lineTrackingParser.reportError();
                }
            }
        } else {
            // Not an extension in the XML Schema namespace: the element is reported and skipped,
            // and the method returns null.
            XmlSchemaExtension.error(objectWriter2, StringUtils2.concatAll(ErrorStrings2.decodeString(""), lineTrackingParser.getName()), null);
            lineTrackingParser.skip();
            extension = null;
        }
        return extension;
    }

    @XmlAttributeAttribute(attributeName = "base")
    public QName getBase() {
        return baseType;
    }

    @XmlElementAttribute(elementName = "anyAttribute")
    public void setAnyAttribute(XmlSchemaAnyAttribute schemaAnyAttribute) {
        anyAttribute = schemaAnyAttribute;
    }

    @XmlElementMoreAttribute(value = {@XmlElementAttribute(elementName = "group", type = GroupRefParticle.class), 
                          @XmlElementAttribute(elementName = "all", type = AllParticle.class), 
                          @XmlElementAttribute(elementName = "choice", type = ChoiceParticle.class), 
                          @XmlElementAttribute(elementName = "sequence", type = SchemaSequence.class)})
    public void setParticle(ParticleBase particleBase) {
        particle = particleBase;
    }

    @Override
    public QName getBaseType() {
        return baseType;
    }

    @XmlElementMoreAttribute(value = {@XmlElementAttribute(elementName = "group", type = GroupRefParticle.class), 
                          @XmlElementAttribute(elementName = "all", type = AllParticle.class), 
                          @XmlElementAttribute(elementName = "choice", type = ChoiceParticle.class), 
                          @XmlElementAttribute(elementName = "sequence", type = SchemaSequence.class)})
    public ParticleBase getParticle() {
        return particle;
    }

    /**
     * Returns 0 at once when this node was already compiled under the context's current
     * compilation id, not the error count of that earlier run. Otherwise it checks base, compiles
     * anyAttribute, each attribute entry and the particle, adds their counts into errorCount,
     * registers the id and records the compilation id.
     */
    @Override
    public int compile(ObjectWriter2 objectWriter2, CompilationContext compilationContext) {
        if (ByteSource2.isSameId(getCompilationId(), compilationContext.getCompilationId())) {
            return 0;
        }
        // Dirtiness is pushed to every child before any of them is compiled below.
        if (dirty) {
            if (getAnnotation() != null) {
                getAnnotation().dirty = true;
            }
            if (getAnyAttribute() != null) {
                getAnyAttribute().dirty = true;
            }
            for (XsltNode node : (Iterable<XsltNode>) getAttributes()) {
                node.dirty = true;
            }
            if (getParticle() != null) {
                getParticle().dirty = true;
            }
        }
        // A null or empty base is an error; a non-empty one must also pass isValidQualifiedName.
        if (getBase() != null && !getBase().isEmpty()) {
            if (!(SchemaAttributeParser.isValidQualifiedName(getBase()))) {
                error(objectWriter2, MatrixKeySpec.unscramble(""));
            }
        } else {
            error(objectWriter2, ErrorStrings2.decodeString(""));
        }
        if (getAnyAttribute() != null) {
            errorCount += getAnyAttribute().compile(objectWriter2, compilationContext);
        }
        // Only attributes and attribute groups are compiled; any other entry is reported by its
        // type name.
        for (XsltNode node : (Iterable<XsltNode>) getAttributes()) {
            if (node instanceof XmlSchemaAttribute) {
                XmlSchemaAttribute attr = (XmlSchemaAttribute) node;
                errorCount += attr.compile(objectWriter2, compilationContext);
            } else if (node instanceof AttributeGroupSchema) {
                AttributeGroupSchema attributeGroup = (AttributeGroupSchema) node;
                errorCount += attributeGroup.compile(objectWriter2, compilationContext);
            } else {
                error(objectWriter2, TypeNameHelper.getTypeName(node) + ErrorStrings2.decodeString(""));
            }
        }
        if (getParticle() != null) {
            // Each particle kind is compiled through its own class; a ParticleBase of any other
            // subclass is reported instead.
            if (getParticle() instanceof GroupRefParticle) {
                errorCount += ((GroupRefParticle) getParticle()).compile(objectWriter2, compilationContext);
            } else if (getParticle() instanceof AllParticle) {
                errorCount += ((AllParticle) getParticle()).compile(objectWriter2, compilationContext);
            } else if (getParticle() instanceof ChoiceParticle) {
                errorCount += ((ChoiceParticle) getParticle()).compile(objectWriter2, compilationContext);
            } else if (getParticle() instanceof SchemaSequence) {
                errorCount += ((SchemaSequence) getParticle()).compile(objectWriter2, compilationContext);
            } else {
                error(objectWriter2, MatrixKeySpec.unscramble(""));
            }
        }
        SchemaAttributeParser.addToIdTable(getId(), this, compilationContext.getIdTable(), objectWriter2);
        // Recording the id here is what lets the check at the top skip a second compile under the
        // same id.
        setCompilationId(compilationContext.getCompilationId().Clone());
        return errorCount;
    }

    @Override
    public ParticleBase getContent() {
        return particle;
    }

    @Override
    public boolean isComplex() {
        return true;
    }

    @XmlAttributeAttribute(attributeName = "base")
    public void setBase(QName qName) {
        baseType = qName;
    }

    @XmlElementMoreAttribute(value = {@XmlElementAttribute(elementName = "attribute", type = XmlSchemaAttribute.class), 
                          @XmlElementAttribute(elementName = "attributeGroup", type = AttributeGroupSchema.class)})
    public XmlSchemaObjectCollection getAttributes() {
        return attributes;
    }

    /**
     * Sets this node's parent, then makes this node the parent of the particle, anyAttribute and
     * each attribute entry; children set afterwards through setters stay unlinked until setParent
     * runs again.
     */
    @Override
    public void setParent(XsltNode node) {
        super.setParent(node);
        if (getParticle() != null) {
            getParticle().setParent(this);
        }
        if (getAnyAttribute() != null) {
            getAnyAttribute().setParent(this);
        }
        for (XsltNode xmlNode : (Iterable<XsltNode>) getAttributes()) {
            xmlNode.setParent(this);
        }
    }

    @XmlElementAttribute(elementName = "anyAttribute")
    public XmlSchemaAnyAttribute getAnyAttribute() {
        return anyAttribute;
    }

    /**
     * Unlike compile, a repeat call for an id that isValidated accepts returns the stored
     * errorCount. Otherwise anyAttribute, every attribute entry and the particle are validated
     * without type checks, their counts are added to errorCount, and the context's validation id
     * is copied into validationId.
     */
    @Override
    public int validate(ObjectWriter2 objectWriter2, CompilationContext compilationContext) {
        if (isValidated(compilationContext.validationId.Clone())) {
            return errorCount;
        }
        if (getAnyAttribute() != null) {
            errorCount += getAnyAttribute().validate(objectWriter2, compilationContext);
        }
        for (XsltNode node : (Iterable<XsltNode>) getAttributes()) {
            errorCount += node.validate(objectWriter2, compilationContext);
        }
        if (getParticle() != null) {
            errorCount += getParticle().validate(objectWriter2, compilationContext);
        }
        compilationContext.validationId.CloneTo(validationId);
        return errorCount;
    }
}
