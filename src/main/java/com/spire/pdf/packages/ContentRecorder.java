/*
 * Acts as a visitor that sends each drawing element it is given to the current page of a
 * PdfDocumentWriter, which it builds from the input source and options. applyGraphicsState starts
 * a page sized from the visited item's settings. finishForm passes that page and its index to the
 * optional listener and then ends the page. flush writes the whole document. processCommand
 * records raster images directly, but parses Emf and Wmf bytes into an operator tree and visits
 * that tree back through this same recorder.
 */
package com.spire.pdf.packages;

public class ContentRecorder extends ElementVisitor {
    /**
     * Writer that owns the page tree. Every record call goes to its current page, so a page must
     * have been started through applyGraphicsState first.
     */
    private PdfDocumentWriter context;
    private PdfResources parserConfig;

    private Bookmarks options;

    /**
     * Passed to the Emf/Wmf parser context in processCommand. Defaults to false.
     */
    private boolean lenient = false;
    /**
     * Optional callback. When it is null, finishForm skips the notification.
     */
    public RecorderListener listener;

    public ContentRecorder(InputSource source, Bookmarks options) {
        this.options = options;
        this.context = new PdfDocumentWriter(source, options);
        this.parserConfig = new PdfResources(new FilterOptions(), false);
    }

    private void notifyListener(FormFinishEvent event) {
        if (listener != null) {
            listener.onFormFinished(this, event);
        }
    }

    /**
     * Like the other record methods, this forwards the element unchanged to the writer's current
     * page.
     */
    @Override
    public void recordNode(PdfName2 node) {
        context.getCurrentPage().recordNode(node);
    }

    public void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public boolean isLenient() {
        return lenient;
    }

    @Override
    public void recordTextRun(NodeFactory2 run) {
        context.getCurrentPage().recordTextRun(run);
    }

    @Override
    public void recordAnnotation(PageResource annotation) {
        context.getCurrentPage().recordAnnotation(annotation);
    }

    @Override
    public void recordImage(FontResourceRef image) {
        context.getCurrentPage().recordImage(image);
    }

    @Override
    public void recordPath(ArcSegment2 path) {
        context.getCurrentPage().recordPath(path);
    }

    @Override
    public void recordClip(PdfTextRun clip) {
        context.getCurrentPage().recordClip(clip);
    }

    @Override
    public void recordFont(ColorOperation font) {
        this.context.getCurrentPage().recordFont(font);
    }

    @Override
    public void recordShading(PdfContentNode shading) {
        context.getCurrentPage().recordShading(shading);
    }

    @Override
    public void applyGraphicsState(ClipHandler image) {
        // Opens a new page whose size comes from the visited item's settings.
        context.startPageFromSize(image.getSettings());
    }

    @Override
    public void finishForm(ClipHandler image) {
        FormFinishEvent event = new FormFinishEvent();
        event.setContext(context);
        event.setPage(context.getCurrentPage());
        // The page just started is the last one in the page tree, so its zero-based index is the
        // count minus one. For example, with three pages the index is 2.
        event.setPageIndex(context.getPageTree().getCount() - 1);
        notifyListener(event);

        // The page is ended only after notifying, so the listener sees the page while it is still
        // current.
        context.endPage();
    }

    @Override
    public void recordGroup(ImageOp2 group) {
        context.getCurrentPage().recordGroup(group);
    }

    @Override
    public void recordStroke(ContentElement elem) {
        context.getCurrentPage().recordStroke(elem);
    }

    @Override
    public void flush() {
        context.writeDocument();
    }

    @Override
    public void recordTextState(PathPointOp elem) {
        // Without options the plain text-state path is used. Setting strictLayout selects the
        // layout-aware one.
        if (options != null && options.strictLayout) {
            context.getCurrentPage().recordTextStateWithLayout(elem);
        } else {
            context.getCurrentPage().recordTextState(elem);
        }
    }

    @Override
    public void recordShadingOp(PdfContentNode op) {
        context.getCurrentPage().recordShadingOp(op);
    }

    public PdfDocumentWriter getContext() {
        return context;
    }

    @Override
    public void acceptFormVisitor(ContainerOp op) {
        // Lets the op drive the visit by calling back into this recorder.
        op.accept(this);
    }

    @Override
    public void recordRect(NodeFactory2 elem) {
        context.getCurrentPage().recordRect(elem);
    }

    @Override
    public void recordLine(DrawItem line) {
        context.getCurrentPage().recordLine(line);
    }

    @Override
    public void recordCurve(DrawItem curve) {
        context.getCurrentPage().recordCurve(curve);
    }

    @Override
    public void processCommand(PdfImage2 command) {
        // An attached resource is recorded as an annotation before the image itself.
        if (command.getContext() != null) {
            recordAnnotation(command.getContext());
        }

        // Raster and unknown formats are stored as they are. Emf and Wmf are converted into
        // drawing operators. Any other format trips the assertion.
        switch (command.getFormat()) {
            case Png:
            case Bmp:
            case Gif:
            case Tiff:
            case Jpeg:
            case Unknown:
                context.getCurrentPage().recordCommand(command);
                break;
            case Emf:
            case Wmf: {
                // these formats are parsed into drawing operations that are then visited
                ParserInput scanner = new ParserInput(command.getBytes());
                // This local shadows the writer field, so inside this block context means the
                // parser settings, not the document writer.
                ReverseLookupTable2 context = new ReverseLookupTable2();
                context.setFlagC(true);
                context.setFlagD(lenient);

                PdfContentNode operator;
                // The content the scanner detects selects the parser. Every branch passes the same
                // settings and a false second argument.
                if (scanner.isInlineImage() || scanner.isShadingPattern()) {
                    operator = new ContentStreamParser2(scanner, context).process(command.getSettings(), false);
                } else if (scanner.getKind() == 3) {
                    operator = new PageLayoutPart(scanner, context).process(command.getSettings(), false);
                } else if (scanner.getKind() == 4) {
                    ShadingLayoutPart processor = new ShadingLayoutPart(scanner, context);
                    if (command.isRepeatable()) {
                        // Set before process runs, so the parser sees it for repeatable commands.
                        context.setFlagE(true);
                    }
                    operator = processor.process(command.getSettings(), false);
                } else {
                    DefaultLayoutPart processor = new DefaultLayoutPart(scanner, context);
                    operator = processor.process(command.getSettings(), false);
                }

                // A null result records nothing. Otherwise the operator takes the command's
                // resource and is visited by this recorder, which routes its elements to the
                // current page.
                if (operator != null) {
                    operator.setResource(command.getContext());
                    operator.accept(this);
                }
                break;
            }
            default:
                Diagnostics2.assertTrue(false);
                break;
        }
    }
}
