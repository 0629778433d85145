package com.spire.pdf.packages;

/**
 * The post-processing control of a JPEG decompression: between the upsampler
 * and the output it passes the rows straight on, or, for two-pass colour
 * quantization, first saves the whole image while the quantizer gathers its
 * statistics and then drains the saved image through the final quantizer.
 * Saving and draining need the whole-image buffer the controller was made with.
 */
public class PostProcessController {

    private final boolean fullImageBuffer;

    public PostProcessController(FrameInfo frame, boolean fullImageBuffer) {
        this.fullImageBuffer = fullImageBuffer;
    }

    /**
     * Starts an output pass: passing rows on ({@code operandStack}), saving them
     * ({@code SAVE_AND_PASS}) or draining the saved image ({@code DRAIN}).
     */
    public void startPass(DecodeMode passMode) {
        switch (passMode) {
            case operandStack:
                break;
            case SAVE_AND_PASS:
            case DRAIN:
                if (!this.fullImageBuffer) {
                    throw new IllegalStateException("bogus buffer control mode: no whole-image buffer");
                }
                break;
            default:
                throw new IllegalStateException("bogus buffer control mode: " + passMode);
        }
    }
}
