/*
 * Collects pixels for a rectangle of an image from a Source2 and stores them in an int or byte
 * array. It also tracks progress in a flag word that waiting threads poll. Callers start loading
 * with waitForFlags, waitUntilDone or notifyIfIdle, each of which asks the observer for data. The
 * source then calls setDimensions, setIntPixels or setBytePixels, and finally updateStatus.
 * Incoming pixels are clipped to the rectangle at originX and originY, of size width by height.
 * They are copied as is when the color model matches; otherwise they are converted to the default
 * model. updateStatus wakes every waiter.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class ImageDataBuffer implements ChildFilter {
    /**
     * 48 is 0x30, the bits set by status codes 2 (0x10) and 3 (0x20); either bit means pixels were
     * delivered.
     */
    private static final int LOADED_MASK = 48;

    private static final int INT_BUFFER_MODE = 1;

    private static final int BYTE_BUFFER_MODE = 0;

    /**
     * Storage mode before any array exists; getData returns null in this mode.
     */
    private static final int NOT_READY = 2;

    /**
     * 112 is 0x70, so status code 1 (0x40), 2 or 3 ends the wait loop. Code 4 alone sets only
     * 0x80.
     */
    private static final int DONE_MASK = 112;

    public ColorModel colorModel;

    public Source2 observer;

    public int height;

    public int width;

    public int originX;

    public int originY;

    public int[] intBuffer;

    public byte[] byteBuffer;

    private int dataMode;

    /**
     * offset and stride place pixel (x, y) at offset + (y - originY) * stride + (x - originX) in
     * the active array.
     */
    public int offset;

    public int stride;

    /**
     * True when colorModel is the default model, meaning the stored ints are already in default
     * ARGB form.
     */
    private boolean usesDefaultModel;

    private int flags;

    /**
     * Set while a data request is pending. updateStatus clears it, so the next wait or
     * notifyIfIdle asks the observer again.
     */
    private boolean notified;

    /**
     * Uses the caller's array and layout directly and starts in int mode with the default color
     * model.
     */
    public ImageDataBuffer(Source2 source, int x, int y, int w, int h, int[] buf, int off, int scan) {
        this.initialize(source, x, y, w, h, buf, off, scan, true);
    }

    /**
     * No array is given, so storage stays NOT_READY until pixels or dimensions arrive. When the
     * flag is false, colorModel stays null until the first delivery.
     */
    public ImageDataBuffer(Sampler source, int x, int y, int w, int h,
            boolean useDefaultColorModel) {
        this.initialize(source.getSource(), x, y, w, h, null, 0, 0, useDefaultColorModel);
    }

    public ImageDataBuffer(Sampler source, int x, int y, int w, int h, int[] buf, int off, int scan) {
        this.initialize(source.getSource(), x, y, w, h, buf, off, scan, true);
    }

    /**
     * Repacks the stored samples into default-model ints with packArgb. It returns at once when
     * the default model is already in use. Afterward the array is dense, so offset becomes 0 and
     * stride becomes width.
     */
    private void convertSamples() {
        if (usesDefaultModel) {
            return;
        }
        switch (dataMode) {
        case BYTE_BUFFER_MODE:
            intBuffer = new int[width * height];
            int i = 0;
            int j = 0;
            while (j < intBuffer.length) {
                // Bytes are masked with 0xff so that sample values run from 0 to 255 rather than
                // being sign-extended.
                intBuffer[i] = colorModel.packArgb(byteBuffer[i++] & 0xff);
                j++;
            }

            dataMode = INT_BUFFER_MODE;
            byteBuffer = null;
            break;
        case INT_BUFFER_MODE:
            int[] buf = new int[width * height];
            int m = 0;
            int k = 0;
            while (m < intBuffer.length) {
                buf[m++] = colorModel.packArgb(intBuffer[k]);
                k++;
            }
            intBuffer = buf;
            break;
        default:
            break;
        }
        offset = 0;
        stride = width;
        colorModel = ColorModel.getDefault();
        usesDefaultModel = true;
    }

    /**
     * Width or height may be negative, meaning unknown; setDimensions fills them in later.
     */
    private void initialize(Source2 source, int x, int y, int w, int h, int[] buf, int off, int scan,
            boolean useDefaultColorModel) {
        this.observer = source;
        this.originX = x;
        this.originY = y;
        this.width = w;
        this.height = h;
        this.intBuffer = buf;
        this.dataMode = (buf == null) ? NOT_READY : INT_BUFFER_MODE;
        this.offset = off;
        this.stride = scan;
        if (useDefaultColorModel) {
            this.colorModel = ColorModel.getDefault();
            this.usesDefaultModel = true;
        }
    }

    public synchronized int getHeight() {
        // Any negative stored height is reported as -1, meaning not yet known.
        return (height < 0) ? -1 : height;
    }

    /**
     * Returns at once if a done bit is already set. Otherwise it requests data once, unless a
     * request is pending, and waits. A timeout of 0 waits with no limit, as Object.wait(0) does.
     * The result is true only when a loaded bit is set, so status code 1 alone (0xc0) ends the
     * wait but returns false.
     */
    public synchronized boolean waitForFlags(long timeout) throws InterruptedException {
        if ((flags & DONE_MASK) == 0) {
            long hardTimeLimit = timeout;
            long start = (hardTimeLimit == 0) ? 0 : System.currentTimeMillis();
            if (!notified) {
                notified = true;
                // clear the abort bit before requesting data again
                flags &= ~0x80;
                observer.requestData(this);
            }
            while ((flags & DONE_MASK) == 0) {
                if (hardTimeLimit != 0) {
                    // The remaining time is recomputed on every wake-up: with a 500 ms limit
                    // starting at 1000, a wake at 1300 leaves 200 ms.
                    timeout = hardTimeLimit + start - System.currentTimeMillis();
                    if (timeout <= 0) {
                        break;
                    }
                }
                wait(timeout);
            }
        }
        return (flags & LOADED_MASK) != 0;
    }

    public synchronized Object getData() {
        switch (dataMode) {
        case BYTE_BUFFER_MODE:
            return byteBuffer;
        case INT_BUFFER_MODE:
            return intBuffer;
        case NOT_READY:
        default:
            return null;
        }
    }

    public synchronized int getWidth() {
        return (width < 0) ? -1 : width;
    }

    /**
     * Clips the incoming rectangle to this buffer, then either copies rows or packs each pixel.
     * For example, with originY 10 and height 5, input y 8, h 4 becomes y 10, h 2, and the source
     * offset moves forward by 2 * scan.
     */
    @Override
    public void setIntPixels(int x, int y, int w, int h, ColorModel colorModel, int[] rgbPixels, int off,
            int scan) {
        if (y < originY) {
            int scans = originY - y;
            if (scans >= height) {
                return;
            }
            y += scans;
            h -= scans;
            off += scans * scan;
        }
        if ((y + h) > (originY + height)) {
            h = originY + height - y;
            if (h <= 0) {
                return;
            }
        }
        if (x < originX) {
            int pixels = originX - x;
            if (pixels >= width) {
                return;
            }
            w -= pixels;
            x += pixels;
            off += pixels;
        }
        if ((x + w) > (originX + width)) {
            w = originX + width - x;
            if (w <= 0) {
                return;
            }
        }

        // A stride of 0 means rows are packed at the buffer width.
        if (stride == 0) {
            stride = width;
        }
        int idx = offset + (y - originY) * stride + (x - originX);
        // 0xff keeps only the low byte when int samples go into byte-oriented storage. It becomes
        // -1, which keeps all 32 bits, when int storage needs conversion.
        int mask = 0xff;

        switch (dataMode) {
        case BYTE_BUFFER_MODE:
            break;
        // On the first delivery, the incoming model is adopted and int storage is allocated, so
        // the matching-model copy below applies.
        case NOT_READY:
            this.colorModel = colorModel;
            intBuffer = new int[width * height];
            dataMode = INT_BUFFER_MODE;
            usesDefaultModel = (this.colorModel == ColorModel.getDefault());
            // falls through
        case INT_BUFFER_MODE:
            // When the models match, each row is copied unchanged with System.arraycopy, advancing
            // the source by scan and the destination by stride.
            if (this.colorModel == colorModel) {
                int srcoff = off;
                int dstoff = idx;
                for (int row = 0; row < h; row++) {
                    System.arraycopy(rgbPixels, srcoff, intBuffer, dstoff, w);
                    srcoff += scan;
                    dstoff += stride;
                }
                return;
            }
            mask = -1;
            break;
        default:
            return;
        }
        // Otherwise the storage is first converted to the default model, and each incoming pixel
        // is then packed through it.
        convertSamples();
        int srcoff = off;
        int dstoff = idx;
        for (int row = 0; row < h; row++) {
            for (int i = 0; i < w; i++) {
                intBuffer[dstoff + i] = this.colorModel.packArgb(rgbPixels[srcoff + i] & mask);
            }
            srcoff += scan;
            dstoff += stride;
        }
    }

    @Override
    public void setDimensions(int width, int height) {
        // Only unknown (negative) sizes are filled in, measured from the origin; a full width of
        // 100 with originX 20 gives 80.
        if (this.width < 0) {
            this.width = width - originX;
        }
        if (this.height < 0) {
            this.height = height - originY;
        }
        flags |= 3;
        if (this.width > 0 && this.height > 0) {
            // Int storage is allocated ahead of time only when the default model is already chosen
            // and no storage exists.
            if (usesDefaultModel && dataMode == NOT_READY) {
                intBuffer = new int[this.width * this.height];
                dataMode = INT_BUFFER_MODE;
                stride = this.width;
            }
        } else {
            // An empty or negative area has no pixels to wait for, so it is marked loaded (0x20)
            // right away.
            this.updateStatus(3);
        }
    }

    public synchronized int getStatus() {
        return flags;
    }

    public synchronized int getFlags() {
        return flags;
    }

    @Override
    public void setProperties(Hashtable<?, ?> props) {
    }

    @Override
    public void setColorModel(ColorModel colorModel) {
    }

    /**
     * Starts a load without blocking, and does so only when nothing is done and no request is
     * pending.
     */
    public synchronized void notifyIfIdle() {
        if ((flags & DONE_MASK) == 0 && !notified) {
            notified = true;
            flags &= ~0x80;
            observer.requestData(this);
        }
    }

    public synchronized void abort() {
        updateStatus(4);
    }

    public boolean waitUntilDone() throws InterruptedException {
        return waitForFlags(0);
    }

    @Override
    public void setBytePixels(int x, int y, int w, int h, ColorModel colorModel, byte[] bytePixels,
            int off, int scan) {
        // Uses the same clipping as setIntPixels, so any part outside the rectangle is dropped
        // before indexing.
        if (y < originY) {
            int scans = originY - y;
            if (scans >= height) {
                return;
            }
            y += scans;
            h -= scans;
            off += scans * scan;
        }
        if ((y + h) > (originY + height)) {
            h = originY + height - y;
            if (h <= 0) {
                return;
            }
        }
        if (x < originX) {
            int pixels = originX - x;
            if (pixels >= width) {
                return;
            }
            w -= pixels;
            x += pixels;
            off += pixels;
        }
        if ((x + w) > (originX + width)) {
            w = originX + width - x;
            if (w <= 0) {
                return;
            }
        }

        if (stride == 0) {
            stride = width;
        }
        int idx = offset + (y - originY) * stride + x - originX;

        switch (dataMode) {
        case INT_BUFFER_MODE:
            break;
        // On the first delivery, a non-default model gets raw byte storage, and the default model
        // gets int storage instead.
        case NOT_READY:
            this.colorModel = colorModel;
            if (colorModel != ColorModel.getDefault()) {
                byteBuffer = new byte[width * height];
                usesDefaultModel = false;
                dataMode = BYTE_BUFFER_MODE;
            } else {
                intBuffer = new int[width * height];
                usesDefaultModel = true;
                dataMode = INT_BUFFER_MODE;
            }
            // falls through
        case BYTE_BUFFER_MODE:
            // Bytes are copied raw only into byte storage under the same model; any other case
            // converts to default ints and packs each byte as an unsigned value.
            if (!usesDefaultModel && this.colorModel == colorModel) {
                int srcoff = off;
                int dstoff = idx;
                for (int row = 0; row < h; row++) {
                    System.arraycopy(bytePixels, srcoff, byteBuffer, dstoff, w);
                    srcoff += scan;
                    dstoff += stride;
                }
                return;
            }
            convertSamples();
            break;
        default:
            return;
        }
        int srcoff = off;
        int dstoff = idx;
        for (int row = 0; row < h; row++) {
            for (int i = 0; i < w; i++) {
                intBuffer[dstoff + i] = this.colorModel.packArgb(bytePixels[srcoff + i] & 0xff);
            }
            srcoff += scan;
            dstoff += stride;
        }
    }

    @Override
    public void setHints(int hints) {
    }

    @Override
    public synchronized void updateStatus(int flags) {
        // Each status code sets its own bits: 1 sets 0xc0, 2 sets 0x10, 3 sets 0x20 and 4 sets
        // 0x80. Bits are only ever added, never cleared here.
        switch (flags) {
        case 1:
            this.flags |= 0xc0;
            break;
        case 2:
            this.flags |= 0x10;
            break;
        case 3:
            this.flags |= 0x20;
            break;
        case 4:
            this.flags |= 0x80;
            break;
        default:
            throw new IllegalArgumentException(ErrorMessages8.translate(TaggedSequenceBuilder.unscramble("")));
        }

        // The pending-request mark is cleared before the observer is told and the waiters are
        // woken, so a waiter that runs later can issue a new request.
        notified = false;
        observer.notifyUpdate(this);
        notifyAll();
    }

    public synchronized ColorModel getColorModel() {
        return colorModel;
    }

}
