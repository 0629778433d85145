/*
 * Builds a static table of RenderSettings once at class load, and the constructor applies the
 * entry for the context's ordinal through setRenderSettings.
 */
package com.spire.pdf.packages;

/**
 * Renderer whose render settings come from a fixed table keyed by the
 * context's ordinal.
 */
public class StyleDefaults extends ElementRenderer2
{
	private static StyleTable styleTable;

    public StyleDefaults(DrawingContext ctx)
    {
        super(ctx);
        setRenderSettings(styleTable.get(ctx.getOrdinal()));
    }
    
    static
    {
        styleTable = new StyleTable();
        
        styleTable.put(1,  
            new RenderSettings(null, 
                new StyleSpec(0,14,GradientFactory.scaleOf(20.0)),null));
        styleTable.put(33,
            new RenderSettings(null,
                new StyleSpec(0,0,GradientFactory.scaleOf(20.0)),null));

        // ordinal and level advance together, so levels[0] goes to 35, levels[1] to 36 and so on;
        // because 41 is written after the level entry in each pass, it ends with the 95 scale
        // whenever levels is non-empty.
        for (int ordinal = 35, level=0; level < GradientFactory.levels.length; level++, ordinal++)
        {
            styleTable.put(ordinal,
                new RenderSettings(null,
                    new StyleSpec(0,GradientFactory.levels[level],GradientFactory.scaleOf(20.0)),null));
            
            styleTable.put(41, 
                new RenderSettings(null,
                    new StyleSpec(0,0,GradientFactory.scaleOf(95.0)),null));
        }

    }
                
                
    
}
