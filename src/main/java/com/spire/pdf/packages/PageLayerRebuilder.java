/*
 * Removes one PdfLayer's content from a page and replaces the page's content streams with one new
 * stream holding what remains. All existing content streams are resolved, concatenated and parsed
 * into operators. Each operator is then either dropped or written through ContentWriter2 into the
 * new stream. It is dropped when it lies inside a section opened by an operator whose Properties
 * resource resolves to the layer's element, or when it draws an XObject tied to that element.
 * Resource entries that pointed at the layer are removed, and the contents array is cleared and
 * given one reference to the new stream.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.layer.PdfLayer;
import com.spire.pdf.interfacess.IPdfWrapper;

public class PageLayerRebuilder {

    /**
     * Layer membership is tested by reference: a resolved dictionary must be the very object
     * returned by the layer's getElement. flag and counter record whether the walk is inside a
     * layer section and how deeply it is nested. The three lists hold Properties names to remove,
     * XObject names to remove, and XObject names already found not to belong to the layer.
     */
    public static void rebuildPageContents(PdfLayer pdfLayer, PdfPageBase pdfPageBase, PdfDocumentWriter2 documentWriter) {
        PdfStream pdfStream = new PdfStream();
        PdfArray2 dharrayContents = null;
        List<String> dharrayString1 = null;
        List<String> dharrayString2 = null;
        List<String> dharrayString3 = null;
        PdfDictionary5 pdfDictionary = null;
        Iterable operators = null;
        PdfDictionary5 pdfDictionary1 = null;
        PdfDictionary5 pdfDictionary2 = null;
        PdfStream pdfStream1 = null;
        boolean flag = false;
        ContentWriter2 pdfContentWriter5 = new ContentWriter2(pdfStream);
        dharrayContents = pdfPageBase.getOrCreateContents();
        dharrayString1 = new List<String>();
        dharrayString2 = new List<String>();
        dharrayString3 = new List<String>();
        int counter = 0;

        ByteArrayStream byteArrayStream = new ByteArrayStream();
        try {
            while (counter < dharrayContents.size()) {
                pdfStream1 = (PdfStream) TypeUtil.safeCast(documentWriter.resolveObject(dharrayContents.getItem(counter)), PdfStream.class);
                pdfStream1.applyFilters();
                pdfStream1.getBuffer().writeTo(byteArrayStream);
                // A CR LF after each stream keeps the last token of one stream from running into
                // the first token of the next.
                byteArrayStream.writeByte((byte) 13);
                byteArrayStream.writeByte((byte) 10);
                counter++;
            }
            byteArrayStream.setPosition(0L);
            byte[] buffer = byteArrayStream.toByteArray();
            PdfContentParser parser = new PdfContentParser(buffer);
            operators = parser.parse();
        } finally {
            if (byteArrayStream != null) {
                byteArrayStream.close();
            }
        }

        counter = 0;
        int saveCount = 0;
        int restoreCount = 0;
        // copy every operator that does not belong to the layer
        for (ContentOperator2 operator : (Iterable<ContentOperator2>) operators) {
            if ("".equals(operator.getOperator()) || "".equals(operator.getOperator())) {
                // While inside a layer section, each operator that passes this test raises the
                // nesting depth and is dropped.
                if (flag) {
                    counter++;
                    continue;
                }
                // Otherwise, a two-operand operator whose first operand matches the expected name
                // opens a layer section, provided its Properties resource resolves to the layer's
                // element. That resource is named by the second operand with '/' removed. The
                // depth starts at 1, and the name is recorded once.
                if (2 == operator.getOperands().length && EncodedStrings.decode("").equals(operator.getOperands()[0])) {
                    String str = operator.getOperands()[1].replace("/", "");
                    pdfDictionary1 = (PdfDictionary5) TypeUtil.safeCast(documentWriter.resolveObject(pdfPageBase.getResources().getResourceEntry(str, ResourceKeys.Properties)), PdfDictionary5.class);
                    if (pdfDictionary1 == TypeUtil.safeCast(pdfLayer, IPdfWrapper.class).getElement()) {
                        flag = true;
                        counter = 1;
                        if (!dharrayString1.contains(str)) {
                            dharrayString1.add(str);
                        }
                        continue;
                    }
                }
            }
            // Inside a section this operator lowers the depth, and at depth 1 it closes the
            // section. Example: layer opens (1), nested open (2), close (1), close (section ends);
            // all four operators are dropped.
            if ("".equals(operator.getOperator()) && flag) {
                if (1 == counter) {
                    flag = false;
                    counter = 0;
                } else {
                    counter--;
                }
                continue;
            }
            // Every other operator inside the section is dropped.
            if (flag) {
                continue;
            }
            // A one-operand operator names an XObject. Names already tied to the layer are
            // dropped, and names already cleared are written without another lookup. A new name is
            // resolved once and sorted into one of the two lists.
            if ("".equals(operator.getOperator()) && 1 == operator.getOperands().length) {
                String str1 = operator.getOperands()[0].replace("/", "");
                if (dharrayString2.contains(str1)) {
                    continue;
                }
                if (!dharrayString3.contains(str1)) {
                    pdfDictionary = (PdfDictionary5) TypeUtil.safeCast(documentWriter.resolveObject(pdfPageBase.getResources().getResourceObject(str1, ResourceKeys.XObject)), PdfDictionary5.class);
                    pdfDictionary2 = (PdfDictionary5) TypeUtil.safeCast(documentWriter.resolveObject(pdfDictionary.get("")), PdfDictionary5.class);
                    if (pdfDictionary2 == TypeUtil.safeCast(pdfLayer, IPdfWrapper.class).getElement()) {
                        dharrayString2.add(str1);
                        continue;
                    }
                    dharrayString3.add(str1);
                }
            }
            // These two counts keep the written stream balanced. An operator of the second kind
            // that would outnumber those of the first is dropped and its count undone; this
            // happens when its partner lay inside a removed section.
            if ("".equals(operator.getOperator())) {
                saveCount++;
            }
            if ("".equals(operator.getOperator())) {
                restoreCount++;
                if (restoreCount > saveCount) {
                    restoreCount--;
                    continue;
                }
            }

            pdfContentWriter5.writeStringArray(operator);

            // The collected names are removed from the page resources. This runs after every
            // written operator, removing whatever names have been collected so far.
            for (String str : dharrayString1) {
                pdfPageBase.getResources().removeResource(str, ResourceKeys.Properties);
            }
            for (String str : dharrayString2) {
                pdfPageBase.getResources().removeResource(str, ResourceKeys.XObject);
            }
        }

        dharrayContents.clear();
        dharrayContents.add(new PdfReference2(pdfStream));
    }
}
