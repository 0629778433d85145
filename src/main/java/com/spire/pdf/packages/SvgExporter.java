/*
 * Turns a tree of page content (content groups holding shapes, paths, point lists, text runs,
 * images and form elements) into one SVG markup string, reading only the first entry of the page
 * array it is given. The static entry points set up an exporter and call buildSvg, which renders
 * each top-level content group through renderPage, and renderPage passes every child to the
 * renderer for its type, recursing into nested groups. Renderers return markup for their own
 * element and also append gradients, image patterns and clip paths to the shared defs string, and
 * queue embedded fonts in pendingResources; buildSvg writes these ahead of the content, so all
 * content must be rendered before that block is assembled. The static counters svgIdCounter,
 * resourceCounter and patternCounter are shared by every exporter and call, and resetIdCounter
 * resets only svgIdCounter. Image bytes go to a ResourceWriter when one is set and are otherwise
 * embedded inline as Base64.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfConvertOptions;
import com.spire.pdf.PdfDocumentBase;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

/**
 * Converts PDF page content to SVG markup.
 */
public class SvgExporter {
    /**
     * Culture passed to every FloatUtils.formatFloatPlain and DoubleFormatter call in this class,
     * so those numbers do not depend on the current culture that buildSvg switches and restores.
     */
    private static CultureInfo culture = CultureInfo.getCultureByName(AffineMatrix2.decode(""));
    /**
     * Incremented in buildSvg just before it is written into the root element, so successive
     * documents get 1, 2, 3 and so on until resetIdCounter sets it back to 0.
     */
    private static int svgIdCounter = 0;

    /**
     * Shared by all exporters; renderTextElement reads and post-increments it to build a generated
     * name for each new embedded font, and nothing in this class resets it.
     */
    public static int resourceCounter = 0;
    /**
     * Filled once, when the class is loaded, with the names of the font families reported by
     * EncodingRegistry.
     */
    private static List fontNames = new List();
    /**
     * Shared by all exporters; renderPage and renderShape increment it before each clip path
     * definition and use the new value to build that definition's id and the reference to it.
     */
    public static int patternCounter = 0;

    static {
        // Collect the names of the available font families.
        EncodingRegistry registry = new EncodingRegistry();
        // The finally block disposes the registry even when reading the families or adding a name
        // throws.
        try {
            for (FontFamily ff : registry.getFamilies()) {
                fontNames.add(ff.getName());
            }
        } finally {
            if (registry != null) registry.dispose();
        }
    }

    /**
     * When non-null, image data is handed to writeResource and the markup refers to the returned
     * URL; when null, the image bytes are embedded inline as Base64.
     */
    private ResourceWriter resourceWriter = null;
    /**
     * Set only by writeSvg; when true, buildSvg sizes the root element from the page size and
     * ignores customWidth and customHeight.
     */
    private boolean fixedPageSize = false;
    /**
     * When true, buildSvg writes two prologue strings before the root element.
     */
    private boolean writeHeader = true;
    /**
     * When true, buildSvg appends text from PdfDocumentBase.getWatermarkText after the content,
     * but only if the root element is emitted.
     */
    private boolean appendFooter = false;
    /**
     * The value -1 means unset; buildSvg compares against -1 exactly and then uses the page width
     * for the root size and skips horizontal scaling.
     */
    private float customWidth = -1.0F;
    private float customHeight = -1.0F;
    /**
     * Replaced by convertWithOptions; buildSvg reads isFormImage from it to decide how the root
     * element and the first group's transform are built.
     */
    private PdfConvertOptions convertOptions = new PdfConvertOptions();
    /**
     * Per exporter and pre-incremented, so the first image resource name ends in 1; it is never
     * reset, so a reused exporter keeps counting.
     */
    private int imageCounter = 0;
    /**
     * First argument of the generated embedded-font name in renderTextElement; nothing in this
     * class changes it from the empty string.
     */
    private String imagePrefix = "";
    /**
     * Maps a font name to its generated name so every text run using that embedded font refers to
     * the same generated name within one exporter.
     */
    private Hashtable<String, String> nameMap = new Hashtable<>();
    /**
     * Generated font name to font, filled by renderTextElement and read by buildSvg, which hands
     * it to renderDefs.
     */
    private Hashtable<String, FontSizedMetrics> pendingResources = new Hashtable<>();
    /**
     * Accumulates definitions appended while rendering; it grows across calls on one exporter
     * unless convertWithOptions clears it.
     */
    private String defs = "";
    /**
     * Names of fonts renderDefs has already written, so a font is emitted at most once per
     * exporter even when pendingResources still holds it.
     */
    private Hashtable<String, String> writtenFonts = new Hashtable<>();

    /**
     * Resets svgIdCounter (used for unique element IDs).
     */
    public static void resetIdCounter() {
        svgIdCounter = 0;
    }

    /**
     * Converts the pages to SVG and writes it through the resource writer of the options.
     */
    public static void writeSvg(ClipHandler[] pages, SvgSaveOptions options) {
        // Fails before any rendering if the options carry no resource writer.
        if (options.getResourceWriter() == null) throw new IllegalArgumentException(AffineMatrix2.decode(""));
        // A fresh exporter is used per call, so defs and font maps start empty while the static
        // counters carry on from earlier calls.
        SvgExporter exporter = new SvgExporter();
        exporter.resourceWriter = options.getResourceWriter();
        exporter.fixedPageSize = options.isFixedPageSize();
        boolean renderToImage = options.isRenderToImage();
        String str = exporter.buildSvg(pages, renderToImage, new SymbolNameLookup());
        // The markup is encoded as UTF-8 with a byte order mark and written through the same
        // resource writer that images were written to.
        options.getResourceWriter().write(CodePageEncoding.utf8Bom().encodeString(str), "svg");
    }

    /**
     * Converts the pages to SVG and writes it through the given resource writer.
     */
    public static void exportSvg(ClipHandler[] pages, boolean renderToImage, ResourceWriter writer) {
        // Unlike writeSvg, fixedPageSize stays false here, and with customWidth and customHeight
        // still -1 the root is sized from the page dimensions.
        if (writer == null) throw new IllegalArgumentException(MetricsTable.decodeString(""));
        SvgExporter exporter = new SvgExporter();
        exporter.resourceWriter = writer;
        String str = exporter.buildSvg(pages, renderToImage, new SymbolNameLookup());
        writer.write(CodePageEncoding.utf8Bom().encodeString(str), "svg");
    }

    /**
     * Crops the image to the given bounds.
     */
    public static Image transformToBounds(Image image, PdfRectangle2 cropBox) {
        // The crop works by drawing the source shifted by minus the crop origin into a bitmap the
        // size of the crop box; for a box at (10, 20) of size 100 by 50 the result is 100 by 50
        // and source pixel (10, 20) lands at (0, 0).
        PdfBitmap4 sourceBitmap = PdfBitmap4.fromBuffer(image);
        PdfBitmap4 result = new PdfBitmap4(
                DataConverter.floatToInt(Float.valueOf(cropBox.getWidth())),
                DataConverter.floatToInt(Float.valueOf(cropBox.getHeight())));
        PdfCanvas2.of(result).drawImage(sourceBitmap, -cropBox.getX(), -cropBox.getY());
        // The intermediate bitmap is converted back to an Image buffer for the caller.
        return PdfBitmap4.getBuffer(result);
    }

