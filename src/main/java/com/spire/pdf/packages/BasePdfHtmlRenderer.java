/*
 * Converts page content into HTML in two ways that share the class's static font map and notes
 * buffer. The static path starts at convertToHtml, which walks each page's content tree through
 * renderBody, renderBox, renderField and the other static render helpers into markup strings,
 * collecting clip and gradient definitions in notesBuffer ahead of each page body. The instance
 * path is driven by ContentHandler2 callbacks that write through a PdfTextWriter over the output
 * document and save images and SVG as resources. Those callbacks share vertical placement state
 * (yOffset, lastY, pendingHeight), a DEFAULT/ALT section state and a section list that
 * onAnnotation must fill before onMarkedContent or named elements look it up. startColumns opens
 * the output and endColumns closes it; subclasses supply the font, style and head hooks that
 * startColumns calls.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Arrays;

/**
 * Base abstract renderer that writes page content as HTML.
 */
public abstract class BasePdfHtmlRenderer implements ContentHandler2, IDisposable {
    /**
     * Maps each installed family name with its spaces removed to the real family name, for example
     * "Foo Bar" is stored under "FooBar"; resolveFontName uses it to put the spaces back after
     * splitting a compact font name.
     */
    private static Hashtable fontNameMap = new Hashtable();

    /** Counter for generating unique note numbers */
    private static int noteCounter = 0;

    /**
     * Definitions collected while one page is rendered, such as clip paths and gradients;
     * convertToHtml clears it before each page and writes it ahead of the body when it is
     * non-empty. noteCounter is not reset with it, so clip ids keep rising across pages.
     */
    private static String notesBuffer = "";

    /**
     * Culture used by every plain float format in the static renderers, resolved once when the
     * class loads.
     */
    public static CultureInfo numberFormat = CultureInfo.getCultureByName(MessageCatalog2.decodeString(""));

    /**
     * Section state toggled by handleSection (ALT) and setStateDefault; it starts null, which the
     * "not DEFAULT" checks treat like ALT when deciding whether to reset.
     */
    private SectionState renderState;

    /**
     * Read by consumeOffset: when non-zero and its Y is below the requested offset, its Y is
     * subtracted instead and its height raises pendingHeight.
     */
    private PdfRectangle2 margin;

    /**
     * Makes beginStyleSet register its placeholder object only on the first call for this
     * renderer.
     */
    private boolean headerWritten;

    /**
     * Running vertical shift added to bitmap positions; beginFrame grows it by lastY or
     * pendingHeight, consumeOffset shrinks it, startColumns zeroes it.
     */
    private float yOffset;

    /**
     * Tallest item height seen in the current frame in paged mode; updateMaxHeight only raises it,
     * beginFrame adds it to yOffset and resets it to zero.
     */
    private float pendingHeight;

    /**
     * heightShift of the previous frame, added to yOffset by the next beginFrame when output is
     * not paged.
     */
    private float lastY;

    /**
     * Created lazily by onAnnotation; onMarkedContent and findEntry read it and so need at least
     * one annotation first.
     */
    private ArrayList sections;

    /**
     * Output sink that writer writes into; close disposes it and sets it to null, so close only
     * acts once.
     */
    private ContentWriter5 document;

    private PdfTextWriter writer;

    private String documentName;

    private RenderConfig config;

    private ImageWriter resourceSaver;

    static {
        // Runs once at class load; when two families collapse to the same key, the later put
        // overwrites the earlier one.
        FontFamily[] families = new EncodingRegistry().getAllFamilies();
        for (int i = 0; i < families.length; i++) {
            FontFamily family = families[i];
            String key = family.getName().replace(" ", "");
            fontNameMap.put(key, family.getName());
        }
    }

    /**
     * Creates a new HTML renderer with an empty document name.
     *
     * @param config rendering configuration settings
     * @param fileName base name for the output file
     */
    public BasePdfHtmlRenderer(RenderConfig config, String fileName) {
        // Delegates with an empty document name, so the named block written by startColumns has
        // empty text.
        this(config, fileName, "");
    }

    /**
     * Creates a new HTML renderer.
     *
     * @param config rendering configuration settings
     * @param fileName base name for the output file
     * @param documentName name written into the output document
     */
    public BasePdfHtmlRenderer(RenderConfig config, String fileName, String documentName) {
        // The writer wraps this document, so all callback output ends up in the file named by
        // fileName.
        this.document = new NamedStringFormatter(fileName);
        this.writer = new PdfTextWriter(this.document);
        this.documentName = documentName;
        this.config = config;
        // Images and SVG are saved under a resource path derived from the same file name.
        this.resourceSaver = new ImageWriter(ValueFormatter.toResourcePath(fileName));
    }

    /**
     * Creates a renderer appropriate for the specified configuration.
     *
     * @param config rendering configuration settings
     * @param fileName output file name
     * @param documentName document name for reference
     * @return a configured BasePdfHtmlRenderer implementation
     */
    public static BasePdfHtmlRenderer create(RenderConfig config, String fileName, String documentName) {
        // Picks the subclass by configuration kind; only LEGACY and TEXT are built.
        switch (config.getKind()) {
        case LEGACY:
            return new LegacyHtmlRenderer(config, fileName, documentName);
        case TEXT:
            return new TextHtmlRenderer(config, fileName, documentName);
        default:
            // Any other kind throws, with the kind formatted into the message.
            throw new UnsupportedOperationException(StringUtils2.format(ProducerDecoder.decodeString(""), config.getKind()));
        }
    }

    /**
     * Creates a renderer with an empty document name.
     *
     * @param config rendering configuration settings
     * @param fileName base name for the output file
     * @return a configured BasePdfHtmlRenderer implementation
     */
    public static BasePdfHtmlRenderer create(RenderConfig config, String fileName) {
        return create(config, fileName, "");
    }

    /**
     * Renders a text run.
     *
     * @param pdfPage parent page containing the run
     * @param field the text run to render
     * @param indent indentation level
     * @return markup of the text run
     */
    private static String renderField(ClipHandler pdfPage, PdfTextRun field, int indent) {
        // Builds one saved-state block: newline and indent, save, optional matrix, position, a
        // text scope for color, font and style, size, escaped content, then a close at the same
        // indent.
        ContentStreamWriter pdfStream = new ContentStreamWriter();
        pdfStream.newLine().indent(indent).saveState();

        if (field.getTransform() != null) {
            pdfStream.writeMatrix(field.getTransform());
        }

        // X is written as is; Y passes through scaleValue.
        pdfStream.writeFont("", field.getPosition().getX()).writeFont("", scaleValue(pdfPage, field.getPosition().getY()));

        TextScope txScope = new TextScope(pdfStream);
        txScope.setColor(field.getColor());
        txScope.setFontName(field.getFont().getFontName());
        // Italic and bold are only written when the font has them, so plain text carries neither.
        if (field.getFont().isItalic()) {
            txScope.setItalic("");
        }
        if (field.getFont().isBold()) {
            txScope.setBold("");
        }
        txScope.end()
               .writeFont("", field.getFont().getFontSize())
               .appendEmpty()
               .newLine()
               .writeEscaped(field.getContent())
               .newLine()
               .indent(indent)
               .closeState();

        return pdfStream.getText();
    }

