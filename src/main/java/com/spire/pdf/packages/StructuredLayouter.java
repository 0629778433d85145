package com.spire.pdf.packages;

/**
 * The layout strategy that keeps the structure the page was found in: actions are queued where
 * they come, then the page's layout tree (RegionGroup.buildLayout) is walked by PdfLayoutWalker,
 * its alignment blocks, rows and columns around the lines FlowLayout writes, each line of a
 * block a paragraph of its own (the lines are neither merged nor run on). The page's pictures,
 * which the structured layout keeps apart from the region (its sorted segments), are then placed
 * as shapes, as the flat layouter places those of its region.
 */
public class StructuredLayouter extends ElementLayouter {

    public StructuredLayouter(PathState state) {
        super(state);
    }

    @Override
    public boolean layoutInto(RegionGroup container, LayoutFilter items) {
        for (ChildNode2 item : (Iterable<ChildNode2>) container) {
            DirectiveElement action = (DirectiveElement) TypeUtil.cast(item.getValue(), DirectiveElement.class);
            if (action != null && !items.isExcluded(item)) {
                this.handler.getElement().push(new ActionQueueEntry(action));
            }
        }
        boolean handled = new PdfLayoutWalker(this.handler).isHandled(container.buildLayout());
        for (ChildNode2 item : (Iterable<ChildNode2>) container.getSortedSegments()) {
            ImageElement image = TypeUtil.tryCast(item.getValue(), ImageElement.class);
            if (image != null) {
                insertElement(image);
            }
        }
        return handled;
    }
}
