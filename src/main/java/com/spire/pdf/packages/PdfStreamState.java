/*
 * Chooses and wires the JPEG decoding modules of one frame when constructed, then drives its
 * output passes. The constructor builds the sample range-limit table, decides the colour
 * quantisation mode, installs the upsampler, colour conversion, controllers, inverse DCT and
 * entropy decoder, starts the first input pass and sets up progress counters. toggle alternates: a
 * call while inactive prepares an output pass and sets active only for the first pass of two-pass
 * quantisation, and the next call ends that pass. advance counts a pass and requests a new colour
 * map when quantising.
 */
package com.spire.pdf.packages;

public class PdfStreamState
{
    private FrameInfo frame;
    private int passCount;
    private boolean active;
    private boolean combinedMode;
    private JpegColorQuantizer primaryQuantizer;
    private JpegColorQuantizer secondaryQuantizer;

    public PdfStreamState(FrameInfo frame) {
        this.frame = frame;
        this.selectModules();
    }

    /**
     * calculateDimensions runs first because the output width and component count are read right
     * after it.
     */
    private void selectModules() {
        this.frame.calculateDimensions();
        this.prepareRangeLimit();
        long features = this.frame.getOutputWidth() * this.frame.getOutputComponents();
        // The row size must survive narrowing to int; otherwise ROW_SIZE_OVERFLOW is raised.
        if (features != (long)((int)features)) {
            this.frame.raiseError(DecodeErrors.ROW_SIZE_OVERFLOW);
        }
        this.passCount = 0;
        this.combinedMode = this.frame.canMergeUpsampling();
        this.primaryQuantizer = null;
        this.secondaryQuantizer = null;
        // Quantisation flags are all cleared unless colour quantisation and buffered-image mode
        // are both on; the block below then picks one mode.
        if (!(this.frame.isQuantizeColors() && this.frame.isBufferedImage())) {
            this.frame.setOnePassQuantize(false);
            this.frame.setExternalQuantize(false);
            this.frame.setTwoPassQuantize(false);
        }
        if (this.frame.isQuantizeColors()) {
            if (this.frame.isRawDataOut()) {
                this.frame.raiseError(DecodeErrors.UNSUPPORTED_QUANTIZE_MODE);
            }
            // Without exactly three output components only one-pass quantisation is used and any
            // colormap is dropped.
            if (this.frame.getOutputComponents() != 3) {
                this.frame.setOnePassQuantize(true);
                this.frame.setExternalQuantize(false);
                this.frame.setTwoPassQuantize(false);
                this.frame.setColormap(null);
            } else if (this.frame.getColormap() != null) {
                this.frame.setExternalQuantize(true);
            } else if (this.frame.isTwoPassQuantize()) {
                this.frame.setTwoPassQuantize(true);
            } else {
                this.frame.setOnePassQuantize(true);
            }
            // Both quantizers can be created; each is saved so toggle can install either, and the
            // frame keeps the one created last.
            if (this.frame.isOnePassQuantizeEnabled()) {
                this.frame.setQuantizer(new OnePassQuantizer(this.frame));
                this.primaryQuantizer = this.frame.getQuantizer();
            }
            if (this.frame.isTwoPassQuantizeEnabled() || this.frame.isExternalQuantizeEnabled()) {
                this.frame.setQuantizer(new TwoPassQuantizer(this.frame));
                this.secondaryQuantizer = this.frame.getQuantizer();
            }
        }
        // Raw data output skips upsampling, colour conversion and the post and main controllers.
        if (!this.frame.isRawDataOut()) {
            // Merged upsampling does colour conversion itself, so no separate converter is
            // installed.
            if (this.combinedMode) {
                this.frame.setUpsampler(new MergedUpsampler(this.frame));
            } else {
                this.frame.setColorConverter(new ImageColorTransform(this.frame));
                this.frame.setUpsampler(new PixelRowDecoder(this.frame));
            }
            this.frame.setPostController(new PostProcessController(this.frame, this.frame.isTwoPassQuantizeEnabled()));
        }
        this.frame.setInverseDct(new InverseDct(this.frame));
        if (this.frame.isArithmeticCoding()) {
            this.frame.setEntropyDecoder(new ArithmeticDecoder(this.frame));
        } else {
            this.frame.setEntropyDecoder(new HuffmanDecoder(this.frame));
        }
        // Coefficients are kept for the whole image when there are several scans or buffered-image
        // mode is on.
        boolean bl = this.frame.getInputController().hasMultipleScans() || this.frame.isBufferedImage();
        this.frame.setCoefController(new PictureBlockDecoder(this.frame, bl));
        if (!this.frame.isRawDataOut()) {
            this.frame.setMainController(new PredictorDecoder(this.frame));
        }
        // The first input pass starts only after every module exists.
        this.frame.getInputController().startInputPass();
        if (this.frame.progress != null && !this.frame.isBufferedImage() && this.frame.getInputController().hasMultipleScans()) {
            // Pass units per MCU row: arithmetic coding gives 2 plus 3 per component, so 3
            // components give 11 and left becomes totalMcuRows × 11; Huffman coding gives one per
            // component.
            int n = this.frame.isArithmeticCoding() ? 2 + this.frame.getComponentCount() * 3 : this.frame.getComponentCount();
            this.frame.progress.setWidth(0);
            this.frame.progress.setLeft(this.frame.getTotalMcuRows() * n);
            this.frame.progress.setTop(0);
            // Expected pass count: 3 with two-pass quantisation, else 2.
            this.frame.progress.setHeight((int)(this.frame.isTwoPassQuantizeEnabled() ? 3 : 2));
            ++this.passCount;
        }
    }

