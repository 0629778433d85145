package com.spire.pdf.packages;

/**
 * Makes the processor that paints with this paint from one colour model into another.
 *
 * Implementations name it create or createSession, callers createProcessor too; each name
 * hands on to the next, round to the first.
 */
public interface Paint2 {

    default Processor create(ColorModel source, ColorModel destination, KeyedValueMap2 settings) {
        return createSession(source, destination, settings);
    }

    default Processor createSession(ColorModel source, ColorModel destination, KeyedValueMap2 settings) {
        return createProcessor(source, destination, settings);
    }

    default Processor createProcessor(ColorModel source, ColorModel destination, KeyedValueMap2 settings) {
        return create(source, destination, settings);
    }
}
