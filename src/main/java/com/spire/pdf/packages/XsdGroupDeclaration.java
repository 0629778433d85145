/*
 * Models an XML Schema group definition through three steps called in order: parse builds it from
 * a reader, compile checks its name and content and gives it a qualified name, and validate checks
 * the content for recursion and builds its content model. Errors go through the callback and add
 * to errorCount rather than stopping the work, except that parse returns null for an element that
 * is not a schema group. compile and validate each record a pass id, so a repeat call in the same
 * pass returns early.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

/**
 * The class use for parsing group info, extend from {@link AnnotationElement} class.
 */
public class XsdGroupDeclaration extends AnnotationElement {
    private static final String GROUP_TAG = "group";

    private String groupName;

    private SignatureNode content;

    private QualifiedName pattern;

    private boolean invalid;

    /**
     * Constructor function.
     */
    public XsdGroupDeclaration() {
        // pattern starts EMPTY and keeps that value unless compile finds a valid name.
        this.pattern = QualifiedName.EMPTY;
    }

    /**
     * Parse group.
     *
     * @param reader                  LineTrackingParser
     * @param callback                ObjectWriter2
     * @return return 'XsdGroupDeclaration' object
     */
    public static XsdGroupDeclaration parse(LineTrackingParser reader, ObjectWriter2 callback) {
        XsdGroupDeclaration decl = new XsdGroupDeclaration();
        int stage = 0;
        reader.moveToElement();
        // Only a group element in the XML Schema namespace is read; anything else is reported,
        // skipped to its end and answered with null.
        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()) && "group".equals(reader.getLocalName())) {
            decl.setLineNumber(reader.getLineNumber());
            decl.setLinePosition(reader.getLinePosition());
            decl.setSourceUri(reader.getBaseUri());
            // Attributes other than the id and name that have no namespace or sit in the schema
            // namespace are errors; all others are kept as unhandled attributes.
            while (reader.moveToNextAttribute()) {
                if ("".equals(reader.getName())) {
                    decl.setId(reader.getValue());
                } else if ("name".equals(reader.getName())) {
                    decl.groupName = reader.getValue();
                } else if ("".equals(reader.getNamespaceUri()) && !"".equals(reader.getName()) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
                    error(callback, StringUtils2.concatAll(reader.getName(), StreamAdapter.decode("")), null);
                } else {
                    SchemaAttributeParser.readUnhandledAttribute(reader, decl);
                }
            }
            reader.moveToElement();
            // An empty element ends here with no content, which compile later reports.
            if (reader.isEmptyElement())
                return decl;
            // stage enforces child order: annotation is accepted while stage is at most 1, one of
            // all, choice or sequence while it is at most 2, and anything else is skipped;
            // children annotation, sequence, choice give an annotation, the sequence and a skipped
            // choice.
            while (reader.readNextElement()) {
                // Node type 15 ends the child loop, with an error first when its local name is not
                // group.
                if (reader.getNodeType() == 15) {
                    if (!"group".equals(reader.getLocalName()))
                        error(callback,
                                StringUtils2.concatAll(PageWrapperFactory.decode(""), reader.getName()), null);
                    break;
                }
                if (stage <= 1 && "annotation".equals(reader.getLocalName())) {
                    Annotation2 annotation = Annotation2.parse(reader, callback);
                    if (annotation != null)
                        decl.setAnnotation(annotation);
                    stage = 2;
                    continue;
                }
                if (stage <= 2) {
                    if ("all".equals(reader.getLocalName())) {
                        AllParticle content = AllParticle.parse(reader, callback);
                        if (content != null)
                            decl.setContent(content);
                        stage = 3;
                        continue;
                    }
                    if ("choice".equals(reader.getLocalName())) {
                        ChoiceParticle content = ChoiceParticle.parse(reader, callback);
                        if (content != null)
                            decl.setContent(content);
                        stage = 3;
                        continue;
                    }
                    if ("sequence".equals(reader.getLocalName())) {
                        SchemaSequence content = SchemaSequence.parseSequence(reader, callback);
                        if (content != null)
                            decl.setContent(content);
                        stage = 3;
                        continue;
                    }
                }
                reader.skip();
            }
            return decl;
        }
        error(callback,
                StringUtils2.concatAll(PageWrapperFactory.decode(""), reader.getName()), null);
        reader.skipToEndElement();
        return null;
    }

    @Override
    public int compile(ObjectWriter2 callback, CompilationContext schema) {
        // Already compiled in this pass: return 0 without repeating the checks or their errors.
        if (ByteSource2.areEqual(getCompilationId(), schema.getCompilationId()))
            return 0;
        if (getGroupName() == null) {
            error(callback, StreamAdapter.decode(""));
        } else if (!SchemaAttributeParser.isValidName(this.groupName)) {
            error(callback, PageWrapperFactory.decode(""));
        } else {
            // The qualified name joins the group name with the ancestor schema's target namespace.
            this.pattern = new QualifiedName(getGroupName(), getAncestorSchema().getTargetNamespace());
        }
        if (getContent() == null) {
            error(callback, StreamAdapter.decode(""));
        } else {
            // Any minOccurs or maxOccurs value on the content is reported against the content, yet
            // the content is still compiled.
            if (getContent().getMinOccursValue() != null)
                getContent().error(callback,
                        PageWrapperFactory.decode(""));
            if (getContent().getMaxOccursValue() != null)
                getContent().error(callback, StreamAdapter.decode(""));
            getContent().compile(callback, schema);
        }
        SchemaAttributeParser.addToIdTable(getId(), this, schema.getIdTable(), callback);
        // Recording the pass id last makes later compile calls in the same pass return early.
        setCompilationId(schema.getCompilationId().Clone());
        return this.errorCount;
    }

    @XmlElementMoreAttribute(value = {@XmlElementAttribute(elementName = "all", type = AllParticle.class), @XmlElementAttribute(elementName = "choice", type = ChoiceParticle.class), @XmlElementAttribute(elementName = "sequence", type = SchemaSequence.class)})
    public void setContent(SignatureNode value) {
        this.content = value;
    }

    @XmlElementMoreAttribute(value = {@XmlElementAttribute(elementName = "all", type = AllParticle.class), @XmlElementAttribute(elementName = "choice", type = ChoiceParticle.class), @XmlElementAttribute(elementName = "sequence", type = SchemaSequence.class)})
    public SignatureNode getContent() {
        return this.content;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public String getGroupName() {
        return this.groupName;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public void setGroupName(String value) {
        this.groupName = value;
    }

    public boolean isInvalid() {
        return this.invalid;
    }

    @XmlIgnoreAttribute
    public QualifiedName getPattern() {
        return this.pattern;
    }

    @Override
    public void setParent(XsltNode parent) {
        super.setParent(parent);
        // The content's parent is set to this group, not to the new parent.
        if (getContent() != null)
            getContent().setParent(this);
    }

    @Override
    public int validate(ObjectWriter2 callback, CompilationContext schema) {
        if (isValidated(schema.validationId.Clone()))
            return this.errorCount;
        if (getContent() != null) {
            ((SignatureNode) getContent()).nestingDepth = true;
            try {
                getContent().checkRecursion(0, callback, schema);
            } catch (SchemaValidationException ex) {
                error(callback, ex.getMessage(), ex);
                this.invalid = true;
                return this.errorCount;
            }
            this.errorCount += getContent().validate(callback, schema);
            // Content model building and child collection each start from fresh contexts.
            getContent().buildContentModel(new ConstraintContext(), new ArrayList(), callback, schema);
            getContent().collectChildren(new ConstraintContext(), callback, schema);
        }
        schema.validationId.CloneTo(this.validationId);
        return this.errorCount;
    }
}
