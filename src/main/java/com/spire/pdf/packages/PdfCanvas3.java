package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * The surface a page-description program draws on: it builds paths (moves,
 * lines, curves), fills and strokes them with the non-zero or the alternate
 * rule, keeps the content drawn and its graphics state and paint, loads the
 * program from text, a file or a stream, and hears of the state operations
 * that begin and end on it.
 */
public interface PdfCanvas3 {

    void lineTo(float x, float y);

    Document3 getDocumentInfo();

    void applyState(Shape2 shape);

    void handleNode(Shading shading);

    void flushAlternate();

    void flushNonZero();

    void paintDeferred();

    void paintAndReset();

    void flushContent();

    void resetContent();

    void discardContent();

    void drainContent();

    void strokeAlternate();

    void strokeNonZero();

    void fillAlternateAndPaint();

    void fillAlternateAndEnd();

    void fillNonZeroAndPaint();

    void renderContent(ContentSource byteSource);

    void moveTo(float x, float y);

    void appendMove(float x, float y);

    void curveTo(float startx, float starty, float endx, float endy);

    void appendCurveToDrawing(float startx, float starty, float endx, float endy, float x, float y);

    void flushDrawingBuffers();

    void flushBuffers();

    void disposePaint();

    GraphicsContext getCurrentContent();

    void loadText(String text);

    void loadFileContent(String path, ContentHandler contentHandler);

    void transformAndAppend(float r11, float r12, float r13, float r14, float r15, float r16);

    void loadStream(InputStream inputStream);

    void drawImage(InputStream imageData, ContentHandler handler);

    OperatorKind getResources();

    void refreshGraphicsState();

    int getWidth();

    int getHeight();

    DrawingSurface getDrawingSurface();

    void onActivate(StateOperation classState);

    void onDeactivate(StateOperation classState);

    void onAttach(StateOperation classState);

    void onDetach(StateOperation classState);

    void onFinish();

    boolean isCached();

    void captureSurface();

    void reloadSurface();

    void initGraphics();

    GraphicsState getGraphicsState();

    Brush2 getPaint();

    void setPaint(Brush2 paint);

    /**
     * Drops the soft mask, as a graphics state whose SMask is not a group asks. The canvas keeps
     * no soft mask (a mask group is drawn as it comes), so there is nothing held to drop.
     */
    default void gE() {
    }
}
