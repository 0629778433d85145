/*
 * Describes an image reader provider for the GIF names, suffixes and MIME types. It detects input
 * by its first six bytes and creates an ImageFrameReader bound to this provider.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Locale;

public class HarmonyReaderProvider extends PageSourceOptions {
    public HarmonyReaderProvider() {
        super("Apache Harmony", "1.0",  ImageFormat.GIF.getNames(), ImageFormat.GIF.getSuffixes(), ImageFormat.GIF.getMimeTypes(), ImageFrameReader.class.getName(),
                STANDARD_INPUT_TYPE, (String[]) null, false, null, null, null, null, false, null, null, null, null);


    }

    @Override
    public boolean canDecodeInput(Object source) throws IOException {
        // Input is accepted when the six-byte header matches either of the two known signatures.
        byte[] signature = ImageSignature.readHeader(source, 6);
        return ImageSignature.PRIMARY_SIGNATURE.matches(signature) || ImageSignature.ALTERNATE_SIGNATURE.matches(signature);
    }

    @Override
    public ImagePageSourceBase createReaderInstance(Object extension) throws IOException {
        // The extension argument is ignored, and each call returns a new reader.
        return new ImageFrameReader(this);
    }

    @Override
    public String getDescription(Locale locale) {
        return BaseRegistrar.decodeString("");
    }

}