    /**
     * Crops the bitmap to the given bounds.
     */
    public static PdfBitmap4 transformBitmap(PdfBitmap4 bitmap, PdfRectangle2 cropBox) {
        // Returns a new bitmap that the caller owns; renderImage disposes it after saving.
        PdfBitmap4 result = new PdfBitmap4(
                DataConverter.floatToInt(Float.valueOf(cropBox.getWidth())),
                DataConverter.floatToInt(Float.valueOf(cropBox.getHeight())));
        PdfCanvas2.of(result).drawImage(bitmap, -cropBox.getX(), -cropBox.getY());
        return result;
    }

    /**
     * Converts an array of pages to SVG using conversion options.
     */
    public static String convertToSvg(ClipHandler[] sourcePages,
                                      boolean renderToImage, boolean writeHeader,
                                      boolean appendFooter,
                                      PdfConvertOptions options,
                                      SymbolNameLookup props) throws Exception {
        // Passing null makes convertWithOptions create a fresh exporter.
        return convertWithOptions(null, sourcePages, renderToImage, writeHeader,
                appendFooter, options, props);
    }

    /**
     * Converts the pages using the given exporter, or a new one when none is given.
     */
    public static String convertWithOptions(SvgExporter exporter,
                                            ClipHandler[] sourcePages,
                                            boolean renderToImage, boolean writeHeader,
                                            boolean appendFooter,
                                            PdfConvertOptions options,
                                            SymbolNameLookup props) throws Exception {
        SvgExporter e;
        // A new exporter starts with empty state; a reused one keeps nameMap, pendingResources,
        // writtenFonts and imageCounter, so fonts already written are not repeated and image names
        // keep counting.
        if (exporter == null) {
            e = new SvgExporter();
        } else {
            // Clearing defs keeps definitions from the previous conversion out of this one.
            exporter.defs = "";
            e = exporter;
        }
        e.setWriteHeader(writeHeader);
        e.setAppendFooter(appendFooter);
        e.setConvertOptions(options);
        // Copied from the options; buildSvg treats the value -1 as unset for each dimension
        // separately.
        e.setCustomWidth(options.getCustomWidth());
        e.setCustomHeight(options.getCustomHeight());
        return e.buildSvg(sourcePages, renderToImage, props);
    }

    /**
     * Renders an image element as SVG markup.
     */
    private String renderImage(PdfImage2 image, int level) {

        // The decoder supplies the pixel source; it is read for its raw format, size, bounds and
        // pixel format below.
        Image2 source = image.getDecoder();

        // Disposed in the outer finally; when the source is used directly, this disposes the
        // decoder's object as well.
        PdfBitmap4 bp = null;
        try {
            // These formats are copied into a new bitmap; all others are used directly.
            if (PdfVersionProfile.getSenaryInstance().equals(source.getRawFormat())
                    || PdfVersionProfile.getOctonaryInstance().equals(source.getRawFormat())) {
                // For these two raw formats a new bitmap is copied from the source; every other
                // format is cast and used as it is.
                bp = new PdfBitmap4(source, source.getWidth(), source.getHeight());
            } else {
                bp = (PdfBitmap4) source;
            }

            // The opening markup is indented to the element's nesting level.
            StringBuilder sb = new StringBuilder(StringUtils2.format(AffineMatrix2.decode(""), indent(level)));

            // Width and height come from the image settings and are written after the image data,
            // near the end of the element.
            float w = image.getSettings().getWidth();
            float h = image.getSettings().getHeight();

            // The position is taken from the image's document state x and y, formatted with the
            // fixed culture.
            StrBuilder.appendIfNotNull(sb, StringUtils2.format(MetricsTable.decodeString(""),
                    FloatUtils.formatFloatPlain(image.getDocState().getX(), culture),
                    FloatUtils.formatFloatPlain(image.getDocState().getY(), culture)));
            // Default MIME part of the data URL; only the last branch below replaces it, and only
            // after re-encoding succeeds, and the resource branch tests it to choose the resource
            // type.
            String dataUrlMime = AffineMatrix2.decode("");
            byte[] imgBytes;
            // The branches are tried in order: a non-empty color space crops and re-saves, a
            // source already in the primary format keeps its original bytes, an enabled image or
            // one with that pixel format is re-saved, and anything else is re-encoded.
            if (image.getColorSpace() != null && !image.getColorSpace().isEmpty()) {
                ImageData2 colorSpace = image.getColorSpace();

                Integer[] bitsPerComponent = {2};
                // getBounds receives a holder initialized with 2.
                PdfRectangle2 crop = source.getBounds(new ValueHolder5<Integer>(bitsPerComponent[0]));
                bitsPerComponent[0].intValue();
                image.createEncoder();
                // The source bounds are transformed through the color space and the bitmap is
                // cropped to the result before saving.
                PdfBitmap4 bitmap = transformBitmap(bp, colorSpace.transformBounds(crop));
                // The cropped bitmap is disposed even if saving fails.
                try {
                    ByteArrayStream ms = new ByteArrayStream();
                    bitmap.save(ms, PdfVersionProfile.getPrimaryInstance());
                    imgBytes = ms.toByteArray();
                } finally {
                    if (bitmap != null) bitmap.dispose();
                }
            } else if (PdfVersionProfile.getPrimaryInstance().equals(source.getRawFormat())) {
                // Keep the original bytes
                imgBytes = image.getBytes();
            } else if (image.isEnabled() || source.getPixelFormat() == 2498570) {
                // The bitmap is saved in the primary format without cropping.
                ByteArrayStream ms = new ByteArrayStream();
                bp.save(ms, PdfVersionProfile.getPrimaryInstance());
                imgBytes = ms.toByteArray();
            } else {
                ByteArrayOutputStream neutral = new ByteArrayOutputStream();
                // The bitmap is drawn onto a new image of the same size before being encoded,
                // rather than writing bp itself.
                Image b = new Image(bp.getWidth(), bp.getHeight(), 1);
                try {
                    b.createGraphics().drawImage(bp.getImage(), 0, 0, null);
                    // If drawing or encoding throws, the catch saves bp in the primary format
                    // instead and dataUrlMime keeps its default.
                    ImageEncoder.write(b, MetricsTable.decodeString(""), neutral);
                    imgBytes = neutral.toByteArray();
                    // Set only after the write succeeded, so the MIME part always matches the
                    // bytes that were kept.
                    dataUrlMime = AffineMatrix2.decode("");
                } catch (Exception e) {
                    // Fall back to saving the bitmap directly
                    ByteArrayStream ms = new ByteArrayStream();
                    bp.save(ms, PdfVersionProfile.getPrimaryInstance());
                    imgBytes = ms.toByteArray();
                }
            }

            // With a resource writer the bytes become an external resource referenced by URL;
            // without one they are embedded in the markup.
            if (resourceWriter != null) {
                // Write the image as a resource and reference it.
                if (dataUrlMime.equals(MetricsTable.decodeString(""))) {
                    String url = resourceWriter.writeResource(imgBytes,
                            ResourceType.IMAGE,
                            AffineMatrix2.decode("") + (++imageCounter) + "");
                    StrBuilder.appendIfNotNull(sb, MetricsTable.decodeString(""));
                    StrBuilder.appendIfNotNull(sb, "");
                    StrBuilder.appendIfNotNull(sb, url);
                    StrBuilder.appendIfNotNull(sb, "");
                } else {
                    String url = resourceWriter.writeResource(imgBytes,
                            ResourceType.ENCODED_IMAGE,
                            AffineMatrix2.decode("") + (++imageCounter) + MetricsTable.decodeString(""));
                    StrBuilder.appendIfNotNull(sb, AffineMatrix2.decode(""));
                    StrBuilder.appendIfNotNull(sb, "");
                    StrBuilder.appendIfNotNull(sb, url);
                    StrBuilder.appendIfNotNull(sb, "");
                }
            } else {
                // Embed the image bytes inline
                StrBuilder.appendIfNotNull(sb, MetricsTable.decodeString(""));
                StrBuilder.appendIfNotNull(sb, dataUrlMime);
                StrBuilder.appendIfNotNull(sb, AffineMatrix2.decode(""));
                // The whole image is Base64 encoded inline, so the markup grows by about four
                // characters for every three image bytes.
                StrBuilder.appendIfNotNull(sb, DataConverter.toBase64(imgBytes) + "");
            }
            // The size from the image settings is written after the image source.
            StrBuilder.appendIfNotNull(sb, StringUtils2.format(MetricsTable.decodeString(""),
                    FloatUtils.formatFloatPlain(w, culture), FloatUtils.formatFloatPlain(h, culture)));
            StrBuilder.appendIfNotNull(sb, AffineMatrix2.decode(""));
            StrBuilder.appendIfNotNull(sb, MetricsTable.decodeString(""));
            return sb.toString();
        } finally {
            // The bitmap is released even when encoding throws; in the copy branches this is the
            // new bitmap, otherwise the decoder's.
            if (bp != null) bp.dispose();
        }
    }

