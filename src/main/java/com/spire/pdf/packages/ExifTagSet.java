package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The Exif metadata of an image: the tags of its main directory, of the Exif directory and of
 * the GPS directory. A tag added without a directory goes where the Exif specification puts
 * it: GPS tags (0 to 31) to the GPS directory, the Exif private tags (33434 and up, save the
 * pointers to the two directories and the ICC profile) to the Exif directory, the rest to the
 * main one. Values are read and written by tag number; writing one replaces the tag of that
 * number.
 */
public class ExifTagSet {
    private static final int SECTION_PRIMARY = 0;
    private static final int SECTION_EXIF = 1;
    private static final int SECTION_GPS = 2;

    private final List<ExifTag> primaryTags = new ArrayList<ExifTag>();
    private final List<ExifTag> exifTags = new ArrayList<ExifTag>();
    private final List<ExifTag> gpsTags = new ArrayList<ExifTag>();

    public ExifTagSet() {
    }

    public ExifTagSet(ExifTag[] tags) {
        addTags(tags);
    }

    public ExifTagSet(ExifTag[] primaryTags, ExifTag[] secondaryTags, ExifTag[] gpsTags) {
        addAll(this.primaryTags, primaryTags);
        addAll(this.exifTags, secondaryTags);
        addAll(this.gpsTags, gpsTags);
    }

    private static void addAll(List<ExifTag> list, ExifTag[] tags) {
        if (tags != null) {
            for (ExifTag tag : tags) {
                if (tag != null) {
                    list.add(tag);
                }
            }
        }
    }

    private static int sectionOf(int tagId) {
        if (tagId < 32) {
            return SECTION_GPS;
        }
        if (tagId >= 33434 && tagId != 34665 && tagId != 34853 && tagId != 34675) {
            return SECTION_EXIF;
        }
        return SECTION_PRIMARY;
    }

    private List<ExifTag> section(int index) {
        switch (index) {
            case SECTION_EXIF:
                return exifTags;
            case SECTION_GPS:
                return gpsTags;
            default:
                return primaryTags;
        }
    }

    /** The tags of the main directory. */
    public ExifTag[] getPrimaryTags() {
        return primaryTags.toArray(new ExifTag[0]);
    }

    /** The tags of the Exif directory. */
    public ExifTag[] getSecondaryTags() {
        return exifTags.toArray(new ExifTag[0]);
    }

    public ExifTag[] getTags() {
        return getSecondaryTags();
    }

    /** The tags of the GPS directory. */
    public ExifTag[] getGpsTags() {
        return gpsTags.toArray(new ExifTag[0]);
    }

    public ExifTag[] getExtraTags() {
        return getGpsTags();
    }

    /** Adds the tags, each to its directory, in place of any tag of the same number. */
    public void addTags(ExifTag[] tags) {
        if (tags != null) {
            for (ExifTag tag : tags) {
                if (tag != null) {
                    put(tag, -1);
                }
            }
        }
    }

    private ExifTag find(int tagId) {
        for (int s = SECTION_PRIMARY; s <= SECTION_GPS; s++) {
            for (ExifTag tag : section(s)) {
                if (tag.getTagId() == tagId) {
                    return tag;
                }
            }
        }
        return null;
    }

    /** Puts the tag in the given directory (-1: the one the tag belongs to), replacing its like. */
    private void put(ExifTag tag, int sectionIndex) {
        int id = tag.getTagId();
        for (int s = SECTION_PRIMARY; s <= SECTION_GPS; s++) {
            List<ExifTag> list = section(s);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTagId() == id) {
                    list.remove(i);
                    break;
                }
            }
        }
        section(sectionIndex < 0 ? sectionOf(id) : sectionIndex).add(tag);
    }

    public boolean hasTag(int tagId) {
        return find(tagId) != null;
    }

    private Object valueOf(int tagId) {
        ExifTag tag = find(tagId);
        return tag == null ? null : tag.getValue();
    }

    // Reading.

    public String readString(int tagId) {
        Object value = valueOf(tagId);
        return value instanceof String ? (String) value : null;
    }

    /** The first value of the tag as an int, or the default where there is none. */
    public int readInt(int tagId, int defaultValue) {
        Object value = valueOf(tagId);
        if (value instanceof int[] && ((int[]) value).length > 0) {
            return ((int[]) value)[0];
        }
        if (value instanceof long[] && ((long[]) value).length > 0) {
            return (int) ((long[]) value)[0];
        }
        if (value instanceof byte[] && ((byte[]) value).length > 0) {
            return ((byte[]) value)[0] & 0xff;
        }
        return defaultValue;
    }

    public int[] readIntArray(int tagId) {
        Object value = valueOf(tagId);
        if (value instanceof int[]) {
            return (int[]) value;
        }
        if (value instanceof long[]) {
            long[] longs = (long[]) value;
            int[] ints = new int[longs.length];
            for (int i = 0; i < longs.length; i++) {
                ints[i] = (int) longs[i];
            }
            return ints;
        }
        return null;
    }

    /** The first value of the tag as a long, or 0 where there is none. */
    public long readLong(int tagId) {
        Object value = valueOf(tagId);
        if (value instanceof long[] && ((long[]) value).length > 0) {
            return ((long[]) value)[0];
        }
        if (value instanceof int[] && ((int[]) value).length > 0) {
            return ((int[]) value)[0] & 0xffffffffL;
        }
        return 0L;
    }

    public Fraction2[] readFractions(int tagId) {
        Object value = valueOf(tagId);
        return value instanceof Fraction2[] ? (Fraction2[]) value : null;
    }

    public Fraction2 readFraction(int tagId) {
        Fraction2[] values = readFractions(tagId);
        return values != null && values.length > 0 ? values[0] : null;
    }

    // Writing: a null value takes the tag away.

    private void remove(int tagId) {
        ExifTag tag = find(tagId);
        if (tag != null) {
            for (int s = SECTION_PRIMARY; s <= SECTION_GPS; s++) {
                section(s).remove(tag);
            }
        }
    }

    public void writeString(int tagId, String value, int sectionIndex) {
        if (value == null) {
            remove(tagId);
            return;
        }
        AsciiTiffField tag = new AsciiTiffField(tagId);
        tag.setValue(value);
        put(tag, sectionIndex);
    }

    public void writeInts(int tagId, int[] values, int sectionIndex) {
        if (values == null) {
            remove(tagId);
            return;
        }
        IntArrayValue tag = new IntArrayValue(tagId);
        tag.setValues(values);
        put(tag, sectionIndex);
    }

    public void writeInt(int tagId, int value, int sectionIndex) {
        writeInts(tagId, new int[] {value}, sectionIndex);
    }

    public void writeLong(int tagId, long value, int sectionIndex) {
        LongArrayValue tag = new LongArrayValue(tagId);
        tag.setValues(new long[] {value});
        put(tag, sectionIndex);
    }

    public void writeFractions(int tagId, Fraction2[] values, int sectionIndex) {
        if (values == null) {
            remove(tagId);
            return;
        }
        ArrayObjectType tag = new ArrayObjectType(tagId);
        tag.setItems(values);
        put(tag, sectionIndex);
    }

    public void writeFraction(int tagId, Fraction2 value, int sectionIndex) {
        if (value == null) {
            remove(tagId);
            return;
        }
        writeFractions(tagId, new Fraction2[] {value}, sectionIndex);
    }
}