    /**
     * Returns the Y value unchanged.
     *
     * @param page page the value belongs to
     * @param yVal original Y value
     * @return the Y value
     */
    private static float scaleValue(ClipHandler page, float yVal) {
        return yVal;
    }

    /**
     * Four spaces per level; level 2 gives eight spaces, and zero or a negative level gives an
     * empty string.
     */
    private static String indent(int level) {
        String s = "";
        for (int i = 0; i < level; i++) {
            s = StringUtils2.concat2(s, "    ");
        }
        return s;
    }

    /**
     * Joins the red, green and blue hex values in that order; alpha is not included.
     */
    private static String toHexColor(Color3 color) {
        return StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2("", HexFormatter.toHex(color.getR())), HexFormatter.toHex(color.getG())), HexFormatter.toHex(color.getB()));
    }

    /**
     * Wraps the curve written by renderText in fixed markup at the given indent; type is the
     * child's index in its parent and is passed straight on.
     */
    private static String renderImageBlock(int type, ClipHandler pdfPage, ColorOperation textSpan, int indent) {
        StringBuilder htmlTag = new StringBuilder("\n" + indent(indent) + ProducerDecoder.decodeString(""));

        StrBuilder.appendIfNotNull(htmlTag, renderText(type, pdfPage, textSpan) + "");
        StrBuilder.appendIfNotNull(htmlTag, MessageCatalog2.decodeString(""));
        StrBuilder.appendIfNotNull(htmlTag, ProducerDecoder.decodeString(""));

        return htmlTag.toString();
    }

    /**
     * Renders an image element, cropping it to its clip region when one is set.
     *
     * @param pdfPage parent page
     * @param pdfImg image element
     * @param indent indentation level
     * @return markup of the image
     */
    private static String renderBlockBox(ClipHandler pdfPage, PdfImage2 pdfImg, int indent) {
        // The bitmap is decoded from the image bytes on every call, though only the cropping
        // branch uses it.
        PdfBitmap4 pdfBmp = (PdfBitmap4) PdfBitmap4.decode(new ByteArrayStream(pdfImg.getBytes()));
        StringBuilder htmlImg = new StringBuilder("\n" + indent(indent) + ProducerDecoder.decodeString(""));

        // Size attributes come from the image settings, not from the decoded bitmap's own size.
        float w = pdfImg.getSettings().getWidth();
        float h = pdfImg.getSettings().getHeight();

        // Position is the document-state X and Y, formatted with numberFormat.
        StrBuilder.appendIfNotNull(htmlImg, MessageCatalog2.decodeString("") + AlphaParser.formatFloatPlain(pdfImg.getDocState().getX(), numberFormat) + ProducerDecoder.decodeString("") + AlphaParser.formatFloatPlain(pdfImg.getDocState().getY(), numberFormat) + "");

        StrBuilder.appendIfNotNull(htmlImg, MessageCatalog2.decodeString(""));

        String base64;
        // Cropping happens only when a color space is set and is not zero; otherwise the original
        // bytes are encoded unchanged.
        boolean annotated = pdfImg.getColorSpace() != null && !pdfImg.getColorSpace().isZero();
        if (annotated) {
            ImageData2 clip = pdfImg.getColorSpace();
            // One-element array lets computeBounds pass a value back alongside the returned
            // bounds.
            int[] src = {2};
            PdfRectangle2 bbox = pdfBmp.computeBounds(src);
            int srcIdx = src[0];
            pdfImg.createEncoder();
            // Keeps only the part of the bitmap inside both the clip and the computed bounds, then
            // re-encodes it so the base64 holds the cropped pixels.
            pdfBmp = cropImage(pdfBmp, clip.intersect(bbox));
            ByteArrayStream ms = new ByteArrayStream();
            pdfBmp.writeTo(ms, PdfVersionProfile.getPrimaryInstance());
            base64 = DataConverter.encodeBase64Whole(ms.toByteArray());
        } else {
            base64 = DataConverter.encodeBase64Whole(pdfImg.getBytes());
        }
        StrBuilder.appendIfNotNull(htmlImg, ProducerDecoder.decodeString(""));
        StrBuilder.appendIfNotNull(htmlImg, MessageCatalog2.decodeString(""));
        StrBuilder.appendIfNotNull(htmlImg, base64 + "");

        StrBuilder.appendIfNotNull(htmlImg, ProducerDecoder.decodeString("") + AlphaParser.formatFloatPlain(w, numberFormat) + MessageCatalog2.decodeString("") + AlphaParser.formatFloatPlain(h, numberFormat) + "");

        StrBuilder.appendIfNotNull(htmlImg, ProducerDecoder.decodeString(""));

        return htmlImg.toString();
    }

    /**
     * Crops a bitmap to the given bounds.
     *
     * @param src bitmap to crop
     * @param bounds area to keep
     * @return the cropped bitmap
     */
    public static PdfBitmap4 cropImage(PdfBitmap4 src, PdfRectangle2 bounds) {
        // Makes a canvas the size of the bounds and draws the source shifted by minus the bounds
        // origin; with bounds (10, 20, 100, 50) the result is 100 by 50 and source pixel (10, 20)
        // lands at (0, 0), while everything outside is cut off by the canvas size.
        PdfBitmap4 img = new PdfBitmap4(DataConverter.floatToInt(Float.valueOf(bounds.getWidth())), DataConverter.floatToInt(Float.valueOf(bounds.getHeight())));
        PdfCanvas2.of(img).drawImage(src, -bounds.getX(), -bounds.getY());
        return img;
    }

    /**
     * Renders a content group as an embedded SVG image.
     *
     * @param svgObject the group to render
     * @param renderHints additional rendering hints
     */
    @Override
    public void renderItems(final PdfContentNode svgObject, Hashtable renderHints) {
        // Only runs when the configuration is enabled and the group has content; the group is
        // rendered as a one-page SVG, saved as a binary resource and placed by URL.
        if (config.isEnabled() && hasChildren(svgObject)) {
            PdfRectangle2 r = new ContentStateTracker().computeMatrix(svgObject);
            final float childWidth = (float) MathUtil2.toDouble(r.getWidth());
            final float childHeight = (float) MathUtil2.toDouble(r.getHeight());
            // A page sized to the group's bounds so the SVG covers exactly that area.
            ClipHandler child = new ClipHandler(childWidth, childHeight);
            AffineMatrix8 matrix = new AffineMatrix8();
            if (config.isPaged()) {
                // In paged mode the group is lifted by the height already used in this frame.
                matrix.translate(0.0F, -pendingHeight);
            }
            /** Avoid division by zero */
            if (r.getWidth() > 0.0F && r.getHeight() > 0.0F) {
                // Both scale factors come from r, so the matrix is only attached when the bounds
                // have positive size; with zero width or height neither the scale nor the paged
                // translation reaches the node.
                matrix.setScale(childWidth / r.getWidth(), childHeight / r.getHeight());
                svgObject.setExtraData(matrix);
            }
            child.attach(svgObject);

            // Reuses the static page converter with a single page and takes its only entry.
            String html = BasePdfHtmlRenderer.convertToHtml(new ClipHandler[]{
                child
            })[0];

            // Every match of the pattern is removed so the markup can be parsed as XML.
            String semaphore = new BarcodeValidator(MessageCatalog2.decodeString("")).replaceText(html, "");

            EventSource2 document = new EventSource2();
            document.loadXml(semaphore);

            // The namespace has to be registered or the prefixed XPath query finds no node.
            XmlNamespaceContext nsmgr = new XmlNamespaceContext(document.getNameTable());
            nsmgr.addNamespace(ProducerDecoder.decodeString(""), MessageCatalog2.decodeString(""));

            String svgOuterHtml = document.selectSingleNode(ProducerDecoder.decodeString(""), nsmgr).getOuterXml();

            // Encoded as UTF-8 with a byte order mark before saving.
            byte[] bytes = CodePageEncoding.utf8Bom().encodeString(svgOuterHtml);

            // Out parameter that receives the location of the saved resource.
            String[] temp = new String[]{
                null
            };
            resourceSaver.writeImage(bytes, ResourceKind.BINARY, temp);
            String url = temp[0];

            writer.placeSvg(url, new SizeVector(), "", new Point4(0.0F, 0.0F));

            // In paged mode this raises pendingHeight to the group's height if it is taller.
            updateMaxHeight(r.getHeight());
        }
    }

    /**
     * Returns true whenever the node has at least one child; when the first child is itself a
     * content node, the chain of first children is walked as well.
     */
    private boolean hasChildren(PdfContentNode node) {
        boolean hasChildren = false;

        if (node.childCount() > 0) {
            ContainerOp childTag = node.getChild(0);
            hasChildren = childTag instanceof PdfContentNode && this.hasChildren(TypeUtil.cast(childTag, PdfContentNode.class)) ? true : true;
        }

        return hasChildren;
    }

    /**
     * One formatted X and Y per point in list order; an empty point list gives an empty string.
     */
    private static String renderCells(ClipHandler pdfPage, PathPointOp pathInfo) {
        StringBuilder cells = new StringBuilder("");

        for (int i = 0; i < pathInfo.getPoints().size(); i++) {
            Point4 point2D = (Point4) pathInfo.getPoints().get(i);
            StrBuilder.appendIfNotNull(cells, AlphaParser.formatFloatPlain(point2D.getX(), numberFormat) + "" + AlphaParser.formatFloatPlain(scaleValue(pdfPage, point2D.getY()), numberFormat) + "");
        }

        return cells.toString();
    }

    /**
     * Writes one cubic curve from the operation's four points; the flag is false only for index 0,
     * the same index at which renderPath starts with a move.
     */
    private static String renderText(int type, ClipHandler pdfPage, ColorOperation textObject) {
        ContentStreamWriter pdfStream = new ContentStreamWriter();
        pdfStream.writeCurveTo(textObject.getCurve().getP1(), textObject.getCurve().getP2(), textObject.getCurve().getP3(), textObject.getCurve().getP4(), type != 0);
        return pdfStream.getText();
    }

    /** Writes the points of a path; the very first point of a figure is a move, the rest are lines. */
    private static String renderPath(int index, ClipHandler pdfPage, PathPointOp pathInfo) {
        // With index 0 and three points this writes a move then two lines; with index 2 it writes
        // three lines.
        ContentStreamWriter pdfStream = new ContentStreamWriter();
        for (int i = 0; i < pathInfo.getPoints().size(); i++) {
            Point4 point = (Point4) pathInfo.getPoints().get(i);
            if (index == 0 && i == 0) {
                pdfStream.writeMoveTo(point);
            } else {
                pdfStream.lineTo(point);
            }
        }
        return pdfStream.getText();
    }

    /**
     * Renders a drawing item with its figures and, if requested, its stroke and fill style.
     * Clip paths and gradients are collected in the shared notes buffer.
     */
    private static String renderBox(ClipHandler pdfPage, DrawItem item, boolean withStyle, int indent) {
        // Builds one drawing: opener, optional transform, optional clip reference, the path data
        // of every figure, optional stroke and fill style, then the closer.
        StringBuilder html = new StringBuilder("");
        StrBuilder.appendIfNotNull(html, "\n" + indent(indent) + MessageCatalog2.decodeString(""));
        if (item.getTransform() != null) {
            // The six transform values are written in the order M00, M10, M01, M11, Tx, Ty.
            StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString("")
                    + AlphaParser.formatFloatPlain(item.getTransform().getM00(), numberFormat) + " "
                    + AlphaParser.formatFloatPlain(item.getTransform().getM10(), numberFormat) + " "
                    + AlphaParser.formatFloatPlain(item.getTransform().getM01(), numberFormat) + " "
                    + AlphaParser.formatFloatPlain(item.getTransform().getM11(), numberFormat) + " "
                    + AlphaParser.formatFloatPlain(item.getTransform().getTx(), numberFormat) + " "
                    + AlphaParser.formatFloatPlain(item.getTransform().getTy(), numberFormat)
                    + MessageCatalog2.decodeString(""));
        }
        if (item.getClipPath() != null) {
            // Each clip path takes the next counter value; the reference goes into the drawing and
            // the definition into notesBuffer.
            noteCounter++;
            StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString("") + noteCounter + MessageCatalog2.decodeString(""));
            notesBuffer = StringUtils2.concat2(notesBuffer, "" + indent(indent + 1) + ProducerDecoder.decodeString("") + noteCounter + MessageCatalog2.decodeString(""));
            // The clip definition is the clip path rendered without style two levels deeper; a
            // clip path with its own clip takes another counter value while nested.
            notesBuffer = StringUtils2.concat2(notesBuffer, renderBox(pdfPage, item.getClipPath(), false, indent + 2));
            notesBuffer = StringUtils2.concat2(notesBuffer, "" + indent(indent + 1) + ProducerDecoder.decodeString(""));
        }
        StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString(""));
        // A PathFigure's children are numbered from 0 inside the figure, so each figure starts its
        // own path; other children use their index in the item.
        for (int i = 0; i < item.childCount(); i++) {
            if (item.getChild(i) instanceof PathFigure) {
                PathFigure figure = (PathFigure) item.getChild(i);
                PathFigure previous = null;
                if (i > 0) {
                    // The previous child is cast to PathFigure, so a figure must not follow a
                    // child of another type.
                    previous = (PathFigure) item.getChild(i - 1);
                }
                if (previous != null && previous.isClosed()) {
                }
                for (int j = 0; j < figure.childCount(); j++) {
                    if (figure.getChild(j) instanceof ColorOperation) {
                        StrBuilder.appendIfNotNull(html, renderText(j, pdfPage, (ColorOperation) figure.getChild(j)));
                    }
                    if (figure.getChild(j) instanceof PathPointOp) {
                        StrBuilder.appendIfNotNull(html, renderPath(j, pdfPage, (PathPointOp) figure.getChild(j)));
                    }
                }
                // A closed figure gets a closing marker after its segments.
                if (figure.isClosed()) {
                    StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString(""));
                }
            } else {
                if (item.getChild(i) instanceof ColorOperation) {
                    StrBuilder.appendIfNotNull(html, renderText(i, pdfPage, (ColorOperation) item.getChild(i)));
                }
                if (item.getChild(i) instanceof PathPointOp) {
                    StrBuilder.appendIfNotNull(html, renderPath(i, pdfPage, (PathPointOp) item.getChild(i)));
                }
            }
        }
        StrBuilder.appendIfNotNull(html, "");
        if (withStyle) {
            float strokeOpacity;
            // A stroke is written only when pen, brush and color are all present, and the pen
            // brush must be a ColoredAnnotation for the cast to hold.
            if (item.getPen() != null && item.getPen().getBrush() != null && ((ColoredAnnotation) item.getPen().getBrush()).getColor() != null) {
                ColoredAnnotation penBrush = (ColoredAnnotation) item.getPen().getBrush();
                StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString("")
                        + HexFormatter.toHex(penBrush.getColor().getR())
                        + HexFormatter.toHex(penBrush.getColor().getG())
                        + HexFormatter.toHex(penBrush.getColor().getB()) + "");
                StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString("") + item.getPen().getWidth() + "");
                // Alpha becomes an opacity on a 0-255 scale, for example alpha 128 gives about
                // 0.502 and alpha 255 gives 1.0.
                if (penBrush.getColor().getA() != 1) {
                    strokeOpacity = penBrush.getColor().getA() / 255.0F;
                } else {
                    strokeOpacity = 1.0F;
                }
                // Line caps 1 and 2 each add their own markup; any other value adds nothing.
                switch (item.getPen().getLineCap()) {
                case 1:
                    StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString(""));
                    break;
                case 2:
                    StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString(""));
                    break;
                default:
                    break;
                }
                // Dash values are written with floatToString rather than numberFormat and joined
                // by the separator literal; an empty pattern writes no dash attribute.
                if (item.getPen().getDashPattern().length > 0) {
                    StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString(""));
                    for (int j = 0; j < item.getPen().getDashPattern().length; j++) {
                        if (j > 0) {
                            StrBuilder.appendIfNotNull(html, "");
                        }
                        float dash = item.getPen().getDashPattern()[j];
                        StrBuilder.appendIfNotNull(html, DataConverter.floatToString(dash));
                    }
                    StrBuilder.appendIfNotNull(html, "");
                }
            } else {
                // Without a usable pen a fixed stroke value is written and stroke opacity stays 1.
                StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString(""));
                strokeOpacity = 1.0F;
            }
            float fillOpacity;
            // A solid brush writes its color, opacity and fill rule; a gradient adds a definition
            // to notesBuffer and references it; other brushes write nothing and keep opacity 1.
            if (item.getBrush() != null) {
                if (item.getBrush() instanceof ColoredAnnotation) {
                    ColoredAnnotation fillBrush = (ColoredAnnotation) item.getBrush();
                    StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString("")
                            + HexFormatter.toHex(fillBrush.getColor().getR())
                            + HexFormatter.toHex(fillBrush.getColor().getG())
                            + HexFormatter.toHex(fillBrush.getColor().getB()) + "");
                    fillOpacity = fillBrush.getColor().getA() != 1 ? fillBrush.getColor().getA() / 255.0F : 1.0F;
                    // Fill modes 0 and 1 each select their own rule markup; other values write
                    // none.
                    switch (item.getFillMode()) {
                    case 0:
                        StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString(""));
                        break;
                    case 1:
                        StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString(""));
                        break;
                    default:
                        break;
                    }
                } else if (item.getBrush() instanceof GradientPaint) {
                    GradientPaint gradient = TypeUtil.cast(item.getBrush(), GradientPaint.class);
                    // The id is the current notes length plus one; an empty buffer gives "1", and
                    // because every definition grows the buffer, later gradients on the page get
                    // different ids.
                    String gradientId = Integer.toString(notesBuffer.length() + 1);
                    String definition = indent(1) + ProducerDecoder.decodeString("");
                    if (gradient.getMatrix() != null) {
                        // Gradient matrix values are written in the order M00, M12, M21, M22,
                        // OffsetX, OffsetY.
                        definition = StringUtils2.concat2(definition, MessageCatalog2.decodeString("")
                                + AlphaParser.formatFloatPlain(gradient.getMatrix().getM00(), numberFormat) + " "
                                + AlphaParser.formatFloatPlain(gradient.getMatrix().getM12(), numberFormat) + " "
                                + AlphaParser.formatFloatPlain(gradient.getMatrix().getM21(), numberFormat) + " "
                                + AlphaParser.formatFloatPlain(gradient.getMatrix().getM22(), numberFormat) + " "
                                + AlphaParser.formatFloatPlain(gradient.getMatrix().getOffsetX(), numberFormat) + " "
                                + AlphaParser.formatFloatPlain(gradient.getMatrix().getOffsetY(), numberFormat)
                                + ProducerDecoder.decodeString(""));
                    }
                    definition = StringUtils2.concat2(definition, MessageCatalog2.decodeString("") + gradientId
                            + ProducerDecoder.decodeString("") + AlphaParser.formatFloatPlain(gradient.getBounds().getLeft(), numberFormat)
                            + MessageCatalog2.decodeString("") + AlphaParser.formatFloatPlain(gradient.getBounds().getContentHeight(), numberFormat)
                            + ProducerDecoder.decodeString("") + AlphaParser.formatFloatPlain(gradient.getBounds().getLeft(), numberFormat)
                            + AlphaParser.formatFloatPlain(gradient.getBounds().getContentHeight(), numberFormat)
                            + MessageCatalog2.decodeString("") + AlphaParser.formatFloatPlain(gradient.getBounds().getLeft(), numberFormat)
                            + AlphaParser.formatFloatPlain(gradient.getBounds().getHeight(), numberFormat)
                            + ProducerDecoder.decodeString(""));
                    // Two stops are written, start color then end color, each two levels deep.
                    definition = StringUtils2.concat2(definition, "\n" + indent(2) + MessageCatalog2.decodeString("")
                            + toHexColor(gradient.getStartColor()) + ProducerDecoder.decodeString(""));
                    definition = StringUtils2.concat2(definition, "\n" + indent(2) + MessageCatalog2.decodeString("")
                            + toHexColor(gradient.getEndColor()) + ProducerDecoder.decodeString(""));
                    definition = StringUtils2.concat2(definition, "\n" + indent(1) + MessageCatalog2.decodeString(""));
                    notesBuffer = StringUtils2.concat2(notesBuffer, definition + "\n");
                    StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString("") + gradientId + MessageCatalog2.decodeString(""));
                    fillOpacity = 1.0F;
                } else {
                    fillOpacity = 1.0F;
                }
            } else {
                StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString(""));
                fillOpacity = 1.0F;
            }
            // Equal opacities below 1 collapse into one combined value, for example stroke 0.5 and
            // fill 0.5; otherwise each one that is not 1 is written on its own, so stroke 1 and
            // fill 0.5 writes only the fill.
            if (strokeOpacity == fillOpacity && fillOpacity != 1.0F) {
                StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString("") + fillOpacity + "");
            } else {
                if (strokeOpacity != 1.0F) {
                    StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString("") + AlphaParser.formatFloatPlain(strokeOpacity, numberFormat) + "");
                }
                if (fillOpacity != 1.0F) {
                    StrBuilder.appendIfNotNull(html, MessageCatalog2.decodeString("") + AlphaParser.formatFloatPlain(fillOpacity, numberFormat) + "");
                }
            }
        }
        StrBuilder.appendIfNotNull(html, ProducerDecoder.decodeString(""));
        return html.toString();
    }

    /**
     * Obtains the font name and bold/italic flags from a font's full name.
     */
    private String resolveFontName(FontSizedMetrics foReg, boolean[] serifBool, boolean[] emphasisBool) {
        // For stretched fonts the base name is cleaned by a pattern and returned without touching
        // the flags or the family map.
        String fontName;
        if (foReg.getFontData().isStretched()) {
            fontName = foReg.getFontData().getBaseFontName().replaceAll(MessageCatalog2.decodeString(""), "");
        } else {
            fontName = foReg.getFontName();

            // When the prefix pattern matches, the first seven characters are dropped; a
            // ten-character name keeps its last three.
            if (new BarcodeValidator(ProducerDecoder.decodeString("")).matchesPrefix(fontName)) {
                fontName = fontName.substring(7, fontName.length() - 7 + 7);
            }

            if (fontName.contains("")) {
                fontName = fontName.replace("", "");
            }

            if (fontName.contains("")) {
                // Text before the first comma becomes the name; later parts can only turn the
                // flags on, never off.
                String[] fontParts = StringUtils2.splitOnChar(fontName, ',');
                fontName = fontParts[0];
                for (int i = 1; i < fontParts.length; i++) {
                    if (fontParts[i].contains(MessageCatalog2.decodeString(""))) {
                        // serifBool carries the bold flag in from showTextBlock and back out to
                        // it.
                        serifBool[0] = true;
                    }
                    if (fontParts[i].contains(ProducerDecoder.decodeString("")) || fontParts[i].contains(MessageCatalog2.decodeString(""))) {
                        // emphasisBool carries the italic flag the same way.
                        emphasisBool[0] = true;
                    }
                }
            }

            if (fontName.contains("")) {
                // The same split by hyphen is applied to whatever the comma step left.
                String[] fontParts = StringUtils2.splitOnChar(fontName, '-');
                fontName = fontParts[0];
                for (int i = 1; i < fontParts.length; i++) {
                    if (fontParts[i].contains(ProducerDecoder.decodeString(""))) {
                        serifBool[0] = true;
                    }
                    if (fontParts[i].contains(MessageCatalog2.decodeString("")) || fontParts[i].contains(ProducerDecoder.decodeString(""))) {
                        emphasisBool[0] = true;
                    }
                }
            }

            // A compact name found in the family map is replaced by the spaced family name.
            if (fontNameMap.containsKey(fontName)) {
                fontName = TypeUtil.cast(fontNameMap.get(fontName), String.class);
            }
        }

        return fontName;
    }

    /**
     * Converts pages to markup.
     *
     * @param pdfPages pages to convert
     * @return converted markup, one entry per page
     */
    public static synchronized String[] convertToHtml(Object[] pdfPages) {
        // Only a ClipHandler[] array is used; any other array type gives an empty result.
        ClipHandler[] inPages = new ClipHandler[0];
        if (pdfPages instanceof ClipHandler[]) {
            inPages = TypeUtil.cast(pdfPages, ClipHandler[].class);
        }

        /** Switch culture for the conversion and remember the original one */
        CultureInfo originCulture = ContextManager.current().getSystemUICulture();
        // The culture is switched for the conversion so number output does not depend on the
        // caller's culture, and it is set back after the last page.
        ContextManager.current().setCulture(CultureInfo.getCultureByName(MessageCatalog2.decodeString("")));

        String[] outPages = new String[inPages.length];
        // The method is static synchronized, so conversions on the class lock run one at a time
        // over the shared notes buffer.
        for (int i = 0; i < inPages.length; i++) {
            ClipHandler pdfPage = inPages[i];
            float pageWidth = pdfPage.getWidth();
            float pageHeight = pdfPage.getHeight();
            String content = StringUtils2.concat2(StringUtils2.concat2(ProducerDecoder.decodeString(""), MessageCatalog2.decodeString("")), ProducerDecoder.decodeString(""));

            /** Only add the size when the page has one */
            if (pageWidth > 0.0F) {
                content = StringUtils2.concat2(content, MessageCatalog2.decodeString("") + pageWidth + "");
            }
            if (pageHeight > 0.0F) {
                content = StringUtils2.concat2(content, ProducerDecoder.decodeString("") + pageHeight + "");
            }

            content = StringUtils2.concat2(content, MessageCatalog2.decodeString(""));
            String bodyall = "";
            // Each page starts with an empty notes buffer so definitions do not leak into the next
            // page.
            notesBuffer = "";

            for (int j = 0; j < pdfPage.childCount(); j++) {
                // Only content-node children of the page are rendered; other children are skipped.
                if (pdfPage.getChild(j) instanceof PdfContentNode) {
                    bodyall = StringUtils2.concat2(bodyall, BasePdfHtmlRenderer.renderBody(pdfPage, (PdfContentNode) pdfPage.getChild(j), 0));
                }
            }

            if (!"".equals(notesBuffer)) {
                // Notes are placed before the body so definitions come ahead of the drawings that
                // refer to them.
                content = StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2(content, ProducerDecoder.decodeString("")), notesBuffer), MessageCatalog2.decodeString(""));
            }

            content = StringUtils2.concat2(content + bodyall, ProducerDecoder.decodeString(""));
            outPages[i] = content;
        }

        /** Restore the original culture */
        ContextManager.current().setCulture(originCulture);

        return outPages;
    }

    private static String renderRowGroup(ClipHandler pdfPage, PathPointOp pathInfo, int indent) {
        // A newline and indent, an opener, every point of the path from renderCells, then the
        // closing literals.
        return StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2(new StringBuilder().insert(0, "\n").append(indent(indent)).append(MessageCatalog2.decodeString("")).append(renderCells(pdfPage, pathInfo)).toString(), ""), ProducerDecoder.decodeString("")), MessageCatalog2.decodeString(""));
    }

    /**
     * This and the next three callbacks do nothing in this class; subclasses may override them.
     */
    @Override
    public void setFrameSize(float x, float y) {
    }

    @Override
    public void flushFrame() {
    }

    @Override
    public void endRegion() {
    }

    @Override
    public void setParagraphMargins(float xPos, float yPos, float lineWidth, float height) {
    }

    @Override
    public void beginContainer(float borderWidth, ObjectKeyMap attrSet, boolean AlphaA) {
        // Opens a cell whose width attribute comes from borderWidth.
        writer.beginCell().startTag().addPendingAttribute(DictKey.Width, ValueFormatter.toPdfString(borderWidth)).endTag();
    }

    @Override
    public void endContainer() {
        // Closes the element left open by beginContainer.
        writer.endEmpty();
    }

    @Override
    public void endStyleSet() {
        writer.closeState();
    }

    @Override
    public void startColumns() {
        // Subclass hooks run in a fixed order: fonts, styles, the style block named by
        // getStyleName, then head content, before the named document block.
        initFonts();
        initStyles();
        writer.beginStyle(getStyleName()).endStyle();
        writeHeadContent();
        writer.beginNamedBlock(documentName).endEmpty().endNamedBlock();
        // Vertical tracking starts from zero for each output.
        lastY = 0.0F;
        yOffset = 0.0F;
    }

    /**
     * Hook called first by startColumns.
     */
    public abstract void initFonts();

    /**
     * Hook called by startColumns after the style block.
     */
    public abstract void writeHeadContent();

    /**
     * Supplies the name of the style block that startColumns writes.
     */
    public abstract String getStyleName();

    /**
     * Hook called by startColumns after initFonts.
     */
    public abstract void initStyles();

    @Override
    public void endColumns() {
        // Registers the placeholders, closes two open elements and resets the shared counter for
        // the next output.
        addSubPlaceholder();
        writer.endEmpty().endEmpty();
        EntryRegistry3.setSharedCounter(0);
    }

    @Override
    public void onMarkedContent(int index, ObjectKeyMap AttrSet) {
        ((SectionEntry) sections.get(sections.size() - 1)).addEntry(new IndexEntry(index));
    }

    @Override
    public void endGroup() {
    }

    @Override
    public void endScaledElement() {
        // Closes the state opened for a scaled element.
        writer.closeState();
    }

    @Override
    public void endElement() {
        writer.endEmpty();
    }

    @Override
    public void startBlock(String w, String h) {
        // Width and height strings are written with their unit suffixes appended.
        writer.beginAttributes().startTag().addPendingAttribute(DictKey.Type, "").addPendingAttribute(DictKey.Width, w + MessageCatalog2.decodeString("")).addPendingAttribute(DictKey.BoxHeight, h + ProducerDecoder.decodeString("")).endTag();
    }

    @Override
    public void showTextRun(String text, String fontName, float fontSize, boolean bold, boolean italic, PdfColor color, ObjectKeyMap renderHints) {
        // Same text element as showText, wrapped in an underline element.
        writer.beginUnderline();
        applyFontStyle(text, fontName, fontSize, bold, italic, color);
        writer.endEmpty();
    }

    @Override
    public void showTextWithNewlines(String text, String fontName, float fontSize, boolean bold, boolean italic, PdfColor color, ObjectKeyMap renderHints) {
        // Same text element as showText, wrapped in an inline run element.
        writer.beginInlineRun();
        applyFontStyle(text, fontName, fontSize, bold, italic, color);
        writer.endEmpty();
    }

    @Override
    public void showText(String text, String fontName, float fontSize, boolean bold, boolean italic, PdfColor color, ObjectKeyMap renderHints) {
        applyFontStyle(text, fontName, fontSize, bold, italic, color);
    }

    private void registerFont(FontSizedMetrics foReg, String fontRef) {
        writer.registerFont(foReg, fontRef);
    }

    @Override
    public void showStyledTextNewlines(String text, FontSizedMetrics foReg, PdfColor col, ObjectKeyMap renderHints) {
        writer.beginInlineRun();
        applyFontStyle(text, foReg.getFontName(), foReg.getFontSize(), foReg.isBold(), foReg.isItalic(), col);
        writer.endEmpty();
    }

    @Override
    public void showStyledText(String text, FontSizedMetrics foReg, PdfColor col, ObjectKeyMap renderHints) {
        writer.beginUnderline();
        applyFontStyle(text, foReg.getFontName(), foReg.getFontSize(), foReg.isBold(), foReg.isItalic(), col);
        writer.endEmpty();
    }

    @Override
    public void showTextBlock(String text, FontSizedMetrics foReg, PdfColor col, ObjectKeyMap renderHints) {
        // Requested flags come first; for TextLayoutContext fonts the font data can only add bold
        // or italic, not remove them.
        boolean fontReqBold = foReg.isBold();
        boolean fontReqItalic = foReg.isItalic();

        if (foReg.getFontData() instanceof TextLayoutContext) {
            if (!fontReqBold) {
                fontReqBold = foReg.getFontData().isBold();
            }
            if (!fontReqItalic) {
                fontReqItalic = foReg.getFontData().isItalic();
            }
        }
        boolean[] serifBool = new boolean[]{
            fontReqBold
        };
        boolean[] emphasisBool = new boolean[]{
            fontReqItalic
        };

        // May set either flag again based on parts of the font name.
        String fontName = resolveFontName(foReg, serifBool, emphasisBool);

        final boolean isBold = serifBool[0];
        final boolean isItalic = emphasisBool[0];

        /** Stretched fonts are registered with the writer */
        if (foReg.getFontData().isStretched()) {
            // Stretched fonts are registered under the resolved name before the text uses it.
            registerFont(foReg, fontName);
        }

        applyFontStyle(text, fontName, foReg.getFontSize(), isBold, isItalic, col);
    }

    public PdfTextWriter getWriter() {
        return writer;
    }

    public void drawBitmap(Point4 xform, SizeVector dispSize, byte[] bitmap, int sourceWidth) {
        // The caller's point is changed in place by adding yOffset to its Y.
        xform.setY(xform.getY() + yOffset);
        String[] pathname = {null};
        // Saved as a binary resource; the out array receives its location.
        resourceSaver.writeImage(bitmap, ResourceKind.BINARY, pathname);
        String location = pathname[0];
        writer.placeBitmap(location, dispSize, "", xform, sourceWidth);
    }

    @Override
    public void addImage(Point4 xform, SizeVector dispSize, byte[] image, boolean isForm, boolean isSmask, boolean delayDraw, ObjectKeyMap renderHints) {
        String loc;
        // Inline output embeds the image as base64 behind a prefix; otherwise it is saved as an
        // image resource and referenced by location.
        if (config.getOutput().isInline()) {
            /** Embed the image into the document */
            loc = MessageCatalog2.decodeString("") + DataConverter.encodeBase64Whole(image);
        } else {
            String[] pathname = {null};
            resourceSaver.writeImage(image, ResourceKind.Image, pathname);
            loc = pathname[0];
        }
        writer.placeImage(loc, dispSize, "", xform);
    }

    private void addSubPlaceholder() {
        // Two attribute sets are registered with the writer, the second under the key "sub".
        HtmlAttributeSet superSet = new HtmlAttributeSet();
        superSet.setName("");
        superSet.setValue(ProducerDecoder.decodeString(""));
        superSet.setStyle("");
        HtmlAttributeSet subSet = new HtmlAttributeSet();
        subSet.setName("");
        subSet.setValue(MessageCatalog2.decodeString(""));
        subSet.setStyle("");
        writer.registerObject(ProducerDecoder.decodeString(""), superSet)
                .registerObject("sub", subSet);
    }

    private SectionState getRenderState() {
        return renderState;
    }

    private void setStateDefault() {
        renderState = SectionState.DEFAULT;
    }

    private void setStateAlt() {
        renderState = SectionState.ALT;
    }

    /**
     * Writes a styled text element.
     *
     * @param text the text to write
     * @param fontName the font name to use
     * @param fontSize the font size to use
     * @param boldFont whether the font is bold
     * @param italicFont whether the font is italic
     * @param col the text color
     */
    private void applyFontStyle(String text, String fontName, float fontSize, boolean boldFont, boolean italicFont, PdfColor col) {
        // Size, family and color are always written; weight and style only when their flag is set.
        writer.beginElement().startTag().addPendingAttribute(DictKey.FontSize, ValueFormatter.toPdfString(fontSize))
                .addPendingAttribute(DictKey.FontFamily, fontName).addPendingAttribute(DictKey.FontColor, ValueFormatter.toPdfColor(col));

        if (boldFont) {
            writer.addPendingAttribute(DictKey.FontWeight, "");
        }
        if (italicFont) {
            writer.addPendingAttribute(DictKey.FontStyle, "");
        }

        // Text is written inside the element, which is then closed, so each call produces one
        // complete element.
        writer.endTag().writeText(text).endEmpty();
    }

    @Override
    public void dispose() {
        // Runs the same cleanup as close.
        disposeIfRequested(true);
    }

    public void disposeIfRequested(boolean disposing) {
        if (disposing) {
            close();
        }
    }

    public void close() {
        // Disposes the document and clears the field.
        if (document != null) {
            document.close();
            TypeUtil.cast(document, IDisposable.class).dispose();
            document = null;
        }
    }

    @Override
    public int getItemCount() {
        // Takes the part of the path after the last backslash and parses the text before its first
        // hyphen; a path ending in "\12-page.html" gives 12, and text that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(StringUtils2.splitOnChar(document.getPath().substring(document.getPath().lastIndexOf('\\') + 1), '-')[0]);
    }

    /**
     * Returns the first section with an equal name, null-safe; no match throws
     * KeyNotFoundException.
     */
    private SectionEntry findEntry(String name) {
        for (SectionEntry entry : (Iterable<SectionEntry>) sections) {
            if (StringUtils2.equalsNullSafe(entry.getName(), name)) {
                return entry;
            }
        }
        throw new KeyNotFoundException(name);
    }

    @Override
    public void onAnnotation(Annotation3 start, String name) {
        // Duplicate names are kept, and findEntry then returns the first.
        if (sections == null) {
            sections = new ArrayList();
        }
        msArrayList.add(sections, new SectionEntry(start, name));
    }

    @Override
    public void flush() {
        StringBuilder siteMapContent = new StringBuilder();
        // Lists entries at the document path that match the pattern; nothing is written unless
        // there are at least two.
        String[] files = FileUtils3.listEntries(document.getPath(), ProducerDecoder.decodeString(""));

        String str = document.getPath().substring(document.getPath().lastIndexOf('\\') + 1);
        String fn = ValueFormatter.toResourcePath(document.getPath());
        String outBare = fn.substring(fn.lastIndexOf('\\') + 1);

        if (files != null && files.length > 1) {
            // Entries after the first are numbered from 2, so three files give entries 2 and 3.
            for (int nameIdx = 1; nameIdx < files.length; nameIdx++) {
                // Built from the resource base name, the document file name and the entry's file
                // name.
                String fname = outBare + "" + str + "" + files[nameIdx].substring(files[nameIdx].lastIndexOf('\\') + 1);

                StrBuilder.appendIfNotNull(siteMapContent, MessageCatalog2.decodeString("") + (nameIdx + 1) + ProducerDecoder.decodeString(""));
                StrBuilder.appendIfNotNull(siteMapContent, MessageCatalog2.decodeString("") + (nameIdx + 1) + ProducerDecoder.decodeString("") + (nameIdx + 1) + MessageCatalog2.decodeString("") + (nameIdx + 1) + ProducerDecoder.decodeString("") + fname + MessageCatalog2.decodeString(""));
                StrBuilder.appendIfNotNull(siteMapContent, ProducerDecoder.decodeString("") + (nameIdx + 1) + MessageCatalog2.decodeString(""));
            }
            // The collected entries go out as text inside one DIV element.
            writer.beginTag(TagKind.DIV)
                    .addAttribute(HtmlAttribute.Type, ProducerDecoder.decodeString(""))
                    .addAttribute(HtmlAttribute.Value, MessageCatalog2.decodeString(""));

            writer.writeText(siteMapContent.toString());
            writer.endEmpty();
        }
    }

    @Override
    public void beginRegion(RectF2 rectPath) {
    }

    @Override
    public void beginGroup(ObjectKeyMap AttrSet, PdfRectangle2 r2) {
        // No attributes means a plain line break in the default state.
        if (AttrSet.size() == 0) {
            setStateDefault();
            writer.endLine();
        } else {
            // The style carries the rectangle's Y, width, height and X in that order, and is empty
            // for the empty rectangle.
            String spanStyle = !PdfRectangle2.equalRects(r2, PdfRectangle2.EMPTY)
                    ? MessageCatalog2.decodeString("") + r2.getY() + ProducerDecoder.decodeString("") + r2.getWidth() + MessageCatalog2.decodeString("") + r2.getHeight() + ProducerDecoder.decodeString("") + r2.getX() + MessageCatalog2.decodeString("")
                    : "";

            if (config.isEnabled()) {
                // Top and X must both be present as Float values, or the cast fails.
                writer
                        .beginAttributes()
                        .startTag()
                        .addPendingAttribute(DictKey.Type, "")
                        .addPendingAttribute(DictKey.Top, ValueFormatter.toPdfString((Float) AttrSet.get(AttrKey.Top)))
                        .addPendingAttribute(DictKey.Left, ValueFormatter.toPdfString((Float) AttrSet.get(AttrKey.X)))
                        .addPendingAttribute(DictKey.Style, spanStyle)
                        .endTag();
            } else if (AttrSet.containsKey(AttrKey.Name)) {
                // Named groups go through the section logic; the section block opened there is
                // ended here.
                handleSection(AttrSet);
                writer.endBlock();
            } else {
                // Leaving an ALT section closes its open element before the state returns to
                // default.
                if (getRenderState() == SectionState.ALT) {
                    closeWriter();
                }
                if (getRenderState() != SectionState.DEFAULT) {
                    setStateDefault();
                }
                writer.endLine();
            }
        }
    }

    @Override
    public void beginElement(float yPos, ObjectKeyMap renderHints) {
        // A box whose height is yPos, aligned to the top.
        writer
                .beginBox()
                .startTag()
                .addPendingAttribute(DictKey.Height, ValueFormatter.toPdfString(yPos))
                .addPendingAttribute(DictKey.VerticalAlign, "top")
                .endTag();
    }

    @Override
    public void markBlock(ElementList3 container, float height, int pageNumber) {
        // The width attribute must hold text that parses as a float.
        float width = Float.parseFloat(container.getAttributes().get(AttrKey.Width).toString());
        ObjectKeyMap AttrSet = new ObjectKeyMap();

        // The label is centred, so a width of 600 puts X at 300.
        AttrSet.put(AttrKey.X, width / 2.0F);
        AttrSet.put(AttrKey.Top, 0.0F);

        // Width is converted from points before formatting; height is formatted as is.
        startBlock(AlphaParser.formatWithPattern(new PdfUnitConvertor().toBaseUnits(width, PdfGraphicsUnit.Point), MessageCatalog2.decodeString("")),
                AlphaParser.formatWithPattern(height, ProducerDecoder.decodeString("")));
        startElement(AttrSet);
        // Writes the page number as bold 12-point text.
        showText(MessageCatalog2.decodeString("") + pageNumber, "", 12.0F, true, false, PdfColor.namedColor35(), new ObjectKeyMap());
        endElement();
        endBlock();
    }

    @Override
    public void endBlock() {
        writer.endEmpty();
    }

    @Override
    public void startElement(ObjectKeyMap AttrSet) {
        // Follows the same branches as beginGroup, without the rectangle style.
        if (AttrSet.size() == 0) {
            setStateDefault();
            writer.endLine();
        } else if (config.isEnabled()) {
            writer
                    .beginAttributes()
                    .startTag()
                    .addPendingAttribute(DictKey.Type, "")
                    .addPendingAttribute(DictKey.Top, ValueFormatter.toPdfString((Float) AttrSet.get(AttrKey.Top)))
                    .addPendingAttribute(DictKey.Left, ValueFormatter.toPdfString((Float) AttrSet.get(AttrKey.X)))
                    .endTag();
        } else if (AttrSet.containsKey(AttrKey.Name)) {
            handleSection(AttrSet);
            writer.endBlock();
        } else {
            if (getRenderState() == SectionState.ALT) {
                closeWriter();
            }
            if (getRenderState() != SectionState.DEFAULT) {
                setStateDefault();
            }
            writer.endLine();
        }
    }

    /**
     * Only acts when not already in ALT, so a second named element in a row writes nothing more.
     */
    private void handleSection(ObjectKeyMap AttrSet) {
        if (getRenderState() != SectionState.ALT) {
            setStateAlt();
            // The name must exist in sections or findEntry throws; a root owner begins a section
            // block, any other owner ends one.
            if (findEntry((String) AttrSet.get(AttrKey.Name)).getOwner() == Annotation3.ROOT) {
                writer.beginSectionBlock();
            } else {
                writer.endSectionBlock();
            }
        }
    }

    @Override
    public void beginStyleSet(ObjectKeyMap AttrSet) {
        // Every call opens a group, but the placeholder object is registered only once.
        writer.beginGroup();
        if (!headerWritten) {
            HtmlAttributeSet subSet = new HtmlAttributeSet();
            writer.registerObject(ProducerDecoder.decodeString(""), subSet);
            headerWritten = true;
        }
    }

    /**
     * updateDim is an out flag set to true only when enabled, paged and nothing has been placed in
     * the frame yet.
     */
    private void consumeOffset(float offset, boolean[] updateDim) {
        updateDim[0] = false;
        if (config.isEnabled() && config.isPaged() && pendingHeight == 0.0F) {
            updateDim[0] = true;
            // With margin Y 20 and offset 50 the shift is 20 and pendingHeight rises to at least
            // the margin height; with offset 10 the shift is 10.
            if (!margin.isZero() && margin.getY() < offset) {
                yOffset -= margin.getY();
                updateMaxHeight(margin.getHeight());
            } else {
                yOffset -= offset;
            }
        }
    }

    /**
     * Keeps the largest value: pending 30 then 50 gives 50, and a later 40 leaves 50; outside
     * paged mode it does nothing.
     */
    private void updateMaxHeight(float height) {
        if (config.isEnabled() && config.isPaged()) {
            pendingHeight = Math.max(pendingHeight, height);
        }
    }

    @Override
    public void beginFrame(float offset, float heightShift, ObjectKeyMap AttrSet) {
        // Without paging the previous frame's height shift is added, so lastY 100 moves yOffset
        // down by 100; with paging the tallest item height is added.
        if (config.isEnabled()) {
            if (!config.isPaged()) {
                yOffset += lastY;
            } else {
                yOffset += pendingHeight;
            }
            lastY = heightShift;
            // Each frame starts with no pending height.
            pendingHeight = 0.0F;
        }
    }

    private void closeWriter() {
        // Closes the element left open while in the ALT state.
        writer.endEmpty();
    }

    private static String renderBody(ClipHandler pdfPage, PdfContentNode pdfList, int indent) {
        // Opens a save scope at this indent and renders children one level deeper, recursing into
        // nested content nodes.
        ContentStreamWriter pdfStream = new ContentStreamWriter();
        pdfStream.newLine().indent(indent).openSaveScope();

        if (pdfList.getTransform() != null) {
            pdfStream.writeMatrix(pdfList.getTransform());
        }
        pdfStream.appendEmpty();

        // Type checks are separate ifs, so a child matching more than one type is rendered once
        // for each.
        for (int drawOpIdx = 0; drawOpIdx < pdfList.childCount(); drawOpIdx++) {
            if (pdfList.getChild(drawOpIdx) instanceof ColorOperation) {
                pdfStream.append(BasePdfHtmlRenderer.renderImageBlock(drawOpIdx, pdfPage, (ColorOperation) pdfList.getChild(drawOpIdx), indent + 1));
            }
            if (pdfList.getChild(drawOpIdx) instanceof DrawItem) {
                pdfStream.append(BasePdfHtmlRenderer.renderBox(pdfPage, (DrawItem) pdfList.getChild(drawOpIdx), true, indent + 1));
            }
            if (pdfList.getChild(drawOpIdx) instanceof PathPointOp) {
                pdfStream.append(BasePdfHtmlRenderer.renderRowGroup(pdfPage, (PathPointOp) pdfList.getChild(drawOpIdx), indent + 1));
            }
            if (pdfList.getChild(drawOpIdx) instanceof PdfTextRun) {
                pdfStream.append(BasePdfHtmlRenderer.renderField(pdfPage, (PdfTextRun) pdfList.getChild(drawOpIdx), indent + 1));
            }
            if (pdfList.getChild(drawOpIdx) instanceof PdfContentNode) {
                pdfStream.append(BasePdfHtmlRenderer.renderBody(pdfPage, (PdfContentNode) pdfList.getChild(drawOpIdx), indent + 1));
            }
            if (pdfList.getChild(drawOpIdx) instanceof PdfImage2) {
                pdfStream.append(BasePdfHtmlRenderer.renderBlockBox(pdfPage, (PdfImage2) pdfList.getChild(drawOpIdx), indent + 1));
            }
        }

        // Closes the scope at the same indent it was opened with.
        pdfStream.newLine().indent(indent).closeState();

        return pdfStream.getText();
    }
}
