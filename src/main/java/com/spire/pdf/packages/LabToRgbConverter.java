/*
 * Turns one Lab pixel, held as three ints in arr, into an opaque sRGB colour and writes it with
 * setPixel at pnt and width. It goes from Lab through XYZ with a white point, then a linear RGB
 * matrix, then gamma, then clamping. The constructor ignores fillOrder, and flush does nothing.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class LabToRgbConverter extends RowCodec {
    public LabToRgbConverter(int width, int[] photometric, int bps, int height, int ori, boolean fillOrder) {
        super(width, photometric, bps, height, ori);
    }

    private float cube(float value) {
        return value * value * value;
    }

    @Override
    public void decodeRows(Image im, int[] arr, int pnt, int width) throws CodecException, IOException {
        // L is read as 0–255. The byte casts make a and b signed, so a stored 200 becomes -56.
        // Worked example: L=255 gives 100 on the Lab scale, so fy=(100+16)/116=1.
        int L = arr[0], a = (byte)arr[1], b = (byte)arr[2];

        // 1. 转换范围到 Lab 空间 (Lab 范围 0-100)
        float fy = (L * 100.0f / 255.0f + 16.0f) / 116.0f;
        float fx = fy + (a / 500.0f);
        float fz = fy - (b / 200.0f);

        // 2. Lab 转 XYZ
        float Xn = 95.047f, Yn = 100.0f, Zn = 108.883f;

        float fxCubed = cube(fx);
        float fyCubed = cube(fy);
        float fzCubed = cube(fz);

        // Below the cube threshold, the linear segment replaces the cube so that dark values stay
        // continuous.
        float xCubed = fxCubed > 0.008856f ? fxCubed : (fx - 16.0f/116.0f) / 7.787f;
        float yCubed = fyCubed > 0.008856f ? fyCubed : (fy - 16.0f/116.0f) / 7.787f;
        float zCubed = fzCubed > 0.008856f ? fzCubed : (fz - 16.0f/116.0f) / 7.787f;

        float X = Xn * xCubed / 100.0f;
        float Y = Yn * yCubed / 100.0f;
        float Z = Zn * zCubed / 100.0f;

        // 3. XYZ 转 RGB
        float r = 3.2406f * X - 1.5372f * Y - 0.4986f * Z;
        float g = -0.9689f * X + 1.8758f * Y + 0.0415f * Z;
        float b2 = 0.0557f * X - 0.2040f * Y + 1.0570f * Z;

        // 4. Gamma 校正
        r = r > 0.0031308 ? 1.055f * (float)Math.pow(r, 1.0 / 2.4) - 0.055f : 12.92f * r;
        g = g > 0.0031308 ? 1.055f * (float)Math.pow(g, 1.0 / 2.4) - 0.055f : 12.92f * g;
        b2 = b2 > 0.0031308 ? 1.055f * (float)Math.pow(b2, 1.0 / 2.4) - 0.055f : 12.92f * b2;

        // 5. Clamp to [0,255]
        int R = Math.min(255, Math.max(0, (int)(r * 255.0f)));
        int G = Math.min(255, Math.max(0, (int)(g * 255.0f)));
        int B = Math.min(255, Math.max(0, (int)(b2 * 255.0f)));

        // 6. 输出为 0xAARRGGBB（32位ARGB）
        int color = 0xFF000000 | (R << 16) | (G << 8) | B;

        // 7. 写入图片
        im.setPixel(pnt, width, color);
    }

    @Override
    public void flush() throws CodecException, IOException {

    }



}
