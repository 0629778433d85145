/*
 * Drives rendering of one metafile page. setPage wraps the page through PdfRawImage.forVisitor and
 * builds a MetafileRenderer chosen by the page info's type, with the page as its handler. A
 * listener goes to the renderer as its owner, or waits in pendingListener until a renderer exists;
 * getListener prefers the owner. renderPage draws the page onto a throwaway 1x1 bitmap and reports
 * failures to the listener. dispose releases the renderer and, when ownsPage is set, the page.
 */
package com.spire.pdf.packages;

public class PdfPageRenderer {

    private static final byte BYTE_TWO = 2;
    /**
     * 65280 is 0xFF00, 24576 is 0x6000 and 268435456 is 1 << 28.
     */
    private static final int HIGH_BYTE_MASK = 65280;
    private static final int FLAG_MASK = 24576;
    private static final int LEVEL_FOUR = 4;
    private static final int FLAG_BIT_28 = 268435456;
    private static final byte BYTE_FOUR = 4;
    private static int INT_TYPE_CODE = BufferAccess.sizeOf(int.class);
    private static int SHORT_TYPE_CODE = BufferAccess.sizeOf(short.class);
    private static int FLOAT_TYPE_CODE = BufferAccess.sizeOf(float.class);
    private EnhancedMetafile page;
    /**
     * Set when a page with unsupported info is assigned; only then does dispose also dispose the
     * page.
     */
    private boolean ownsPage;
    private AbstractCodecBase renderer;
    private boolean disposed;
    private PdfCanvasRenderer pendingListener;

    private PdfPageRenderer() {
    }

    /**
     * The page is set before the listener, so setListener finds the renderer that setPage created
     * and hands the listener straight to it.
     */
    public PdfPageRenderer(PdfCanvasRenderer listener, EnhancedMetafile visitor) {
        this();
        if (visitor == null) {
            throw new NullPointerException(NullCheckMessages.decode(""));
        }
        setPage(visitor);
        setListener(listener);
    }

    private void setPage(EnhancedMetafile visitor) {
        if (visitor == null) {
            throw new NullPointerException(PathFactory.xorDecode(""));
        }
        // Use new page only if it differs from the old one
        if (page != visitor) {
            if (!visitor.getPageInfo().isSupported()) {
                ownsPage = true; // such pages are disposed by this renderer
            }
            page = PdfRawImage.forVisitor(visitor);
            SizeVector size = new SizeVector(page.getPageWidth(), page.getPageHeight());
            createRenderer(page.getPageInfo(), size);
        }
    }

    /**
     * Types 1, 3, 4 and 5 each get a MetafileRenderer with that same code; for any other type the
     * renderer field keeps its previous value.
     */
    private void createRenderer(PageInfo info, SizeVector size) {
        if (info == null) {
            throw new NullPointerException(NullCheckMessages.decode(""));
        }
        switch (info.getType()) {
            case 1:
                this.renderer = new MetafileRenderer(1, size);
                break;
            case 3:
                this.renderer = new MetafileRenderer(3, size);
                break;
            case 4:
                this.renderer = new MetafileRenderer(4, size);
                break;
            case 5:
                this.renderer = new MetafileRenderer(5, size);
                break;
        }
        // When getListener reports a listener, it becomes the new renderer's owner.
        if (getListener() != null) {
            getRenderer().setOwner(getListener());
        }
        getRenderer().setHandler(getPage());
    }

    public void updatePage(EnhancedMetafile visitor) {
        setPage(visitor);
    }

    /**
     * Runs once, because later calls see disposed set. The page reference is cleared whether or
     * not the page itself was disposed.
     */
    public void dispose() {
        if (!disposed) {
            if (renderer != null) {
                renderer.reset();
                renderer = null;
            }
            if (ownsPage) {
                if (page != null) {
                    page.dispose();
                }
            }
            page = null;
            disposed = true;
        }
    }

    public Object getContent() {
        return getRenderer().getTag();
    }

    /**
     * Null is rejected; if no renderer exists yet, the listener is held in pendingListener.
     */
    public void setListener(PdfCanvasRenderer listener) {
        if (listener == null) {
            throw new NullPointerException(PathFactory.xorDecode(""));
        } else {
            if (getRenderer() != null) {
                getRenderer().setOwner(listener);
            } else {
                pendingListener = listener;
            }
        }
    }

    public Object getData() {
        return getRenderer().getData();
    }

    public EnhancedMetafile getPage() {
        return page;
    }

    public AbstractCodecBase getRenderer() {
        return renderer;
    }

    /**
     * Returns true when the draw completes. After any Exception it returns false, and the
     * exception goes to the listener's handleError.
     */
    public boolean renderPage() {
        PdfBitmap4 image = null;
        PdfCanvas2 g2 = null;
        PdfRectangle2 imageRect = new PdfRectangle2(0.0F, 0.0F, getPage().getWidth(), getPage().getHeight());

        try {
            // render onto a 1x1 surrogate bitmap
            image = new PdfBitmap4(1, 1);
            g2 = PdfCanvas2.of(image);

            // The renderer's cache is passed as the deferred operation that receives the drawing.
            g2.drawElement(getPage(), imageRect.getBounds(), (DeferredOperation2)getRenderer().getCache());

            return true;
        } catch (Exception x) {
            if (FeatureToggle.getInstance().enabled) {
                System.out.println(x.getMessage() + SystemEnvironment.lineSeparator +
                        x.getStackTrace());
            }
            getListener().handleError(x);
            return false;
        } finally {
            // The canvas is released before the bitmap it draws on.
            if (g2 != null) {
                g2.dispose();
            }
            if (image != null) {
                image.dispose();
            }
        }
    }

    public PdfCanvasRenderer getListener() {
        if (getRenderer().getOwner() != null) {
            return getRenderer().getOwner();
        } else {
            return pendingListener;
        }
    }

}