    /**
     * Formats the points of a path as coordinate pairs.
     */
    private static String renderTextPositions(ClipHandler page, PathPointOp textBlock) {
        // Each point becomes one formatted coordinate pair; an empty point list yields an empty
        // string.
        StringBuilder result = new StringBuilder("");

        for (int i = 0; i < textBlock.getPoints().size(); i++) {
            Point4 pos = (Point4) textBlock.getPoints().get(i);
            String format = AffineMatrix2.decode("");
            Object[] args = new Object[2];
            args[0] = FloatUtils.formatFloatPlain(pos.getX(), culture);
            // The y value passes through toPageCoordinate, which returns it unchanged.
            args[1] = FloatUtils.formatFloatPlain(toPageCoordinate(page, pos.getY()), culture);

            StrBuilder.appendIfNotNull(result, StringUtils2.format(format, args));
        }

        return result.toString();
    }

    /**
     * Renders the segments of a path group.
     */
    private static String renderPathGroup(int beyondFirst, ClipHandler page, ImageOp2 group) {
        // Only the first segment of a group at index 0 is written without a delimiter; for a group
        // of three at index 0 the flags are false, true, true, and at index 2 they are all true.
        SvgMarkupWriter writer = new SvgMarkupWriter();
        boolean delimited = beyondFirst != 0;
        for (PathStyle ps : (Iterable<PathStyle>) group.getStyles()) {
            writer.appendSegment(ps.getKind(), ps.getFirstPoint(), ps.getSecondPoint(), ps.getThirdPoint(), delimited);
            delimited = true;
        }
        return writer.build();
    }

