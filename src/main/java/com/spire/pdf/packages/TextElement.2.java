package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class TextElement extends TextRunBase implements Renderable {
    private PdfTextRun textBlock;

    public TextElement(
            PdfCanvas3 canvas,
            String text,
            GlyphRef[] glyphRef,
            byte[] textBytes,
            int encodingError,
            double width,
            Hashtable properties,
            double lineHeight,
            Encoding encoding,
            double textHeight,
            double wordSpacing,
            GraphicsState2 state,
            boolean vertical,
            boolean fit, PdfPageProperties context, LayoutKind layout, boolean transparent) {
        super(
                canvas,
                text,
                glyphRef,
                textBytes,
                encodingError,
                width,
                properties,
                lineHeight,
                encoding,
                wordSpacing,
                state,
                vertical,
                fit,
                context,
                layout);
        if (!fit) {
            if (canvas == null)
                throw new NullPointerException(StringDecoder.decodeString(""));
            if (textBytes == null)
                throw new NullPointerException("bytes");
            DrawingSurface surface = (DrawingSurface) canvas.getDrawingSurface().deepClone();
            if (surface.getFontSize() < 0) surface.setFontSize(Math.abs(surface.getFontSize()));
            String fontFamily;
            if (getContext().getSubject() != null) fontFamily = getContext().getSubject();
            else fontFamily = "Times New Roman";
            float fontSize = fontSizeOf(canvas);
            boolean textMirrorHori = false;
            if (fontSize < 0) {
                textMirrorHori = true;
                fontSize = Math.abs(fontSize);
            }
            int flags = ColorUtil.toStyleFlags(getContext().getPageCount());
            PdfGraphicsProcessor processor = TypeUtil.cast(canvas, PdfGraphicsProcessor.class);
            FontInfo fontInfo = null;
            if (processor != null && processor.forceStroke && getContext().getSubject() != null && getContext() instanceof PdfFontImpl) {
                try {
                    if (TypeUtil.cast(getContext(), PdfFontImpl.class).getEncryption() != null) {
                        TextLayoutContext fontProgram = TypeUtil.cast(getContext(), PdfFontImpl.class).loadFontProgram();
                        fontInfo = new FontInfo(fontSize, flags, fontProgram);
                    }
                } catch (Exception e) {
                }
            }
            if (fontInfo == null) {
                if (layout != null) fontInfo = layout.getFont(fontFamily, fontSize, flags);
                else fontInfo = FontFactory.getInstance().getFont(fontFamily, fontSize, flags);
            }
            ColorValue foreground;
            ColorValue background;
            if (transparent) {
                foreground = new ColorValue(0, 2, 2, 2);
                background = new ColorValue(0, 2, 2, 2);
            } else {
                GraphicsState graphicsState = canvas.getGraphicsState();
                ByteState fillState = graphicsState.getFillState();
                ByteState strokeState = graphicsState.getStrokeState();
                foreground = ColorUtil.toColorValue(fillState,
                        (fillState.getValue() & 0xff) / 255.0);
                background = ColorUtil.toColorValue(strokeState,
                        (strokeState.getValue() & 0xff) / 255.0);
            }
            SizeVector bounds = fontInfo.measureStringBounds(text);
            if (width != 0) bounds.setWidth((float) width);
            fontInfo.getStyleFlags();
            textBlock = new PdfTextRun(
                    fontInfo,
                    background,
                    foreground,
                    defaultOrigin(canvas),
                    text, bounds,
                    (float) surface.getCharacterSpacing(),
                    (float) surface.getWordSpacing()
            );
            textBlock.setPrefix(spacesFor((float) wordSpacing));
            if (wordSpacing > 0) {
                textBlock.setSpacing((float) wordSpacing);
            }
            if (processor.isIgnoreBounds()) {
                textBlock.setSuffix(StyleKeys.decodeString(""));
            }
            if (canvas.getGraphicsState().hasClip()) {
            }
            AffineMatrix8 matrix8 = TypeUtil.cast(getBaseMetrics().getMatrix(), AffineMatrix8.class).copy();
            // a negative font size mirrors the text
            if (textMirrorHori) {
                if (fontSizeOf(canvas) < 0 && matrix8.getM00() < 0) {
                    matrix8.concatenate(new AffineMatrix8(-1, 0, 0, -1,
                            0, 0), 0);
                } else {
                    matrix8.concatenate(new AffineMatrix8(1, 0, 0, -1,
                            0, 0), 0);
                }
            }


            matrix8.concatenate(TypeUtil.cast(canvas.getGraphicsState().getTextState().getMatrix(), AffineMatrix8.class), 1);
            if (surface.getHorizontalScaling() != 100.0)
                matrix8.concatenate(new AffineMatrix8((float) (Math.abs(surface.getHorizontalScaling()) / 100.0), 0, 0, 1f,
                        0, 0), 0);
            // a pure translation is stored as an offset, anything else as a matrix
            if (matrix8.getM00() == 1 && matrix8.getM01() == 0 && matrix8.getM10() == 0 && matrix8.getM11() == 1) {
                textBlock.setTranslation(new Point4(matrix8.getTx(), matrix8.getTy()));
            } else {
                textBlock.setMatrix(matrix8);
            }
            textBlock.setTransparentText(transparent);
        }
    }

    private static void ignore(String message) {
    }

    private String spacesFor(float a) {
        String r = "";
        int nSpaces;
        if (a < 0) {
            nSpaces = (int) (-a / 400);
            if (nSpaces == 0)
                nSpaces = Math.round(-a / 300.0f);
            for (int i = 0; i < nSpaces; ++i)
                r += " ";
        }
        return r;
    }

    private float fontSizeOf(PdfCanvas3 canvas) {
        return (float) canvas.getDrawingSurface().getFontSize();
    }

    private double scaleFor(double x, PdfCanvas3 canvas) {
        return canvas.getDrawingSurface().getBaseMetrics().getScale() * x * canvas.getGraphicsState().getTextState().getScale();
    }

    private Point4 defaultOrigin(PdfCanvas3 canvas) {
        return new Point4(0, 0);
    }

    @Override
    public Object getElement() {
        return textBlock;
    }

    @Override
    public String toString() {
        return StringUtils2.format(StringDecoder.decodeString(""), getText(), measureWidth(), getTextHeight(),
                getBaseMetrics().getAscent(), getBaseMetrics().getDescent());
    }
}
