/*
 * Reads typed image settings (colour mode, layout, bit depth, width, height) from a property node
 * through the base resolver. Each getter passes its ListKind key and a newly made default policy
 * object to getEntryOrDefault. It then unwraps the entry found, or the default, with two getValue
 * calls.
 */
package com.spire.pdf.packages;

public class ImageParameters extends ObjectResolverBase {
    public ImageParameters(PropertyNode resolver) {
        super(resolver);
    }

    public Token getColorMode() {
        ShapeCollection5 findResult = ShapeCollection5.createDefault();
        // A new default object is built on each call, even when the key is present, because it is
        // passed in before the lookup runs.
        return getEntryOrDefault(ListKind.COLOR_MODE, findResult).getValue().getValue();
    }

    public SizedFont getLayout() {
        SamplePolicy findResult = SamplePolicy.createDefault();
        return getEntryOrDefault(ListKind.LAYOUT, findResult).getValue().getValue();
    }

    public Token getBitDepth() {
        BitDepthPolicy findResult = BitDepthPolicy.create();
        return getEntryOrDefault(ListKind.BIT_DEPTH, findResult).getValue().getValue();
    }

    public Token getWidth() {
        TaggedListNode findResult = TaggedListNode.createEmpty8();
        return getEntryOrDefault(ListKind.WIDTH, findResult).getValue().getValue();
    }

    public Token getHeight() {
        HeightPolicy findResult = HeightPolicy.create();
        return getEntryOrDefault(ListKind.HEIGHT, findResult).getValue().getValue();
    }
}
