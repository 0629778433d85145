/*
 * Builds a shadow for drawing commands by turning each outline from a TransformRenderer into a
 * shadow. Depending on provider.getRegion().getUnits(), the shadow comes straight from
 * ShadowRenderer or from filling the outline and running a BlurFilter. Each shadow is clipped to a
 * copy of its outline moved back through the inverse of the renderer offset, and all clipped
 * shadows are gathered under one node. The color comes from the source layout and the radius sets
 * both the spread and the blur kernel, so setSource and setRadius need to be called before apply.
 */
package com.spire.pdf.packages;

public class ShadowFilter extends EffectBase
{
    private LayoutNode2 source;

    private double opacity;

    private Angle color = new Angle(0.0);

    private double radius;

    /**
     * Delegates with ResolutionUnit.DEFAULT as the unit.
     */
    public ShadowFilter(ResourceProvider2 Document)
    {
        this(Document, ResolutionUnit.DEFAULT);
    }

    public ShadowFilter(ResourceProvider2 Document, ResolutionUnit unit)
    {
        super(Document, unit);
    }

    @Override
    public int getEffectType()
    {
        return 1;
    }

    @Override
    public PdfContentNode apply(PdfContentNode commands)
    {
        FilterRenderer renderer =
                new FilterRenderer(this, provider.getTextFormat());
        TransformRenderer outlineVisitor = new TransformRenderer(renderer);
        Iterable outlineIterator =
                outlineVisitor.prepareResults(commands);
        // The translation by the renderer offsets at 0 moves the shape to where the shadow falls,
        // and its inverse is used later for clipping.
        AffineMatrix8 backoffTransform =
                new AffineMatrix8();
        backoffTransform.translate((float)renderer.getOffsetX(0),
                                      (float)renderer.getOffsetY(0));
        PdfRectangle2 bounds = getBoundsCalculator().computeMatrix(commands);
        PdfRectangle2 path = backoffTransform.transformRect(bounds);

        // The shifted bounds are combined with the original ones into the rectangle that is later
        // added to every outline.
        path = PdfRectangle2.combine(bounds, path);

        // region mode 2 grows the clip area by the radius on every side
        if (provider.getRegion().getUnits() == 2)
        {
            // A radius of 4 turns a 20 by 10 rectangle into 28 by 18, with its x and y each
            // dropping by 4.
            float addRadius = (float)getRadius();
            path =
                    new PdfRectangle2(path.getX() - addRadius,
                                                path.getY() - addRadius,
                                                path.getWidth() + 2 * addRadius,
                                                path.getHeight() + 2 * addRadius);
        }

        Color3 transparentColor =
                getSource().createLayout(provider.getTextFormat(), null);
        // The source alpha is saved and the color is rebuilt with 255, so the shadow is drawn with
        // that value and the saved alpha is applied once after the loop.
        int alpha = transparentColor.alpha();
        transparentColor =
                new Color3(255, transparentColor);

        PdfContentNode result = new PdfContentNode();
        for (DrawItem outline : (Iterable<DrawItem>) outlineIterator)
        {
            // The clip copy is taken before the rectangle node is added to the outline, so the
            // clip holds only the outline's own nodes.
            DrawItem backoffPath =
                    adjustPoints(outline, backoffTransform);
            outline.addNode(NodeFactory2.fromRectangle(path));
            outline.setStyle(0);
            PdfContentNode shadow;
            if (provider.getRegion().getUnits() == 0)
            {
                shadow = ShadowRenderer.createShadow(outline,
                                                               getRadius(),
                                                               transparentColor,
                                                               ResolutionUnit.DEFAULT,
                                                               true);
            }
            else
            {
                outline.setFill(new ColoredAnnotation(transparentColor));
                PdfContentNode commands2 = new PdfContentNode();
                commands2.addChild(outline);
                BlurFilter pictureRenderer =
                        new BlurFilter(provider);
                // The radius is truncated to an int for the kernel, so a radius of 2.7 builds the
                // kernel from 2.
                pictureRenderer.setKernel(MathUtil2.createKernel((int)getRadius()));
                pictureRenderer.setTintColor(new Color3(1, transparentColor));
                shadow = pictureRenderer.applyFilter(commands2);
            }

            PdfContentNode transparent = new PdfContentNode();
            transparent.setClipPath(backoffPath);
            transparent.addChild(shadow);
            result.addChild(transparent);
        }

        // This extra pass runs only when the saved alpha differs from 255.
        if (alpha != 255)
        {
            result = ShadowRenderer.applyResolutionScale(result, alpha,
                                                               ResolutionUnit.DEFAULT);
        }

        return result;
    }

    // copies the outline, moving every node back through the inverse transform
    private DrawItem adjustPoints(DrawItem backoffPath,
            AffineMatrix8 backoffTransform)
    {
        DrawItem path = new DrawItem();
        // The inverse is computed once per call, and each node is copied before it is transformed,
        // so the transform acts on the copies.
        backoffTransform =
                backoffTransform.invert();
        for (int i = 0; i < backoffPath.size(); i++)
        {
            NodeFactory2 n =
                    (NodeFactory2)backoffPath.get(i).copy();
            n.transform(backoffTransform);

            path.addNode(n);
        }

        return path;
    }

    /**
     * The source must be set before apply, which calls createLayout on it to get the shadow color.
     */
    public void setSource(LayoutNode2 value)
    {
        source = value;
    }

    public void setOpacity(double value)
    {
        opacity = value;
    }

    public double getOpacity()
    {
        return opacity;
    }

    @Override
    public boolean isApplicable()
    {
        return true;
    }

    public Angle getColor()
    {
        return color;
    }

    public void setColor(Angle value)
    {
        color = value;
    }

    public double getRadius()
    {
        return radius;
    }

    public void setRadius(double value)
    {
        radius = value;
    }

    public LayoutNode2 getSource()
    {
        return source;
    }
}
