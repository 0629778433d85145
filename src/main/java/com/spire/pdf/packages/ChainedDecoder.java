/*
 * Builds a chain of color transforms from record files and runs component values through it. Each
 * appendSegment call checks the suite id and checks that the new segment's input space matches the
 * previous segment's output. It then resizes the shared buffers and flips leftToRight, so
 * consecutive segments alternate direction. transformFloats passes values through every segment in
 * the order they were added, converting between neighbours before each evaluation, and
 * transformDoubles wraps it for double arrays. Direction and precision can change only while the
 * chain is empty, and reset empties it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class ChainedDecoder {
    private ArrayList segments;
    private boolean leftToRight;
    private int precision;
    private float[] scratchBuffer;
    private float[] inputBuffer;
    private float[] outputBuffer;

    /**
     * Starts left-to-right with precision 1061109567, which appendSegment treats as not yet chosen
     * and replaces on the first append.
     */
    public ChainedDecoder() {
        this(true, 1061109567);
    }

    public ChainedDecoder(boolean leftToRight) {
        this(leftToRight, 1061109567);
    }

    /**
     * The sources are loaded in order, and the direction flips after the first. The second source
     * is therefore read right-to-left and must start in the space where the first ends.
     */
    public ChainedDecoder(InputSource inputSource1, InputSource inputSource2) {
        this(true, 1061109567);
        this.loadFromStream(inputSource1);
        this.loadFromStream(inputSource2);
    }

    public ChainedDecoder(String fileName1, String fileName2) {
        this(true, 1061109567);
        this.loadFromString(fileName1);
        this.loadFromString(fileName2);
    }

    public ChainedDecoder(boolean leftToRight, int precision) {
        this.leftToRight = leftToRight;
        this.precision = precision;
        this.segments = new ArrayList();
        this.scratchBuffer = new float[3];
        this.inputBuffer = new float[3];
        this.outputBuffer = new float[3];
    }

    /**
     * Narrows the values to float in inputBuffer, lets transformFloats do the work and widens the
     * results back, so any precision beyond float is lost. With an empty chain it only copies,
     * which needs dst to be at least as long as src.
     */
    public void transformDoubles(double[] src, double[] dst) {
        if (src == null) {
            throw new NullValueException(SelectionNotifier.decodeString(""));
        } else if (dst == null) {
            throw new NullValueException(ErrorMessages.decodeString(""));
        } else if (this.segments.size() == 0) {
            for(int i = 0; i < src.length; ++i) {
                dst[i] = src[i];
            }

        } else if (src.length != this.inputBuffer.length) {
           throw new LengthMismatchException();
        } else if (dst.length != this.outputBuffer.length) {
            throw new LengthMismatchException();
        } else {
            int i;
            for(i = 0; i < src.length; ++i) {
                this.inputBuffer[i] = (float)src[i];
            }

            this.transformFloats(this.inputBuffer, this.outputBuffer);

            for(i = 0; i < dst.length; ++i) {
                dst[i] = (double)this.outputBuffer[i];
            }

        }
    }

    public boolean getLeftToRight() {
        return this.leftToRight;
    }

    public void setLeftToRight(boolean value) {
        // appendSegment toggles this flag after every segment, so it can be set only before the
        // first one.
        if (this.segments.size() != 0) {
            throw new InvalidStateException(SelectionNotifier.decodeString(""));
        } else {
            this.leftToRight = value;
        }
    }

    public int getPrecision() {
        return this.precision;
    }

    public void setPrecision(int value) {
        // Every segment is created with the current precision, so it can change only while the
        // chain is empty.
        if (this.segments.size() != 0) {
            throw new InvalidStateException(ErrorMessages.decodeString(""));
        } else {
            this.precision = value;
        }
    }

    public void loadFromString(String fileName) {
        FileStream f = FileUtil.openBinaryRead(fileName);

        try {
            RecordFileReader d = new RecordFileReader();
            d.open(f);
            this.appendSegment(d);
            d.close();
        } finally {
            if (f != null) {
                f.dispose();
            }

        }

    }

    public void loadFromStream(InputSource inputStream) {
        if (inputStream == null) {
            throw new NullValueException("");
        } else {
            RecordFileReader d = new RecordFileReader();
            d.open(inputStream);
            this.appendSegment(d);
            d.close();
        }
    }

    /**
     * Only the segments are cleared. The buffers keep their sizes until the next appendSegment
     * resizes them.
     */
    public void reset() {
        this.segments.clear();
    }

    public void transformFloats(float[] src, float[] dst) {
        int i;
        if (src == null) {
            throw new NullValueException(SelectionNotifier.decodeString(""));
        } else if (dst == null) {
            throw new NullValueException(ErrorMessages.decodeString(""));
        } else if (this.segments.size() == 0) {
            for(i = 0; i < src.length; ++i) {
                dst[i] = src[i];
            }

        } else if (src.length != this.inputBuffer.length) {
           throw new LengthMismatchException();
        } else if (dst.length != this.outputBuffer.length) {
            throw new LengthMismatchException();
        } else {
            // scratchBuffer is at least as long as both the input and the output, so every segment
            // evaluates in place within it.
            for(i = 0; i < src.length; ++i) {
                this.scratchBuffer[i] = src[i];
            }

            Iterator iterator = this.segments.iterator();
            ColorTransform2 prev = null;

            while(iterator.hasNext()) {
                ColorTransform2 c = (ColorTransform2)iterator.next();
                // Bridges the values from the previous segment's output space into this segment's
                // input. prev is null for the first segment.
                ColorSpaceConverter2.convertColor(this.scratchBuffer, prev, c);
                c.evaluate(this.scratchBuffer);
                prev = c;
            }

            // The final correction uses the last segment in the chain.
            ColorSpaceConverter2.correctIfWhitePoint(this.scratchBuffer, prev);

            for(i = 0; i < dst.length; ++i) {
                dst[i] = this.scratchBuffer[i];
            }

        }
    }

    public void appendSegment(RecordFileReader elem) {
        if (elem == null) {
            throw new NullValueException(SelectionNotifier.decodeString(""));
        } else {
            // Only three suite ids are accepted. Any other id throws UnsupportedFeatureException
            // with the described code.
            int cs = elem.getHeader().suiteId;
            if (cs != 1935896178 && cs != 1835955314 && cs != 1886549106) {
                throw new UnsupportedFeatureException(StringUtils2.format(ErrorMessages.decodeString(""), ColorMathUtils.describeCode(cs)));
            } else {
                int srcSpace;
                int dstSpace;
                // The current direction decides which header space is this segment's input and
                // which is its output.
                if (this.leftToRight) {
                    srcSpace = elem.getHeader().sourceSpace;
                    dstSpace = elem.getHeader().connectionSpace;
                } else {
                    srcSpace = elem.getHeader().connectionSpace;
                    dstSpace = elem.getHeader().sourceSpace;
                }

                // Precision that is still unset is taken from compressionId only in left-to-right
                // mode and falls back to 0. Afterwards it is never the unset value, so only the
                // first append can choose it.
                if (this.precision == 1061109567) {
                    if (this.leftToRight) {
                        this.precision = elem.getHeader().compressionId;
                    }

                    if (this.precision == 1061109567) {
                        this.precision = 0;
                    }
                }

                // A new segment must take its input in the space the last one outputs, otherwise
                // OrderViolationException is thrown and nothing is added.
                if (this.segments.size() > 0 && !ColorMathUtils.isSameType(((ColorTransform2)this.segments.get_Item(this.segments.size() - 1)).getTargetKey(), srcSpace)) {
                    throw new OrderViolationException();
                } else {
                    // Input width comes from the first segment only, while output width follows
                    // the latest one. Example: segments of 3→4 and then 4→3 components leave input
                    // 3, output 3 and scratch 4. The & 255 keeps the count as an unsigned low
                    // byte.
                    if (this.segments.size() == 0 && this.inputBuffer.length != (ColorMathUtils.componentCount(srcSpace) & 255)) {
                        this.inputBuffer = new float[ColorMathUtils.componentCount(srcSpace) & 255];
                    }

                    if (this.outputBuffer.length != (ColorMathUtils.componentCount(dstSpace) & 255)) {
                        this.outputBuffer = new float[ColorMathUtils.componentCount(dstSpace) & 255];
                    }

                    if (this.scratchBuffer.length < PdfMath.maxInt(this.inputBuffer.length, this.outputBuffer.length)) {
                        this.scratchBuffer = new float[PdfMath.maxInt(this.inputBuffer.length, this.outputBuffer.length)];
                    }

                    // If create or prepare throws, the segment is never added and the direction is
                    // not flipped.
                    ColorTransform2 transform = ColorTransform2.create(elem, this.leftToRight, this.precision);
                    transform.prepare();
                    this.segments.addItem(transform);
                    this.leftToRight = !this.leftToRight;
                }
            }
        }
    }
}
