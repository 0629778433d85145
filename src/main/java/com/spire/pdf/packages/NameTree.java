package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.attachments.PdfAttachmentCollection;

/**
 * The name dictionary of a document's catalog (/Names): its name trees, each a tree of nodes
 * whose /Names arrays pair keys with values and whose /Kids lead to further nodes, the /Limits
 * of each giving the first and the last key under it (ISO 32000-1, 7.9.6 and 7.7.4).
 */
public class NameTree {
    private final PdfDictionary5 dictionary;

    public NameTree(PdfDictionary5 dictionary) {
        this.dictionary = dictionary;
    }

    /** The name tree that the object is, or that the name dictionary it is gives. */
    public static NameTree getInstance(Object value) {
        if (value == null || value instanceof NameTree) {
            return (NameTree) value;
        }
        if (value instanceof PdfObject3) {
            PdfObject3 resolved = PdfDocumentWriter2.resolve((PdfObject3) value);
            if (resolved instanceof PdfDictionary5) {
                return new NameTree((PdfDictionary5) resolved);
            }
        }
        throw new IllegalArgumentException("Not a name dictionary: " + value.getClass().getName());
    }

    /** Takes over every name tree of the other name dictionary, in place of one of its own. */
    public void copyFrom(NameTree other) {
        for (KeyValuePair<PdfName, PdfObject3> entry : other.dictionary.entrySet()) {
            dictionary.put(entry.getKey(), entry.getValue());
        }
    }

    /** The root node of the tree of named destinations (/Dests), or null where there is none. */
    public PdfDictionary5 getRootDictionary() {
        PdfObject3 root = PdfDocumentWriter2.resolve(dictionary.get("Dests"));
        return root instanceof PdfDictionary5 ? (PdfDictionary5) root : null;
    }

    /** The value the key has under the node, or null where the tree does not hold the key. */
    public PdfObject3 findDestination(PdfDictionary5 node, PdfString key) {
        if (node == null || key == null) {
            return null;
        }
        String wanted = key.getValue();
        PdfObject3 limits = PdfDocumentWriter2.resolve(node.get("Limits"));
        if (limits instanceof PdfArray2 && ((PdfArray2) limits).size() >= 2) {
            PdfObject3 first = PdfDocumentWriter2.resolve(((PdfArray2) limits).get(0));
            PdfObject3 last = PdfDocumentWriter2.resolve(((PdfArray2) limits).get(1));
            if (first instanceof PdfString && wanted.compareTo(((PdfString) first).getValue()) < 0
                    || last instanceof PdfString && wanted.compareTo(((PdfString) last).getValue()) > 0) {
                return null;
            }
        }
        PdfObject3 names = PdfDocumentWriter2.resolve(node.get("Names"));
        if (names instanceof PdfArray2) {
            PdfArray2 pairs = (PdfArray2) names;
            for (int i = 0; i + 1 < pairs.size(); i += 2) {
                PdfObject3 name = PdfDocumentWriter2.resolve(pairs.get(i));
                if (name instanceof PdfString && wanted.equals(((PdfString) name).getValue())) {
                    return PdfDocumentWriter2.resolve(pairs.get(i + 1));
                }
            }
        }
        PdfObject3 kids = PdfDocumentWriter2.resolve(node.get("Kids"));
        if (kids instanceof PdfArray2) {
            PdfArray2 children = (PdfArray2) kids;
            for (int i = 0; i < children.size(); i++) {
                PdfObject3 kid = PdfDocumentWriter2.resolve(children.get(i));
                if (kid instanceof PdfDictionary5) {
                    PdfObject3 found = findDestination((PdfDictionary5) kid, key);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** Writes the attachments as the tree of embedded files (/EmbeddedFiles), keyed by their names. */
    public void register(PdfAttachmentCollection attachments) {
        PdfArray2 pairs = new PdfArray2();
        for (int i = 0; i < attachments.getCount(); i++) {
            pairs.add(new PdfString(attachments.getName(i)));
            pairs.add(attachments.get(i));
        }
        PdfDictionary5 root = new PdfDictionary5();
        root.put("Names", pairs);
        dictionary.put("EmbeddedFiles", root);
    }
}
