/*
 * Keeps TIFF tags as an ExifTagSet, with typed getters and setters that each read or write one
 * numbered tag, plus an optional thumbnail surface. toByteArray serializes the set. Defaults for
 * missing tags are added to list forms of the primary and secondary tags, then a header and the
 * main directory are written. When a thumbnail is set, its data and a six-tag directory pointing
 * at it are written after the main directory.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A TIFF image exif tag set.
 */
public final class TiffImage extends ExifTagSet {
    public static final int MAX_SEGMENT_PAYLOAD = 65528;

    public TiffImage(ExifTag[] tags) {
        super(tags);
    }

    public TiffImage(ExifTag[] primaryTags, ExifTag[] secondaryTags, ExifTag[] gpsTags) {
        super(primaryTags, secondaryTags, gpsTags);
    }

    public TiffImage() {
    	
    }

    public String getModel() {
        return this.readString(272);
    }

    public void setArtist(String artist) {
        // Every setter passes -1 as the third argument of its write method.
        this.writeString(315, artist, -1);
    }

    public int[] getBitsPerSample() {
        return this.readIntArray(258);
    }

    public void setMake(String make) {
        this.writeString(271, make, -1);
    }

    public int getOrientation() {
        // The second readInt argument varies by getter: 1 here, 0 for compression and samples per
        // pixel, and 2 for resolution unit. The result then goes through TypeUtil.toUnsignedByte
        // with 8.
        return TypeUtil.toUnsignedByte(this.readInt(274, 1), 8);
    }

    public void setYResolution(Fraction2 yResolution) {
        this.writeFraction(283, yResolution, -1);
    }

    public void setModel(String model) {
        this.writeString(272, model, -1);
    }

    public void setPhotometricInterpretation(int photometricInterpretation) {
        this.writeInt(262, photometricInterpretation, -1);
    }

    public Fraction2 getYResolution() {
        return this.readFraction(283);
    }

    public void setSoftware(String software) {
        this.writeString(305, software, -1);
    }

