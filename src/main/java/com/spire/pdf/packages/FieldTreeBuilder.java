/*
 * Copies a list of content operators into a new PdfStream, dropping the operator that names the
 * excluded resource. For each operator of the kind matched at the top of the loop, the first
 * operand names a resource, looked up first in localResources and otherwise in resources. When
 * that resource is a Form or Widget object, its own stream is parsed and rewritten in place by the
 * same method. All other operators are written through unchanged, as binary when present.
 */
package com.spire.pdf.packages;

public class FieldTreeBuilder {
    public PdfStream buildFieldTree(ItemList5 operators, ResourceDictionary3 resources, String excludedName, ResourceDictionary3 localResources) {
        PdfStream pdfStream = new PdfStream();
        ContentWriter2 syntaxParser = new ContentWriter2(pdfStream);
        for (ContentOperator2 operator : (Iterable<ContentOperator2>) operators) {
            if ("".equals(operator.getOperator())) {
                // All slashes are stripped before comparing, so operand /Fm1 with excludedName Fm1
                // drops the operator and skips the resource lookup entirely.
                if (!StringUtils2.equalsNullSafe(operator.getOperands()[0].replace("/", ""), excludedName)) {
                    if (operator.getBinary() != null) {
                        syntaxParser.writeBytes(operator.getBinary());
                    } else {
                        syntaxParser.writeStringArray(operator);
                    }
                    XObjectRenderer xObjectRenderer = null;
                    String name = operator.getOperands()[0].replace("/", "");
                    // A name present in localResources wins over the shared resources; an entry
                    // that is not already an XObjectRenderer is wrapped around its dictionary.
                    if (localResources == null || !localResources.contains(name)) {
                        XObjectRenderer renderer = TypeUtil.cast(resources.get(name), XObjectRenderer.class);
                        if (renderer == null && resources.contains(name)) {
                            renderer = new XObjectRenderer(TypeUtil.cast(resources.get(name), PdfDictionary5.class), name);
                        }
                        xObjectRenderer = renderer;
                    } else {
                        XObjectRenderer localRenderer = TypeUtil.cast(localResources.get(name), XObjectRenderer.class);
                        if (localRenderer == null) {
                            localRenderer = new XObjectRenderer(TypeUtil.cast(localResources.get(name), PdfDictionary5.class), name);
                        }
                        xObjectRenderer = localRenderer;
                    }
                    if (xObjectRenderer != null && ("Form".equals(xObjectRenderer.getSubtype()) || "Widget".equals(xObjectRenderer.getSubtype()))) {
                        // rebuild the nested form content recursively with its own resources
                        PdfStream formStream = TypeUtil.cast(xObjectRenderer.getDictionary(), PdfStream.class);
                        PdfContentParser pdfContentParser = new PdfContentParser(formStream.getBuffer().toArray());
                        ResourceDictionary3 formResources = XObjectRenderer.collectResources(xObjectRenderer.getPage(), xObjectRenderer.getDictionary());
                        // The nested resources are merged into the shared resources before
                        // recursing, and are also passed as local resources so they take
                        // precedence inside the nested content.
                        resources.addChildResources(formResources);
                        // This overwrites the nested stream's own content, so document objects
                        // change, not just the returned stream.
                        formStream.setContent(buildFieldTree(pdfContentParser.getOperators(), resources, excludedName, formResources).getRawBytes());
                    }
                }
            } else if (operator.getBinary() != null) {
                syntaxParser.writeBytes(operator.getBinary());
            } else {
                syntaxParser.writeStringArray(operator);
            }
        }
        return pdfStream;
    }
}
