package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

/**
 * The XMP basic job ticket schema (the jobs the document belongs to) of a document's XMP metadata: the schema's description element, under the prefix
 * "xmpBJ" in the namespace http://ns.adobe.com/xap/1.0/bj/.
 */
public class XmpBasicJobTicketSchema extends XmpSchema {
    private static final String PREFIX = "xmpBJ";
    private static final String NAMESPACE_URI = "http://ns.adobe.com/xap/1.0/bj/";

    public XmpBasicJobTicketSchema(XmpMetadata metadata) {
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
        return XmpSchemaType.BASIC_JOB_TICKET;
    }
}
