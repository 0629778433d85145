/*
 * Pairs a selector with an ItemCollector2 layout built from that same selector. Glyph checks defer
 * to the selector, and toString joins the selector text with the layout wrapped in decoded prefix
 * and suffix strings.
 */
package com.spire.pdf.packages;

public class FontRecord {
    private Selector2 fontRef;
    private ItemCollectorBase layout;

    public FontRecord(Selector2 fontRef) {
        this.fontRef = fontRef;
        layout = new ItemCollector2(fontRef);
    }

    public boolean containsGlyph(RenderContext2 raObj) {
        return getFontRef().matches(raObj);
    }

    public Selector2 getFontRef() {
        return fontRef;
    }

    public ItemCollectorBase getLayout() {
        return layout;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String simpleRefStr = fontRef.toString();

        // An empty selector string is skipped together with its trailing space, so the output then
        // begins with the layout prefix.
        if (!StringUtils2.isNullOrEmpty(simpleRefStr)) {
            StrBuilder.appendIfNotNull(builder, new StringBuilder().insert(0, simpleRefStr).append(" ").toString());
        }

        StrBuilder.appendIfNotNull(
            builder,
            new StringBuilder().insert(0, LayoutPrefixText.decodeString("")).append(layout).append(LayoutSuffixText.decodeString("")).toString());

        return builder.toString();
    }
}
