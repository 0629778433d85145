package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Base of an XMP structure property (such as a dimensions or a thumbnail value): a structure
 * element whose fields are simple child elements under the structure's own prefix and
 * namespace. Subclasses name the prefix and namespace of their fields and may create fields up
 * front in {@link #init()}.
 */
public abstract class XmpPropertyBase extends XmpStructType {

    /**
     * @param metadata  the metadata the property belongs to
     * @param parent    the node the property's element lives under
     * @param name      the local name of the property's element
     * @param namespace the namespace of the property's element
     * @param prefix    the prefix of the property's element
     * @param isEmpty   whether the property is an item of an RDF array
     */
    public XmpPropertyBase(XmpMetadata metadata, XmlNode parent, String name, String namespace, String prefix,
            boolean isEmpty) {
        super(metadata, parent, prefix, name, namespace, isEmpty);
    }

    /** Creates the fields the property always has; may do nothing. */
    public abstract void init();

    /** @return the namespace prefix of the property's fields */
    public abstract String getPrefix();

    @Override
    public void prepare() {
        init();
    }

    @Override
    public String getLocalName() {
        return getPrefix();
    }

    /** @return the named field of the property */
    public Field getProperty(String name) {
        return getField(name);
    }
}
