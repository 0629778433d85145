package com.spire.pdf.packages;

import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The decoder of bitmaps, and its table of the 8-bit levels of fixed-point sample values (0..8192). */
public class BitmapDecoderTest {

    @Test(timeout = 60000)
    public void theCachedNearestLevelIsRightWhenThreadsLookUpAtOnce() throws Exception {
        // four threads look up every value, most of them not in the table, through the shared cache
        BitmapDecoder.clearCache();
        final AtomicReference<String> wrong = new AtomicReference<String>();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread() {
                public void run() {
                    try {
                        for (int round = 0; round < 5 && wrong.get() == null; round++) {
                            for (int value = 0; value <= 8192; value++) {
                                if (BitmapDecoder.nearestIndexCached(value) != BitmapDecoder.nearestIndex(value)) {
                                    wrong.compareAndSet(null, "level of " + value);
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        wrong.compareAndSet(null, e.toString());
                    }
                }
            };
            threads[t].setDaemon(true);
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertNull(wrong.get());
    }
}
