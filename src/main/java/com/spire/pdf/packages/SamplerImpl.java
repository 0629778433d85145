package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * An image whose pixels a producer (Source2) delivers: it registers as the producer's consumer
 * when its size, properties or pixels are first asked for, keeps what it is told in an ARGB
 * image, and tells the observers that asked before the answer was known (image observer flags:
 * 1 width, 2 height, 4 properties, 8 some pixels, 16 a frame, 32 all pixels, 64 an error,
 * 128 aborted) until an observer says it wants no more.
 */
public class SamplerImpl extends Sampler implements ChildFilter {
    private static final int WIDTH = 1;
    private static final int HEIGHT = 2;
    private static final int PROPERTIES = 4;
    private static final int SOMEBITS = 8;
    private static final int FRAMEBITS = 16;
    private static final int ALLBITS = 32;
    private static final int ERROR = 64;
    private static final int ABORT = 128;
    private static final int TYPE_INT_ARGB = 2;

    private final Source2 source;
    private final List<Predicate> observers = new ArrayList<Predicate>();
    private int width = -1;
    private int height = -1;
    private Hashtable<?, ?> properties;
    private ColorModel colorModel;
    private Image image;
    private boolean producing;

    public SamplerImpl(Source2 source) {
        this.source = source;
    }

    @Override
    public Source2 getSource() {
        return this.source;
    }

    /** An image its producer delivers is not drawn on. */
    @Override
    public GraphicsCanvas2 getIterator() {
        throw new UnsupportedOperationException("an image made by a producer cannot be drawn on");
    }

    /** Lets the pixels go: they are produced again when next asked for. */
    @Override
    public synchronized void reset() {
        this.width = -1;
        this.height = -1;
        this.properties = null;
        this.colorModel = null;
        this.image = null;
        this.producing = false;
    }

    /** The width, or -1 while it is not known yet (the observer is then told of it). */
    @Override
    public int indexOf(Predicate observer) {
        if (this.width < 0) {
            await(observer);
        }
        return this.width;
    }

    /** The height, or -1 while it is not known yet (the observer is then told of it). */
    @Override
    public int lastIndexOf(Predicate observer) {
        if (this.height < 0) {
            await(observer);
        }
        return this.height;
    }

    /** A property of the image, null where it has none or while its properties are not known. */
    @Override
    public Object lookup(String key, Predicate observer) {
        if (this.properties == null) {
            await(observer);
        }
        return this.properties == null ? null : this.properties.get(key);
    }

    public int measure(Predicate observer) {
        return indexOf(observer);
    }

    public int measureDepth(Predicate observer) {
        return lastIndexOf(observer);
    }

    /** The image of the pixels delivered, once they are produced. */
    public Image getImage() {
        if (this.image == null) {
            await(null);
        }
        return this.image;
    }

    public ColorModel getColorModel() {
        if (this.colorModel == null) {
            await(null);
        }
        return this.colorModel;
    }

    private void await(Predicate observer) {
        synchronized (this) {
            if (observer != null && !this.observers.contains(observer)) {
                this.observers.add(observer);
            }
            if (this.producing) {
                return;
            }
            this.producing = true;
        }
        this.source.startConsumer(this);
    }

    private void notifyObservers(int flags, int x, int y, int w, int h) {
        List<Predicate> current;
        synchronized (this) {
            current = new ArrayList<Predicate>(this.observers);
        }
        for (Predicate observer : current) {
            if (!observer.accept(this, flags, x, y, w, h)) {
                synchronized (this) {
                    this.observers.remove(observer);
                }
            }
        }
    }

    @Override
    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
        this.image = new Image(width, height, TYPE_INT_ARGB);
        notifyObservers(WIDTH | HEIGHT, 0, 0, width, height);
    }

    @Override
    public void setProperties(Hashtable<?, ?> props) {
        this.properties = props;
        notifyObservers(PROPERTIES, 0, 0, 0, 0);
    }

    @Override
    public void setColorModel(ColorModel colorModel) {
        this.colorModel = colorModel;
    }

    /** The order the pixels come in does not change how they are kept. */
    @Override
    public void setHints(int hints) {
    }

    @Override
    public void setBytePixels(int x, int y, int w, int h, ColorModel model, byte[] pixels, int off, int scan) {
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                this.image.setRGB(x + col, y + row, model.packArgb(pixels[off + row * scan + col] & 0xFF));
            }
        }
        notifyObservers(SOMEBITS, x, y, w, h);
    }

    @Override
    public void setIntPixels(int x, int y, int w, int h, ColorModel model, int[] pixels, int off, int scan) {
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                this.image.setRGB(x + col, y + row, model.packArgb(pixels[off + row * scan + col]));
            }
        }
        notifyObservers(SOMEBITS, x, y, w, h);
    }

    @Override
    public void updateStatus(int status) {
        int flags;
        if (status == 1) {
            flags = ERROR | ABORT;
        } else if (status == 2) {
            flags = FRAMEBITS;
        } else {
            flags = ALLBITS;
        }
        this.source.removeConsumer(this);
        synchronized (this) {
            this.producing = false;
        }
        notifyObservers(flags, 0, 0, Math.max(this.width, 0), Math.max(this.height, 0));
    }
}
