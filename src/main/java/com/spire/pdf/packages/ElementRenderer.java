package com.spire.pdf.packages;

public class ElementRenderer extends AbstractLayoutRenderer {
    private PictureElement layoutContext;
    /** The figure the picture is drawn as. */
    private ElementFigure factory;
    /** What the picture's group carries beside its drawing. */
    private ElementResources resources;

    /**
     * Apply rect clip.
     *
     * @param request the render request
     * @param item the draw item
     * @return the container op
     */
    private ContainerOp applyRectClip(RenderRequest request, DrawItem item) {
        ContainerOp result = item;
        if (item.getPayload() != null && item.getPayload().getKind() == GStateData.Type.TEXTURE) {
            AlphaEffect effect = (AlphaEffect)item.getPayload();
            if (effect.getStyle() == 4) {
                PdfRectangle2 bounds = request.getGraphics().getBounds();
                PdfImage2 image = new PdfImage2(new Point4(0.0F, 0.0F), bounds.getSize(), effect.getBytes(), null);
                item.setPayload(null);
                result = this.wrapWithTransform(image, bounds, item);
            }
        }

        return result;
    }

    /**
     * Render element.
     *
     * @param request the render request
     * @return the container op
     */
    private ContainerOp renderElement(RenderRequest request) {
        GraphicsContext4 graphics = request.getGraphics();
        ContainerOp result;
        // a metafile is drawn as a picture element of its own; other images fill the figure
        switch(this.getContext().getLoader().loadImage(graphics.getSource())) {
            case Emf:
            case Wmf:
                result = this.renderImage(request);
                break;
            default:
                result = this.resolveAppearance(request);
        }

        return result;
    }

    /**
     * Render image.
     *
     * @param request the render request
     * @return the container op
     */
    private ContainerOp renderImage(RenderRequest request) {
        GraphicsContext4 graphics = request.getGraphics();
        byte[] bytes = this.getContext().getLoader().loadBytes(graphics.getSource());
        PdfRectangle2 rectangle = this.getLayoutState().getRectangle();
        PdfImage2 image = new PdfImage2(new Point4(0.0F, 0.0F), rectangle.getSize(), bytes);
        ResourceHelper.attachResources(image, this.getContext().getLoader().getResources(), request.getGraphics());
        return this.wrapWithTransform(image, rectangle, DrawItem.fromEncoder(image.createEncoder()));
    }

    /**
     * Resolve appearance.
     *
     * @param request the render request
     * @return the draw item
     */
    private DrawItem resolveAppearance(RenderRequest request) {
        GraphicsContext4 graphics = request.getGraphics();
        DrawItem item = this.getFactory().createItem(request);
        if (item == null) {
            item = null;
        } else {
            boolean enabled = this.getContext().isEnabled();

            try {
                this.getContext().setEnabled(true);
                item.setPayload(this.getContext().createRule(graphics));
            } finally {
                this.getContext().setEnabled(enabled);
            }
        }

        return item;
    }

    /**
     * Wrap with transform.
     *
     * @param image the image
     * @param rectangle the rect
     * @param item the draw item
     * @return the pdf content node
     */
    private PdfContentNode wrapWithTransform(PdfImage2 image, PdfRectangle2 rectangle, DrawItem item) {
        PdfContentNode imageNode = new PdfContentNode();
        imageNode.addChild(image);
        imageNode.setExtraData(new AffineMatrix8());
        PdfContentNode outerNode = new PdfContentNode();
        outerNode.setParentRef(item);
        outerNode.addChild(imageNode);
        PdfRectangle2 transformed = this.getContext().transformRect(image.getSize().getWidth(), image.getSize().getHeight());
        if (transformed.getWidth() != 0.0F || transformed.getHeight() != 0.0F) {
            AffineMatrix8 matrix = AffineMatrix8.rectToRect(transformed, new PdfRectangle2(new Point4(0.0F, 0.0F), rectangle.getSize()));
            imageNode.getTransform().concatenate(matrix, 1);
        }

        return outerNode;
    }

    /**
     * Gets the context.
     *
     * @return the context
     */
    public PictureElement getContext() {
        return this.layoutContext;
    }

    @Override
    public ContainerOp visit(RenderVisitor visitor) {
        visitor.getState().pushLayout(this.getLayoutState());

        try {
            RenderRequest request = this.createRenderer(visitor);
            request.setVisible(true);
            PdfContentNode container = this.getFactory().createContainer(request);
            ContainerOp content = this.renderElement(request);
            if (content instanceof DrawItem && this.getFactory().getShapeType().equals("rect")) {
                content = this.applyRectClip(request, (DrawItem)content);
            }

            if (content != null) {
                container.insertChild(0, content);
            }

            this.layoutChildren(visitor.getState(), container);
            return this.getResources().render(container, visitor.getTag());
        } finally {
            visitor.getState().pop();
        }
    }

    /** The box the picture takes: its bounding box, pushed for its children while it is laid out. */
    public BoundsData getLayoutState() {
        return this.getBbox();
    }

    /** The figure the picture is drawn as; a plain box where none was given. */
    public ElementFigure getFactory() {
        if (this.factory == null) {
            this.factory = new ElementFigure();
        }
        return this.factory;
    }

    /** What the picture's group carries beside its drawing. */
    public ElementResources getResources() {
        if (this.resources == null) {
            this.resources = new ElementResources();
        }
        return this.resources;
    }

    /**
     * Sets the context.
     *
     * @param context the new context
     */
    public void setContext(PictureElement context) {
        this.layoutContext = context;
    }

    @Override
    public void layoutChild(ContainerOp op, LayoutState state) {
        if (op instanceof PdfContentNode) {
            PdfContentNode outerNode = (PdfContentNode)op;
            if (outerNode.getChildCount() == 1 && outerNode.getChild(0) instanceof PdfContentNode) {
                if (outerNode.getFilter() != null) {
                    this.applyLayout(outerNode.getFilter(), state);
                }

                PdfContentNode innerNode = (PdfContentNode)outerNode.getChild(0);
                if (innerNode.getChildCount() == 1 && innerNode.getChild(0) instanceof PdfImage2) {
                    innerNode.getTransform().concatenate(state.getOffset(), 1);
                }
            }
        }

    }
}
