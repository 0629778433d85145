/*
 * Chooses and builds an ImageObject from a TIFF directory's compression value. The directory and
 * the two integers are passed to the chosen constructor. Some choices are then configured from
 * other directory fields. Compression 7 also changes the directory itself before building, so
 * callers see those changes afterwards. An unlisted value throws CalendarException, whose message
 * includes the name ProtocolCodes gives that value.
 */
package com.spire.pdf.packages;

public class ImageObjectFactory {
    public static ImageObject create(TiffDirectory directory, int i, int i2) {
        ImageObject imageObjectType8;
        switch (directory.getCompression()) {
            case 1:
                imageObjectType8 = new TilingFilter(directory, i, i2);
                break;
            // Values 2, 3 and 4 share one implementation with identical construction.
            case 2:
            case 3:
            case 4:
                imageObjectType8 = new BitmapEncoder(directory, i, i2);
                break;
            case 5:
                // The predictor, the converted samples-per-pixel value and the first
                // bits-per-sample entry are copied into the object. Depth is the converted samples
                // per pixel times i: if that converts to 3 and i is 100, depth is 300.
                imageObjectType8 = new GradientFill(directory, i, i2);
                ((GradientFill) imageObjectType8).setSampleCount(directory.getPredictor());
                ((GradientFill) imageObjectType8).setStartY(TypeUtil.convertToInt(directory.getSamplesPerPixel(), 8));
                ((GradientFill) imageObjectType8).setStartX(TypeUtil.convertToInt(directory.getBitsPerSample()[0], 8));
                ((GradientFill) imageObjectType8).setDepth(TypeUtil.convertToInt(directory.getSamplesPerPixel(), 8) * i);
                ((GradientFill) imageObjectType8).setFilterType(8);
                break;
            case 7:
                // Rows per strip is set from i2, and two fields with tags 530 and 284 are added.
                // All of this happens before ImageObjectType7 is constructed from the same
                // directory.
                directory.setRowsPerStrip(TypeUtil.convertFromInt(i2, 9));
                ShortArrayValue dictionaryEntryFactory = new ShortArrayValue(530);
                dictionaryEntryFactory.setShorts(new short[]{2, 2});
                IntArrayValue baselineElement = new IntArrayValue(284);
                baselineElement.setValues(new int[]{1});
                directory.addField(dictionaryEntryFactory);
                directory.addField(baselineElement);
                imageObjectType8 = new ImageObjectType7(directory, i, i2);
                break;
            case 8:
            // 8 and 32946 share this setup. Samples per row is samples per pixel times i, so 3
            // samples and i = 100 give 300.
            case 32946:
                imageObjectType8 = new ImageObjectType8(directory, i, i2, true);
                ((ImageObjectType8) imageObjectType8).setSamplesPerPixel(directory.getSamplesPerPixel());
                ((ImageObjectType8) imageObjectType8).setBitsPerSample(directory.getBitsPerSample()[0]);
                ((ImageObjectType8) imageObjectType8).setSamplesPerRow(directory.getSamplesPerPixel() * i);
                break;
            case 32773:
                imageObjectType8 = new ScanlineRenderer(directory, i, i2);
                break;
            default:
                // Reached for 6 and any other value not listed above.
                throw new CalendarException(StringUtils2.concatAll(StringResolver.decode(""), TypeRegistry4.getName(ProtocolCodes.class, directory.getCompression())));
        }
        return imageObjectType8;
    }
}
