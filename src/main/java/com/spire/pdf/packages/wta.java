package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * The Job structure of XMP (the stJob type): the job's name, id and URL, each a simple field
 * under the structure's own namespace. An XMP schema makes it for its fields of this type. The
 * code does not fix which of the XMP structure types without a class of their own (Job,
 * ResourceEvent, ResourceRef, Version) this field type is: the first ones, in their names' order,
 * are taken.
 */
public class wta extends XmpPropertyBase {

    private static final String NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/Job#";

    private static final String PREFIX = "stJob";

    public wta(XmpMetadata metadata, XmlNode parent, String prefix, String name, String namespace,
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
