package com.spire.pdf.packages;

/**
 * The JPEG 2000 codestream decoder a quantization table ({@link CoefficientTable}) belongs to.
 */
public class PackageCodec {
}
