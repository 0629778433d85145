/*
 * Copies the five lists of a TextBuilder (three float lists, segments and bytes) into arrays at
 * construction. Static getters take the snapshot as an argument and return those arrays. Later
 * changes to the builder's lists don't reach the arrays, though the element objects are the same
 * references.
 */
package com.spire.pdf.packages;

/**
 * 此类保存 TextBuilder 中各列表内容的数组快照
 */
// 定义SnapshotArrays类
public class SnapshotArrays {
    // 定义私有变量primaryFloats
    private Float[] primaryFloats;
    // 定义私有变量bytes
    private Byte[] bytes;
    // 定义私有变量secondaryFloats
    private Float[] secondaryFloats;
    // 定义私有变量segments
    private Segment[] segments;
    // 定义私有变量tertiaryFloats
    private Float[] tertiaryFloats;

    /**
     * 获取主要浮点数数组。
     */
    // 定义getPrimaryFloats方法
    public static Float[] getPrimaryFloats(SnapshotArrays sender) {
        return sender.primaryFloats;
    }

    /**
     * 获取段数组。
     */
    // 定义getSegments方法
    public static Segment[] getSegments(SnapshotArrays sender) {
        return sender.segments;
    }

    /**
     * 获取字节数组。
     */
    // 定义getBytes方法
    public static Byte[] getBytes(SnapshotArrays sender) {
        return sender.bytes;
    }

    /**
     * 获取辅助浮点数数组。
     */
    // 定义getSecondaryFloats方法
    public static Float[] getSecondaryFloats(SnapshotArrays sender) {
        return sender.secondaryFloats;
    }

    /**
     * 获取三级浮点数数组。
     */
    // 定义getTertiaryFloats方法
    public static Float[] getTertiaryFloats(SnapshotArrays sender) {
        return sender.tertiaryFloats;
    }

    /**
     * Reachable only through the two-argument constructor. Each list is copied into an array of
     * its current size, so an empty list yields an empty array, not null.
     */
    private SnapshotArrays(TextBuilder bldr) {
        // 初始化primaryFloats
        primaryFloats = new Float[bldr.getPrimary().size()];

        // i and index advance together. Each element is cast to Float, so a list holding another
        // type throws ClassCastException here.
        int i = 0;
        int index = 0;
        while (i < bldr.getPrimary().size()) {
            Float primaryFloat = (Float) bldr.getPrimary().get(index);
            primaryFloats[index] = primaryFloat;
            index++;
            i++;
        }

        // 初始化secondaryFloats
        secondaryFloats = new Float[bldr.getSecondary().size()];

        i = 0;
        index = 0;
        while (i < bldr.getSecondary().size()) {
            Float secondaryFloat = (Float) bldr.getSecondary().get(index);
            secondaryFloats[index] = secondaryFloat;
            index++;
            i++;
        }

        // 初始化tertiaryFloats
        tertiaryFloats = new Float[bldr.getTertiary().size()];

        i = 0;
        index = 0;
        while (i < bldr.getTertiary().size()) {
            Float tertiaryFloat = (Float) bldr.getTertiary().get(index);
            tertiaryFloats[index] = tertiaryFloat;
            index++;
            i++;
        }

        // 初始化segments
        segments = new Segment[bldr.getSegments().size()];

        // Segments are copied by reference, so the snapshot and the builder share the Segment
        // objects.
        i = 0;
        index = 0;
        while (i < bldr.getSegments().size()) {
            Segment segment = (Segment) bldr.getSegments().get(index);
            segments[index] = segment;
            index++;
            i++;
        }

        // 初始化bytes
        bytes = new Byte[bldr.getBytes().size()];

        i = 0;
        index = 0;
        while (i < bldr.getBytes().size()) {
            Byte b = (Byte) bldr.getBytes().get(index);
            bytes[index] = b;
            index++;
            i++;
        }
    }

    // 供外部调用的构造函数，第二个参数未使用
    public SnapshotArrays(TextBuilder bldr, ConstructorMarker accessor) {
        this(bldr);
    }

    /**
     * 指示此类是否包含至少一个显著的
     * (非默认/非零)的浮点数值。如果有则为真，没有则为假。
     */
    // 定义hasSignificantFloats方法
    public boolean hasSignificantFloats() {
        if (primaryFloats != null) {
            // Only primaryFloats is checked. [] and [0f] give false, [2.5f] gives true, and any
            // array of two or more gives true even if every value is zero. A single null element
            // throws NullPointerException on unboxing.
            if (primaryFloats.length > 1 || primaryFloats.length == 1 && primaryFloats[0] != 0) {
                return true;
            }
        }

        return false;
    }
}
