package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A producer of the pixels of a JPEG file read from a stream (subclasses give the stream): the
 * file is decoded when a registered consumer asks for the pixels (processNext), and each consumer
 * is told the size, an empty property table, the default ARGB colour model, the order the pixels
 * come in, then the pixels row by row and at last that the image is done (or that it failed).
 * A cacheable source keeps the decoded image for later requests.
 */
public abstract class StreamLoader implements Source2 {
    /** Status of a consumer told that the image failed, or that the whole image is done. */
    private static final int IMAGE_ERROR = 1;
    private static final int IMAGE_DONE = 3;
    /** Top-down left-to-right, complete scan lines, in a single pass, of a single frame. */
    private static final int DELIVERY_HINTS = 2 | 4 | 8 | 16;

    private final List<ChildFilter> consumers = new ArrayList<ChildFilter>();
    private Image decoded;

    /** The stream the image file is read from; null when it cannot be opened. */
    public abstract InputStream openStream();

    /** Whether the decoded image may be kept and handed to later requests. */
    public abstract boolean isCacheable();

    /** Registers a consumer to be handed the pixels on the next delivery. */
    public void addRequest(ChildFilter consumer) {
        add(consumer);
    }

    @Override
    public synchronized void add(ChildFilter consumer) {
        if (consumer != null && !this.consumers.contains(consumer)) {
            this.consumers.add(consumer);
        }
    }

    @Override
    public synchronized void remove(ChildFilter consumer) {
        this.consumers.remove(consumer);
    }

    @Override
    public synchronized boolean contains(ChildFilter consumer) {
        return this.consumers.contains(consumer);
    }

    @Override
    public void attach(ChildFilter consumer) {
        add(consumer);
        processNext();
    }

    @Override
    public void ready(ChildFilter consumer) {
        add(consumer);
        processNext();
    }

    /** Decodes the image (unless a kept one serves) and delivers it to the registered consumers. */
    public void processNext() {
        List<ChildFilter> targets;
        synchronized (this) {
            if (this.consumers.isEmpty()) {
                return;
            }
            targets = new ArrayList<ChildFilter>(this.consumers);
            this.consumers.clear();
        }
        Image image = this.decoded;
        if (image == null) {
            image = decode();
            if (image != null && isCacheable()) {
                this.decoded = image;
            }
        }
        for (ChildFilter consumer : targets) {
            if (image == null) {
                consumer.updateStatus(IMAGE_ERROR);
            } else {
                deliver(image, consumer);
            }
        }
    }

    private Image decode() {
        InputStream stream = openStream();
        if (stream == null) {
            return null;
        }
        try {
            // the library's own JPEG decoder (baseline and progressive), as the JPEG reader that feeds it asks
            JpegImage jpeg = JpegParser.buildImage(new ExifSerializer(ByteArrayStream.readAll(stream)), null);
            Image image = new Image(jpeg.getWidth(), jpeg.getHeight(), 2);
            image.setRGB(0, 0, image.getWidth(), image.getHeight(), jpeg.readPixelData(new Rectangle(0, 0, image.getWidth(), image.getHeight())), 0, image.getWidth());
            return image;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // the image is read already
            }
        }
    }

    private static void deliver(Image image, ChildFilter consumer) {
        int width = image.getWidth();
        int height = image.getHeight();
        ColorModel model = ColorModel.getRgbDefault();
        consumer.setDimensions(width, height);
        consumer.setProperties(new Hashtable<Object, Object>());
        consumer.setColorModel(model);
        consumer.setHints(DELIVERY_HINTS);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            image.getRGB(0, y, width, 1, row, 0, width);
            consumer.setIntPixels(0, y, width, 1, model, row, 0, width);
        }
        consumer.updateStatus(IMAGE_DONE);
    }
}
