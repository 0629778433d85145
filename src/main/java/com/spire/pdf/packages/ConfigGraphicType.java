package com.spire.pdf.packages;

/**
 * What the visible appearance of a signature shows: text, the sign image, the
 * signature details, or the details with the name or an image.
 */
public enum ConfigGraphicType {
    Text,
    SignImage,
    SignDetail,
    NameAndDetail,
    ImageAndDetail,
    DetailAndImage
}
