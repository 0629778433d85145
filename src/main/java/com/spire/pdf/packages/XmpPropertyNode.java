/*
 * XMP property node. Its typed getters parse the child's inner XML through XmlValueConverter, and
 * its setters write back into that child through the same converter. process builds a matching
 * element through the owning metadata and appends it to the parent.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.pdf.xmp.XmpMetadata;

public class XmpPropertyNode extends XmpNodeBase {
    public XmpPropertyNode(XmpMetadata xmp, XmlNode parent, String prefix, String name, String namespaceUri) {
        super(xmp, parent, prefix, name, namespaceUri);
    }

    @Override
    public void process() {
        XfaRootNode node = getXmp().createElement(getPrefix(), getLocalName(), getNamespaceUri());
        getParent().appendChild(node);
    }

    public int getIntValue() {
        return XmlValueConverter.parseInt(getRawValue());
    }

    public void setIntValue(int value) {
        XmlValueConverter.writeInt(getChild(), value);
    }

    public float getFloatValue() {
        return XmlValueConverter.parseFloat(getRawValue());
    }

    public void setFloatValue(float value) {
        XmlValueConverter.writeFloat(getChild(), value);
    }

    public boolean getBooleanValue() {
        return XmlValueConverter.parseBoolean(getRawValue());
    }

    public void setFlag(boolean value) {
        XmlValueConverter.writeBoolean(getChild(), value);
    }

    /**
     * A missing child yields an empty string, which every typed getter then parses.
     */
    public String getRawValue() {
        return (getChild() != null) ? getChild().getInnerXml() : "";
    }

    public ContentStream5 getRawType() {
        return XmlValueConverter.createText(getRawValue());
    }

    /**
     * setUriValue also routes through here with the URI's parsed form.
     */
    public void setType(ContentStream5 value) {
        XmlValueConverter.writeText(getChild(), value);
    }

    /** The value as a URI reference. */
    public UriReference getUriValue() {
        return new UriReference(getRawType());
    }

    public void setUriValue(UriReference value) {
        setType(value.getParsedUri());
    }

    /**
     * Null is rejected before the child is touched, so a failed call changes nothing.
     */
    public void setStringValue(String value) {
        if (value == null) {
            throw new NullPointerException(NodeMessages.decode(""));
        }
        XmlValueConverter.setTextContent(getChild(), value);
    }

    public DateTime getDateValue() {
        return XmlValueConverter.parseDateTime(getRawValue());
    }

    public void setDateValue(DateTime value) {
        XmlValueConverter.writeDateTime(getChild(), value);
    }
}
