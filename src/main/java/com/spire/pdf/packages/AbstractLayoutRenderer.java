/*
 * Holds a layout element's transform, order, bounds, filters, annotations and resource pools, and
 * creates a default transform, filter set, shading state or resource pool the first time each is
 * read. createRenderer combines these with a graphics context into a RenderRequest. layoutChildren
 * walks a content tree, laying out DrawItem entries and passing every other entry to the
 * layoutChild hook. Scaling against the parent's transform only takes effect when a subclass makes
 * isScaled return true.
 */
package com.spire.pdf.packages;

public abstract class AbstractLayoutRenderer extends AbstractPdfElement implements LayoutRendererElement, Renderable {
    private ElementTransform transform;
    private int order;
    private boolean scaledByViewport;
    private CursorList resourcePool;
    private FilterCollection renderFilterCollection;
    private AnnotationCollection annotations;
    private ResourceSet innerResourcePool;
    private BoundsData bbox;
    /** The renderer of the element that holds this one, null for a top-level element. */
    private AbstractLayoutRenderer parent;

    public AbstractLayoutRenderer getParent() {
        return parent;
    }

    /**
     * Returns the reciprocal of the parent's scale factors so that child layout undoes a parent
     * shrink: a parent scale of 0.5 gives 2. Otherwise both factors are 1.
     */
    private SizeVector getInverseScale() {
        SizeVector preTransformSV;
        // scaledByViewport is only set by getScaledSize, and only when a parent exists, so the
        // parent is non-null here; it stays false until createRenderer has run.
        if (scaledByViewport && isScaled()) {
            float invScaleX = getParent().getTransform().getScaleX();
            float invScaleY = getParent().getTransform().getScaleY();

            // A zero scale would divide by zero, so it maps to 1 instead.
            float preScaleX = invScaleX != 0 ? 1.0f / invScaleX : 1;
            float preScaleY = invScaleY != 0 ? 1.0f / invScaleY : 1;

            preTransformSV = new SizeVector(preScaleX, preScaleY);
        } else {
            preTransformSV = new SizeVector(1, 1);
        }

        return preTransformSV;
    }

    /**
     * Multiplies the transform's size by the parent's scale when the parent shrinks on either axis
     * and isScaled is true: width 200 under a parent scale of 0.5 becomes 100.
     */
    private SizeVector getScaledSize() {
        ElementTransform transform = getTransform();
        double width = transform.getWidth();
        double height = transform.getHeight();
        if (getParent() != null) {
			double sx = getParent().getTransform().getScaleX();
			double sy = getParent().getTransform().getScaleY();
			if (sx < 1.0 || sy < 1.0) {
				// Set even when isScaled is false and never cleared, so later getInverseScale
				// calls keep seeing it.
				scaledByViewport = true;
				if (isScaled()) {
					width *= sx;
					height *= sy;
				}
			}
		}
		return new SizeVector((float) width, (float) height);
	}

    @Override
    public void setResourcePool(CursorList resources) {
        resourcePool = resources;
    }

    @Override
    public ElementTransform getTransform() {
        if (transform == null)
            transform = new ElementTransform();
        return transform;
    }

    public void setShadingState(ResourceSet shadingState) {
        innerResourcePool = shadingState;
    }

    public void applyLayout(DrawItem item, LayoutState result) {
        item.setLayout(result.getValue());
    }

    @Override
    public void setBbox(BoundsData bbox) {
        this.bbox = bbox;
    }

    @Override
    public FilterCollection getFilters() {
        if (renderFilterCollection == null)
            renderFilterCollection = new DefaultFilterCollection();
        return renderFilterCollection;
    }

    /**
     * Gets the annotation collection of this layout.
     * @return Annotation collection
     */
    @Override
    public AnnotationCollection getAnnotations() {
        // No default is created here, so this is null until setAnnotations is called.
        return annotations;
    }

    @Override
    public void setFilters(FilterCollection renderFilterCollection) {
        this.renderFilterCollection = renderFilterCollection;
    }

    /**
     * Empty hook for entries of layoutChildren that are not DrawItems.
     */
    public void layoutChild(ContainerOp op, LayoutState result) {
    }

    @Override
    public BoundsData getBbox() {
        return bbox;
    }

    @Override
    public void setAnnotations(AnnotationCollection annotations) {
        this.annotations = annotations;
    }

    public void layoutChildren(LayoutVisitor visitor, PdfContentNode tree) {
        SizeVector preTransformSV = getInverseScale();

        // The state is seeded with the inverse parent scale, so a shrink recorded by an earlier
        // createRenderer call is undone during child layout.
        LayoutState result = visitor.createState(preTransformSV.getWidth(), preTransformSV.getHeight());

        // j always equals i; null entries are skipped.
        for (int i = 0, j = 0; i < tree.getCount(); j = ++i) {
            ContainerOp op = tree.getItem(j);
            if (op != null) {
                DrawItem draw = TypeUtil.tryCast(op, DrawItem.class);
                if (draw != null) {
                    applyLayout(draw, result);
                } else {
                    layoutChild(op, result);
                }
            }
        }
        tree.setExtraData(result.getResult());
    }

    /**
     * Gets the order of this layout.
     * @return Order.
     */
    @Override
    public int getOrder() {
        return order;
    }

    public boolean isScaled() {
        return false;
    }

    @Override
    public void setOrder(int index) {
        order = index;
    }

    public ResourceSet getShadingState() {
        if (innerResourcePool == null)
            innerResourcePool = new ResourceSet();
        return innerResourcePool;
    }

    @Override
    public CursorList getResourcePool() {
        if (resourcePool == null)
            resourcePool = new CursorList();
        return resourcePool;
    }

    /**
     * The graphics context takes this element's transform matrix and shading state along with the
     * context's canvas, settings, options and state.
     */
    public RenderRequest createRenderer(RenderContext context) {
        GraphicsContext4 ctx = new GraphicsContext4(this,
                context.getCanvas(),
                getShadingState());

        ctx.setMatrix(getTransform().getMatrix());
        ctx.setSettings(context.getSettings());
        ctx.setOptions(context.getOptions());
        ctx.setState(context.getState());

        // This call also updates scaledByViewport, which changes the factors that later
        // layoutChildren calls use.
        SizeVector scaledZoomFactor = getScaledSize();

        return new RenderRequest(scaledZoomFactor.getWidth(),
                scaledZoomFactor.getHeight(),
                getFilters(),
                getAnnotations(),
                ctx,
                getResourcePool().getCurrent());
    }

    @Override
    public void setTransform(ElementTransform transform) {
        this.transform = transform;
    }
}
