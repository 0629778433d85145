/*
 * Turns render settings into text and image elements for a drawing context. Settings hold arrays
 * of colors and brushes, and a call count (executionCount) picks one of each in a cycle. A
 * graphics context, resource set and state tracker are created lazily and shared by every element
 * this renderer makes. setRenderSettings must come before any other call, because nearly every
 * method reads the settings without a null check. The resource set is built from the settings in
 * force when getGraphicsContext first runs.
 */
package com.spire.pdf.packages;

public abstract class ElementRenderer2 implements Renderable {
    private RenderSettings renderSettings;
    private ContentStateTracker resourceCache;
    private ResourceSet resourceSet;
    private GraphicsContext4 graphicsContext;
    private DrawingContext documentContext;

    public ElementRenderer2(DrawingContext documentContext) {
        this.documentContext = documentContext;
    }

    /**
     * Adds a named font, image or shading resource only for the setting kinds that are present.
     */
    private ResourceSet buildResourceSet() {
        ResourceSet resourceSet = new ResourceSet();
        if (getRenderSettings().getTextSettings() != null) {
            resourceSet.setFontResource(new FontResource());
            resourceSet.getFontResource().setName(getRenderSettings().getTextSettings().getName());
        }

        if (getRenderSettings().getImageSettings() != null) {
            resourceSet.setImageResource(new ImageResource());
            resourceSet.getImageResource().setName(getRenderSettings().getImageSettings().getName());
        }

        if (getRenderSettings().getShadingSettings() != null) {
            resourceSet.setShadingResource(new ShadingResource());
            resourceSet.getShadingResource().setName(getRenderSettings().getShadingSettings().getName());
        }

        return resourceSet;
    }

    private ContentStateTracker getResourceCache() {
        if (resourceCache == null) {
            resourceCache = new ContentStateTracker();
        }

        return resourceCache;
    }

    private ResourceSet getResourceSet() {
        if (resourceSet == null) {
            resourceSet = buildResourceSet();
        }
        return resourceSet;
    }

    /**
     * Looks up the style by name in the document resources, sets the font size only when it is
     * positive, and always sets the color, which is null when no colors are configured.
     */
    private TextStyle6 createTextStyle(int executionCount) {
        TextStyle6 style;
        if (getRenderSettings().getTextSettings() == null) {
            style = null;
        } else {
            style = documentContext.getMeta().getResources().getTextStyle(getRenderSettings().getTextSettings().getName());
    
            // Apply font size and color
            if (getRenderSettings().getTextSettings().getFontSize() > 0) {
                style.setFontSize(getRenderSettings().getTextSettings().getFontSize());
            }
            style.setColor(getFontColorSpace(executionCount));
        }
        return style;
    }

    public RenderSettings getRenderSettings() {
        return renderSettings;
    }

    /**
     * Order matters here: the builder gets its color, the shared context gets the block's
     * transform and a brush, and then the element is built from that context. The transform and
     * brush stay on the context after this call returns.
     */
    public DefaultRule createImageElement(int executionCount, ContainerOp block) {
        DefaultRule image;
        if (getRenderSettings().getImageSettings() == null) {
            image = null;
        } else {
            ImageBuilder builder = documentContext.getMeta().getResources().getImageBuilder(getRenderSettings().getImageSettings().getName());
            builder.setColor(getColorSpace(executionCount));

            getGraphicsContext().setTransform(getResourceCache().computeMatrix(block));
            getGraphicsContext().setBrush(getImageBrush(executionCount));
            image = builder.createElement(getGraphicsContext());
        }
        return image;
    }

    /**
     * Expects image settings with a non-empty colors array. For example, with 3 colors, call 4
     * uses index 1.
     */
    public LayoutNode2 getColorSpace(int executionCount) {
        int index = executionCount % getRenderSettings().getImageSettings().getColors().length;
        int color = getRenderSettings().getImageSettings().getColors()[index];
        return documentContext.getMeta().getResources().getColor(color);
    }

    public CellVisitor createTextElement(int executionCount) {
        CellVisitor text = null;
        if (getRenderSettings().getTextSettings() != null) {
            TextStyle6 style = createTextStyle(executionCount);
            if (style != null) {
                getGraphicsContext().setBrush(getBrushSource(executionCount));
                text = style.createElement(getGraphicsContext());
            }
        }

        return text;
    }

