package com.spire.pdf.security;

/**
 * What the appearance of a signature shows: the signer's name, the signature details, the
 * signature image, or the name or the image together with the details.
 */
public enum GraphicMode {
    Sign_Detail, Sign_Name_Only, Sign_Image_Only, Sign_Name_And_Sign_Detail, Sign_Image_And_Sign_Detail
}
