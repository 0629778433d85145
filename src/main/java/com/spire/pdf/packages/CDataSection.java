/*
 * XML node holding character data that is written out as a CDATA section. It has no children, so
 * writeContentTo writes nothing and writeTo emits the whole text through writeCData.
 */
package com.spire.pdf.packages;

public class CDataSection extends XmlCharacterData{

    public CDataSection(String value, EventSource2 ownerDocument) {
        super(value, ownerDocument);
    }

    @Override
    public String getLocalName() {
        return NodeNames.decode("");
    }

    @Override
    public String getName() {
        return StreamAdapter.decode("");
    }

    @Override
    public void writeContentTo(XmlWriter w) {
    }

    @Override
    public void writeTo(XmlWriter w) {
        w.writeCData(getText());
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The deep flag is ignored; the copy gets the same text and owner document either way.
        return new CDataSection(getText(), getOwnerDocument());
    }

    @Override
    public int getNodeType() {
        return 4;
    }

    @Override
    public XmlNode getParentNode() {
        return super.getParentNode();
    }

}
