/*
 * Converts Lab pixels to packed RGB: a delegate ColorMapper reads each pixel and L is rescaled,
 * then the values go from Lab to XYZ against the D65 white and on to sRGB. labToXyz leaves its
 * result in the XYZ field for labToRgb to read, so the two must run in that order.
 */
package com.spire.pdf.packages;

public class LabColorTransform extends RasterDecoder
{

    private final ColorMapper delegate;

    public LabColorTransform(int w, int h, int ncomps, Rectangle dimensions, ColorMapper delegate)
    {
        super(w, h, ncomps, dimensions.Clone());
        this.delegate = delegate;
    }

    private ColorInfo xyzToRgb(double X, double Y, double Z)
    {

        X /= 100;
        Y /= 100;
        Z /= 100;

        double R = 3.2406 * X + -1.5372 * Y + -0.4986 * Z;
        double G = -0.9689 * X + 1.8758 * Y + 0.0415 * Z;
        double B = 0.0557 * X + -0.204 * Y + 1.0570 * Z;

        // sRGB transfer curve: values above 0.0031308 take the 1/2.4 power form, and smaller ones
        // take a linear 12.92 slope.
        R = (R > 0.0031308) ? 1.055 * PdfMath.powDouble(R, 1 / 2.4d) - 0.055 : 12.92 * R;
        G = (G > 0.0031308) ? 1.055 * PdfMath.powDouble(G, 1 / 2.4d) - 0.055 : 12.92 * G;
        B = (B > 0.0031308) ? 1.055 * PdfMath.powDouble(B, 1 / 2.4d) - 0.055 : 12.92 * B;

        R *= 255;
        G *= 255;
        B *= 255;

        R = (R >= 255) ? 255 : R;
        G = (G >= 255) ? 255 : G;
        B = (B >= 255) ? 255 : B;

        R = (R < 0) ? 0 : R;
        G = (G < 0) ? 0 : G;
        B = (B < 0) ? 0 : B;

        // After clamping to 0..255, the & 0xFF undoes the signed byte cast, so 200 stays 200
        // rather than becoming -56.
        return PdfGraphicsUtils.colorFromRgb((byte) R & 0xFF, (byte) G & 0xFF, (byte) B & 0xFF);

    }

    private ColorInfo labToRgb(double L, double a, double b)
    {
        labToXyz(L, a, b);
        return xyzToRgb(XYZ[0], XYZ[1], XYZ[2]);
    }

    private double[] XYZ;

    private void labToXyz(double L, double a, double b)
    {
        double y = (L + 16) / 116;
        double x = y + a / 500;
        double z = y - b / 200;

        double Ref_X = 95.047d;
        double Ref_Y = 100.000d;
        double Ref_Z = 108.883d;

        // Example: L=100 and a=b=0 give x=y=z=1, and every cube is above 0.008856, so XYZ is
        // 95.047, 100, 108.883, which xyzToRgb turns into near-white.
        y = (PdfMath.powDouble(y, 3) > 0.008856) ? PdfMath.powDouble(y, 3) : (y - 16d / 116) / 7.787;
        x = (PdfMath.powDouble(x, 3) > 0.008856) ? PdfMath.powDouble(x, 3) : (x - 16d / 116) / 7.787;
        z = (PdfMath.powDouble(z, 3) > 0.008856) ? PdfMath.powDouble(z, 3) : (z - 16d / 116) / 7.787;

        x = Ref_X * x;
        y = Ref_Y * y;
        z = Ref_Z * z;

        XYZ = new double[] { x, y, z };

    }

    @Override
    public void reset()
    {
        this.delegate.reset();
    }

    @Override
    @SuppressWarnings("unused")
    public void unpackPixels(int[] target, int[] at, byte[] source, int offset, int size, int count)
    {

        // The one-element array lets readPixel advance the source offset between pixels.
        int[] rom = new int[] { (int) offset };
        for (int i = 0; i < count; i++)
        {
            
            byte[] data = this.delegate.readPixel(source, rom);
            offset = rom[0];

            // Scale L from 0..255 to 0..100
            data[0] = (byte) (0.5 + 100.0 * (data[0] & 0xFF) / 255d);

            byte[] lab = new byte[ArrayBase2.asVector(data).getLength()];
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(data), 0, ArrayBase2.asVector(lab), 0, ArrayBase2.asVector(data).getLength());

            // a and b arrive as signed bytes, -128..127.
            ColorInfo rgb = labToRgb(lab[0], lab[1], lab[2]);

            // at[0] is the caller's write index, advanced once per pixel.
            target[at[0]++] = PdfGraphicsUtils.toPacked(rgb);
        }

    }

    @Override
    public void skipPixels(byte[] dst, int scanWidth, int srcPos, int count)
    {
        this.delegate.write(dst, scanWidth, srcPos, count);
    }

}
