package com.spire.pdf.packages;

/**
 Represents Annotation type.
 */
public enum AnnotationType {
    NONE, THREE_D, SOUND, TEXT, NOTE, POPUP, URI, WEB_LINK, FILE_LINK, FILE_LINK_WIDGET, DOCUMENT_LINK,
    ATTACHMENT, LINE, SQUARE, POLYGON, POLYLINE, FREE_TEXT, CARET, RUBBER_STAMP, WATERMARK, CUSTOM, REDACT,
    TEXT_MARKUP, Highlight, Underline, Squiggly, STRIKEOUT_WIDGET, HIGHLIGHT_MARKUP, UNDERLINE_MARKUP,
    SQUIGGLY_MARKUP, STRIKEOUT_MARKUP;

    /**
     * No valid annotation type.
     */
    public static final int TYPE_NONE = 0;

    /**
     * Represents textual comment.
     */
    public static final int TYPE_TEXT = 1;

    /**
     * Represents circle annotation.
     */
    public static final int TYPE_CIRCLE = 2;
    /**
     * Represents simple annotation.
     */
    public static final int TYPE_ANNOTATION = 3;

    /**
     * Represents widget annotation.
     */
    public static final int TYPE_WIDGET = 4;

    /**
     * Represents square annotation.
     */
    public static final int TYPE_SQUARE = 5;
    /**
     * Represents link annotation.
     */
    public static final int TYPE_LINK = 6;
    public final AnnotationContainer wrapped;

    private AnnotationType() {
        this(null);
    }

    private AnnotationType(AnnotationContainer wrapped) {
        this.wrapped = wrapped;
    }
}
