package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The extension objects of an XSLT run, by the namespace URI their functions are called in.
 */
public class ExtensionObjects extends Hashtable {

    /** The object that serves the namespace; null where none does. */
    public Object lookup(String namespaceUri) {
        return get_Item(namespaceUri);
    }
}
