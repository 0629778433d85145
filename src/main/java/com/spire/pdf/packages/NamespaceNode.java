/*
 * XML node of type 14 whose value is its text. setValue accepts only text that NameValidator
 * approves. Writing the node emits the text and no child content. cloneNode copies the text and
 * owner document into a new node, so deep and shallow clones come out the same.
 */
package com.spire.pdf.packages;

public class NamespaceNode extends NodeBase {
    public NamespaceNode(String text, EventSource2 ownerDocument) {
        super(text, ownerDocument);
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        NamespaceNode xmlNsImpl = new NamespaceNode(this.getText(), this.getOwnerDocument());
        return xmlNsImpl;
    }

    @Override
    public String getLocalName() {
        return GroupValue.decode("");
    }

    @Override
    public String getName() {
        return PdfOperatorBase.decodeString("");
    }

    @Override
    public int getNodeType() {
        return 14;
    }

    @Override
    public XmlNode getParentNode() {
        return super.getParentNode();
    }

    @Override
    public String getValue() {
        return this.getText();
    }

    @Override
    public int getXPathNodeType() {
        return 5;
    }

    @Override
    public void setValue(String value) {
        // An invalid value throws ArgumentException and leaves the existing text unchanged.
        if(!NameValidator.isValid(value)) {
            throw new ArgumentException(GroupValue.decode(""));
        } else {
            super.setText(value);
        }
    }

    @Override
    public void writeTo(XmlWriter writer) {
        writer.writeString(this.getText());
    }

    @Override
    public void writeContentTo(XmlWriter writer) {
    }
}
