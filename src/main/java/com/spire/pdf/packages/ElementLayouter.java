/*
 * Base for layouters that record page sections and shapes through the inherited handler.
 * layoutElement resets the position to the origin, may end the previous section's text with a
 * carriage return, then appends a section holding the size and clamped insets and makes it
 * current. insertElement registers an element as a shape sized by buildAttributes and moves the
 * vertical position to its top. isHandled passes each region to the subclass's layoutInto with a
 * fresh filter, and runLayoutPasses repeats merge, split and cleanup passes over a composite.
 */
package com.spire.pdf.packages;

public abstract class ElementLayouter extends FilterChain {
    private static final float tolerance = 30.0f;
    private static final float spacingRatio = 0.25f;
    /**
     * buildAttributes adds the element's line width times widthFactor to the width, and times
     * heightFactor to the height.
     */
    private static float widthFactor = 1.0f;
    private static float heightFactor = 1.5f;
    private boolean strike = false;

    // The changed flag is never reset, so once any pass reports a change
    // the loop keeps running until the pass limit is reached.
    public static void runLayoutPasses(CompositeElement composite, LayoutFilter filter) {
        boolean changed = false;
        int pass = 0;
        while (pass < PathOps.getMaxPasses()) {
            changed |= PathOps.mergePass(composite, filter);
            changed |= PathSimplifier.splitPaths(composite, filter);
            changed |= PathOps.cleanupPass(composite, filter);
            // Exits before pruning, so a run in which no pass changes anything never calls
            // pruneEmptyGroups.
            if (!changed) break;
            pass++;
            composite.pruneEmptyGroups();
        }
    }

    /* ─── private helpers ─── */

    private boolean checkNeedsRelayout(SizeVector size, PdfRectangle2 bounds) {
        // With no sections recorded yet, the method returns true.
        boolean missingLeft = handler.getSections().size() == 0;
        boolean moved = false;
        if (!missingLeft) {
            if (handler.getCurrentSection().getAttributes().containsKey(AttrKey.Left)) {
                float prevLeft = (float) handler.getCurrentSection().getAttributes().get(AttrKey.Left);
                // Left and Bottom are each compared against the new bounds with 30 as the
                // tolerance, and either one failing marks the section as moved.
                moved = !ElementRules.isWithinTolerance(prevLeft, bounds.getLeft(), (double) 30.0F);
                // Bottom is read without a key check; sections built by submitLayoutUpdate with
                // insets store Bottom together with Left.
                float prevBottom = (float) handler.getCurrentSection().getAttributes().get(AttrKey.Bottom);
                moved |= !ElementRules.isWithinTolerance(prevBottom, bounds.getBottom(), (double) 30.0F);
                return moved;
            }
            // Reached only when Left is absent, so this always yields true: a section recorded
            // without insets counts as needing relayout.
            missingLeft = !handler.getCurrentSection().getAttributes().containsKey(AttrKey.Left);
        }
        return missingLeft;
    }

    private void submitLayoutUpdate(SizeVector size, PdfRectangle2 bounds, boolean withInsets) {
        ObjectKeyMap attrs = new ObjectKeyMap();
        attrs.put(AttrKey.Width, size.getWidth());
        attrs.put(AttrKey.Height, size.getHeight());
        if (withInsets) {
            float left = GeometryUtils.maxFloat(bounds.getLeft(), 0.0F);
            attrs.put(AttrKey.Left, left);

            // Top and right insets are measured back from the height and width, e.g. height 800
            // with bounds top 750 gives 50; negative results are clamped to 0.
            float top = GeometryUtils.maxFloat(size.getHeight() - bounds.getTop(), 0.0F);
            attrs.put(AttrKey.Top, top);

            float bottom = GeometryUtils.maxFloat(bounds.getBottom(), 0.0F);
            attrs.put(AttrKey.Bottom, bottom);

            float right = GeometryUtils.maxFloat(size.getWidth() - bounds.getRight(), 0.0F);
            attrs.put(AttrKey.Right, right);
        }
        PageSection update = new PageSection(attrs);
        // The new section becomes current, so later calls to hasSizeChanged and checkNeedsRelayout
        // read these attributes.
        handler.getSections().add(update);
        handler.setCurrentSection(update);
    }

