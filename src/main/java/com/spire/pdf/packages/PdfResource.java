package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;

/**
 * An XObject that page content names (a form or an image): its dictionary and name, the
 * operators of a form's content, and the XObjects that a form's own resources name.
 */
public class PdfResource {
    private final PdfDictionary5 dictionary;
    private final String name;
    private ItemList5 operations;

    public PdfResource(PdfDictionary5 dictionary, String name) {
        this.dictionary = dictionary;
        this.name = name;
    }

    public PdfDictionary5 getDictionary() {
        return dictionary;
    }

    /** The operators of a form's content, read once; null for an object that has none. */
    public ItemList5 getOperations() {
        if (operations == null && dictionary instanceof PdfStream) {
            operations = new PdfContentParser(((PdfStream) dictionary).getDecodedBytes()).parse();
        }
        return operations;
    }

    public ItemList5 getContentItems() {
        return getOperations();
    }

    /** The XObjects of the form's own resources, by name; null where it has none. */
    public PdfKeyLookup getResourceMap() {
        PdfObject3 resources = PdfDocumentWriter2.resolve(dictionary.get("Resources"));
        if (!(resources instanceof PdfDictionary5)) {
            return null;
        }
        PdfObject3 xobjects = PdfDocumentWriter2.resolve(((PdfDictionary5) resources).get("XObject"));
        if (!(xobjects instanceof PdfDictionary5)) {
            return null;
        }
        PdfKeyLookup map = new PdfKeyLookup();
        for (KeyValuePair<PdfName, PdfObject3> entry : ((PdfDictionary5) xobjects).entrySet()) {
            PdfObject3 value = PdfDocumentWriter2.resolve(entry.getValue());
            if (value instanceof PdfDictionary5) {
                String key = entry.getKey().getName();
                map.add(key, new PdfResource((PdfDictionary5) value, key));
            }
        }
        return map;
    }
}
