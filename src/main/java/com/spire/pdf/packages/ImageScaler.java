/*
 * Resizes row-major ARGB int pixel arrays in a mode chosen by an integer scale type. The modes are
 * a fresh destination array, a crop-or-pad copy anchored at a corner or the centre, a 7×7
 * windowed-sinc weighted average, and nearest-neighbour sampling. resample dispatches on the type;
 * the sinc and nearest paths both map each destination pixel centre back to a source position and
 * work from the floor of that position. The sinc weights are computed once when the class loads
 * and are shared by every call. drawScaled works separately on a RasterGraphics and draws through
 * a Scaler into a sub-canvas of the target size.
 */
package com.spire.pdf.packages;

public class ImageScaler {
	private static final int KERNEL_RADIUS = 3;

	/**
	 * Weight table indexed [i + KERNEL_RADIUS][j + KERNEL_RADIUS] for offsets −3..3 on each axis,
	 * which gives 7×7 entries.
	 */
	private static final double[][] SINC_KERNEL = new double[2 * KERNEL_RADIUS + 1][2 * KERNEL_RADIUS + 1];

	static {
		// 预计算Sinc核
		for (int i = -KERNEL_RADIUS; i <= KERNEL_RADIUS; i++) {
			for (int j = -KERNEL_RADIUS; j <= KERNEL_RADIUS; j++) {
				// Each axis weight uses the Lanczos form a·sin(πx)·sin(πx/a)/(π²x²) with a =
				// KERNEL_RADIUS. At x = 0 it is set to 1, which avoids dividing by zero; the 2-D
				// weight is the product of the two axis weights.
				double xWeight = i == 0 ? 1 : KERNEL_RADIUS * PdfMath.sin(Math.PI * i) * PdfMath.sin(Math.PI * i / KERNEL_RADIUS)
						/ (Math.PI * Math.PI * i * i);
				double yWeight = j == 0 ? 1 : KERNEL_RADIUS * PdfMath.sin(Math.PI * j) * PdfMath.sin(Math.PI * j / KERNEL_RADIUS)
						/ (Math.PI * Math.PI * j * j);
				SINC_KERNEL[i + KERNEL_RADIUS][j + KERNEL_RADIUS] = xWeight * yWeight;
			}
		}
	}

	/**
	 * With scaleType 0 nothing is drawn and the sub-canvas is only flushed. Otherwise the content
	 * is drawn through a Scaler from the source size to the new size, forwarding into the
	 * sub-canvas. The sub-canvas is disposed even if drawing throws.
	 */
	public static void drawScaled(RasterGraphics g, int newWidth, int newHeight, int scaleType) {
		RasterCanvas subCanvas = g.createSubcanvas(newWidth, newHeight);
		try {

			if (scaleType != 0) {
				ForwardingCallback wrapper = new ForwardingCallback(subCanvas);
				Scaler scaler = Scaler.create(scaleType, g.getWidth(), g.getHeight(), newWidth, newHeight, wrapper);

				g.drawTo(g.getFont().Clone(), scaler);
			}
			subCanvas.flush();

		} finally {
			if (subCanvas != null) {
				subCanvas.dispose();
			}

		}
	}

