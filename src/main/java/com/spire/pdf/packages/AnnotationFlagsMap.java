/*
 * Registers fourteen named flag values with the base flag converter for the given runtime and
 * instance types. Each name comes from one of two decoding helpers, used in turn. Every value
 * except one is a single bit, ranging from 1 up to 131072, and the remaining entry is zero.
 */
package com.spire.pdf.packages;

public final class AnnotationFlagsMap extends FlagEnumConverter{
    public AnnotationFlagsMap(Class runtimeType, Class instanceType) {
        super(runtimeType, instanceType);
        super.addFlag(TableWriter.decodeString(""), 131072L);
        super.addFlag(ResourceBuilder.xorDecode(""), 32L);

        super.addFlag(TableWriter.decodeString(""), 64L);
        super.addFlag(ResourceBuilder.xorDecode(""), 16L);

        super.addFlag(TableWriter.decodeString(""), 128L);
        super.addFlag(ResourceBuilder.xorDecode(""), 256L);

        super.addFlag(TableWriter.decodeString(""), 2L);
        super.addFlag(ResourceBuilder.xorDecode(""), 4096L);

        super.addFlag(TableWriter.decodeString(""), 8192L);
        super.addFlag(ResourceBuilder.xorDecode(""), 4L);

        // The zero value gets an entry of its own, registered like any other.
        super.addFlag("", 0L);
        super.addFlag(TableWriter.decodeString(""), 8L);

        super.addFlag(ResourceBuilder.xorDecode(""), 65536L);
        super.addFlag(TableWriter.decodeString(""), 1L);
    }
}
