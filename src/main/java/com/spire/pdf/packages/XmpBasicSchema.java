package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

/**
 * The XMP basic schema (creator tool, creation, modification and metadata dates) of a document's XMP metadata: the schema's description element, under the prefix
 * "xmp" in the namespace http://ns.adobe.com/xap/1.0/.
 */
public class XmpBasicSchema extends XmpSchema {
    private static final String PREFIX = "xmp";
    private static final String NAMESPACE_URI = "http://ns.adobe.com/xap/1.0/";

    public XmpBasicSchema(XmpMetadata metadata) {
        super(metadata);
    }

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    @Override
    public String getNamespaceUri() {
        return NAMESPACE_URI;
    }

    @Override
    public XmpSchemaType getSchemaType() {
        return XmpSchemaType.BASIC;
    }
}