    /**
     * Renders the content of a node as an SVG group.
     */
    private String renderPage(ClipHandler page, PdfContentNode node, int level) {
        // The clip path definition goes into defs before the group is written, and its own
        // geometry is rendered with renderToImage false so that only path data is produced.
        if (node.getClip() != null && node.getClip().getCount() > 0) {
            patternCounter++;
            defs = StringUtils2.concat2(defs,
                    StringUtils2.format(AffineMatrix2.decode(""), indent(level + 1), "" + patternCounter));
            defs = StringUtils2.concat2(defs, renderShape(page, node.getClip(), false, level + 2));
            defs = StringUtils2.concat2(defs, StringUtils2.format(MetricsTable.decodeString(""), indent(level + 1)));
        }
        // The group start tag is finished before any child is rendered, so the transform and clip
        // reference stay on the group element.
        SvgMarkupWriter writer = new SvgMarkupWriter();
        writer.newLine().indent(level).openGroup();
        if (node.getTransform() != null) {
            writer.appendTransform(node.getTransform());
        }
        if (node.getClip() != null && node.getClip().getCount() > 0) {
            // The clip reference reads patternCounter at this point to build the id it refers to.
            writer.append(StringUtils2.format(AffineMatrix2.decode(""), "" + patternCounter));
        }
        writer.finish();
        // Each child is checked against every type with separate ifs, not else-if, and rendered
        // one level deeper.
        for (int i = 0; i < node.getCount(); i++) {
            if (node.getItem(i) instanceof PathSegmentNode) {
                writer.append(renderPathBlock(i, page, (PathSegmentNode) node.getItem(i), level + 1));
            }
            if (node.getItem(i) instanceof DrawItem) {
                writer.append(renderShape(page, (DrawItem) node.getItem(i), true, level + 1));
            }
            if (node.getItem(i) instanceof PathPointOp) {
                writer.append(renderTextBlock(page, (PathPointOp) node.getItem(i), level + 1));
            }
            if (node.getItem(i) instanceof PdfTextRun) {
                writer.append(renderTextElement(page, (PdfTextRun) node.getItem(i), level + 1));
            }
            if (node.getItem(i) instanceof PdfContentNode) {
                // Nested content groups recurse, and each nesting adds one indentation level.
                writer.append(renderPage(page, (PdfContentNode) node.getItem(i), level + 1));
            }
            if (node.getItem(i) instanceof PdfImage2) {
                writer.append(renderImage((PdfImage2) node.getItem(i), level + 1));
            }
            // An exception from a form element is printed and that element is skipped, so the
            // remaining children are still rendered.
            if (node.getItem(i) instanceof FontResourceRef) {
                try {
                    writer.append(renderFormElement(page, (FontResourceRef) node.getItem(i), true, level + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The closing tag is indented to the same level as the group's opening tag.
        writer.newLine().indent(level).closeElement();
        return writer.build();
    }

    /**
     * Renders a form element as a shape.
     */
    private String renderFormElement(ClipHandler page, FontResourceRef element,
                                     boolean renderToImage, int level) throws Exception {
        // The form element's points and point types are wrapped in a single point list inside a
        // new shape drawn with the element's pen, and renderShape does the rest.
        PathPointOp textBlock = new PathPointOp(element.points, element.pointTypes);
        DrawItem shape = new DrawItem(element.pen);
        shape.add(textBlock);
        return renderShape(page, shape, renderToImage, level);
    }

    /**
     * Renders a shape element into SVG markup.
     */
    private String renderShape(ClipHandler page, DrawItem shape,
                               boolean renderToImage, int level) {

        // The result starts with an indented opening tag; paint attributes, clip, path data and
        // transform follow in that order.
        StrBuilder result = new StrBuilder("");

        result.append2(StringUtils2.format(AffineMatrix2.decode(""), indent(level)));

        // Stroke, fill and opacity attributes are written only when renderToImage is true; clip
        // geometry is rendered with false, so it carries path data and transform only.
        if (renderToImage) {
            float strokeOpacity = 1.0f;
            float opacity = 1.0f;

            // Stroke attributes come from the pen's brush; a null pen or brush takes the else
            // branch below.
            if (shape.getPen() != null && shape.getPen().getBrush() != null) {

                if (shape.getPen().getBrush() instanceof ColoredAnnotation &&
                        ((ColoredAnnotation) shape.getPen().getBrush()).getColor() != null) {
                    ColoredAnnotation brush = (ColoredAnnotation) shape.getPen().getBrush();
                    // The stroke color is written from the hex of its R, G and B components, with
                    // no alpha.
                    result.append2(MetricsTable.decodeString("")
                            + HexFormat.toHex(brush.getColor().getR())
                            + HexFormat.toHex(brush.getColor().getG())
                            + HexFormat.toHex(brush.getColor().getB())
                            + "");
                    result.append2(StringUtils2.format(AffineMatrix2.decode(""), shape.getPen().getWidth()));
                    // An alpha of 1 is treated as opaque (1.0); any other alpha is divided by 255,
                    // so 128 gives about 0.502 and 255 gives 1.0.
                    strokeOpacity = brush.getColor().getA() != 1 ? brush.getColor().getA() / 255.0f : 1.0f;
                    // Line join values 1 and 2 each add an attribute; any other value adds
                    // nothing.
                    switch (shape.getPen().getLineJoin()) {
                        case 1:
                            result.append2(MetricsTable.decodeString(""));
                            break;
                        case 2:
                            result.append2(AffineMatrix2.decode(""));
                            break;
                        default:
                            break;
                    }
                    // The dash values are written in order, with a separator before each value
                    // after the first, using DataConverter.floatToString.
                    if (shape.getPen().getDashPattern().length > 0) {
                        result.append2(MetricsTable.decodeString(""));
                        for (int i = 0; i < shape.getPen().getDashPattern().length; i++) {
                            if (i > 0) result.append2("");
                            result.append2(DataConverter.floatToString(shape.getPen().getDashPattern()[i]));
                        }
                        result.append2("");
                    }
                } else if (shape.getPen().getBrush() instanceof GradientPaint) {
                    GradientPaint brush = TypeUtil.cast(shape.getPen().getBrush(), GradientPaint.class);
                    // The id is the current length of defs plus one, for example 121 when defs
                    // holds 120 characters; each definition appended makes defs longer, so the
                    // next id computed this way is larger.
                    String uid = Integer.toString(defs.length() + 1);

                    String linearGrad = indent(1)
                            + AffineMatrix2.decode("");

                    String gradientStops;
                    // When the brush has a matrix, its M00, M12, M21, M22, OffsetX and OffsetY
                    // values are written, in that order, as a gradient transform.
                    if (brush.getMatrix() != null) {
                        gradientStops = StringUtils2.concat2(linearGrad,
                                StringUtils2.format(MetricsTable.decodeString(""),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getM00(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM12(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getM21(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM22(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetX(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetY(), culture)));
                    } else {
                        gradientStops = linearGrad;
                    }
                    // The id, the gradient rectangle's left, top and height, a start color stop,
                    // an end color stop and the closing tag are appended in that order.
                    gradientStops = StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2(gradientStops,
                                    StringUtils2.format(AffineMatrix2.decode(""),
                                    uid,
                                    FloatUtils.formatFloatPlain(brush.getGradientRect().getLeft(), culture), FloatUtils.formatFloatPlain(brush.getGradientRect().getTop(), culture),
                                    FloatUtils.formatFloatPlain(brush.getGradientRect().getHeight(), culture))),
                            StringUtils2.format(MetricsTable.decodeString(""),
                                    indent(2), formatColor(brush.getStartColor()))),
                            StringUtils2.format(AffineMatrix2.decode(""),
                                    indent(2), formatColor(brush.getEndColor()))),
                            StringUtils2.format(MetricsTable.decodeString(""),
                                    indent(1)));

                    // The gradient is added to defs and the stroke refers to it by the same id.
                    defs = StringUtils2.concat2(defs, gradientStops + "\n");
                    result.append2(StringUtils2.format(AffineMatrix2.decode(""), uid));
                } else if (shape.getPen().getBrush() instanceof AlphaEffect) {
                    // The pattern is sized to the image's own width and height, read from its
                    // header by ImageFormatReader.
                    AlphaEffect brush = TypeUtil.cast(shape.getPen().getBrush(), AlphaEffect.class);
                    KeyType imageInfo = ImageFormatReader.readImageInfo(brush.getImageData());
                    PdfRectangle2 rect = new PdfRectangle2(0.0f, 0.0f, imageInfo.getWidth(), imageInfo.getHeight());
                    String uid = Integer.toString(defs.length() + 1);
                    StringBuilder pattern = new StringBuilder();
                    StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(pattern, indent(1)), MetricsTable.decodeString(""));
                    if (brush.getMatrix() != null) {
                        StrBuilder.appendFormatTo(pattern, AffineMatrix2.decode(""),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getM00(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM12(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getM21(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM22(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetX(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetY(), culture));
                    }
                    StrBuilder.appendFormatTo(pattern, MetricsTable.decodeString(""), uid, FloatUtils.formatFloatPlain(rect.getWidth(), culture), FloatUtils.formatFloatPlain(rect.getHeight(), culture));
                    StrBuilder.appendFormatTo(pattern, AffineMatrix2.decode(""), indent(2));
                    StrBuilder.appendIfNotNull(pattern, MetricsTable.decodeString(""));
                    StrBuilder.appendIfNotNull(pattern, StringUtils2.format(AffineMatrix2.decode(""),
                            FloatUtils.formatFloatPlain(rect.getWidth(), culture), FloatUtils.formatFloatPlain(rect.getHeight(), culture)));
                    // The pattern image follows the same rule as renderImage: an external resource
                    // when a writer is set, inline Base64 otherwise.
                    if (resourceWriter != null) {
                        String url = resourceWriter.writeResource(brush.getImageData(), ResourceType.IMAGE,
                                MetricsTable.decodeString("") + (++imageCounter) + "");
                        StrBuilder.appendIfNotNull(pattern, AffineMatrix2.decode(""));
                        StrBuilder.appendIfNotNull(pattern, "");
                        StrBuilder.appendIfNotNull(pattern, url);
                        StrBuilder.appendIfNotNull(pattern, "");
                    } else {
                        StrBuilder.appendIfNotNull(pattern, MetricsTable.decodeString(""));
                        StrBuilder.appendIfNotNull(pattern, AffineMatrix2.decode(""));
                        StrBuilder.appendIfNotNull(pattern, MetricsTable.decodeString(""));
                        StrBuilder.appendIfNotNull(pattern, DataConverter.toBase64(brush.getImageData()) + "");
                    }
                    StrBuilder.appendIfNotNull(pattern, AffineMatrix2.decode(""));
                    StrBuilder.appendIfNotNull(StrBuilder.appendFormatTo(pattern, MetricsTable.decodeString(""), indent(1)),
                            "\n");
                    // The finished pattern is appended to defs before the stroke refers to it by
                    // id.
                    defs = StringUtils2.concat2(defs, pattern.toString());
                    StrBuilder.formatStatic(result, AffineMatrix2.decode(""), uid);
                } else {
                    // Any other brush type adds no stroke attributes and leaves the stroke opaque.
                    strokeOpacity = 1.0f;
                }
            } else {
                // With no pen or no pen brush, a fixed attribute string is written in place of
                // stroke attributes.
                result.append2(MetricsTable.decodeString(""));
                strokeOpacity = 1.0f;
            }

            // Fill attributes come from the shape's own brush, handled in the same three ways as
            // the stroke.
            if (shape.getBrush() != null) {
                if (shape.getBrush() instanceof ColoredAnnotation) {
                    String hexColor = StringUtils2.format(AffineMatrix2.decode(""), HexFormat.toHex(((ColoredAnnotation) shape.getBrush()).getColor().getR()), HexFormat.toHex(((ColoredAnnotation) shape.getBrush()).getColor().getG()), HexFormat.toHex(((ColoredAnnotation) shape.getBrush()).getColor().getB()));
                    result.append2(hexColor);
                    // Uses the same alpha mapping as the stroke: 1 gives 1.0, anything else is
                    // divided by 255.
                    opacity = ((ColoredAnnotation) shape.getBrush()).getColor().getA() != 1 ? ((ColoredAnnotation) shape.getBrush()).getColor().getA() / 255.0f : 1.0f;
                    // Fill mode 0 and fill mode 1 each add their own attribute; any other value
                    // adds nothing.
                    switch (shape.getFillMode()) {
                        case 0:
                            result.append2(AffineMatrix2.decode(""));
                            break;
                        case 1:
                            result.append2(MetricsTable.decodeString(""));
                            break;
                        default:
                            break;
                    }
                } else if (shape.getBrush() instanceof GradientPaint) {
                    GradientPaint brush = TypeUtil.cast(shape.getBrush(), GradientPaint.class);
                    // The id is the defs length plus a random integer from 0 to 9999.
                    String uid = Integer.toString(defs.length() + (int) (Math.random() * 10000.0));
                    String pattern = indent(1) + MetricsTable.decodeString("");
                    if (brush.getMatrix() != null) {
                        pattern = StringUtils2.concat2(pattern, StringUtils2.format(AffineMatrix2.decode(""), FloatUtils.formatFloatPlain(brush.getMatrix().getM00(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM12(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getM21(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM22(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetX(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetY(), culture)));
                    }
                    // An angle of 0 is replaced with 360 on the brush object itself, so the change
                    // persists after rendering.
                    if (brush.getAngle() == 0.0) {
                        brush.setAngle(360.0);
                    }
                    // ang is the angle minus 180; for the default of 360, ang is 180 and the
                    // second branch gives x1 = 0, y1 = 0, x2 = cos 0 = 1, y2 = sin 0 = 0, a
                    // left-to-right vector.
                    double ang = brush.getAngle() - 180.0;
                    double y1 = 0.0;
                    double x1;
                    double x2;
                    double y2;
                    // 0.017453292519943295 converts degrees to radians
                    if (ang >= 0.0 && ang <= 90.0) {
                        y2 = 0.0;
                        x1 = Math.cos(ang * 0.017453292519943295);
                        y1 = Math.sin(ang * 0.017453292519943295);
                        x2 = 0.0;
                    } else if (ang > 90.0 && ang <= 180.0) {
                        y1 = 0.0;
                        x2 = Math.cos((180.0 - ang) * 0.017453292519943295);
                        y2 = Math.sin((180.0 - ang) * 0.017453292519943295);
                        x1 = 0.0;
                    } else if (ang > 180.0 && ang <= 270.0) {
                        y1 = 0.0;
                        x2 = Math.cos((ang - 180.0) * 0.017453292519943295);
                        y2 = Math.sin((ang - 180.0) * 0.017453292519943295);
                        x1 = 0.0;
                    } else {
                        // Reached for ang below 0 or above 270; y1 keeps its initial 0, and for an
                        // angle of 90 (ang -90) x1 ≈ 0 and x2 = |sin(-90°)| = 1.
                        y2 = 0.0;
                        x1 = Math.cos(ang * 0.017453292519943295);
                        x2 = Math.abs(Math.sin(ang * 0.017453292519943295));
                    }
                    // The id is followed by the four vector coordinates x1, y1, x2, y2, formatted
                    // with the fixed culture.
                    pattern = StringUtils2.concat2(pattern, StringUtils2.format(MetricsTable.decodeString(""), uid, DoubleFormatter.format(x1, culture), DoubleFormatter.format(y1, culture), DoubleFormatter.format(x2, culture), DoubleFormatter.format(y2, culture)));
                    // Explicit color stops are each written with their color and position; without
                    // them, only the start and end colors are written, from their R, G and B
                    // components.
                    if (brush.getColorStops() != null) {
                        for (int i = 0; i < brush.getColorStops().length; i++) {
                            pattern = StringUtils2.concat2(pattern, StringUtils2.format(AffineMatrix2.decode(""), indent(2), formatColor(brush.getColorStops()[i].getColor()), brush.getColorStops()[i].getPosition()));
                        }
                    } else {
                        pattern = StringUtils2.concat2(StringUtils2.concat2(pattern,
                                StringUtils2.format(MetricsTable.decodeString(""), brush.getStartColor().getR() + "" + brush.getStartColor().getG() + "" + brush.getStartColor().getB())),
                                StringUtils2.format(AffineMatrix2.decode(""), brush.getEndColor().getR() + "" + brush.getEndColor().getG() + "" + brush.getEndColor().getB()));
                    }
                    String closedPattern = StringUtils2.concat2(pattern, StringUtils2.format(MetricsTable.decodeString(""), indent(1)));
                    // The gradient is appended to defs before the fill refers to it by id.
                    defs = StringUtils2.concat2(defs, closedPattern + "\n");

                    result.append2(StringUtils2.format(AffineMatrix2.decode(""), uid));
                } else if (shape.getBrush() instanceof AlphaEffect) {
                    AlphaEffect brush = TypeUtil.cast(shape.getBrush(), AlphaEffect.class);
                    // The image brush's opacity replaces both the stroke opacity and the fill
                    // opacity set earlier.
                    strokeOpacity = brush.getOpacity();
                    opacity = brush.getOpacity();
                    KeyType imageInfo = ImageFormatReader.readImageInfo(brush.getImageData());
                    PdfRectangle2 rect = new PdfRectangle2(0.0f, 0.0f, imageInfo.getWidth(), imageInfo.getHeight());
                    String uid = Integer.toString(defs.length() + 1);
                    StringBuilder pattern = new StringBuilder();
                    StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(pattern, indent(1)), MetricsTable.decodeString(""));
                    if (brush.getMatrix() != null) {
                        StrBuilder.appendFormatTo(pattern, AffineMatrix2.decode(""),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getM00(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM12(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getM21(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getM22(), culture),
                                FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetX(), culture), FloatUtils.formatFloatPlain(brush.getMatrix().getOffsetY(), culture));
                    }
                    StrBuilder.appendFormatTo(pattern, MetricsTable.decodeString(""), uid, FloatUtils.formatFloatPlain(rect.getWidth(), culture), FloatUtils.formatFloatPlain(rect.getHeight(), culture));
                    StrBuilder.appendFormatTo(pattern, AffineMatrix2.decode(""), indent(2));
                    StrBuilder.appendIfNotNull(pattern, MetricsTable.decodeString(""));
                    StrBuilder.appendIfNotNull(pattern, StringUtils2.format(AffineMatrix2.decode(""),
                            FloatUtils.formatFloatPlain(rect.getWidth(), culture), FloatUtils.formatFloatPlain(rect.getHeight(), culture)));
                    if (resourceWriter != null) {
                        String url = resourceWriter.writeResource(brush.getImageData(), ResourceType.IMAGE,
                                MetricsTable.decodeString("") + (++imageCounter) + "");
                        StrBuilder.appendIfNotNull(pattern, AffineMatrix2.decode(""));
                        StrBuilder.appendIfNotNull(pattern, "");
                        StrBuilder.appendIfNotNull(pattern, url);
                        StrBuilder.appendIfNotNull(pattern, "");
                    } else {
                        StrBuilder.appendIfNotNull(pattern, MetricsTable.decodeString(""));
                        StrBuilder.appendIfNotNull(pattern, AffineMatrix2.decode(""));
                        StrBuilder.appendIfNotNull(pattern, MetricsTable.decodeString(""));
                        StrBuilder.appendIfNotNull(pattern, DataConverter.toBase64(brush.getImageData()) + "");
                    }
                    StrBuilder.appendIfNotNull(pattern, AffineMatrix2.decode(""));
                    StrBuilder.appendIfNotNull(StrBuilder.appendFormatTo(pattern, MetricsTable.decodeString(""), indent(1)),
                            "\n");
                    defs = StringUtils2.concat2(defs, pattern.toString());
                    StrBuilder.formatStatic(result, AffineMatrix2.decode(""), uid);
                } else {
                    // Any other fill brush type adds no fill attributes and leaves the fill
                    // opaque.
                    opacity = 1.0f;
                }
            } else {
                // With no fill brush, a fixed attribute string is written and the fill counts as
                // opaque.
                result.append2(MetricsTable.decodeString(""));
                opacity = 1.0f;
            }

            // Equal non-opaque values are written as one combined attribute; otherwise each
            // non-opaque value gets its own, so stroke 0.5 with fill 0.5 gives one attribute, and
            // stroke 1.0 with fill 0.5 gives only the fill attribute.
            if (strokeOpacity == opacity && opacity != 1.0f) {
                result.append2(StringUtils2.format(AffineMatrix2.decode(""), opacity));
            } else {
                if (strokeOpacity != 1.0f) result.append2(StringUtils2.format(MetricsTable.decodeString(""), FloatUtils.formatFloatPlain(strokeOpacity, culture)));
                if (opacity != 1.0f) result.append2(StringUtils2.format(AffineMatrix2.decode(""), FloatUtils.formatFloatPlain(opacity, culture)));
            }
        }
        // Clipping applies whether or not paint is rendered; the counter is incremented once and
        // the same value is used for both the reference and the definition id before the clip
        // geometry is rendered recursively.
        if (shape.getClip() != null) {
            patternCounter++;
            result.append2(StringUtils2.format(MetricsTable.decodeString(""), patternCounter));
            defs = StringUtils2.concat2(defs, StringUtils2.format(AffineMatrix2.decode(""), indent(level + 1), patternCounter));
            defs = StringUtils2.concat2(defs, renderShape(page, shape.getClip(), false, level + 2));
            defs = StringUtils2.concat2(defs, StringUtils2.format(MetricsTable.decodeString(""), indent(level + 1)));
        }
        // Ends the attribute section and starts the path data, which the loop below fills.
        result.append2(AffineMatrix2.decode(""));

        // Items inside a figure are numbered from 0 within that figure, so each figure's first
        // item starts a new subpath; loose items use their index within the shape.
        for (int i = 0; i < shape.getCount(); i++) {
            if (shape.getItem(i) instanceof PathFigure) {
                PathFigure segment = (PathFigure) shape.getItem(i);
                PathFigure prevseg = null;
                if (i > 0) prevseg = (PathFigure) shape.getItem(i - 1);
                if (prevseg != null && prevseg.isClosed()) {
                }
                for (int j = 0; j < segment.getCount(); j++) {
                    if (segment.getItem(j) instanceof PathSegmentNode) {
                        result.append2(renderPathElement(j, page, (PathSegmentNode) segment.getItem(j)));
                    }
                    if (segment.getItem(j) instanceof PathPointOp) {
                        result.append2(renderPathSegments(j, page, (PathPointOp) segment.getItem(j)));
                    }
                    if (segment.getItem(j) instanceof ImageOp2) {
                        result.append2(renderPathGroup(j, page, (ImageOp2) segment.getItem(j)));
                    }
                }
                // A closed figure appends a close command after its last item.
                if (segment.isClosed()) result.append2(MetricsTable.decodeString(""));
            } else {
                if (shape.getItem(i) instanceof PathSegmentNode) {
                    result.append2(renderPathElement(i, page, (PathSegmentNode) shape.getItem(i)));
                }
                if (shape.getItem(i) instanceof PathPointOp) {
                    result.append2(renderPathSegments(i, page, (PathPointOp) shape.getItem(i)));
                }
                if (shape.getItem(i) instanceof ImageOp2) {
                    result.append2(renderPathGroup(i, page, (ImageOp2) shape.getItem(i)));
                }
            }
        }

        result.append2("");
        // A shape transform is written from M00, M10, M01, M11, Tx and Ty, in that order, after
        // the path data.
        if (shape.getTransform() != null) {
            result.append2(StringUtils2.format(AffineMatrix2.decode(""), FloatUtils.formatFloatPlain(shape.getTransform().getM00(), culture), FloatUtils.formatFloatPlain(shape.getTransform().getM10(), culture),
                    FloatUtils.formatFloatPlain(shape.getTransform().getM01(), culture),
                    FloatUtils.formatFloatPlain(shape.getTransform().getM11(), culture),
                    FloatUtils.formatFloatPlain(shape.getTransform().getTx(), culture),
                    FloatUtils.formatFloatPlain(shape.getTransform().getTy(), culture)));
        }
        result.append2(MetricsTable.decodeString(""));
        return result.toString();
    }

    /**
     * Renders a single path segment.
     */
    private static String renderPathElement(int i, ClipHandler page, PathSegmentNode el) {
        // The delimiter flag is false only at index 0, so the first segment starts the path data
        // and later ones are separated from what precedes them.
        SvgMarkupWriter writer = new SvgMarkupWriter();
        writer.appendSegment(el.getStyle().getKind(), el.getStyle().getFirstPoint(), el.getStyle().getSecondPoint(), el.getStyle().getThirdPoint(), i != 0);
        return writer.build();
    }

    /**
     * Renders the points of a path as move and line commands.
     */
    private static String renderPathSegments(int index, ClipHandler page, PathPointOp segment) {
        // Only the first point of the item at index 0 becomes a move; every other point is a line,
        // so three points at index 0 give move, line, line, and at index 2 they give three lines
        // that continue the current subpath.
        SvgMarkupWriter writer = new SvgMarkupWriter();
        for (int i = 0; i < segment.getPoints().size(); i++) {
            Point4 point = (Point4) segment.getPoints().get(i);
            if (index == 0 && i == 0) {
                writer.moveTo(point);
            } else {
                writer.lineTo(point);
            }
        }
        return writer.build();
    }

    /**
     * Renders a single path segment as a standalone element.
     */
    private static String renderPathBlock(int index, ClipHandler page, PathSegmentNode element, int level) {
        // The segment is wrapped in its own indented element with closing markup rather than
        // joining a shape's path data.
        StringBuilder builder = new StringBuilder(StringUtils2.format(MetricsTable.decodeString(""), indent(level)));
        StrBuilder.appendIfNotNull(builder, renderPathElement(index, page, element) + "");
        StrBuilder.appendIfNotNull(builder, AffineMatrix2.decode(""));
        StrBuilder.appendIfNotNull(builder, MetricsTable.decodeString(""));
        return builder.toString();
    }

    /**
     * Returns an indentation string of the given level.
     */
    private static String indent(int level) {
        // Each level adds four spaces, so level 3 gives twelve spaces and level 0 or a negative
        // level gives an empty string.
        String unit = "    ";
        String result = "";
        for (int i = 0; i < level; i++) result = StringUtils2.concat2(result, unit);
        return result;
    }

    /**
     * Renders a path built from a list of points.
     */
    private static String renderTextBlock(ClipHandler page, PathPointOp seg, int level) {
        // The point list is written as one indented element with all its coordinate pairs in a
        // single attribute.
        StringBuilder sb = new StringBuilder("");
        sb.append(StringUtils2.format(MetricsTable.decodeString(""),
                indent(level), renderTextPositions(page, seg)));
        sb.append("");
        sb.append(AffineMatrix2.decode(""));
        sb.append(MetricsTable.decodeString(""));
        return sb.toString();
    }

    /**
     * Writes the embedded fonts that have not been written yet.
     */
    private String renderDefs(Hashtable<String, FontSizedMetrics> fonts, int level) throws Exception {
        // Returns an empty string for a null or empty map; otherwise writes one font entry for
        // each key not yet in writtenFonts.
        String s;
        if (fonts != null && fonts.size() != 0) {
            StringBuilder builder = new StringBuilder();
            // Hashtable iteration order is unspecified, so the order of font entries in the output
            // may vary.
            for (Map.Entry<String, FontSizedMetrics> entry : fonts.entrySet()) {
                if (!writtenFonts.containsKey(entry.getKey())) {
                    // The key is recorded before it is written, so a later call on the same
                    // exporter skips this font.
                    writtenFonts.put(entry.getKey(), entry.getKey());
                    StrBuilder.appendIfNotNull(builder, "\n" + indent(level) + AffineMatrix2.decode(""));
                    StrBuilder.appendIfNotNull(builder, entry.getKey());
                    StrBuilder.appendIfNotNull(builder, MetricsTable.decodeString(""));
                    // The font data is converted by FontDataConverter and Base64 encoded inline;
                    // an exception here propagates to buildSvg, which prints it.
                    StrBuilder.appendIfNotNull(builder, DataConverter.toBase64(FontDataConverter.convert(entry.getValue().getFontStyle().getFontData())));
                    StrBuilder.appendIfNotNull(builder, AffineMatrix2.decode(""));
                    // Italic and bold fonts each get an extra attribute before the entry is
                    // closed.
                    if (entry.getValue().getFontStyle().isItalic()) {
                        StrBuilder.appendIfNotNull(builder, MetricsTable.decodeString(""));
                    }
                    if (entry.getValue().getFontStyle().isBold()) {
                        StrBuilder.appendIfNotNull(builder, AffineMatrix2.decode(""));
                    }
                    StrBuilder.appendIfNotNull(builder, MetricsTable.decodeString(""));
                }
            }
            s = builder.toString();
        } else {
            s = "";
        }
        return s;
    }

    /**
     * Renders a single-position text element.
     */
    private String renderTextElement(ClipHandler page, PdfTextRun element,
                                     int level) {
        // Hidden runs, and runs whose text contains the decoded marker string, produce no markup
        // at all.
        if (element.isHidden() ||
                element.getText().contains(AffineMatrix2.decode("")))
            return "";
        SvgMarkupWriter writer = new SvgMarkupWriter();
        writer.newLine().indent(level).openText();
        PdfObjectWriter objWriter = writer.styleWriter();
        // The style list starts with the run's color, then the font family and style flags are
        // added.
        objWriter.appendObject(element.getColor());
        int fontSize = (int) (element.getFont().getSize() + 0.5);
        // A font that is not embedded is referred to by its own name; an embedded font is referred
        // to by a generated name and its data is written later in the definitions block.
        if (!element.getFont().getFontStyle().isEmbedded()) {
            objWriter.appendStringValue(element.getFont().getFontName());
        } else {
            // Embedded fonts are referenced by a generated name and written later
            if (!nameMap.containsKey(element.getFont().getFontName())) {
                // The first time an embedded font name appears, it gets a name built from
                // imagePrefix and the shared resourceCounter, and the font is queued in
                // pendingResources under that name.
                nameMap.put(element.getFont().getFontName(), StringUtils2.format(MetricsTable.decodeString(""), imagePrefix, resourceCounter++));
                pendingResources.put(nameMap.get(element.getFont().getFontName()), element.getFont());
            }
            objWriter.appendStringValue(nameMap.get(element.getFont().getFontName()));
        }

        // Bold, italic and strikeout each add their own style entry when set.
        if (element.getFont().isBold()) objWriter.appendNamedValue("");
        if (element.getFont().isItalic()) objWriter.appendLiteral("");
        if (element.getFont().getFontStyle().isStrikeout()) objWriter.appendBoolean(element.getFont().getFontStyle().isStrikeout());
        // The font size is written unrounded as its own style value.
        objWriter.finish().appendAttribute("", element.getFont().getSize());
        // Text containing a space gets one extra style entry.
        if (!(element.getText().indexOf(" ") < 0)) {
            objWriter.append(AffineMatrix2.decode(""));
        }
        if (element.getTransform() != null) {
            writer.appendTransform(element.getTransform());
        }
        Color3 fillColor = element.getColor();
        // Alpha from 0 to 254 writes an opacity of alpha divided by 255, so 51 gives 0.2; an alpha
        // of 255 writes nothing.
        if (fillColor.getA() >= 0 && fillColor.getA() < 255) {
            writer.appendAttribute(MetricsTable.decodeString(""), fillColor.getA() / 255f);
        }
        // The run's document state gives x and y; y passes through toPageCoordinate unchanged.
        writer.appendAttribute("", element.getDocState().getX()).appendAttribute("", toPageCoordinate(page, element.getDocState().getY()));
        // Character and word spacing are written only when nonzero.
        if (element.getCharSpacing() != 0f) {
            writer.appendAttribute(AffineMatrix2.decode(""), element.getCharSpacing());
        }
        if (element.getWordSpacing() != 0f) {
            writer.appendAttribute(MetricsTable.decodeString(""), element.getWordSpacing());
        }
        // The start tag is finished, then the text is written and the element closed.
        writer.finish().appendText(element.getText()).closeElement();
        return writer.build();
    }

    /**
     * Maps a y-coordinate to the page; it is currently passed through unchanged.
     */
    private static float toPageCoordinate(ClipHandler page, float y) {
        // Every caller gets back the y value it passed in.
        return y;
    }

    /**
     * Formats a color as a hex RGB string.
     */
    private static String formatColor(Color3 color) {
        // The three hex components are concatenated with no prefix or separator, and alpha is
        // ignored.
        return "" + HexFormat.toHex(color.getR()) + HexFormat.toHex(color.getG()) + HexFormat.toHex(color.getB());
    }

    public float getCustomHeight() {
        return customHeight;
    }

    public PdfConvertOptions getConvertOptions() {
        return convertOptions;
    }

    public float getCustomWidth() {
        return customWidth;
    }

    public void setWriteHeader(boolean writeHeader) {
        this.writeHeader = writeHeader;
    }

    public void setCustomWidth(float customWidth) {
        this.customWidth = customWidth;
    }

    /**
     * Instance method for SVG conversion with custom settings.
     */
    public String buildSvg(ClipHandler[] sourcePages, boolean renderToImage,
                                 SymbolNameLookup props) {
        // The current culture is saved, replaced for the duration of the build and restored in
        // finally; if reading it fails, originalCulture stays null and nothing is restored.
        CultureInfo originalCulture = null;
        try {
            originalCulture = ContextManager.getInstance().getCurrentCulture();
            ContextManager.getInstance().setCurrentCulture(CultureInfo.getCultureByName(MetricsTable.decodeString("")));
            // In image mode a PageVisitor walks the first page before any measurement or
            // rendering.
            if (renderToImage) {
                PageVisitor pagePostProcessor = new PageVisitor();
                sourcePages[0].accept(pagePostProcessor);
            }

            // Extract page dimensions
            float pageWidth = sourcePages[0].getWidth();
            float pageHeight = sourcePages[0].getHeight();

            // A width below 300 becomes 600 and a height below 300 becomes 300, so a 200 by 200
            // page is treated as 600 by 300 for sizing and scaling.
            if (pageWidth < 300.0F) {
                pageWidth = 600.0F;
            }

            if (pageHeight < 300.0F) {
                pageHeight = 300.0F;
            }

            StringBuilder data = new StringBuilder();

            boolean isFormImagePdf = getConvertOptions().isFormImage();
            // This reduces to: not in form image mode, or props.emitSvgStart is set; the root
            // start tag and the footer both depend on it.
            boolean needSvgHeaderNode = (!isFormImagePdf) || (isFormImagePdf && props.emitSvgStart);

            if (needSvgHeaderNode) {
                // The two prologue strings are written only when the root element is also emitted.
                if (getWriteHeader()) {
                    StrBuilder.appendIfNotNull(data, AffineMatrix2.decode(""));
                    StrBuilder.appendIfNotNull(data, MetricsTable.decodeString(""));
                }

                StrBuilder.appendIfNotNull(data, AffineMatrix2.decode(""));

                // The counter is incremented first, so the first document in the process carries
                // 1.
                StrBuilder.appendIfNotNull(data.append(++svgIdCounter), "");

                // Size comes from props in form image mode, from the adjusted page size when
                // fixedPageSize is set, and otherwise from customWidth and customHeight, each
                // falling back to the page size when it is -1.
                if (isFormImagePdf && props.emitSvgStart) {
                    StrBuilder.appendFormatTo(data, MetricsTable.decodeString(""), props.width);
                    StrBuilder.appendFormatTo(data, AffineMatrix2.decode(""), props.height);
                } else if (fixedPageSize) {
                    StrBuilder.appendFormatTo(data, MetricsTable.decodeString(""), pageWidth, pageHeight);
                } else {
                    StrBuilder.appendFormatTo(data, AffineMatrix2.decode(""), customWidth == -1.0F ? pageWidth : customWidth);
                    StrBuilder.appendFormatTo(data, MetricsTable.decodeString(""), customHeight == -1.0F ? pageHeight : customHeight);
                }

                StrBuilder.appendIfNotNull(data, AffineMatrix2.decode(""));
            }

            String cont = "";
            // Only direct children that are content groups are rendered; any other item on the
            // page is skipped.
            for (int i = 0; i < sourcePages[0].getCount(); i++) {
                if (!(sourcePages[0].getItem(i) instanceof PdfContentNode)) continue;
                PdfContentNode contentLayer = (PdfContentNode) sourcePages[0].getItem(i);
                // Only the first item, and only when it has no transform, gets a default scale of
                // 4/3 on both axes; in form image mode it is also shifted by props.offsetY.
                if (contentLayer.getTransform() == null) {
                    if (i == 0) {
                        if (isFormImagePdf) {
                            contentLayer.setTransform(new AffineMatrix8(4.0f / 3.0f, 0, 0, 4.0f / 3.0f, 0f, props.offsetY));
                        } else {
                            contentLayer.setTransform(new AffineMatrix8(4.0f / 3.0f, 0, 0, 4.0f / 3.0f, 0f, 0));
                        }
                    }
                }

                // The scale is applied to the group's own transform, so it stays on the page
                // object; customWidth 1200 with a page width of 600 scales x by 2.
                if (customWidth != -1) {
                    contentLayer.getTransform().scale(customWidth / pageWidth, 1f);
                }
                if (customHeight != -1) {
                    contentLayer.getTransform().scale(1f, customHeight / pageHeight);
                }

                // Top-level groups are rendered at level 1, and their markup is collected before
                // the definitions block is assembled.
                cont = StringUtils2.concat2(cont, renderPage(sourcePages[0], contentLayer, 1));
            }

            String cont1 = cont;

            // The footer text follows the content and is written only when the root element is
            // emitted.
            if (appendFooter && needSvgHeaderNode) {
                cont1 = StringUtils2.concat2(cont,
                        MetricsTable.decodeString("") + PdfDocumentBase.getWatermarkText(false)
                        + AffineMatrix2.decode(""));
            }

            // The defs block is written only when definitions were collected.
            if (!StringUtils2.isNullOrEmpty(defs)) {
                // The definitions block is written only when defs is non-empty.
                StrBuilder.appendIfNotNull(data, indent(1) + MetricsTable.decodeString(""));
                // Embedded fonts are written before the other definitions.
                if (pendingResources != null && pendingResources.size() > 0) {
                    StrBuilder.appendIfNotNull(data, indent(2) + AffineMatrix2.decode(""));
                    try {
                        // A font failure is printed and the font block is still closed, so the
                        // remaining markup stays well formed.
                        StrBuilder.appendIfNotNull(data, renderDefs(pendingResources, 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    StrBuilder.appendIfNotNull(data, "\n" + indent(2) + MetricsTable.decodeString(""));
                }
                // Gradients, patterns and clip paths collected while rendering follow the fonts.
                StrBuilder.appendIfNotNull(data, defs);
                StrBuilder.appendIfNotNull(data, indent(1) + AffineMatrix2.decode(""));
            }
            // Content follows the definitions so that every reference already has its target
            // earlier in the output.
            StrBuilder.appendIfNotNull(data, cont1);
            // In form image mode the root closing tag is written only when props.emitSvgEnd is
            // set.
            if (!isFormImagePdf || isFormImagePdf && props.emitSvgEnd) {
                StrBuilder.appendIfNotNull(data, MetricsTable.decodeString(""));
            }

            return data.toString();
        } finally {
            // The culture is restored whether the build returns normally or throws.
            if (originalCulture != null) {
                ContextManager.getInstance().setCurrentCulture(originalCulture);
            }
        }
    }

    public void setCustomHeight(float customHeight) {
        this.customHeight = customHeight;
    }

    public void setConvertOptions(PdfConvertOptions convertOptions) {
        this.convertOptions = convertOptions;
    }

    public boolean getAppendFooter() {
        return appendFooter;
    }

    public void setAppendFooter(boolean appendFooter) {
        this.appendFooter = appendFooter;
    }

    /**
     * Builds the SVG with default lookup settings.
     *
     * @see #buildSvg(ClipHandler[], boolean, SymbolNameLookup)
     */
    public String buildSvgWithDefaults(ClipHandler[] sourcePages, boolean renderToImage) {
        // Uses a fresh SymbolNameLookup with its default field values.
        return buildSvg(sourcePages, renderToImage, new SymbolNameLookup());
    }

    /**
     * Whether to write the document header during conversion.
     */
    public boolean getWriteHeader() {
        return writeHeader;
    }
}
