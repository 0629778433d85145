/*
 * Reads children packed in one AnnotationSettings, with slot 0 holding the child count and stored
 * offsets marking where each child starts. sliceAt cuts out one child; subclasses supply entry
 * lookup and slice creation.
 */
package com.spire.pdf.packages;

public abstract class SliceView extends AbstractRangeSource {
    private static final int COUNT_SLOT = 0;
    private static final int FIRST_OFFSET_SLOT = 2;
    private static final int nestingDepth = 2;

    public abstract SliceEntry entryAt(int i);

    public abstract SliceResult createSlice(AnnotationSettings annotationSettings);

    private SliceView(AnnotationSettings data, boolean value) {
        super(data);
    }

    private static int childCount(AnnotationSettings data) {
        // Null data counts as having no children.
        if (data != null) {
            return data.readInt(0);
        }
        return 0;
    }

    public static AnnotationSettings sliceAt(AnnotationSettings data, boolean immutable, int position) {
        return sliceChild(data, immutable, position);
    }

    // Child offsets follow the count, two slots per child.
    private static int offsetOf(AnnotationSettings data, int index) {
        if (data == null) {
            return -1;
        }
        return data.readInt((index * 2) + 2);
    }

    public static int countChildren(AnnotationSettings data) {
        return childCount(data);
    }

    /**
     * With immutable false the slice runs from the child's offset to the end of data; otherwise it
     * ends at the next child's offset, or at data.length() for the last child. With three
     * children, index 1 spans readInt(4) to readInt(6).
     */
    private static AnnotationSettings sliceChild(AnnotationSettings data, boolean immutable, int index) {
        int start = offsetOf(data, index);
        if (!immutable) {
            return data.tail(start);
        }
        return data.subRange(start, (index < childCount(data) + (-1) ? offsetOf(data, index + 1) : data.length()) - start);
    }

}
