package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * Compresses the blocks of a stream on worker threads, each block as raw deflate data that ends
 * on a byte boundary (a sync flush), so that the blocks' outputs can be joined in order.
 */
public class PageLayoutEngine {

    /** Compresses the block's input at the block's level into its output buffer. */
    public static void performLayout(PageLayoutEngine engine, LzBuffer block) {
        Deflater deflater = new Deflater(block.level, true);
        try {
            deflater.setInput(block.inputBuffer, 0, block.inputLen);
            block.outputPos = 0;
            int written;
            do {
                written = deflater.deflate(block.outputBuffer, block.outputPos,
                        block.outputBuffer.length - block.outputPos, Deflater.SYNC_FLUSH);
                block.outputPos += written;
            } while (written > 0 && block.outputPos < block.outputBuffer.length);
            block.inputPos = block.inputLen;
        } finally {
            deflater.end();
        }
    }
}
