package com.spire.pdf.packages;

/// <summary>
/// Provides a context for accessing the parts of a <see cref="PdfDocumentWriter"/>.
/// </summary>
public class ContextAccessor {
    private PdfDocumentWriter owner;
    /**
     * Helper created for this context.
     */
    private ContextHelper helper;
    /// <summary>
    /// The counter returned by nextId.
    /// </summary>
    private int counter;

    /// <summary>
    /// Initializes a new instance of the <see cref="ContextAccessor"/> class.
    /// </summary>
    /// <param name="owner">The owner.</param>
    public ContextAccessor(PdfDocumentWriter owner) {
        this.owner = owner;
        this.helper = new ContextHelper(this);
    }

    /// <summary>
    /// Gets the text state of the context.
    /// </summary>
    public TextState getTextState() {
        return this.owner.getAnnotationWriter();
    }

    /// <summary>
    /// Gets the page tree of the context.
    /// </summary>
    public PdfMetadataStream getPageTree() {
        return this.owner.getEncryption();
    }

    /// <summary>
    /// Gets the font registry of the context.
    /// </summary>
    public ResourceDictionary3 getFontRegistry() {
        return this.owner.getPageResources();
    }

    /// <summary>
    /// Gets the image store of the context.
    /// </summary>
    public ImageStore getImageStore() {
        return this.owner.getXrefWriter();
    }

    /// <summary>
    /// Gets the color space of the context.
    /// </summary>
    public ColorSpace4 getColorSpace() {
        return this.owner.getPageWriter();
    }

    /// <summary>
    /// Gets the annotations of the context.
    /// </summary>
    public Annotations getAnnotations() {
        return this.owner.getPages();
    }

    /// <summary>
    /// Gets the outlines of the context.
    /// </summary>
    public Outlines getOutlines() {
        return this.owner.getResourceWriter();
    }

    /// <summary>
    /// Gets the resources of the context.
    /// </summary>
    public Resources2 getResources() {
        return this.owner.getPageTree();
    }

    /// <summary>
    /// Gets the bookmarks of the context.
    /// </summary>
    public Bookmarks getBookmarks() {
        return this.owner.getSettings();
    }

    /// <summary>
    /// Gets the helper of this context.
    /// </summary>
    public ContextHelper getHelper() {
        return this.helper;
    }

    /// <summary>
    /// Increments the counter and returns its new value.
    /// </summary>
    public int nextId() {
        return ++this.counter;
    }

    /// <summary>
    /// Gets the forms of the context.
    /// </summary>
    public Forms getForms() {
        return this.owner.getDictWriter();
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeString(Object s) {
        String p = (String) s;
        int f = p.length();
        char[] b = new char[f];
        int j = f - 1;
        while (j >= 0) {
            b[j] = (char) (p.charAt(j) ^ '$');
            int k = j - 1;
            if (k < 0) {
                break;
            }
            b[k] = (char) (p.charAt(k) ^ 'm');
            j = k - 1;
        }
        return new String(b);
    }
}
