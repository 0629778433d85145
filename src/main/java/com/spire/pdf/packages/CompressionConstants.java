package com.spire.pdf.packages;

/**
 * 内部压缩常量类。
 *
 */
// 压缩常量类
public class CompressionConstants {

    /**
     * 窗口大小的最大值。
     */
    // 最大窗口大小
    public static final int WINDOW_BITS_MAX = 15;

    /**
     * 默认窗口大小。
     */
    // 默认窗口大小
    public static final int WINDOW_BITS_DEFAULT = 15;

    /**
     * 内部压缩缓冲区大小。
     */
    // 压缩缓冲区大小
    public static final int BUFFER_SIZE_LARGE = 16384;

    /**
     * 较小的内部压缩缓冲区大小
     */
    // 较小的压缩缓冲区大小
    public static final int BUFFER_SIZE_SMALL = 1024;

    /**
     * 实际上与 java.util.zip.Deflater#NO_FLUSH 相同
     */
    // 实际上与 java.util.zip.Deflater#NO_FLUSH 相同
    public static final int FLUSH_NONE = 0;

    /**
     * 实际上与 java.util.zip.Deflater#SYNC_FLUSH 相同
     */
    // 实际上与 java.util.zip.Deflater#SYNC_FLUSH 相同
    public static final int FLUSH_SYNC = 2;

    /**
     * 部分刷新
     */
    // 部分刷新
    public static final int FLUSH_PARTIAL = 1;

    /**
     * 内部错误定义
     */
    // 内部错误定义
    public static final int ERROR_BUFFER = -5;
    public static final int ERROR_STREAM = -2;
    public static final int ERROR_DATA = -3;
}
