package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The output of a transformation written straight to an XML writer, as the result tree of a
 * variable or parameter is: with the stylesheet's output definitions and encoding at hand, though
 * a tree written to a variable is no document of its own, so it takes no output method, encoding
 * or XML declaration from them.
 */
public class NamespaceXmlWriter extends ResultWriter {
    public NamespaceXmlWriter(XmlWriterBase writer, Hashtable outputs, Object encoding, boolean variable) {
        super(writer);
    }
}
