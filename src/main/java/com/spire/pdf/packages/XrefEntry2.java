/*
 * Holds one cross-reference table entry: offset, size, generation, type, owner and a cached object
 * value.
 */
package com.spire.pdf.packages;

/**
 * XREF 表条目
 */
public final class XrefEntry2 {

    /**
     * 偏移量
     */
    private long offset;

    private long size;

    /**
     * 生成号
     */
    private long generation;

    private int type;

    private LongWrapper owner;

    /**
     * 对象缓存值
     */
    private PdfObjectValue cachedObject;

}
