package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * A schema type that a schema set indexes under its qualified name (as it does a schema's
 * attribute groups), or the built-in simple type that stands for a datatype of the schema's
 * built-in types when a validation context holds only the datatype: one shared instance per
 * datatype code.
 */
public class PdfDictionary4 extends XsdTypeDeclaration {
    private static final HashMap<Integer, PdfDictionary4> BUILT_IN = new HashMap<Integer, PdfDictionary4>();

    /** The built-in simple type of the datatype with the given code. */
    public static synchronized PdfDictionary4 create(int typeCode) {
        PdfDictionary4 type = BUILT_IN.get(typeCode);
        if (type == null) {
            type = new PdfDictionary4();
            BUILT_IN.put(typeCode, type);
        }
        return type;
    }
}
