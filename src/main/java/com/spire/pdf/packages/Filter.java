package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * A stage between an image's producer and its consumer: it receives the image as a
 * {@link ChildFilter} does and hands it on, changed, to the consumer it is attached to. A filter
 * is attached by {@link #getFilterInstance}, which gives a copy of the filter that hands on to
 * the consumer.
 * <p>
 * The filters name each step in their own words, so each step below goes through every name a
 * filter may give it, in turn, before it reaches the consumer: a filter overrides the name it
 * uses, and the steps before it still reach it. The consumer is named by each filter in its own
 * words too ({@code target}, {@code childFilter}, {@code next}, {@code downstream}); all are the
 * same {@link Consumer}.
 */
public abstract class Filter implements ChildFilter, Cloneable {

    /** The consumer this filter hands the image on to, under each filter's name for it. */
    protected Consumer target;
    protected Consumer childFilter;
    protected Consumer next;
    protected Consumer downstream;

    /** A copy of this filter that hands the image on to the consumer. */
    public Filter getFilterInstance(ChildFilter consumer) {
        Filter copy;
        try {
            copy = (Filter) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        Consumer attached = new Consumer(consumer);
        copy.target = attached;
        copy.childFilter = attached;
        copy.next = attached;
        copy.downstream = attached;
        return copy;
    }

    // the size

    @Override
    public void setDimensions(int width, int height) {
        setSize(width, height);
    }

    @Override
    public void setSize(int width, int height) {
        resize(width, height);
    }

    public void resize(int width, int height) {
        this.target.setDimensions(width, height);
    }

    // the properties

    @Override
    public void setProperties(Hashtable<?, ?> props) {
        addAttributes(props);
    }

    public void addAttributes(Hashtable<?, ?> props) {
        this.target.setProperties(props);
    }

    // the colour model and the hints

    @Override
    public void setColorModel(ColorModel colorModel) {
        this.target.setColorModel(colorModel);
    }

    @Override
    public void setHints(int hints) {
        this.target.setHints(hints);
    }

    // the pixels, as bytes and as ints

    @Override
    public void setBytePixels(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
        writeBytes(x, y, w, h, colorModel, pixels, off, scan);
    }

    public void writeBytes(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
        paintBytes(x, y, w, h, colorModel, pixels, off, scan);
    }

    public void paintBytes(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
        writePixels(x, y, w, h, colorModel, pixels, off, scan);
    }

    public void writePixels(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
        this.target.setBytePixels(x, y, w, h, colorModel, pixels, off, scan);
    }

    @Override
    public void setIntPixels(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
        writeInts(x, y, w, h, colorModel, pixels, off, scan);
    }

    public void writeInts(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
        paintInts(x, y, w, h, colorModel, pixels, off, scan);
    }

    public void paintInts(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
        writePixels(x, y, w, h, colorModel, pixels, off, scan);
    }

    public void writePixels(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
        this.target.setIntPixels(x, y, w, h, colorModel, pixels, off, scan);
    }

    // the status that ends a frame or the image

    @Override
    public void updateStatus(int status) {
        complete(status);
    }

    @Override
    public void complete(int status) {
        this.target.updateStatus(status);
    }

    /** The consumer a filter hands on to, under each name a filter calls its steps by. */
    public static final class Consumer {
        private final ChildFilter sink;

        public Consumer(ChildFilter sink) {
            this.sink = sink;
        }

        public void setDimensions(int width, int height) {
            this.sink.setDimensions(width, height);
        }

        public void setSize(int width, int height) {
            this.sink.setDimensions(width, height);
        }

        public void resize(int width, int height) {
            this.sink.setDimensions(width, height);
        }

        public void setProperties(Hashtable<?, ?> props) {
            this.sink.setProperties(props);
        }

        public void addAttributes(Hashtable<?, ?> props) {
            this.sink.setProperties(props);
        }

        public void setColorModel(ColorModel colorModel) {
            this.sink.setColorModel(colorModel);
        }

        public void setHints(int hints) {
            this.sink.setHints(hints);
        }

        public void setBytePixels(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
            this.sink.setBytePixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void writeBytes(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
            this.sink.setBytePixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void paintBytes(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
            this.sink.setBytePixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void writePixels(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan) {
            this.sink.setBytePixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void setIntPixels(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
            this.sink.setIntPixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void writeInts(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
            this.sink.setIntPixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void paintInts(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
            this.sink.setIntPixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void writePixels(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan) {
            this.sink.setIntPixels(x, y, w, h, colorModel, pixels, off, scan);
        }

        public void updateStatus(int status) {
            this.sink.updateStatus(status);
        }

        public void complete(int status) {
            this.sink.updateStatus(status);
        }
    }
}
