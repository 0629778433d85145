package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * A title of a chart laid out on its page: the title's text measured in its style, docked to a
 * side of the bounds it is given (its position: 0 or 4 top, 1 or 5 bottom, 2 or 6 left, 3 or 7
 * right) or placed at its anchor, a fraction of those bounds, when one was set by hand. A docked
 * title takes room from the plot; an anchored or overlaying one does not.
 */
public class LayoutItem {
    private final ParserState3 element;
    private final DrawingContext page;
    private final PdfRectangle2 bounds;
    private final String text;
    private final float width;
    private final float height;
    private float offsetX;
    private float offsetY;

    public LayoutItem(ParserState3 element, DrawingContext page, PdfRectangle2 bounds) {
        this.element = element;
        this.page = page;
        this.bounds = bounds;
        element.reset();
        NodeTitle title = element.getHandler();
        this.text = title == null ? "" : textOf(title.getContent());
        if (this.text.length() == 0) {
            this.width = 0;
            this.height = 0;
        } else {
            this.width = NumberFormatHelper.measureText(this.text, title.getExtent(), page, false);
            this.height = NumberFormatHelper.getHeight(title.getExtent(), page, false);
        }
    }

    private static String textOf(DocumentTree content) {
        StringBuilder builder = new StringBuilder();
        if (content != null && content.getRoot() != null) {
            Iterator blocks = content.getRoot().getChildren().iterator();
            while (blocks.hasNext()) {
                Iterator items = ((PdfChild) blocks.next()).getItems().iterator();
                while (items.hasNext()) {
                    Object item = items.next();
                    if (item instanceof TextNode) {
                        builder.append(((TextNode) item).getText());
                    }
                }
            }
        }
        return builder.toString();
    }

    /** Whether the title lies over the plot (it overlays or was placed by hand) and takes no room. */
    public boolean isVisible() {
        return element.isOpen() || (element.getHandler() != null && element.getHandler().getAnchor() != null);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getPosition() {
        return element.getPosition();
    }

    /** Moves the title by the given distances when it is drawn. */
    public void offset(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
    }

    /** Draws the title into the page's current block. */
    public void layout() {
        if (text.length() == 0) {
            return;
        }
        NodeTitle title = element.getHandler();
        float x;
        float y;
        if (title.getAnchor() != null) {
            x = bounds.getX() + title.getAnchor().getX() * bounds.getWidth();
            y = bounds.getY() + title.getAnchor().getY() * bounds.getHeight();
        } else {
            switch (getPosition()) {
                case 1:
                case 5:
                    x = bounds.getX() + (bounds.getWidth() - width) / 2;
                    y = bounds.getY() + bounds.getHeight() - height;
                    break;
                case 2:
                case 6:
                    x = bounds.getX();
                    y = bounds.getY() + (bounds.getHeight() - height) / 2;
                    break;
                case 3:
                case 7:
                    x = bounds.getX() + bounds.getWidth() - width;
                    y = bounds.getY() + (bounds.getHeight() - height) / 2;
                    break;
                default:
                    x = bounds.getX() + (bounds.getWidth() - width) / 2;
                    y = bounds.getY();
                    break;
            }
        }
        FontSizedMetrics font = NumberFormatHelper.getLayoutContext(title.getExtent(), false, page);
        ColorValue color = NumberFormatHelper.evaluateReference(title.getExtent(), page);
        DefaultRule fill = color == null ? DefaultRule.createDefault() : new ColoredAnnotation(color);
        page.currentBlock().addChild(new PdfTextRun(font, fill, new Point4(x + offsetX, y + offsetY), text, 0));
    }
}
