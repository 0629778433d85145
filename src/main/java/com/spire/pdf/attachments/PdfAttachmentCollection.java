package com.spire.pdf.attachments;

import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfString;

import java.util.ArrayList;
import java.util.List;

/**
 * The files attached to a document: the file specifications of the /EmbeddedFiles name tree
 * of the catalog's /Names, each under its name.
 */
public class PdfAttachmentCollection {
    private final List<String> names = new ArrayList<String>();
    private final List<PdfDictionary5> files = new ArrayList<PdfDictionary5>();

    /** The attachments of a new document: none. */
    public PdfAttachmentCollection() {
    }

    /** The attachments that the name dictionary of a document lists. */
    public PdfAttachmentCollection(PdfDictionary5 namesDictionary, PdfDocumentWriter2 store) {
        PdfObject3 tree = PdfDocumentWriter2.resolve(namesDictionary.get("EmbeddedFiles"));
        if (tree instanceof PdfDictionary5) {
            read((PdfDictionary5) tree);
        }
    }

    /** Reads a node of the name tree: its /Names pairs and its /Kids. */
    private void read(PdfDictionary5 node) {
        PdfObject3 entries = PdfDocumentWriter2.resolve(node.get("Names"));
        if (entries instanceof PdfArray2) {
            PdfArray2 pairs = (PdfArray2) entries;
            for (int i = 0; i + 1 < pairs.size(); i += 2) {
                PdfObject3 name = PdfDocumentWriter2.resolve(pairs.get(i));
                PdfObject3 file = PdfDocumentWriter2.resolve(pairs.get(i + 1));
                if (name instanceof PdfString && file instanceof PdfDictionary5) {
                    names.add(((PdfString) name).getValue());
                    files.add((PdfDictionary5) file);
                }
            }
        }
        PdfObject3 kids = PdfDocumentWriter2.resolve(node.get("Kids"));
        if (kids instanceof PdfArray2) {
            for (int i = 0; i < ((PdfArray2) kids).size(); i++) {
                PdfObject3 kid = PdfDocumentWriter2.resolve(((PdfArray2) kids).get(i));
                if (kid instanceof PdfDictionary5) {
                    read((PdfDictionary5) kid);
                }
            }
        }
    }

    public int getCount() {
        return files.size();
    }

    /** The name the attachment is listed under. */
    public String getName(int index) {
        return names.get(index);
    }

    /** The file specification of the attachment. */
    public PdfDictionary5 get(int index) {
        return files.get(index);
    }
}