    private boolean hasSizeChanged(SizeVector size) {
        // The casts rely on Width and Height holding floats, which submitLayoutUpdate stores in
        // every section.
        float currentW = (float) handler.getCurrentSection().getAttributes().get(AttrKey.Width);
        float currentH = (float) handler.getCurrentSection().getAttributes().get(AttrKey.Height);
        return !ElementRules.nearlyEquals(currentW, size.getWidth())
            || !ElementRules.nearlyEquals(currentH, size.getHeight());
    }

    private void appendCarriageReturn() {
        if (handler.getSections().size() != 0 && handler.getCurrentSection().getCount() != 0) {
            GroupNode2 group = TypeUtil.tryCast(handler.lastSegment(), GroupNode2.class);
            if (group != null && group.size() != 0
                    && group.elementAt(group.size() - 1) instanceof Segment4) {
                Segment4 seg = (Segment4) group.elementAt(group.size() - 1);
                // Only text longer than one character that does not already end in '\r' gets a
                // separate group holding a single "\r" segment.
                if (seg.getText().length() > 1
                        && seg.getText().charAt(seg.getText().length() - 1) != '\r') {
                    GroupNode2 newGroup = new GroupNode2(new ObjectKeyMap());
                    newGroup.add(new Segment4("\r", ElementType3.Default, new ObjectKeyMap(), 0));
                    handler.getCurrentSection().add(newGroup);
                }
            }
        }
    }

    /** Lays out the given region using the filter. */
    public abstract boolean layoutInto(RegionGroup region, LayoutFilter filter);

    /** Adds a shape for the element and moves the current position to its top. */
    public void insertElement(ImageElement element) {
        ObjectKeyMap attrs = buildAttributes(element);
        handler.getShapes()
               .add(new ShapeInfo(element, false,
                                  true,
                                  element.isVisible(),
                                  attrs));
        handler.setY(element.getBounds().getTop());
    }

    public void layoutElement(SizeVector size, PdfRectangle2 bounds) {
        checkNeedsRelayout(size, bounds);
        handler.setY(0.0F);
        handler.setX(0.0F);
        // Runs before submitLayoutUpdate, so the carriage return lands in the previous current
        // section rather than the new one.
        appendCarriageReturn();
        submitLayoutUpdate(size, bounds, /* withInsets = */ true);
    }

    @Override
    public boolean isHandled(BaseIterator element) {
        RegionGroup region = TypeUtil.tryCast(element, RegionGroup.class);
        if (element == null)
            throw new IllegalArgumentException(MessageText.decode("") + this.toString());
        return layoutInto(region, new LayoutFilter());
    }

    public ObjectKeyMap buildAttributes(BaseIterator element) {
        ObjectKeyMap attrs = new ObjectKeyMap();
        attrs.put(AttrKey.OffsetY, element.getBounds().getY());
        // Example: bounds height 20 and line width 2 give 20 + 2 × 1.5 = 23.
        attrs.put(AttrKey.Height, element.getBounds().getHeight() + element.getLineWidth() * heightFactor);
        attrs.put(AttrKey.X, element.getBounds().getX());
        // The larger of content and bounds width is used: content 120, bounds 100 and line width 2
        // give 122.
        attrs.put(AttrKey.Width,
                  Math.max(element.getContentWidth(), element.getBounds().getWidth()) + element.getLineWidth() * widthFactor);
        return attrs;
    }

    public ElementLayouter(PathState state) {
        super(null, state);
    }

    public void setStrike(boolean strike) {
        this.strike = strike;
    }
}
