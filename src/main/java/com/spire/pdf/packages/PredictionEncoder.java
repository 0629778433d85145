/*
 * Base for pixel stages in a chain. encode runs the subclass's predict over int pixels into a byte
 * buffer and passes the buffer to next. forward hands byte data to next unchanged. createPredictor
 * picks the concrete stage from the settings' predictor type. Rectangles and points are cloned
 * before they are passed on.
 */
package com.spire.pdf.packages;

public abstract class PredictionEncoder implements RowSink, ColorSpace2 {
    public PixelFormat pixelFormat;
    public ColorSpace2 next;

    public abstract void predict(int[] input, byte[] out);

    @Override
    public void forward(Rectangle rect, byte[] alpha, IntPoint4 origin, IntPoint4 palette) {
        next.forward(rect.Clone(), alpha, origin.Clone(), palette.Clone());
    }

    @Override
    public void encode(Rectangle size, int[] pixels, IntPoint4 origin, IntPoint4 palette) {
        // One byte per channel per pixel, so a 10 by 4 area with 3 channels needs 120 bytes.
        byte[] temp = new byte[size.getWidth() * size.getHeight() * pixelFormat.getChannelCount()];
        predict(pixels, temp);
        next.forward(size.Clone(), temp, origin.Clone(), palette.Clone());
    }

    @Override
    public void unsupported(Rectangle size, byte[] alpha, IntPoint4 origin, IntPoint4 palette, ColorPair colorPair) {
        throw new NotImplementedException();
    }

    public static PredictionEncoder createPredictor(ColorSpace2 next, EncodeSettings settings) {
        PredictionEncoder output;

        // Types 0 to 4 each map to one converter; any other value throws CalendarException.
        switch (settings.getPredictorType()) {
            case 0:
                output = new GrayscaleConverter2(next);
                break;

            case 1:
                output = new RgbColorConverter(next);
                break;

            case 2:
                output = new CmykColorConverter(next);
                break;

            case 3:
                // Missing profiles are filled in on the settings object itself, so the caller sees
                // them afterwards. Profiles already present have readFrom(0L, 0) called on their
                // source before the converter is built.
                if (settings.getSourceProfile() == null) {
                    settings.setSourceProfile(IccProfiles.createSrgbProfile());
                } else {
                    settings.getSourceProfile()
                            .getSource()
                            .readFrom(0L, 0);
                }

                if (settings.getDestinationProfile() == null) {
                    settings.setDestinationProfile(IccProfiles.createSwopProfile());
                } else {
                    settings.getDestinationProfile()
                            .getSource()
                            .readFrom(0L, 0);
                }
                output = new IccProfileConverter(next, settings.getSourceProfile().getSource(),
                        settings.getDestinationProfile().getSource());
                break;

            case 4:
                output = new IntArrayEncoder(next);
                break;

            default:
                throw new CalendarException();
        }

        return output;
    }
}