    public static String unscramble(Object input) {
        String string = (String)input;
        int n = string.length();
        char[] cArray = new char[n];
        while (--n >= 0) {
            cArray[n] = (char)(string.charAt(n) ^ 0x3E);
            if (--n < 0) break;
            cArray[n] = (char)(string.charAt(n) ^ 0x0F);
        }
        return new String(cArray);
    }

    /**
     * Offset 0x100 points at the identity ramp, so table[0x100 + v] is v for v from 0 to 255, is 0
     * for v from -256 to -1, and is 0xFF for v from 256 to 639.
     */
    private void prepareRangeLimit() {
        // layout: 256 zeros, identity ramp, 384 bytes of 0xFF, 384 zeros, 128 copied bytes
        byte[] byArray = new byte[1408];
        this.frame.setSampleRangeLimit(byArray);
        this.frame.setRangeLimitOffset(0x100);
        ArrayUtils4.clearByteRange(byArray, 0, 256);
        int n = 0;
        while (n <= 255) {
            byArray[n + 256] = (byte)n;
            ++n;
        }
        n = 128;
        // n from 128 to 511 writes indices 512 to 895.
        while (n < 512) {
            byArray[n + 384] = -1;
            ++n;
        }
        // Indices 896 to 1279 are zero.
        ArrayUtils4.clearByteRange(byArray, 896, 384);
        byte[] byArray2 = this.frame.getRangeLimitTable();
        // The frame's table must hold at least 128 bytes; they fill indices 1280 to 1407.
        System.arraycopy(byArray2, 0, byArray, 1280, 128);
    }

    public boolean isActive() {
        return this.active;
    }

    public void advance() {
        if (this.frame.isQuantizeColors()) {
            this.frame.getQuantizer().newColorMap();
        }
        ++this.passCount;
    }

    /**
     * While active, ending the pass sets active false, calls startPass(false) on the quantizer,
     * drains the post controller and switches the main controller to raw mode.
     */
    public void toggle() {
        if (this.active) {
            this.active = false;
            this.frame.getQuantizer().startPass(false);
            this.frame.getPostController().startPass(DecodeMode.DRAIN);
            this.frame.getMainController().setMode(DecodeMode.SWITCH_RAW);
        } else {
            // A quantizer is chosen only when quantising without a supplied colormap; two-pass is
            // preferred when both its flags are set, and it marks this pass active so the next
            // call ends it.
            if (this.frame.isQuantizeColors() && this.frame.getColormap() == null) {
                if (this.frame.isTwoPassQuantize() && this.frame.isTwoPassQuantizeEnabled()) {
                    this.frame.setQuantizer(this.secondaryQuantizer);
                    this.active = true;
                } else if (this.frame.isOnePassQuantizeEnabled()) {
                    this.frame.setQuantizer(this.primaryQuantizer);
                } else {
                    // Neither mode enabled leaves no quantizer to install.
                    this.frame.raiseError(DecodeErrors.NO_QUANTIZER);
                }
            }
            this.frame.getInverseDct().startPass();
            this.frame.getCoefController().selectDecodeMode();
            if (!this.frame.isRawDataOut()) {
                this.frame.getUpsampler().startPass();
                if (this.frame.isQuantizeColors()) {
                    this.frame.getQuantizer().startPass(this.active);
                }
                // Active passes use SAVE_AND_PASS, others operandStack.
                this.frame.getPostController().startPass(this.active ? DecodeMode.SAVE_AND_PASS : DecodeMode.operandStack);
                this.frame.getMainController().setMode(DecodeMode.RESET);
            }
        }
        if (this.frame.progress != null) {
            this.frame.progress.setTop(this.passCount);
            // Progress top is the passes so far, and height adds 2 when active, else 1; a buffered
            // image not yet at end of input adds 1 more, or 2 with two-pass. E.g. passCount 1,
            // inactive, one-pass, buffered, input unfinished: height 1 + 1 + 1 = 3.
            this.frame.progress.setHeight(this.passCount + (int)(this.active ? 2 : 1));
            if (this.frame.isBufferedImage() && !this.frame.getInputController().isEoiReached()) {
                this.frame.progress.setHeight(this.frame.progress.getHeight() + (int)(!this.frame.isTwoPassQuantizeEnabled() ? 1 : 2));
            }
        }
    }
}
