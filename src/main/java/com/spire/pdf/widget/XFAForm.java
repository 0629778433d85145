package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.XfaDataModel;
import com.spire.pdf.packages.XmlNode;

/**
 * The XFA form of a document: the XML packets that the interactive form's
 * XFA entry holds. Field values are read from and written to its data packet;
 * its template describes the fields.
 */
public class XFAForm {
    /** The key of the form dictionary's entry that holds the XFA packets, hidden as PdfFormWidget.init tests it. */
    private static final String XFA_KEY = "";
    private static final String TEMPLATE_PACKET = "template";

    private final XfaDataModel dataModel;

    public XFAForm(PdfDocumentWidget document, PdfDictionary5 formDictionary) {
        PdfObject3 packets = formDictionary.get(XFA_KEY);
        this.dataModel = packets != null ? new XfaDataModel(packets, this) : null;
    }

    /** The value of the named field in the data packet, or null when it has none. */
    public String get(String name) {
        if (this.dataModel == null) {
            return null;
        }
        XmlNode node = this.dataModel.getNode(name);
        return node == null ? null : node.getInnerText();
    }

    /** Writes the value of the named field into the data packet. */
    public void set(String name, String value) {
        if (this.dataModel != null) {
            this.dataModel.setValue(name, value);
        }
    }

    public List<XfaField> getFields() {
        return this.dataModel == null ? new List<XfaField>() : this.dataModel.getFields();
    }

    /** The field of the given name, or null when the form has none. */
    public XfaField getField(String name) {
        for (XfaField field : getFields()) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /** The template packet's element, or null when the form has none. */
    public XmlNode getXmlTemplate() {
        return this.dataModel == null ? null : findElement(this.dataModel.getDocument(), TEMPLATE_PACKET);
    }

    /** The data packet's element, or null when the form has none. */
    public XmlNode getXmlDataPackage() {
        return this.dataModel == null ? null : this.dataModel.getDataNode();
    }

    private static XmlNode findElement(XmlNode parent, String localName) {
        for (int i = 0; i < parent.getChildNodes().getCount(); i++) {
            XmlNode child = parent.getChildNodes().item(i);
            if (localName.equals(child.getLocalName())) {
                return child;
            }
            XmlNode found = findElement(child, localName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
