/*
 * Lays out one report page inside the drawing context by shrinking a remaining rectangle as docked
 * elements claim space. The four offset fields are the shared state. Each element laid out while
 * they change gets the bounds left over, and each docked element that is not visible adds its size
 * plus the configured spacing on its side. buildLayout runs layoutAll once on a fresh builder: it
 * adds the border, enters a page block, lays out the settings header element, the table and the
 * floating items, sizes the body from what is left, renders, places free items and exits the
 * block. Because the offsets only grow, the call order decides which element gets space first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PageLayoutBuilder3 {

    private ReportSettings settings;
    private LayoutItem footer;
    private TableLayout sidebar;
    private ArrayList floatingItems = new ArrayList();
    private LayoutManager body;
    /**
     * Page bounds captured in initialize before any margin is added; an element that lacks an
     * unanchored handler is laid out against this region instead of the remaining space.
     */
    private PdfRectangle2 region;
    private DrawingContext drawingContext;
    /**
     * Space already claimed on each side; the four offsets start at zero and only grow.
     */
    private float leftOffset;
    private float topOffset;
    private float rightOffset;
    private float bottomOffset;

    private PageLayoutBuilder3(ReportSettings settings, DrawingContext drawingContext) {
        this.settings = settings;
        this.drawingContext = drawingContext;
    }

    /**
     * For example, a page 600 wide with left 30 and right 20 leaves 550.
     */
    private float availableWidth() {
        return drawingContext.getPageSize().getWidth() - (leftOffset + rightOffset);
    }

    private PdfRectangle2 createBounds() {
        return new PdfRectangle2(leftOffset, topOffset, availableWidth(), availableHeight());

    }

    private void finishLayout() {
        drawingContext.exitBlock();
    }

    /**
     * Adds the configured spacing once on every side, leaving a margin around all docked content.
     */
    private void addMargins() {
        leftOffset += drawingContext.getConfig().spacing;
        topOffset += drawingContext.getConfig().spacing;
        rightOffset += drawingContext.getConfig().spacing;
        bottomOffset += drawingContext.getConfig().spacing;

    }
    private void addBorderAnnotation() {

        // Runs before initialize, so all offsets are still zero and the border spans the full
        // page. It is added to the block that is current before the page block is entered, and
        // only when its border is non-empty.
        DrawItem border = DrawItem.fromBounds(createBounds());
        NumberFormatHelper.applyCellStyle(border, settings.getBorderStyle(), null, drawingContext.getConfig().getColorContext(), 0);
        if (border.getBorder() != null && !border.getBorder().isEmpty()) {
            drawingContext.currentBlock().add(border);
        }

    }

    private float availableHeight() {
        return drawingContext.getPageSize().getHeight() - (topOffset + bottomOffset);
    }

    private LayoutItem layoutElement(ParserState3 element) {
        LayoutItem item;
        // An element whose handler exists but has no anchor gets the remaining space; one with no
        // handler, or with an anchored handler, gets the full-page region.
        if (element.getHandler() != null && element.getHandler().getAnchor() == null) {
            item = new LayoutItem(element, drawingContext, createBounds());
        } else {
            item = new LayoutItem(element, drawingContext, region);
        }

        // reserve room on the side the item is docked to
        if (!item.isVisible() && item.getHeight() > 0) {
            // Positions 0 and 4 claim top space, 1 and 5 bottom, 2 and 6 left, and 3 and 7 right;
            // other values claim nothing. A top item 20 high with spacing 5 adds 25 to topOffset.
            // Left and right claims use the width, even though the check above tests the height.
            switch (item.getPosition()) {
                case 0:
                case 4:
                    topOffset += item.getHeight() + drawingContext.getConfig().spacing;
                    break;
                case 1:
                case 5:
                    bottomOffset += item.getHeight() + drawingContext.getConfig().spacing;
                    break;
                case 2:
                case 6:
                    leftOffset += item.getWidth() + drawingContext.getConfig().spacing;
                    break;
                case 3:
                case 7:
                    rightOffset += item.getWidth() + drawingContext.getConfig().spacing;
                    break;
            }
        }
        return item;
    }

    private TableLayout layoutHeader() {
        TableLayout header;
        if (settings.getHeader().getTitle() != null) {

            header = settings.getHeader().getTitle().getAnchor() == null ? new TableLayout(settings, drawingContext, createBounds())
                    : new TableLayout(settings, drawingContext, region);
        } else {
            header = new TableLayout(settings, drawingContext, region);
        }

        // The mapping here differs from layoutElement: 1 is bottom, 2 left, 3 or 5 right and 4
        // top, with no height check; 0 and any other value claim nothing.
        if (!header.isVisible()) {
            switch (header.getAlignment()) {
                case 1:
                    bottomOffset += header.getHeight() + drawingContext.getConfig().spacing;
                    break;
                case 2:
                    leftOffset += header.getWidth() + drawingContext.getConfig().spacing;
                    break;
                case 3:
                case 5:
                    rightOffset += header.getWidth() + drawingContext.getConfig().spacing;
                    break;
                case 4:
                    topOffset += header.getHeight() + drawingContext.getConfig().spacing;
                    break;
            }
        }

        return header;
    }

    private void initialize() {
        PdfContentNode blockRef = new PdfContentNode();
        // region is taken before the page block is entered and before margins are added, so it
        // covers the whole page.
        region = this.createBounds();

        blockRef.setParentRef(DrawItem.fromBounds(createBounds()));
        drawingContext.enterBlock(blockRef);
        addMargins();
        // Each step from here consumes space, and the body is created last so it is sized from
        // what remains.
        footer = layoutElement(  settings.getHeader());

        sidebar = layoutHeader();
        arrangeFloatingItems();

        body = new LayoutManager(   settings.getHeader(), drawingContext, createBounds());
    }


    private void arrangeFloatingItems() {

        ArrayList pageHeaderItems = new ArrayList();
        ArrayList headerItems = new ArrayList();
        // Scaled children are set apart so they can be shifted after the other items have claimed
        // their space.
        for (LayoutNode node : (Iterable<LayoutNode>) settings.getHeader().getSection().getNodes().getChildren()) {
            if (node.isScaled()) msArrayList.add(pageHeaderItems, node);
            else
                msArrayList.add(headerItems, node);
        }

        ArrayList pageHeaderLayout = new ArrayList();
        boolean scrollHeader = false;
        for (LayoutNode item : (Iterable<LayoutNode>) pageHeaderItems) {
            // A single anchored scaled item turns off the shift for all scaled items.
            if (item.getHandler() != null && item.getHandler().getAnchor() != null)
                scrollHeader = true;

            msArrayList.add(pageHeaderLayout, layoutElement(item));
            if (item.getLayoutRef() != null) msArrayList.add(pageHeaderLayout, layoutElement(item.getLayoutRef()));
        }


        // Snapshot of the offsets, used to measure how much top and bottom space the non-scaled
        // items take.
        float temp = topOffset;
        float temp2 = bottomOffset;
        for (LayoutNode item : (Iterable<LayoutNode>) headerItems) {
            msArrayList.add(floatingItems, layoutElement(item));

            if (item.getLayoutRef() != null) msArrayList.add(floatingItems, layoutElement(item.getLayoutRef()));
        }
        // shift the scaled items by the space the other items took
        temp = topOffset - temp;
        temp2 = bottomOffset - temp2;
        // The net shift is top growth minus bottom growth. If the other items add 30 at the top
        // and 10 at the bottom, each scaled item moves by 20 in y.
        temp = temp - temp2;
        for (LayoutItem item : (Iterable<LayoutItem>) pageHeaderLayout) {
            if (!scrollHeader) item.offset(0, temp);
            // Scaled items are placed after the non-scaled ones in floatingItems, so they are laid
            // out last.
            msArrayList.add(floatingItems, item);
        }

    }

    private void layoutAll() {
        // The pushed id stays on top of the scope stack for the whole layout and is popped as the
        // last step.
        drawingContext.getMeta().getScopes().push(settings.getId());
        addBorderAnnotation();
        initialize();
        // Rendering starts only after initialize has fixed every element's bounds.
        body.renderLayout();
        sidebar.arrange();

        footer.layout();
        for (Object item : floatingItems) {
            ((LayoutItem) item).layout();
        }

        applyItemBounds();
        finishLayout();
        drawingContext.getMeta().getScopes().pop();
    }

    private void applyItemBounds() {
        drawingContext.getMeta().getScopes().push( settings.getDescription());
        ShapeRenderContext renderer = new ShapeRenderContext(drawingContext.getMeta());
        for (ItemSpec item : (Iterable<ItemSpec>) settings.getItems()) {

            // relative coordinates are scaled to the page size
            Point4 tl;
            // Coordinates are page fractions in any mode other than 0, so a start of (0.1, 0.2) on
            // a 600 by 800 page becomes (60, 160).
            if (item.getCoordinateMode() == 0) {
                tl = item.getStart();
            } else {
                tl = new Point4(item.getStart().getX() * drawingContext.getPageSize().getWidth(), item
                        .getStart().getY() * drawingContext.getPageSize().getHeight());
            }

            Point4 br;
            if (item.getCoordinateMode() == 0) {
                br = item.getEnd();
            } else {
                br = new Point4(item.getEnd().getX() * drawingContext.getPageSize().getWidth(), item
                        .getEnd().getY() * drawingContext.getPageSize().getHeight());
            }


            // Absolute differences keep the size positive whichever corner holds the larger
            // coordinate.
            float targetWidth = Math.abs(br.getX() - tl.getX());
            float targetHeight = Math.abs(br.getY() - tl.getY());
            ItemBox block = item.getShape().getBounds();


            float scaleX = targetWidth / block.getWidth();
            float scaleY = targetHeight / block.getHeight();
            // Scaling comes first and the translation is computed from the scaled position, so the
            // shape's corner lands on tl.
            block.scale( scaleX, scaleY);
            block.translate( tl.getX() - (float) block.getX(), tl.getY() - (float) block.getY());


            drawingContext.currentBlock().add(item.getShape().visit(renderer));


        }
        drawingContext.getMeta().getScopes().pop();
    }

    public static ContainerOp buildLayout(ReportSettings settings, DrawingContext drawingContext) {
        PageLayoutBuilder3 pageLayoutBuilder = new PageLayoutBuilder3( settings, drawingContext);
        pageLayoutBuilder.layoutAll();
        // Returns the drawing context's current block as it stands after layoutAll has exited the
        // block that initialize entered.
        return drawingContext.currentBlock();
    }
}
