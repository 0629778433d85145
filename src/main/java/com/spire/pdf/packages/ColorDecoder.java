/*
 * Decodes one pixel into a packed ARGB int from eight bytes read in turn from a BlockInfo. Each of
 * three channels is decoded from a 32-bit value built from two of its own bytes plus the shared
 * last two bytes. When FeatureFlags.decodeLong throws IllegalStateException, decodeShort of the
 * channel's two bytes is used instead, scaled by 255/aa, and alpha becomes aa.
 */
package com.spire.pdf.packages;

public class ColorDecoder extends AbstractGridContext  {
    public ColorDecoder(PdfBitmap4 obj_, BlockLayout interp_, BlockOptions param_) {
        super(obj_, interp_, param_);
    }

    @Override
    public int readArgb(BlockInfo iterator) {
        int ab = 0, cb = 0, tb = 0;
        int ar, ab_, aa;
        int a, c;
        ab = iterator.readByte();
        // Only the low eight bits of each read are kept, so every byte lies in 0..255 before it is
        // shifted.
        ab &= 0xff;
        cb = iterator.readByte();
        cb &= 0xff;
        tb = iterator.readByte();
        tb &= 0xff;

        int a1b = iterator.readByte();
        a1b &= 0xff;
        int c1b = iterator.readByte();
        c1b &= 0xff;
        int t1b = iterator.readByte();
        t1b &= 0xff;
        int a2b = iterator.readByte();
        a2b &= 0xff;
        int t2b = iterator.readByte();
        t2b &= 0xff;
        // aa comes from the last two bytes and is both the fallback alpha and the divisor in every
        // fallback branch; for example t = 64 and aa = 128 give 64*255/128 = 127, while aa = 0
        // leaves t unscaled and avoids division by zero.
        aa = computeIndex(a2b, t2b);
        long num = (((t2b << 24) | (a2b << 16) | (t1b << 8) | (c1b)));
        try {
            int value = FeatureFlags.decodeLong(num);
            a = ((value >> 8) & 0xff);
            ab_ = (value & 0xff);
        } catch (IllegalStateException e) {
            int t = FeatureFlags.decodeShort(c1b | (t1b << 8));
            t &= 0xff;
            ab_ = ( (aa != 0 ? ( (t* 255) / (aa)) : t));
            a = aa;
        }
        num = (((t2b << 24) | (a2b << 16) | (a1b << 8) | (tb)));
        try{
            c = FeatureFlags.decodeLong(num);
            c &= 0xff;
        }catch(IllegalStateException e){
            int g=FeatureFlags.decodeShort(a1b << 8 | tb);
            g &= 0xff;
            c = (aa != 0 ? g * 255 / aa : g);
            a = aa;
        }
        num = (((t2b << 24) | (a2b << 16) | (cb << 8) | (ab)));
        try {
            int t = FeatureFlags.decodeLong(num);
            ar= t&0xff;
        } catch (IllegalStateException e) {
            int t=FeatureFlags.decodeShort((cb << 8) | ab);
            t &= 0xff;
            ar = ( (aa != 0 ? ( (t* 255) / (aa)) : t));
            a = aa;
        }
        // Alpha occupies the top byte, followed by ab_, c and ar.
        return (a << 24) | (ab_ << 16) | (c << 8) | ar;
    }
}