    public byte[] toByteArray() {
        PrimitiveStream stream = new PrimitiveStream(new ByteArrayStream());
        List primaryTags = new List(ArrayBase2.asList(this.getPrimaryTags()));
        List secondaryTags = new List(ArrayBase2.asList(this.getSecondaryTags()));
        ExifTag[] gpsTags = this.getGpsTags();
        // Defaults go into these lists, not through this set's setters, while hasTag is still
        // checked against the set itself.
        this.addMandatoryTags(primaryTags, secondaryTags);
        TiffDirectory2 dir = new TiffDirectory2((ExifTag[]) primaryTags.toArray(new ExifTag[0]), (ExifTag[]) secondaryTags.toArray(new ExifTag[0]), gpsTags);
        TiffDirectory2.writeHeader(stream);
        // offset holds the main directory's byte length. imageDirOffset adds that length to the
        // stream length after the header, each value passed through TypeUtil.alignTo, and is the
        // offset handed to dir.write.
        long offset = dir.getByteLength();
        long imageDataOffset = TypeUtil.alignTo(stream.getLength(), 11);
        long dataOffset = TypeUtil.alignTo(imageDataOffset, 10);
        long imageDirOffset = TypeUtil.alignTo(TypeUtil.alignTo(offset, 10) + dataOffset, 10);
        // The last flag is true for whichever directory is written last: the main one when there
        // is no thumbnail, otherwise the thumbnail directory below.
        dir.write(stream, imageDirOffset, this.thumbnail == null);
        if (this.thumbnail != null) {
            // The thumbnail directory holds six tags: 259 with 6, 282 and 283 with 72/1, 296 with
            // 2, and 513 and 514 with zero placeholders. The placeholders are replaced by the
            // thumbnail's offset and length once its data is written.
            ExifTag[] secondaryTagsT1 = new ExifTag[6];
            IntArrayValue tagT1 = new IntArrayValue(259);
            tagT1.setValues(new int[]{6});
            ArrayObjectType tagT2 = new ArrayObjectType(282);
            tagT2.setItems(new Fraction2[]{new Fraction2(72L, 1L)});
            ArrayObjectType tagT3 = new ArrayObjectType(283);
            tagT3.setItems(new Fraction2[]{new Fraction2(72L, 1L)});
            IntArrayValue tagT4 = new IntArrayValue(296);
            tagT4.setValues(new int[]{2});
            LongArrayValue tagT5 = new LongArrayValue(513);
            tagT5.setValues(new long[]{0L});
            LongArrayValue thumbnailLengthTag = new LongArrayValue(514);
            thumbnailLengthTag.setValues(new long[]{0L});
            secondaryTagsT1[0] = tagT1;
            secondaryTagsT1[1] = tagT2;
            secondaryTagsT1[2] = tagT3;
            secondaryTagsT1[3] = tagT4;
            secondaryTagsT1[4] = tagT5;
            secondaryTagsT1[5] = thumbnailLengthTag;
            TiffDirectory2 thumbnailDir = new TiffDirectory2(secondaryTagsT1, (ExifTag[])null, (ExifTag[])null);
            // The directory length is taken while 513 and 514 still hold zeros. Each keeps a
            // single long value, so the value count does not change when the real values are set.
            long thumbnailDirLength = thumbnailDir.getByteLength();
            // imageDataOffset is now the stream length after the main directory, and the thumbnail
            // directory is written there later. The thumbnail data starts after room for that
            // directory.
            imageDataOffset = TypeUtil.alignTo(stream.getLength(), 11);
            dataOffset = TypeUtil.alignTo(imageDataOffset, 10);
            long thumbnailOffset = TypeUtil.alignTo(TypeUtil.alignTo(thumbnailDirLength, 10) + dataOffset, 10);
            // Pads the thumbnail offset to a multiple of 4. With the values unchanged by
            // TypeUtil.alignTo, 1030 leaves remainder 2, so toSkip is 2 and the offset becomes
            // 1032; 1028 gives toSkip 4 and stays put.
            long toSkip = 4L - TypeUtil.alignTo(TypeUtil.alignTo(thumbnailOffset, 10) % 4L, 10);
            if (TypeUtil.alignTo(Long.valueOf(toSkip), 10) != 4L) {
                thumbnailOffset = TypeUtil.alignTo(TypeUtil.alignTo(thumbnailOffset, 10) + TypeUtil.alignTo(toSkip, 10), 10);
            }

            stream.seek(TypeUtil.toOffset(thumbnailOffset, 10), 0);
            AbstractBitmapSurface thumbnailCopy = this.thumbnail;
            thumbnailCopy.attachStream(ExifSerializer.serialize(stream));
            // After the thumbnail surface is attached to the stream through
            // ExifSerializer.serialize, its length is taken as the stream length minus
            // thumbnailOffset.
            long thumbnailLength = TypeUtil.alignTo(TypeUtil.alignTo(TypeUtil.alignTo(stream.getLength(), 11), 10) - TypeUtil.alignTo(thumbnailOffset, 10), 10);
            // The real offset and length replace the placeholders before the thumbnail directory
            // is written, so the written directory carries them.
            tagT5.setValues(new long[]{thumbnailOffset});
            thumbnailLengthTag.setValues(new long[]{thumbnailLength});
            long pos = TypeUtil.alignTo(TypeUtil.alignTo(thumbnailOffset, 10) + TypeUtil.alignTo(thumbnailLength, 10), 10);
            // Seeks back to the gap left after the main directory and writes the thumbnail
            // directory there, passing the end of the thumbnail data as its offset.
            stream.seek(TypeUtil.toOffset(imageDataOffset, 10), 0);
            thumbnailDir.write(stream, pos, true);
        }

        return stream.toBytes();
    }

    public Fraction2[] getReferenceBlackWhite() {
        return this.readFractions(532);
    }

    public void setOrientation(int orientation) {
        this.writeInt(274, orientation, -1);
    }

    public int getResolutionUnit() {
        return TypeUtil.toUnsignedByte(this.readInt(296, 2), 8);
    }

    public int[] getTransferFunction() {
        return this.readIntArray(301);
    }

    public int getSamplesPerPixel() {
        return this.readInt(277, 0);
    }

    public void setYCbCrSubSampling(int[] yCbCrSubSampling) {
        this.writeInts(530, yCbCrSubSampling, -1);
    }

    public void setReferenceBlackWhite(Fraction2[] referenceBlackWhite) {
        this.writeFractions(532, referenceBlackWhite, -1);
    }

    public void setDateTime(String dateTime) {
        this.writeString(306, dateTime, -1);
    }

    public int getCompression() {
        return this.readInt(259, 0);
    }

    public String getMake() {
        return this.readString(271);
    }

    public String getCopyright() {
        return this.readString(33432);
    }

    public void setYCbCrPositioning(int yCbCrPositioning) {
        this.writeInt(531, yCbCrPositioning, -1);
    }

    public void setPlanarConfiguration(int planarConfiguration) {
        this.writeInt(284, planarConfiguration, -1);
    }

    public void setBitsPerSample(int[] bitsPerSample) {
        this.writeInts(258, bitsPerSample, -1);
    }

    public void setXResolution(Fraction2 xResolution) {
        this.writeFraction(282, xResolution, -1);
    }

    public void setImageLength(long imageLength) {
        this.writeLong(257, imageLength, -1);
    }

