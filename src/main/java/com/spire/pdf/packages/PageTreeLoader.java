/*
 * Reads TIFF files into page builders: readHeader checks the byte-order mark and the magic number
 * 42 and wraps the input in a reader of that byte order, then readPages follows the chain of image
 * directories starting from the offset stored at byte 4. For each directory it reads the 12-byte
 * entries with readTags, fills in missing strip byte counts, pulls in sub-directories through
 * collectLinkedTags and builds a PdfPageBuilder whose color state receives any JPEG tables seen so
 * far. The static parse entry point runs this chain and returns the pages as an ElementGroup;
 * readImageDirectory and readTiff are separate helpers that read only the first directory or only
 * the header.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class PageTreeLoader implements ImageParser {
    // Compression schemes that can be decoded; sorted for binary search.
    private static final List<Integer> knownTags = new List<>();

    static {
        knownTags.addItem(5);
        knownTags.addItem(3);
        knownTags.addItem(2);
        knownTags.addItem(4);
        knownTags.addItem(7);
        knownTags.addItem(1);
        knownTags.addItem(32946);
        knownTags.addItem(8);
        knownTags.addItem(6);
        knownTags.addItem(32773);
        knownTags.sort();
    }

    /**
     * Fills in strip byte counts when the directory has strip offsets with a nonzero first offset
     * but no counts, or a first count of 0; otherwise it changes nothing. The stream must sit on
     * the directory's next-directory field, as readPages arranges, because that value is read as
     * the end of the image data.
     */
    private static void adjustStripOffsets(TiffDirectory tiffDirectory, PrimitiveStream stream, long offset, long dataStart) {
        ExifTag[] currentTags = tiffDirectory.getFields();
        long tagCount = TypeUtil.toLong(currentTags.length, 9);
        long[] stripByteCounts = tiffDirectory.getStripByteCounts();
        long[] stripOffsets = tiffDirectory.getStripOffsets();
        if (stripOffsets != null
                && stripOffsets.length > 0
                && TypeUtil.toLong(Long.valueOf(stripOffsets[0]), 10) != 0L
                && (stripByteCounts == null || ((stripByteCounts != null && stripByteCounts.length > 0) && TypeUtil.toLong(Long.valueOf(stripByteCounts[0]), 10) == 0L))) {
            if (stripByteCounts == null) {
                stripByteCounts = new long[stripOffsets.length];
            }
            // Reads the next-directory offset as the end of this image's data, then returns to
            // dataStart; an offset of 0 or one past the stream's size falls back to the stream's
            // size.
            long dataEnd = stream.readLong();
            stream.seek(dataStart, 0);
            if (!(TypeUtil.toLong(Long.valueOf(dataEnd), 10) != 0L && TypeUtil.toLong(dataEnd, 10) <= stream.getSize())) {
                dataEnd = TypeUtil.toLong(stream.getSize(), 11);
            }
            if (tiffDirectory.getCompression() != 1) {
                // Estimates where strip data begins: the directory start plus the 2-byte count, 12
                // bytes per entry, the 4-byte next pointer and each field's data size. For a
                // directory at 8 with 10 entries whose data sizes sum to 66, this gives 8 + 2 +
                // 120 + 4 + 66 = 200.
                long entriesStart = TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(offset, 11), 10) + TypeUtil.toLong(2L, 10), 10);
                long offset2 = TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(tagCount, 10) * TypeUtil.toLong(12, 9), 10) + entriesStart, 10) + 4L, 10);
                for (ExifTag field : currentTags) {
                    Long sum = TypeUtil.toLong(offset2, 10) + TypeUtil.toLong(field.getDataSize(), 10);
                    offset2 = TypeUtil.toLong(sum, 10);
                }
                // Every strip gets the whole remaining span: with dataEnd 1200 and a start of 200
                // that is 1000 bytes, and with planar configuration 2 and 3 samples per pixel it
                // becomes 1000 / 3 = 333.
                long stripSize = TypeUtil.toLong(TypeUtil.toLong(dataEnd, 10) - TypeUtil.toLong(offset2, 10), 10);
                if (tiffDirectory.getPlanarConfig() == 2) {
                    stripSize = TypeUtil.toLong(TypeUtil.toLong(stripSize, 10) / TypeUtil.toLong(tiffDirectory.getSamplesPerPixel(), 8), 10);
                }
                int index = 0;
                while (index < stripByteCounts.length) {
                    stripByteCounts[index] = stripSize;
                    index++;
                }
                // Only the last strip is clipped so that its offset plus count ends at or before
                // dataEnd; the other strips keep the full estimate.
                int last = index - 1;
                if (TypeUtil.toLong(TypeUtil.toLong(stripOffsets[last], 10) + TypeUtil.toLong(stripByteCounts[last], 10), 10) > TypeUtil.toLong(dataEnd, 10)) {
                    stripByteCounts[last] = TypeUtil.toLong(TypeUtil.toLong(dataEnd, 10) - TypeUtil.toLong(stripOffsets[last], 10), 10);
                }
            } else {
                // Uncompressed data: each strip's count is the row size from computeImageDataSize
                // multiplied by the value from ImageDecoderFactory.computeLength.
                long computeImageDataSize = computeImageDataSize(tiffDirectory);
                long computeLength = TypeUtil.toLong(ImageDecoderFactory.computeLength(tiffDirectory), 9);
                for (int i = 0; i < stripByteCounts.length; i++) {
                    long byteCount = TypeUtil.toLong(TypeUtil.toLong(computeImageDataSize, 10) * TypeUtil.toLong(computeLength, 10), 10);
                    stripByteCounts[i] = byteCount;
                }
            }
            // Writing the counts back matters because readPages copies this directory afterwards,
            // and the copy must see the filled-in counts.
            tiffDirectory.setStripByteCounts(stripByteCounts);
        }
    }

    // 18761 and 19789 are the "II" (little-endian) and "MM" (big-endian) byte order marks.
    public static boolean checkByteOrder(short s, boolean strict, int[] systemByteOrder) {
        // The recognised mark is reported through systemByteOrder[0] and the return value; an
        // unknown mark stores 0 and then either throws in strict mode or returns false.
        boolean success = true;
        if (s == 18761) {
            systemByteOrder[0] = 18761;
        } else if (s == 19789) {
            systemByteOrder[0] = 19789;
        } else {
            systemByteOrder[0] = 0;
            if (strict) {
                throw new InvalidStateException(SettingsRegistry.decodeString(""));
            }
            success = false;
        }
        return success;
    }

    /**
     * Reads only the first directory, whose offset is at byte 4, and returns its tags plus any
     * Exif and GPS sub-directory tags as a TiffImage with no thumbnail; returns null when that
     * offset is 0 or no tags were collected.
     */
    public static TiffImage readImageDirectory(PrimitiveStream input) {
        input.seek(4L, 0);
        long offsetToImDirectory = TypeUtil.toUnsignedLong(input.readLong(), 10);
        if (offsetToImDirectory > 0) {
            List<ExifTag> imageData = new List<>();
            long currentOffset = input.seek(offsetToImDirectory, 0);
            ExifTag[] tags = readTags(input);
            // Skips the 2-byte count and the 12-byte entries to land on the next-directory offset.
            input.seek(currentOffset + ((long) (tags.length * 12)) + 2, 0);
            int offset_to_dir2 = TypeUtil.toUnsignedInt(input.readLong(), 10);
            imageData.addRange(ArrayBase2.asList(tags));
            if (offset_to_dir2 != 0) {
                input.seek(offset_to_dir2, 0);
                ExifTag[] tags2 = readTags(input);
                boolean jpegFound = false;
                long startOfJpeg = 0;
                long sizeOfImage = 0;
                // Scans the second directory for field 259 with value 6, together with the start
                // and length fields 513 and 514.
                for (int i = 0; i < tags2.length; i++) {
                    if (TypeUtil.toInt(Integer.valueOf(tags2[i].getTag()), 8) == 259 && TypeUtil.toInt(Integer.valueOf(((IntArrayValue) tags2[i]).getValues()[0]), 8) == 6) {
                        jpegFound = true;
                    }
                    if (TypeUtil.toInt(Integer.valueOf(tags2[i].getTag()), 8) == 513) {
                        startOfJpeg = ((LongArrayValue) tags2[i]).getValues()[0];
                    }
                    if (TypeUtil.toInt(Integer.valueOf(tags2[i].getTag()), 8) == 514) {
                        sizeOfImage = ((LongArrayValue) tags2[i]).getValues()[0];
                    }
                }
                // Every bound must hold before reading: start and length positive, length within
                // int range, and start plus length inside the stream, so the byte array can be
                // allocated and filled from the file.
                if (jpegFound && TypeUtil.toLong(startOfJpeg, 10) > 0 && TypeUtil.toLong(sizeOfImage, 10) > 0
                        && TypeUtil.toLong(sizeOfImage, 10) <= Integer.MAX_VALUE
                        && TypeUtil.toLong(startOfJpeg, 10) <= input.getSize()
                        && TypeUtil.toLong(sizeOfImage, 10) <= input.getSize() - TypeUtil.toLong(startOfJpeg, 10)) {
                    input.seek(TypeUtil.toUnsignedLong(startOfJpeg, 10), 0);
                    input.read(new byte[((int) TypeUtil.toLong(sizeOfImage, 10))], 0, TypeUtil.toUnsignedInt(sizeOfImage, 10));
                }
            }
            ExifTag[] linkedTags = collectLinkedTags(tags, input);
            if (linkedTags != null) {
                imageData.addRange(ArrayBase2.asList(linkedTags));
            }
            if (imageData.size() > 0) {
                TiffImage tiffImage = new TiffImage();
                tiffImage.addTags((ExifTag[]) imageData.toArray(new ExifTag[0]));
                tiffImage.setThumbnail(null);
                return tiffImage;
            }
        }
        return null;
    }

    /**
     * Like readHeader in strict mode, but it rewinds by the 4 header bytes instead of seeking to
     * 0; an unknown mark throws inside checkByteOrder, so this either returns a reader or throws.
     */
    public static PrimitiveStream readTiff(SeekableInput file) {
        PrimitiveStream byteReader = null;
        byte[] buf = new byte[4];
        file.read(buf, 0, 4);
        short byteOrderMark = (short) ByteConverter2.bytesToIntAt(buf, 0);
        int[] systemByteOrder = {0};
        boolean checked = checkByteOrder(byteOrderMark, true, systemByteOrder);
        int byteOrder = systemByteOrder[0];
        if (checked) {
            // The magic number in bytes 2 and 3 is decoded in the file's byte order, with 19789
            // selecting big-endian.
            if ((byteOrder == 19789 ? ByteUtils.readShortBigEndian(buf, 2) : (short) ByteConverter2.bytesToIntAt(buf, 2)) == 42) {
                file.setPosition(file.getPosition() - 4L);
                byteReader = ShapeHandlerFactory.create(file, byteOrder);
            } else {
                throw new InvalidStateException(EndianStrings.decodeString(""));
            }
        }
        return byteReader;
    }

    /**
     * Follows two sub-directory pointers, tag 34665 and then tag 34853, and concatenates their
     * entries. Only the last occurrence of each tag counts, because the scan runs backwards and
     * breaks at the first match whether or not it is followed.
     */
    public static ExifTag[] collectLinkedTags(ExifTag[] tags, PrimitiveStream reader) {
        List<ExifTag> fields = new List<>();

        for (int i = tags.length - 1; i >= 0; i--) {
            if (TypeUtil.toInt(Integer.valueOf(tags[i].getTag()), 8) != 34665) {
                continue;
            }
            ExifTag tag = tags[i];
            // A pointer is followed when its count is 1 or it holds long values; an offset past
            // the stream's end is skipped, and the reader's position is restored so the caller's
            // position is unchanged.
            if (TypeUtil.toLong(Long.valueOf(tag.getCount()), 10) == 1L || ObjectUtils.getType(tag) == TypeUtil.keyFor(LongArrayValue.class)) {
                long currentPosition = reader.getPosition();
                long offset = TypeUtil.castValue(tags[i].getValue(), long[].class)[0];
                if (offset <= reader.getSize()) {
                    reader.seek(offset, 0);
                    fields.addRange(ArrayBase2.asList(readTags(reader)));
                    reader.seek(currentPosition, 0);
                }
            }
            break;
        }
        for (int i = tags.length - 1; i >= 0; i--) {
            if (TypeUtil.toInt(Integer.valueOf(tags[i].getTag()), 8) != 34853) {
                continue;
            }
            ExifTag tag = tags[i];
            if (TypeUtil.toLong(Long.valueOf(tag.getCount()), 10) == 1L || ObjectUtils.getType(tag) == TypeUtil.keyFor(LongArrayValue.class)) {
                long currentPosition2 = reader.getPosition();
                long offset2 = TypeUtil.castValue(tags[i].getValue(), long[].class)[0];
                if (offset2 <= reader.getSize()) {
                    reader.seek(offset2, 0);
                    fields.addRange(ArrayBase2.asList(readTags(reader)));
                    reader.seek(currentPosition2, 0);
                }
            }
            break;
        }
        // Returns null rather than an empty array, and both callers test for null before adding
        // the tags.
        return fields.size() > 0 ? (ExifTag[]) fields.toArray(new ExifTag[0]) : null;
    }

    /**
     * Returns the byte size of one row, using the first bits-per-sample value for every sample.
     * With planar configuration 1 a row holds width times samples-per-pixel samples, e.g. 100 × 3
     * at 8 bits rounds up to 300 bytes; otherwise it holds width samples.
     */
    private static long computeImageDataSize(TiffDirectory directories) {
        int[] bitsPerSample = directories.getBitsPerSample();
        if (bitsPerSample == null || bitsPerSample.length == 0) {
            throw new InvalidStateException(SettingsRegistry.decodeString(""));
        }
        long samplesPerRow;
        if (directories.getPlanarConfig() == 1) {
            // Photometric 6 with chunky data uses field 530 as the subsampling factor, defaulting
            // to 2 when the field is absent; a value that is not an int array, is empty, or has a
            // factor of 0 throws.
            if (directories.getPhotometric() == 6) {
                ExifTag directoryEntry = directories.getField(530);
                if (directoryEntry == null) {
                    directoryEntry = new IntArrayValue(530);
                    directoryEntry.setValue(new int[]{2});
                }
                if (!TypeUtil.isInstance(directoryEntry.getValue(), int[].class)) {
                    throw new InvalidStateException(EndianStrings.decodeString(""));
                }
                int[] subsampling = TypeUtil.castValue(directoryEntry.getValue(), int[].class);
                if (subsampling.length == 0) {
                    throw new InvalidStateException(SettingsRegistry.decodeString(""));
                }
                int subsamplingFactor = subsampling[0];
                if (TypeUtil.toInt(Integer.valueOf(subsamplingFactor), 8) == 0) {
                    throw new InvalidStateException(EndianStrings.decodeString(""));
                }
                // Width is rounded up to whole blocks of the factor, that row of samples rounded
                // up to bytes, then two components of rowBytes / factor each are added. For width
                // 101, factor 2 and 8 bits: 51 blocks, (102 × 8 + 7) / 8 = 102 bytes, so 102 / 2 ×
                // 2 + 102 = 204; a block count above Integer.MAX_VALUE is treated as 0.
                long blockCount = (TypeUtil.toUnsignedLong(directories.getImageWidth(), 10) + (TypeUtil.toUnsignedLong(subsamplingFactor, 8) - 1L)) / TypeUtil.toUnsignedLong(subsamplingFactor, 8);
                long rowBytes = TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(blockCount > 2147483647L ? 0L : blockCount, 11), 10)
                        * TypeUtil.toLong(subsamplingFactor, 8), 10), 10) * TypeUtil.toLong(bitsPerSample[0], 8), 10) + 7L, 10) / 8L, 10);
                long baseBytes = TypeUtil.toLong(rowBytes, 10);
                return TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(rowBytes, 10) / TypeUtil.toLong(subsamplingFactor, 8), 10) * 2L, 10) + baseBytes, 10);
            }
            samplesPerRow = TypeUtil.toLong(TypeUtil.toLong(directories.getImageWidth(), 10) * TypeUtil.toLong(directories.getSamplesPerPixel(), 8), 10);
        } else {
            samplesPerRow = directories.getImageWidth();
        }
        return TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(TypeUtil.toLong(samplesPerRow, 10) * TypeUtil.toLong(bitsPerSample[0], 8), 10) + 7L, 10) / 8L, 10);
    }

    /**
     * Sets jpegTablesBuffer[0] to the value of the first field 347 and leaves it unchanged when
     * there is none, so readPages keeps tables from an earlier directory.
     */
    private static void readJpegTables(ExifTag[] tiffFields, byte[][] jpegTablesBuffer) {
        for (int i = 0; i < tiffFields.length; i++) {
            ExifTag field = tiffFields[i];
            if (TypeUtil.toInt(Integer.valueOf(field.getTag()), 8) == 347) {
                jpegTablesBuffer[0] = TypeUtil.castValue(field.getValue(), byte[].class);
                return;
            }
        }
    }

    /**
     * Walks the directory chain: each pass reads a directory offset at nextTagOffset, which starts
     * at the header field at byte 4 and later is the next-directory field just past the previous
     * directory's entries. The walk ends on an offset of 0, an offset at or past the stream's
     * size, or a directory with no entries; any RuntimeException is rethrown as
     * InvalidStateException carrying its message.
     */
    private PdfPageBuilder[] readPages(PrimitiveStream reader, ColorPair colorMode) {
        List<PdfPageBuilder> elements = new List<>();
        try {
            long nextTagOffset = 4L;
            byte[] jpegTables = null;
            do {
                reader.seek(nextTagOffset, 0);
                long nextTagOffset2 = TypeUtil.toUnsignedLong(reader.readLong(), 10);
                if (nextTagOffset2 >= reader.getSize()) {
                    break;
                }
                if (nextTagOffset2 > 0) {
                    reader.seek(nextTagOffset2, 0);
                    // Strict mode is off only while the entries are read and is restored in the
                    // finally block even when reading throws.
                    reader.setStrictMode(false);
                    ExifTag[] currentTagSet;
                    try {
                        currentTagSet = readTags(reader);
                    } finally {
                        reader.setStrictMode(true);
                    }
                    TiffDirectory directory = new TiffDirectory(currentTagSet);
                    ExifTag[] allLinkedTags = collectLinkedTags(currentTagSet, reader);
                    // Points at the next-directory field, e.g. 8 + 120 + 2 = 130 for a directory
                    // at 8 with 10 entries; the stream is moved there because adjustStripOffsets
                    // reads that field.
                    nextTagOffset = nextTagOffset2 + ((long) ((currentTagSet.length * 12) + 2));
                    reader.seek(nextTagOffset, 0);
                    adjustStripOffsets(directory, reader, nextTagOffset2, nextTagOffset);
                    // An empty directory ends the walk after its strip counts were handled and
                    // adds no page.
                    if (currentTagSet.length <= 0) {
                        break;
                    }
                    int h = TypeUtil.toUnsignedInt(directory.getImageLength(), 10);
                    int w = TypeUtil.toUnsignedInt(directory.getImageWidth(), 10);
                    // The one-slot array lets readJpegTables replace the tables; when this
                    // directory has none, the previous directory's tables carry over.
                    byte[][] arr = {jpegTables};
                    readJpegTables(currentTagSet, arr);
                    jpegTables = arr[0];
                    // A directory without field 259 is accepted, but one whose compression is
                    // absent from knownTags stops the walk with an exception.
                    if (directory.hasField(259) && knownTags.binarySearch(Integer.valueOf(directory.getCompression())) < 0) {
                        throw new UnsupportedFeatureException(new StringBuilder().insert(0, SettingsRegistry.decodeString("")).append(TypeRegistry4.getName(ProtocolCodes.class, directory.getCompression())).toString());
                    }
                    // The copy is taken after adjustStripOffsets, so it holds the filled-in strip
                    // counts; the color state is built from the copy while the page keeps the
                    // original directory.
                    TiffDirectory tiffDirectory2 = new TiffDirectory(directory);
                    ColorStateHolder colorHandler = new ColorStateHolder(tiffDirectory2, w, h, reader.getSource(), colorMode);
                    // The color state gets the JPEG tables only if it is an EncodingFilter, and
                    // the raw tag set only if it is a TagReceiver.
                    EncodingFilter encodingFilter = TypeUtil.cast(colorHandler.getState(), EncodingFilter.class);
                    if (encodingFilter != null) {
                        encodingFilter.setData(jpegTables);
                    }
                    if (TypeUtil.isInstance(colorHandler.getState(), TagReceiver.class)) {
                        TypeUtil.cast(colorHandler.getState(), TagReceiver.class).setTags(currentTagSet);
                    }
                    PdfPageBuilder page = new PdfPageBuilder(directory, w, h, colorHandler);
                    // Exif and GPS sub-directory tags, when present, are kept as the page's
                    // resources.
                    if (allLinkedTags != null) {
                        page.setResources(new ExifTagSet());
                        page.getResources().addTags(allLinkedTags);
                    }
                    elements.addItem(page);
                } else {
                    nextTagOffset = nextTagOffset2;
                }
            } while (nextTagOffset > 0);
            PdfPageBuilder[] pages = new PdfPageBuilder[elements.size()];
            elements.copyToTArray(pages, 0);
            return pages;
        } catch (RuntimeException e2) {
            throw new InvalidStateException(StringUtils2.concatAll(EndianStrings.decodeString(""), e2.getMessage()), e2);
        }
    }

    /**
     * Wraps the input, parses it with no color mode and records the reader as the result's source;
     * the cast holds because the instance parse always returns an ElementGroup.
     */
    public static ElementGroup parse(SeekableInput source) {
        ExifSerializer reader = new ExifSerializer(source);
        AbstractDrawable result = new PageTreeLoader().parse(reader, null);
        result.setSource(reader);
        return (ElementGroup) result;
    }

    /**
     * Checks the byte-order mark and magic number 42, then returns a reader over the whole file
     * from position 0. In strict mode a bad mark or magic throws; otherwise either one makes this
     * return null.
     */
    public static PrimitiveStream readHeader(SeekableInput file, boolean strict) {
        PrimitiveStream byteReader = null;
        boolean readData = true;
        byte[] buf = new byte[4];
        file.read(buf, 0, 4);
        short byteOrderMark = (short) ByteConverter2.bytesToIntAt(buf, 0);
        int[] systemByteOrder = {0};
        boolean checked = checkByteOrder(byteOrderMark, strict, systemByteOrder);
        int byteOrder = systemByteOrder[0];
        if (checked) {
            if ((byteOrder == 19789 ? ByteUtils.readShortBigEndian(buf, 2) : (short) ByteConverter2.bytesToIntAt(buf, 2)) != 42) {
                if (strict) {
                    throw new InvalidStateException(EndianStrings.decodeString(""));
                }
                readData = false;
            }
            if (readData) {
                file.seek(0L, 0);
                byteReader = ShapeHandlerFactory.create(file, byteOrder);
            }
        }
        return byteReader;
    }

    /**
     * Reads the 2-byte entry count and then one ExifTag per entry; seeking to each entry's slot
     * first makes every read start at its own entry, whatever position ExifTag.read leaves behind.
     */
    public static ExifTag[] readTags(PrimitiveStream input) {
        long numberOfDirectoryEntries = TypeUtil.toLong(input.readShortAsInt(), 8);
        long entryOffset = input.getPosition();
        ExifTag[] result = new ExifTag[((int) TypeUtil.toLong(numberOfDirectoryEntries, 10))];
        int index = 0;
        while (index < TypeUtil.toLong(numberOfDirectoryEntries, 10)) {
            input.seek(entryOffset, 0);
            result[index] = ExifTag.read(input);
            index++;
            // Each directory entry occupies 12 bytes.
            entryOffset = 12L + entryOffset;
        }
        return result;
    }


    /**
     * Requires a valid header in strict mode, then builds one PdfPageBuilder per directory in
     * chain order and groups them.
     */
    @Override
    public AbstractDrawable parse(ExifSerializer r, ColorPair colorHandler) {
        PrimitiveStream source = readHeader(r.getSource(), true);
        PdfPageBuilder[] processors = readPages(source, colorHandler);
        return new ElementGroup(processors);
    }
}
