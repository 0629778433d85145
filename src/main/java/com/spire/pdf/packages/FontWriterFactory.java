/*
 * Renderer whose settings are picked by the drawing context's ordinal from a static table that is
 * filled once at class load with entries for ordinals 1, 33 and 41.
 */
package com.spire.pdf.packages;

public class FontWriterFactory extends ElementRenderer2 {
    private static StyleTable styleTable = new StyleTable();

    static {
        MarginTrio topTrio = new MarginTrio(0, 12, GradientFactory.ofValue(75.0d), 0.0d);
        styleTable.put(1, new RenderSettings(topTrio, new StyleSpec(0, 14, null), null));
        // Ordinal 33 differs from ordinal 1 only in the second MarginTrio and StyleSpec arguments
        // (0 and 1 instead of 12 and 14).
        MarginTrio dayTrio = new MarginTrio(0, 0, GradientFactory.ofValue(75.0d), 0.0d);
        styleTable.put(33, new RenderSettings(dayTrio, new StyleSpec(0, 1, null), null));
        styleTable.put(41, new RenderSettings(null, new StyleSpec(0, 0, null), null));
    }

    public FontWriterFactory(DrawingContext ctx) {
        super(ctx);
        setRenderSettings(styleTable.get(ctx.getOrdinal()));
    }
}