    /**
     * While this is null, toByteArray writes only the main directory, with its last flag set true.
     */
    private AbstractBitmapSurface thumbnail;

    /** Whether the data was read in the swapped (little-endian) byte order. */
    private boolean swappedByteOrder;

    public void setLoaderAttached(boolean swappedByteOrder) {
        this.swappedByteOrder = swappedByteOrder;
    }

    public AbstractBitmapSurface getThumbnail() {
        return thumbnail;
    }

    public Fraction2[] getPrimaryChromaticities() {
        return this.readFractions(319);
    }

    public String getSoftware() {
        return this.readString(305);
    }

    public void setPrimaryChromaticities(Fraction2[] primaryChromaticities) {
        this.writeFractions(319, primaryChromaticities, -1);
    }

    public String getDateTime() {
        return this.readString(306);
    }

    public int getPhotometricInterpretation() {
        return this.readInt(262, 0);
    }

    public String getImageDescription() {
        return this.readString(270);
    }

    public void setCopyright(String copyright) {
        this.writeString(33432, copyright, -1);
    }

    public void setResolutionUnit(int resolutionUnit) {
        this.writeInt(296, resolutionUnit, -1);
    }

    public void setTransferFunction(int[] transferFunction) {
        this.writeInts(301, transferFunction, -1);
    }

    public void setSamplesPerPixel(int samplesPerPixel) {
        this.writeInt(277, samplesPerPixel, -1);
    }

    public String getArtist() {
        return this.readString(315);
    }

    public int getYCbCrPositioning() {
        return TypeUtil.toUnsignedByte(this.readInt(531, 1), 8);
    }

    public int[] getYCbCrSubSampling() {
        return this.readIntArray(530);
    }

    public void setThumbnail(AbstractBitmapSurface thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setImageWidth(long imageWidth) {
        this.writeLong(256, imageWidth, -1);
    }

    public void setYCbCrCoefficients(Fraction2[] yCbCrCoefficients) {
        this.writeFractions(529, yCbCrCoefficients, -1);
    }

    public Fraction2[] getYCbCrCoefficients() {
        return this.readFractions(529);
    }

    public void setCompression(int compression) {
        this.writeInt(259, compression, -1);
    }

    public void setImageDescription(String imageDescription) {
        this.writeString(270, imageDescription, -1);
    }

    /**
     * getImageWidth and getImageLength read tags 256 and 257 through readLong, which, unlike
     * readInt, takes no second argument.
     */
    public long getImageWidth() {
        return this.readLong(256);
    }

    public Fraction2 getXResolution() {
        return this.readFraction(282);
    }

    public int getPlanarConfiguration() {
        return this.readInt(284, 0);
    }

    public long getImageLength() {
        return this.readLong(257);
    }

    /**
     * Adds a default only for a tag this set lacks. The primary list gets 282 and 283 as 96, 296
     * as 2 and 531 as 1. The secondary list gets 36864 and 37121 with empty data and 40961 as 1.
     * The thumbnail directory uses 72/1 for 282 and 283 instead.
     */
    private void addMandatoryTags(List<ExifTag> primaryTags, List<ExifTag> secondaryTags) {
        if (!this.hasTag(282)) {
            ArrayObjectType xResolution = new ArrayObjectType(282);
            xResolution.setItems(new Fraction2[]{new Fraction2(96L)});
            primaryTags.addItem(xResolution);
        }

        if (!this.hasTag(283)) {
            ArrayObjectType yResolution = new ArrayObjectType(283);
            yResolution.setItems(new Fraction2[]{new Fraction2(96L)});
            primaryTags.addItem(yResolution);
        }

        if (!this.hasTag(296)) {
            IntArrayValue resolutionUnit = new IntArrayValue(296);
            resolutionUnit.setValues(new int[]{2});
            primaryTags.addItem(resolutionUnit);
        }

        if (!this.hasTag(531)) {
            IntArrayValue yCbCrPositioning = new IntArrayValue(531);
            yCbCrPositioning.setValues(new int[]{1});
            primaryTags.addItem(yCbCrPositioning);
        }

        if (!this.hasTag(36864)) {
            IccProfileField exifVersion = new IccProfileField(36864);
            exifVersion.setData(new byte[0]);
            secondaryTags.addItem(exifVersion);
        }

        if (!this.hasTag(37121)) {
            IccProfileField componentsConfiguration = new IccProfileField(37121);
            componentsConfiguration.setData(new byte[0]);
            secondaryTags.addItem(componentsConfiguration);
        }

        if (!this.hasTag(40961)) {
            IntArrayValue colorSpace = new IntArrayValue(40961);
            colorSpace.setValues(new int[]{1});
            secondaryTags.addItem(colorSpace);
        }

    }
}
