/*
 * Evaluates to the notation name of an entity. The inner expression yields an entity name, which
 * is looked up among the entities of the document type of the current node's owner document. Any
 * missing link gives an empty string rather than an error: a current node that is no
 * XmlNodeHolder, no owner document, no document type, no matching EntityReferenceNode, or no
 * notation name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class FieldValueExpression extends BaseValue {
    private XPathExpr source;

    public FieldValueExpression(ExpressionNode expressionNode) {
        super(expressionNode);
        // A missing node, or one carrying a filter, is refused at construction, so evaluate and
        // isConstant can rely on source being set.
        if (expressionNode == null || expressionNode.getFilter() != null) {
            throw new ExpressionException(GeometryProvider.decodeText(""));
        }
        this.source = expressionNode.getExpression();
    }

    @Override
    public int getResultType() {
        return 1;
    }

    @Override
    public boolean isConstant() {
        return this.source.isConstant();
    }

    @Override
    public Object evaluate(AbstractNodeIterator abstractNodeIterator) {
        String notationName;
        XPathNavigator current = abstractNodeIterator.getCurrent();
        XmlNodeHolder nodeWrapper = null;
        if (current instanceof XmlNodeHolder) {
            nodeWrapper = (XmlNodeHolder) current;
        }
        if (nodeWrapper == null) {
            notationName = StringUtils2.EMPTY;
        } else {
            XmlNode item = nodeWrapper.getNode();
            if (item.getOwnerDocument() == null) {
                notationName = StringUtils2.EMPTY;
            } else {
                XmlDocumentType docTypeNode = item.getOwnerDocument().getDocumentType();
                if (docTypeNode == null) {
                    notationName = StringUtils2.EMPTY;
                } else {
                    // The entity name is the string value of source at the current node; e.g. an
                    // expression giving "logo" looks up the entity named logo.
                    XmlNode namedItem = docTypeNode.getEntities().getEntity(this.source.evaluateString(abstractNodeIterator));
                    EntityReferenceNode entityReferenceNode = null;
                    if (namedItem instanceof EntityReferenceNode) {
                        entityReferenceNode = (EntityReferenceNode) namedItem;
                    }
                    if (entityReferenceNode == null) {
                        notationName = StringUtils2.EMPTY;
                    } else {
                        notationName = entityReferenceNode.getNotationName() != null ? entityReferenceNode.getNotationName() : StringUtils2.EMPTY;
                    }
                }
            }
        }
        return notationName;
    }
}