	private static int[] resampleSinc(int[] src, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {

		if (src == null)
			throw new NullValueException(ExtendedPkixParameters.decodeString(""));
		// src must be row-major and hold exactly srcWidth·srcHeight entries.
		if (src.length != srcWidth * srcHeight) {
			throw new CalendarException(VerificationException.decodeString(""),
					ExtendedPkixParameters.decodeString(""));

		}

		double xRatio = (double) dstWidth / srcWidth;
		double yRatio = (double) dstHeight / srcHeight;
		double invXRatio = 1.0 / xRatio;
		double invYRatio = 1.0 / yRatio;

		// 创建ARGB颜色缓冲区
		double[][] rBuffer = new double[dstHeight][dstWidth];
		double[][] gBuffer = new double[dstHeight][dstWidth];
		double[][] bBuffer = new double[dstHeight][dstWidth];
		double[][] aBuffer = new double[dstHeight][dstWidth]; // Alpha通道
		double[][] weightBuffer = new double[dstHeight][dstWidth];

		for (int dx = 0; dx < dstWidth; dx++) {
			for (int dy = 0; dy < dstHeight; dy++) {
				// 计算源图像中的位置
				double srcX = (dx + 0.5) * invXRatio;
				double srcY = (dy + 0.5) * invYRatio;

				// 获取Sinc滤波影响的源像素
				int x0 = (int) srcX;
				int y0 = (int) srcY;

				for (int i = -KERNEL_RADIUS; i <= KERNEL_RADIUS; i++) {
					for (int j = -KERNEL_RADIUS; j <= KERNEL_RADIUS; j++) {
						int srcPosX = x0 + i;
						int srcPosY = y0 + j;

						// 边界检查
						if (srcPosX < 0 || srcPosX >= srcWidth || srcPosY < 0 || srcPosY >= srcHeight) {
							// Taps outside the image are dropped and their weight is not added to
							// weightBuffer, so edge pixels are averaged over the in-range taps
							// only.
							continue;
						}

						double weight = SINC_KERNEL[i + KERNEL_RADIUS][j + KERNEL_RADIUS];
						// The weight total is kept per destination pixel so the channel sums can
						// later be divided back into a weighted average.
						weightBuffer[dy][dx] += weight;

						// 使用位运算提取ARGB分量
						int color = src[srcPosX + srcPosY * srcWidth];
						// Alpha is read from bits 24–31, red from 16–23, green from 8–15 and blue
						// from 0–7.
						rBuffer[dy][dx] += ((color >> 16) & 0xFF) * weight;
						gBuffer[dy][dx] += ((color >> 8) & 0xFF) * weight;
						bBuffer[dy][dx] += (color & 0xFF) * weight;
						aBuffer[dy][dx] += ((color >> 24) & 0xFF) * weight;
					}
				}
			}
		}

		// 创建目标图像数组
		int[] destArgb = ArrayUtils3.newIntArray(dstWidth * dstHeight);

		// 将颜色值归一化并设置到目标图像
		for (int dx = 0; dx < dstWidth; dx++) {
			for (int dy = 0; dy < dstHeight; dy++) {
				// Each channel sum is divided by that pixel's total weight. The int cast truncates
				// toward zero, so the +0.5 rounds only non-negative averages; the clamp below
				// bounds the rest.
				int r = (int) (rBuffer[dy][dx] / weightBuffer[dy][dx] + 0.5); // 四舍五入
				int g = (int) (gBuffer[dy][dx] / weightBuffer[dy][dx] + 0.5);
				int b = (int) (bBuffer[dy][dx] / weightBuffer[dy][dx] + 0.5);
				int a = (int) (aBuffer[dy][dx] / weightBuffer[dy][dx] + 0.5);

				// 确保颜色值在0-255范围内
				a = a > 255 ? 255 : (a < 0 ? 0 : a);
				r = r > 255 ? 255 : (r < 0 ? 0 : r);
				g = g > 255 ? 255 : (g < 0 ? 0 : g);
				b = b > 255 ? 255 : (b < 0 ? 0 : b);

				// 计算目标像素位置
				int index = dx + dy * dstWidth;
				// The four channels are repacked through colorFromArgb and toPacked in a, r, g, b
				// order.
				destArgb[index] = PdfGraphicsUtils.toPacked(PdfGraphicsUtils.colorFromArgb(a, r, g, b));
			}
		}

		return destArgb;
	}

	/**
	 * 根据缩放类型调整图像大小：空白画布/对齐复制/Sinc插值/最近邻
	 */
	public static int[] resample(int[] src, int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scaleType) {
		// Type 0 ignores src and its sizes. Any value outside 0..7 throws CalendarException.
		switch (scaleType) {
		case 0: // 空缩放（创建空白画布）
			return ArrayUtils3.newIntArray(dstWidth * dstHeight);

		// 对齐复制相关缩放类型
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			return copyAligned(src, srcWidth, srcHeight, dstWidth, dstHeight, scaleType);

		// 高质量插值缩放（Sinc）
		case 6:
			return resampleSinc(src, srcWidth, srcHeight, dstWidth, dstHeight);

		// 无插值缩放（最近邻）
		case 7:
			return nearestNeighbor(src, srcWidth, srcHeight, dstWidth, dstHeight);
		default:
			throw new CalendarException(ExtendedPkixParameters.decodeString(""),
					VerificationException.decodeString(""));
		}
	}

	/**
	 * 对齐复制图像的不同区域
	 */
	private static int[] copyAligned(int[] src, int srcWidth, int srcHeight, int dstWidth, int dstHeight,
			int alignment) {
		// Only the overlap of the two sizes is copied, so a larger side is cropped and a smaller
		// one padded. The anchor depends on alignment: 1 first row and column, 2 first row with
		// right edges aligned, 3 last row and right edges, 4 last row with left edges aligned, 5
		// centred.
		int copyWidth = PdfMath.minInt(srcWidth, dstWidth);
		int copyHeight = PdfMath.minInt(srcHeight, dstHeight);
		int srcX = 0, srcY = 0; // 源复制起始点
		int dstX = 0, dstY = 0; // 目标复制起始点

		switch (alignment) {
		case 1:
			// 默认0,0位置
			break;
		case 2:
			srcX = srcWidth - copyWidth;
			dstX = dstWidth - copyWidth;
			break;
		case 3:
			srcX = srcWidth - copyWidth;
			srcY = srcHeight - copyHeight;
			dstX = dstWidth - copyWidth;
			dstY = dstHeight - copyHeight;
			break;
		case 4:
			srcY = srcHeight - copyHeight;
			dstY = dstHeight - copyHeight;
			break;
		case 5:
			// Example, centred: a 100×80 source into 60×120 copies a 60×80 block from source (20,
			// 0) to destination (0, 20). Odd differences round the offset down.
			srcX = (srcWidth - copyWidth) / 2;
			srcY = (srcHeight - copyHeight) / 2;
			dstX = (dstWidth - copyWidth) / 2;
			dstY = (dstHeight - copyHeight) / 2;
			break;

		default:
			throw new CalendarException(ExtendedPkixParameters.decodeString(""),
					VerificationException.decodeString(""));
		}

		// Pixels outside the copied block keep whatever value newIntArray gives them.
		int[] destArgb = ArrayUtils3.newIntArray(dstWidth * dstHeight);

		for (int y = 0; y < copyHeight; y++) {
			for (int x = 0; x < copyWidth; x++) {
				destArgb[(x + dstX) + (y + dstY) * dstWidth] = src[(x + srcX) + (y + srcY) * srcWidth];
			}
		}

		return destArgb;
	}

	private static int[] nearestNeighbor(int[] src, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {

		if (src == null)
			throw new NullValueException(VerificationException.decodeString(""));
		if (src.length != srcWidth * srcHeight) {
			throw new CalendarException(ExtendedPkixParameters.decodeString(""),
					VerificationException.decodeString(""));

		}

		double xRatio = (double) dstWidth / srcWidth;
		double yRatio = (double) dstHeight / srcHeight;
		double invXRatio = 1.0 / xRatio;
		double invYRatio = 1.0 / yRatio;

		int[] rBuffer = ArrayUtils3.newIntArray(dstWidth * dstHeight);

		for (int dx = 0; dx < dstWidth; dx++) {
			for (int dy = 0; dy < dstHeight; dy++) {
				// Example: 3 source columns scaled to 2 give invXRatio 1.5, so dx = 0 samples
				// column 0 (0.75) and dx = 1 samples column 2 (2.25).
				double srcX = (dx + 0.5) * invXRatio;
				double srcY = (dy + 0.5) * invYRatio;

				// The floor stays below srcWidth because (dx + 0.5)·srcWidth/dstWidth < srcWidth
				// whenever dx < dstWidth.
				int srcXIndex = (int) srcX;
				int srcYIndex = (int) srcY;

				// 设置目标像素颜色值
				rBuffer[dx + dy * dstWidth] = src[srcXIndex + srcYIndex * srcWidth];
			}
		}
		return rBuffer;
	}
}
