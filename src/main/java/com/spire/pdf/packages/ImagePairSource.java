package com.spire.pdf.packages;

/**
 * What computes an image pair when a result callable is called.
 */
public interface ImagePairSource {

    ImagePairData compute() throws Exception;
}
