/*
 * Writes TIFF images. writeImage turns an Image into RGB strips, compresses each strip, builds a
 * root directory of tags in a new ImageFileDirectories and hands it to the abstract writeTo, which
 * subclasses supply. buildDirectories checks a set of directories and links them into a
 * DirectoryChain, and writeHeader writes the eight-byte file header. byteOrder is fixed at
 * construction and is used to encode every value.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TiffImageWriter implements Writable, Markers {
    /**
     * This byte is written twice at the start of the header and passed to every value encoder and
     * directory entry.
     */
    public final int byteOrder;

    public TiffImageWriter(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public TiffImageWriter() {
        // 73 = 'I', Intel (little-endian) byte order
        this.byteOrder = 73;
    }

    /**
     * Gives the bytes needed to pad a length up to the next multiple of four: 13 gives (4 - 1) % 4
     * = 3, and 16 gives (4 - 0) % 4 = 0, because the outer modulo turns 4 into 0.
     */
    public static final int alignmentPadding(int alignedLength) {
        return (4-(alignedLength%4))%4;
    }

    /**
     * Numbered directories must be unique, must run 0, 1, 2 without gaps and are chained in order.
     * The Exif (-2), GPS (-3) and interoperability (-4) directories may each appear once and are
     * attached through offset entries, which are created when missing. Throws PackageException for
     * an empty list, a duplicate, an unknown negative number, a tag repeated within one directory,
     * or an offset entry whose directory is absent.
     */
    public DirectoryChain buildDirectories(ImageFileDirectories directoryList) throws PackageException {
        List directories = directoryList.getDirectories();
        if (1>directories.size())
            throw new PackageException(LookupEntry.decodeString(""));

        // check all the directories
        NameTreeNode exifDir = null;
        NameTreeNode gpsDir = null;
        NameTreeNode interoperabilityDir = null;
        DirectoryEntry exifOffsetEntry = null;
        DirectoryEntry gpsOffsetEntry = null;
        DirectoryEntry interoperabilityOffsetEntry = null;
        List directoryNumbers = new ArrayList();
        // Maps every directory number, including the negative special ones, to its directory; both
        // the chaining loop and DirectoryChain read this map.
        Map offsetDirectoryMap = new HashMap();
        for (int i = 0; i < directories.size(); i++) {
            NameTreeNode directory = (NameTreeNode) directories.get(i);
            offsetDirectoryMap.put(new Integer(directory.number), directory);
            if (directory.number >= 0) {
                if (directoryNumbers.contains(new Integer(directory.number))) {
                    throw new PackageException(new StringBuilder()
                            .insert(0, StringDecoderA6.decodeString("")).append(directory.number).append("").toString());
                }
                directoryNumbers.add(new Integer(directory.number));
            } else switch (directory.number) {
                case -2: // Exif directory
                    if (exifDir != null) {
                        throw new PackageException(StringDecoderA6.decodeString(""));
                    }
                    exifDir = directory;
                    break;
                case -3: // GPS directory
                    if (gpsDir != null) {
                        throw new PackageException(LookupEntry.decodeString(""));
                    }
                    gpsDir = directory;
                    break;
                case -4: // interoperability directory
                    if (interoperabilityDir != null) {
                        throw new PackageException(StringDecoderA6.decodeString(""));
                    }
                    interoperabilityDir = directory;
                    break;
                default:
                    // Any negative number other than -2, -3 and -4 is rejected.
                    throw new PackageException(new StringBuilder().insert(0, LookupEntry.decodeString("")).append(directory.number).toString());
            }
            // check the directories entries and save the offset entries
            // when found
            Set containedTagIds = new HashSet();
            List entries = directory.getEntriesCopy();
            int j = 0;
            while (j < entries.size()) {
                DirectoryEntry entry = (DirectoryEntry) entries.get(j);
                Integer tagIdInteger = new Integer(entry.tagId);
                if (containedTagIds.contains(tagIdInteger)) {
                    throw new PackageException(new StringBuilder()
                            .insert(0, LookupEntry.decodeString("")).append(entry.tagInfo.describe()).append(StringDecoderA6.decodeString("")).toString());
                }
                containedTagIds.add(tagIdInteger);
                // Offset entries are collected from all directories, and only one of each kind is
                // allowed across the whole set.
                if (entry.tagId == EXIF_TAG_EXIF_OFFSET.id) {
                    if (exifOffsetEntry != null) {
                        throw new PackageException(LookupEntry.decodeString(""));
                    }
                    exifOffsetEntry = entry;
                } else if (entry.tagId == GPS_TAG_GPS_INFO.id) {
                    if (gpsOffsetEntry != null) {
                        throw new PackageException(LookupEntry.decodeString(""));
                    }
                    gpsOffsetEntry = entry;
                } else if (entry.tagId == EXIF_TAG_INTEROPERABILITY_OFFSET.id) {
                    if (interoperabilityOffsetEntry != null) {
                        throw new PackageException(StringDecoderA6.decodeString(""));
                    }
                    interoperabilityOffsetEntry = entry;
                }
                j++;
            }
        }

        // Reached when the list held only special negative directories and no numbered one.
        if (directoryNumbers.size() < 1)
            throw new PackageException(StringDecoderA6.decodeString(""));

        // After sorting, position i must hold number i, so the numbers 0, 1, 3 fail at i = 2.
        Collections.sort(directoryNumbers);
        // the directory numbers must run 0, 1, 2, ... without gaps
        NameTreeNode nextDirectory = null;
        for (int i = 0; i < directoryNumbers.size(); i++) {
            Integer directoryNumber = (Integer) directoryNumbers.get(i);
            if (directoryNumber.intValue() != i) {
                throw new PackageException(new StringBuilder().insert(0, LookupEntry.decodeString("")).append(i).append("").toString());
            }
            NameTreeNode directory = (NameTreeNode) offsetDirectoryMap.get(directoryNumber);
            // Each directory is made the parent of the one before it. For 0, 1, 2 this calls
            // 0.setParent(1) and then 1.setParent(2).
            if (nextDirectory != null)
                nextDirectory.setParent(directory);
            nextDirectory = directory;
        }
        // Number 0 is present here, because the sorted numbers were checked to start at 0.
        NameTreeNode rootDirectory = (NameTreeNode) offsetDirectoryMap.get(new Integer(0));

        // build the offset chain
        DirectoryChain directoryChain = new DirectoryChain(byteOrder, rootDirectory, offsetDirectoryMap);

        // Interoperability is handled before Exif because its offset entry goes into an Exif
        // directory that may be created here, and that directory still needs its own link from the
        // root below.
        if (interoperabilityDir == null && interoperabilityOffsetEntry != null)
            throw new PackageException(StringDecoderA6.decodeString(""));

        if (interoperabilityDir != null) {
            if (exifDir == null) {
                // An Exif directory is needed to hold the interoperability offset entry, so one is
                // obtained from the list when none was supplied.
                exifDir = directoryList.getOrCreateExifDirectory();
            }

            // A missing offset entry is created from its tag and the byte order, then added to the
            // directory that must point at the special one: the Exif directory for
            // interoperability, and the root for Exif and GPS.
            if (interoperabilityOffsetEntry == null) {
                interoperabilityOffsetEntry = DirectoryEntry.createEntry(EXIF_TAG_INTEROPERABILITY_OFFSET, byteOrder);
                exifDir.addEntry(interoperabilityOffsetEntry);
            }

            directoryChain.attach(interoperabilityDir, interoperabilityOffsetEntry);
        }

        // An Exif offset entry with no Exif directory to point at is an error; GPS follows the
        // same rule below.
        if (exifDir == null && exifOffsetEntry != null) {
            throw new PackageException(LookupEntry.decodeString(""));
        }

        if (exifDir != null) {
            if (null == exifOffsetEntry) {
                exifOffsetEntry = DirectoryEntry.createEntry(EXIF_TAG_EXIF_OFFSET, byteOrder);
                rootDirectory.addEntry(exifOffsetEntry);
            }
            directoryChain.attach(exifDir, exifOffsetEntry);
        }

        if (gpsDir == null && gpsOffsetEntry != null) {
            throw new PackageException(StringDecoderA6.decodeString(""));
        }
        if (gpsDir != null){
            if (gpsOffsetEntry == null) {
                gpsOffsetEntry = DirectoryEntry.createEntry(GPS_TAG_GPS_INFO, byteOrder);
                rootDirectory.addEntry(gpsOffsetEntry);
            }

            directoryChain.attach(gpsDir, gpsOffsetEntry);
        }

        return directoryChain;
    }

    public void writeHeader(EndianOutputStream escapedOutputStream) throws IOException, PackageException {
        writeHeaderWithOffset(escapedOutputStream, 8);
    }

    /**
     * writeHeader passes 8, the total of the 2 + 2 + 4 bytes written here, so the first directory
     * starts right after the header.
     */
    public void writeHeaderWithOffset(EndianOutputStream escapedOutputStream, int offset) throws IOException, PackageException {
        // 1 Byte order (2 bytes)
        // 2 Identifier (2 bytes)
        // 3 0th IFD Offset (4 bytes)

        escapedOutputStream.write(byteOrder);
        escapedOutputStream.write(byteOrder);

        // Magic number
        escapedOutputStream.writeInt16(42);

        // Offset of the first IFD entry
        escapedOutputStream.writeInt32(offset);
    }

    public abstract void writeTo(OutputStream os, ImageFileDirectories directories) throws IOException, PackageException;

    /**
     * Cuts the image into strips of rowsPerStrip rows, storing three bytes per pixel from getRGB.
     * The strip count rounds up: a height of 10 with 4 rows per strip gives 3 strips of 4, 4 and 2
     * rows.
     */
    private byte[][] splitIntoStrips(Image src, int samplesPerPixel, int bitsPerSample, int rowsPerStrip) {
        int imageWidth = src.getWidth();
        int imageHeight = src.getHeight();
        int stripCount = (imageHeight + rowsPerStrip - 1) / rowsPerStrip;
        byte[][] strips = new byte[stripCount][];
        int rowsLeft = imageHeight;
        for (int i = 0; i < stripCount; i++) {
            int rowsInStrip = Math.min(rowsPerStrip, rowsLeft);
            rowsLeft -= rowsInStrip;
            // The size is computed in bits and rounded up to whole bytes: 4 rows × 8 bits × 100
            // pixels × 3 samples = 9600 bits, and (9600 + 7) / 8 = 1200 bytes.
            byte[] strip = new byte[(rowsInStrip * bitsPerSample * imageWidth * samplesPerPixel + 7) / 8];
            int j = 0;
            // The row loop starts at the strip's first row and stops at rowEnd or at the bottom of
            // the image, whichever comes first.
            int rowEnd = i * rowsPerStrip + rowsPerStrip;
            for (int y = i * rowsPerStrip; y < imageHeight; y++) {
                if (y >= rowEnd) {
                    break;
                }
                for (int x = 0; x < imageWidth; x++) {
                    int color = src.getRGB(x, y);
                    // Takes bits 16-23, 8-15 and 0-7 of the packed color, in that order.
                    strip[j++] = (byte) ((color >> 16) & 0xff);
                    strip[j++] = (byte) ((color >> 8) & 0xff);
                    strip[j++] = (byte) ((color >> 0) & 0xff);
                }
            }
            strips[i] = strip;
        }
        return strips;
    }

    /**
     * Works on a copy of params so the caller's map is left untouched. Each option read is removed
     * from the copy, and any key left over makes the call fail. The image is always written with
     * three samples of 8 bits per pixel.
     */
    public void writeImage(Image src, OutputStream os, Map params) throws PackageException, IOException {
        Map params2 = new HashMap(params);

        int samplesPerPixel = 3;
        int bitsPerSample = 8;

        // the comment, if given, is taken out of the parameters
        String comment = null;
        if (params2.containsKey("")) {
            params2.remove("");
        }
        if (params2.containsKey("")) {
            Object temp = params2.get("");
            comment = (String) temp;
            params2.remove("");
        }

        int width = src.getWidth();
        int height = src.getHeight();

        // 5 = LZW
        int compressionType = 5;

        // A null value keeps LZW, a value that is not a Number throws, and any Number is taken as
        // its int value. An unsupported code is rejected only after the strips are built.
        if (params2.containsKey("")) {
            Object value = params2.get("");
            if (value != null) {
                if (!(value instanceof Number))
                    throw new PackageException(new StringBuilder().insert(0, LookupEntry.decodeString("")).append(value).toString());
                compressionType = ((Number) value).intValue();
            } else {
                compressionType = 5;
            }
            params2.remove("");
        }

        // I want the strips to be about 8k.
        int originalRowsPerStrip = Math.max(1, 8000 / (width * samplesPerPixel));
        byte[][] data = splitIntoStrips(src, samplesPerPixel, bitsPerSample, originalRowsPerStrip);

        // Only the first leftover key is named in the error.
        if (params2.size() > 0) {
            Object p = params2.keySet().iterator().next();

            throw new PackageException(new StringBuilder()
                    .insert(0, StringDecoderA6.decodeString("")).append(p).toString());
        }

        OffsetBlock[] stripImageDatas;
        // Each strip is compressed separately and replaced in place in data, so every strip still
        // covers the rows that RowsPerStrip describes.
        if (compressionType == 32773) {
            // PackBits
            for (int i = 0; i < data.length; i++) {
                byte[] bytes = data[i];
                data[i] = new PackBitsCodec().compress(bytes);
            }
        } else if (compressionType == 5) {
            // LZW
            for (int i = 0; i < data.length; i++) {
                byte[] bytes = data[i];
                // A new encoder is made for each strip, so no encoder object is shared between
                // strips.
                LzwEncoder encoder = new LzwEncoder(8, 77, true);
                data[i] = encoder.compress(bytes);
            }
        } else if (compressionType != 1) {
            // 1 = no compression
            throw new PackageException(LookupEntry.decodeString(""));
        }
        
        stripImageDatas = new OffsetBlock[data.length];
        for (int i = 0; i < data.length; i++) {
            stripImageDatas[i] = new SizedByteBlock(0, data[i].length, data[i]);
        }
        // The directories use the writer's byteOrder, the same order used to encode each tag value
        // below.
        ImageFileDirectories np = new ImageFileDirectories(byteOrder);

        // SamplesPerPixel, BitsPerSample and RowsPerStrip below must match the layout
        // splitIntoStrips produced: 3 samples of 8 bits, with originalRowsPerStrip rows in each
        // strip.
        NameTreeNode directory = np.createRootDirectory();

        // ImageWidth (aka columns)
        directory.addEntry(new DirectoryEntry(TIFF_TAG_IMAGE_WIDTH, LONG, 1, LONG.writeValue(new int[]{width}, byteOrder)));

        // ImageHeight (aka rows)
        directory.addEntry(new DirectoryEntry(TIFF_TAG_IMAGE_LENGTH, LONG, 1, LONG.writeValue(new int[]{height}, byteOrder)));

        // PhotometricInterpretation: 2 = RGB
        directory.addEntry(new DirectoryEntry(TIFF_TAG_PHOTOMETRIC_INTERPRETATION, SHORT, 1, SHORT.writeValue(new int[]{2}, byteOrder)));

        // Compression
        directory.addEntry(new DirectoryEntry(TIFF_TAG_COMPRESSION, SHORT, 1, SHORT.writeValue(new int[]{compressionType}, byteOrder)));

        // SamplesPerPixel
        directory.addEntry(new DirectoryEntry(TIFF_TAG_SAMPLES_PER_PIXEL, SHORT, 1, SHORT.writeValue(new int[]{3}, byteOrder)));

        // BitsPerSample
        directory.addEntry(new DirectoryEntry(TIFF_TAG_BITS_PER_SAMPLE, SHORT, 3, SHORT.writeValue(new int[]{8, 8, 8}, byteOrder)));

        // RowsPerStrip
        directory.addEntry(new DirectoryEntry(TIFF_TAG_ROWS_PER_STRIP, LONG, 1, LONG.writeValue(new int[]{originalRowsPerStrip}, byteOrder)));

        // ResolutionUnit: 2 = inches
        directory.addEntry(new DirectoryEntry(TIFF_TAG_RESOLUTION_UNIT, SHORT, 1, SHORT.writeValue(new int[]{2}, byteOrder)));

        // XResolution and YResolution: 72 per unit
        directory.addEntry(new DirectoryEntry(TIFF_TAG_X_RESOLUTION, RATIONAL, 1, RATIONAL.write(72, 1, byteOrder)));

        directory.addEntry(new DirectoryEntry(TIFF_TAG_Y_RESOLUTION, RATIONAL, 1, RATIONAL.write(72, 1, byteOrder)));

        // The description tag is added only when a comment option was given. Its count is the byte
        // length of the encoded string, which can differ from the number of characters.
        if (null != comment) {
            byte[] commentBytes = comment.getBytes(StringDecoderA6.decodeString(""));
            directory.addEntry(new DirectoryEntry(TIFF_TAG_IMAGE_DESCRIPTION, ASCII, commentBytes.length, commentBytes));
        }

        // The strips are attached last with the same rows-per-strip value written in the
        // RowsPerStrip tag, and writeTo then receives the complete directory set.
        TileNode tiles = new TileNode(stripImageDatas, originalRowsPerStrip);
        directory.setStripOffsets(tiles);

        writeTo(os, np);
    }
}
