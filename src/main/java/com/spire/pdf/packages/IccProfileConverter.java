package com.spire.pdf.packages;

/**
 * The encoder stage that converts RGB pixels to CMYK from a source to a destination ICC
 * profile. The colour-management module's stand-in converts no colours by profiles, so the
 * pixels are converted as the device conversion ({@link CmykColorConverter}) converts them.
 */
public class IccProfileConverter extends CmykColorConverter {
    public IccProfileConverter(ColorSpace2 next, InputSource sourceProfile, InputSource destinationProfile) {
        super(next);
    }
}
