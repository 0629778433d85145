/*
 * Holds final codec settings for an image, passed to decoders such as RunLengthDecoder; the
 * algorithm goes to CodecParamsBase.
 */
package com.spire.pdf.packages;

public class ImageCodecParams extends CodecParamsBase {

	// 图像列数
	public final int columns;

	// 图像宽度
	public final int width;

	// 图像高度
	public final int height;

	// 行跨度
	public final int stride;

	// 每像素位数
	public final byte bitDepth;

	// 是否从上到下扫描
	public final boolean topDown;

	// 是否压缩
	public final boolean compressed;

	// 是否交错存储
	public final boolean interleaved;

	// 模式参数
	public final byte mode;

	// 表1
	public final byte[] table1;

	// 表2
	public final byte[] table2;

    /**
     * Stores every argument as given, without checks. table1 and table2 are kept by reference, so
     * a caller that changes those arrays afterwards changes what this object reports. Nothing here
     * ties width, stride or bitDepth together.
     */
    public ImageCodecParams(int algorithm, int columns, int width, int height, int stride, byte bitDepth, boolean topDown, boolean compressed,boolean interleaved, byte mode, byte[] table1, byte[] table2) {
    	// 调用父类的构造函数
        super(algorithm);

        // 初始化图像的列数
        this.columns = columns;

        // 初始化图像的宽度
        this.width = width;

        // 初始化图像的高度
        this.height = height;

        // 初始化行跨度
        this.stride = stride;

        // 初始化每像素位数
        this.bitDepth = bitDepth;

        // 初始化扫描顺序
        this.topDown = topDown;

        // 初始化压缩状态
        this.compressed = compressed;

        // 初始化交错存储状态
        this.interleaved = interleaved;

        // 初始化模式参数
        this.mode = mode;

        // 初始化表1
        this.table1 = table1;

        // 初始化表2
        this.table2 = table2;
    }

}
