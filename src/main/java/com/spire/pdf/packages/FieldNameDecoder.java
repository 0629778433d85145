/*
 * Gathers static helpers for loading, saving and querying XML. Each helper builds a fresh
 * document, reader, writer or XPath object and sets it up before returning it. The selection
 * helpers and compileXPath share one step: when a Hashtable is given, each entry is registered as
 * a prefix/namespace pair in a new XmlNamespaceContext before evaluation. decodeString stands
 * apart: it turns a string back into characters by XOR.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.Collections.msArrayList;

import java.io.InputStream;
import java.util.Set;

import org.w3c.dom.Node;

public class FieldNameDecoder {
    /**
     * The private constructor blocks instantiation, so every member is used statically.
     */
    private FieldNameDecoder() {
    }

    public static void loadXmlText(String xml) {
        EventSource2 doc = new EventSource2();
        doc.setXmlResolver(null);
        doc.load(xml);
    }

    public static EventSource2 createXmlText(String xml, boolean nameTable) {
        EventSource2 doc = new EventSource2();
        // Despite its name, the flag only decides whether whitespace is preserved when the text is
        // parsed.
        doc.setPreserveWhitespace(nameTable);
        doc.loadXml(xml);
        return doc;
    }

    public static String getXmlString(EventSource2 document) {
        return document.getOuterXml();
    }

    public static XmlStreamWriter createIndentedWriter(InputSource output, CodePageEncoding enc) {
        HeaderWriter tw = new HeaderWriter(output, enc);
        // The writer emits CRLF line endings whatever the platform default is.
        tw.setNewLine("\r\n");
        return new XmlStreamWriter(tw);
    }

    public static EventSource2 loadXmlStream(InputStream stream, boolean nameTable) {
        InputSource rdr = InputSource.fromStream(stream);
        EventSource2 doc = new EventSource2();
        doc.setPreserveWhitespace(nameTable);
        doc.loadReader(rdr);
        return doc;
    }

    /**
     * Throws ClassCastException for a non-String argument and NullPointerException for null; an
     * empty string yields an empty string.
     */
    public static String decodeString(Object s) {
        String text = (String)s;
        char[] chars = new char[text.length()];

        // Characters are paired from the end: the last one is XORed with 'F' and the one before it
        // with 123. For a 3-character input, indices 2 and 0 use 'F' and index 1 uses 123.
        for(int i = text.length() - 1; i >= 0; --i) {
            chars[i] = (char)(text.charAt(i) ^ 'F');
            --i;
            if (i < 0) {
                break;
            }

            chars[i] = (char)(text.charAt(i) ^ 123);
        }

        String result = new String(chars);
        return result;
    }

    public static XfaStreamSource openXPathDocument(InputSource inputSource) {
        XfaStreamSource xpath = new XfaStreamSource(inputSource);
        xpath.setNameTable(null);
        return xpath;
    }

    public static XmlNode selectNode(XfaRootNode node, String path, Hashtable var) {
        XmlNode xmlNode;
        // A null table falls back to a selection with no namespace prefixes bound.
        if (var != null) {
            XmlNamespaceContext xmlNSManager = new XmlNamespaceContext(new ParseContext2());
            for (DictionaryEntry entry : (Set<DictionaryEntry>) var.entrySet()) {
                xmlNSManager.addNamespace((String)entry.getKey(), (String)entry.getValue());
            }

            xmlNode = node.selectSingleNode(path, xmlNSManager);
        } else {
            xmlNode = node.selectSingleNode(path);
        }

        return xmlNode;
    }

    public static IList selectNodeList(XfaRootNode node, String path, Hashtable var) {
        ArrayList xmlNodeList = new ArrayList();
        Iterable nodeList;
        if (var != null) {
            XmlNamespaceContext xmlNSManager = new XmlNamespaceContext(new ParseContext2());
            for (DictionaryEntry entry : (Set<DictionaryEntry>) var.entrySet()) {
                xmlNSManager.addNamespace((String)entry.getKey(), (String)entry.getValue());
            }

            nodeList = node.selectNodes(path, xmlNSManager);
        } else {
            nodeList = node.selectNodes(path);
        }

        // The nodes are copied into a fresh ArrayList, so the caller gets a list that does not
        // depend on the returned iterable.
        for (Node iNode : (Iterable<Node>) nodeList) {
            msArrayList.add(xmlNodeList, iNode);
        }
        return xmlNodeList;
    }

    public static void writeXml(EventSource2 eventSource2, InputSource output) {
        eventSource2.save(output);
    }

    public static XfaStreamSource compileXPath(String expression, Hashtable context) {
        ParseContext2 nameTable = new ParseContext2();
        XmlNamespaceContext nsManager = new XmlNamespaceContext(nameTable);
        if (context != null) {
            for (DictionaryEntry entry : (Set<DictionaryEntry>) context.entrySet()) {
                nsManager.addNamespace((String)entry.getKey(), (String)entry.getValue());
            }
        }

        NavigatorContext ctx = new NavigatorContext(nameTable, nsManager, null, 1);
        XfaStreamSource xe = new XfaStreamSource(expression, 9, ctx);
        xe.setNameTable(null);
        return xe;
    }
}
