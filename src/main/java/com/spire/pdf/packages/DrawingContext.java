/*
 * Tracks the state of one drawing pass. It keeps a stack of open content blocks, rooted at a node
 * the constructor pushes, along with the page size converted from the layout options and some
 * lazily built helpers. Callers nest blocks with enterBlock or insertBlock, which attach the new
 * block to the current top before pushing it, and close them with exitBlock. currentBlock always
 * reads the top of the stack. The maximum depth and the colour cache are computed on first request
 * and then reused.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

import java.util.Iterator;

public class DrawingContext {
    /**
     * The bottom element is the root block from the constructor, and it stays there only while
     * each enterBlock or insertBlock is matched by one exitBlock.
     */
    private Stack scopeStack;
    private int maxDepth;
    private ReportSettings source;
    private ColorCache cache;
    private ObjectProvider metrics;
    private ResourceProvider2 meta;
    private SizeVector pageSize;
    private LayoutOptions options;

    public DrawingContext(ReportSettings reportSource, LayoutOptions options) {
        this.scopeStack = new Stack();
        this.source = reportSource;
        this.options = options;
        this.metrics = new ObjectProvider(this);
        this.meta = options.getResources();
        this.pageSize = new SizeVector(MathUtil2.convertUnits(options.getPageDimensions().getWidth()), MathUtil2.convertUnits(options.getPageDimensions().getHeight()));
        this.scopeStack.push(new PdfContentNode());
    }

    private void computeMaxDepth() {
        Iterator entries = this.source.getHeader().getStyle().getGroups().iterator();

        while(entries.hasNext()) {
            GraphicsNode node = (GraphicsNode)entries.next();
            // Types 7, 8, 9 and 12 take the deepest child's own depth. Any other type counts its
            // children minus one, so four children give 3 and none gives -1, which Math.max then
            // ignores.
            switch(node.getType()) {
                case 7:
                case 8:
                case 9:
                case 12:
                    Iterator children = node.getChildren().iterator();

                    while(children.hasNext()) {
                        ChildNode child = (ChildNode)children.next();
                        this.maxDepth = Math.max(child.getDepth(), this.maxDepth);
                    }
                    break;
                default:
                    this.maxDepth = Math.max(node.getChildren().size() - 1, this.maxDepth);
            }
        }

    }

    // Undoes the alternating XOR applied to embedded strings
    public static String decodeString(Object value) {
        String text = (String)value;
        char[] chars = new char[text.length()];

        // Walks from the last character back two at a time, XORing with 113 and then 22. For an
        // odd length the first character gets 113, and the check below stops before index -1.
        for(int index = chars.length - 1; index >= 0; index -= 2) {
            chars[index] = (char)(text.charAt(index) ^ 113);
            if (index - 1 < 0) {
                break;
            }

            chars[index - 1] = (char)(text.charAt(index - 1) ^ 22);
        }

        return new String(chars);
    }

    public void enterBlock(PdfContentNode node) {
        this.currentBlock().addChild(node);
        this.scopeStack.push(node);
    }

    public void insertBlock(int index, PdfContentNode block) {
        this.currentBlock().insertChild(index, block);
        this.scopeStack.push(block);
    }

    public void exitBlock() {
        this.scopeStack.pop();
    }

    public int getMaxDepth() {
        // Zero means not yet computed, so a source whose depth works out to zero is rescanned on
        // every call.
        if (this.maxDepth == 0) {
            this.computeMaxDepth();
        }

        return this.maxDepth;
    }

    public PdfContentNode currentBlock() {
        return (PdfContentNode)this.scopeStack.peek();
    }

    public ObjectProvider getMetrics() {
        return this.metrics;
    }

    /** The default style of the drawing's elements: the renderers its provider hands out. */
    public ObjectProvider getDefaultStyle() {
        // Returns the same provider object as getMetrics.
        return getMetrics();
    }

    public SizeVector getPageSize() {
        return this.pageSize;
    }

    public ReportSettings getSource() {
        return this.source;
    }

    public ColorCache getCache() {
        if (this.cache == null) {
            this.cache = new ColorCache(this.meta.getColorSpace());
        }

        return this.cache;
    }

    public int getOrdinal() {
        return this.source.getOrdinal();
    }

    /** The layout options the drawing follows (spacing, colours), as the layout builders read them. */
    public LayoutOptions getConfig() {
        return getOptions();
    }

    public LayoutOptions getOptions() {
        return this.options;
    }

    public ResourceProvider2 getMeta() {
        return this.meta;
    }

    public float computeScale() {
        // Width divided by five plus two line widths: a 500-wide page with a default line width of
        // 1 gives 100 + 2 = 102.
        return this.getPageSize().getWidth() / 5.0F + 2.0F * this.getMetrics().defaultLineWidth;
    }
}
