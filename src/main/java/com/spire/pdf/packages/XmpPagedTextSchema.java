package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

/**
 * The XMP paged-text schema (page count, maximum page size, fonts, colorants and plate names) of a document's XMP metadata: the schema's description element, under the prefix
 * "xmpTPg" in the namespace http://ns.adobe.com/xap/1.0/t/pg/.
 */
public class XmpPagedTextSchema extends XmpSchema {
    private static final String PREFIX = "xmpTPg";
    private static final String NAMESPACE_URI = "http://ns.adobe.com/xap/1.0/t/pg/";

    public XmpPagedTextSchema(XmpMetadata metadata) {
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
        return XmpSchemaType.PAGED_TEXT;
    }
}
