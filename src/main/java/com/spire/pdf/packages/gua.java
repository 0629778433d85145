package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * The Font structure of XMP (the stFnt type, as the paged-text schema's list of fonts holds it):
 * the font's name, family, face and type, its version, whether it is composite, its file name
 * and the files of a composite font's children, each a simple field under the structure's own
 * namespace. An XMP schema makes it for its font fields.
 */
public class gua extends XmpPropertyBase {

    private static final String NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/Font#";

    private static final String PREFIX = "stFnt";

    public gua(XmpMetadata metadata, XmlNode parent, String prefix, String name, String namespace,
            boolean insideArray) {
        super(metadata, parent, name, namespace, prefix, insideArray);
    }

    @Override
    public void init() {
    }

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }
}