    /**
     * Returns null when no text brushes are set; otherwise it picks one by cycling on
     * executionCount.
     */
    public BrushSource getBrushSource(int executionCount) {
        BrushSource bs;
        if (getRenderSettings().getTextSettings().getBrushes() == null) {
            bs = null;
        } else {
            int index = executionCount % getRenderSettings().getTextSettings().getBrushes().length;
            bs = getRenderSettings().getTextSettings().getBrushes()[index];
        }

        return bs;
    }

    public LayoutNode2 getFontColorSpace(int executionCount) {
        LayoutNode2 space;
        if (getRenderSettings().getTextSettings().getColors() == null) {
            space = null;
        } else {
            int index = executionCount % getRenderSettings().getTextSettings().getColors().length;
            int color = getRenderSettings().getTextSettings().getColors()[index];
            space = documentContext.getMeta().getResources().getColor(color);
        }
        return space;
    }

    @Override
    public ImageBuilder createImageBuilder() {
        return null;
    }

    /**
     * With at least maxDepth brushes, this only picks a brush in a cycle. Otherwise it adds a
     * lighten or darken fade spread across depth + 2 shades. For example, with maxDepth 5 and 2
     * brushes, depth = 6/2 = 3 and offset = count/2. Call 0 gives fraction 0.2 and dg = 28 - 70 =
     * -42, so darken(58). Call 4 gives offset 2, fraction 0.6 and dg = 14, so lighten(86). When dg
     * is exactly 0, no fade is added.
     */
    public BrushSource selectBrush(int executionCount, BrushSource[] brushes) {
        BrushSource brush = null;
        boolean fadeOnly = brushes == null || brushes.length < documentContext.getMaxDepth();
        if (!fadeOnly) {
            brush = brushes[executionCount % brushes.length];

        } else {
            if (brushes != null) {
                brush = brushes[executionCount % brushes.length];
            }

            int depth = documentContext.getMaxDepth();
            int offset = executionCount;
            if (brushes != null && brushes.length < depth) {
                depth = depth + 1;
                depth = depth / brushes.length;
                offset = offset / brushes.length;
            }

            int slope = 70;
            int numTransitions = 2;
            int numShades = depth + numTransitions;

            double fraction = ((double) (offset + 1d) / (double) (numShades));
            double dg = (slope * 2) * fraction;
            dg = dg - slope;

            Filter2 fade = null;
            if (dg > 0) {
                fade = GradientFactory.lighten(Math.abs(100d - dg));
            }

            if (dg < 0) {
                fade = GradientFactory.darken(Math.abs(100d + dg));
            }

            // When both are present, the picked brush and the fade are merged into one composite;
            // otherwise the fade alone is used.
            if (brush != null && fade != null) {
                CompositeBrush compositeBrush = new CompositeBrush();
                compositeBrush.add(brush);
                compositeBrush.add(fade);
                brush = compositeBrush;
            } else if (fade != null) {
                brush = fade;
            }
        }

        return brush;
    }

    /**
     * Created once with unit scale and the resource set as first built; later changes to the
     * settings do not rebuild it.
     */
    public GraphicsContext4 getGraphicsContext() {
        if (graphicsContext == null) {
            graphicsContext = new GraphicsContext4(this, documentContext.getMeta(), getResourceSet());

            graphicsContext.setScaleX(1D);
            graphicsContext.setScaleY(1D);
        }
        return graphicsContext;
    }

    /**
     * Only TextStyle6 styles are changed. A missing font, or a font size that AngleUtils.isZero
     * treats as zero, is taken from the style built from the text settings.
     */
    public void applyStyle(ChainableProcessor style, int executionCount) {
        if (style instanceof TextStyle6) {
            TextStyle6 tf = (TextStyle6) style;

            TextStyle6 defaultStyle = createTextStyle(executionCount);
            if (tf.getFont() == null && defaultStyle != null) {
                tf.setFont(defaultStyle.getFont());
            }

            if (defaultStyle != null && AngleUtils.isZero(tf.getFontSize())) {
                tf.setFontSize(defaultStyle.getFontSize());
            }
        }
    }

    public void setRenderSettings(RenderSettings renderSettings) {
        this.renderSettings = renderSettings;
    }

    /**
     * Expects image settings with a non-empty brushes array, picked in a cycle on executionCount.
     */
    public BrushSource getImageBrush(int executionCount) {
        int index = executionCount % getRenderSettings().getImageSettings().getBrushes().length;
        BrushSource bs = getRenderSettings().getImageSettings().getBrushes()[index];
        return bs;
    }
}
