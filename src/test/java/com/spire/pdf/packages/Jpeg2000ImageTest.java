package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import org.junit.Test;

/** A JPEG 2000 picture put on a page: its size and resolution read from the JP2 boxes or the codestream (ISO/IEC 15444-1 Annex A.5.1 and I), its data kept for JPXDecode. */
public class Jpeg2000ImageTest {

    // SOC, then SIZ: Lsiz, Rsiz, Xsiz, Ysiz, XOsiz, YOsiz (the rest of a codestream does not matter here)
    private static byte[] codestream(int xsiz, int ysiz, int xosiz, int yosiz) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(0xFF4F);
        out.writeShort(0xFF51);
        out.writeShort(41);
        out.writeShort(0);
        out.writeInt(xsiz);
        out.writeInt(ysiz);
        out.writeInt(xosiz);
        out.writeInt(yosiz);
        out.write(new byte[8]);
        return bytes.toByteArray();
    }

    private static void box(DataOutputStream out, String type, byte[] body) throws Exception {
        out.writeInt(8 + body.length);
        out.writeBytes(type);
        out.write(body);
    }

    private static PdfStream saved(byte[] file) {
        PdfImage image = PdfImage.createFromStream(new ByteArrayStream(file));
        image.save();
        return image.getResource();
    }

    @Test
    public void readsTheSizeAndDisplayResolutionOfAJp2File() throws Exception {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        // ihdr: HEIGHT, WIDTH, NC, BPC, C, UnkC, IPR
        box(h, "ihdr", new byte[] {0, 0, 0, 30, 0, 0, 0, 50, 0, 3, 7, 7, 0, 0});
        // res holding resc (capture, 200 dpi) then resd (display): VR_N VR_D HR_N HR_D VR_E HR_E in grid points per metre
        ByteArrayOutputStream res = new ByteArrayOutputStream();
        DataOutputStream r = new DataOutputStream(res);
        box(r, "resc", new byte[] {0x1E, (byte) 0xC2, 0, 1, 0x1E, (byte) 0xC2, 0, 1, 0, 0});  // 7874 / 1
        box(r, "resd", new byte[] {0x17, 0x1F, 0, 5, 0x2E, 0x22, 0, 1, 1, 0});                 // 5919 / 5 * 10, 11810 / 1
        box(h, "res ", res.toByteArray());

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        box(out, "jP  ", new byte[] {0x0D, 0x0A, (byte) 0x87, 0x0A});
        box(out, "ftyp", new byte[] {'j', 'p', '2', ' ', 0, 0, 0, 0, 'j', 'p', '2', ' '});
        box(out, "jp2h", header.toByteArray());
        byte[] stream = codestream(999, 999, 0, 0);
        box(out, "jp2c", stream);
        byte[] jp2 = file.toByteArray();

        PdfImage image = PdfImage.createFromStream(new ByteArrayStream(jp2));
        assertEquals(50, image.getWidth());
        assertEquals(30, image.getHeight());
        assertEquals(11810 * 0.0254, image.getHorizontalResolution(), 0.01);
        assertEquals(11838 * 0.0254, image.getVerticalResolution(), 0.01);
        image.save();
        PdfStream resource = image.getResource();
        assertEquals("JPXDecode", ((PdfName) resource.get("Filter")).getValue());
        assertEquals(50, ((PdfNumber2) resource.get("Width")).getIntValue());
        assertArrayEquals(jp2, resource.getRawBytes());
    }

    @Test
    public void readsTheSizeOfABareCodestreamLessItsOffsets() throws Exception {
        PdfStream resource = saved(codestream(120, 90, 20, 10));
        assertEquals(100, ((PdfNumber2) resource.get("Width")).getIntValue());
        assertEquals(80, ((PdfNumber2) resource.get("Height")).getIntValue());
    }

    @Test(timeout = 20000)
    public void endsAtABoxWhoseLongLengthRunsPastTheFile() throws Exception {
        // after jp2h, a box of LBox 1 and XLBox 2^32 (I.4): it runs to the end of this small file
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        box(out, "jP  ", new byte[] {0x0D, 0x0A, (byte) 0x87, 0x0A});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        box(new DataOutputStream(header), "ihdr", new byte[] {0, 0, 0, 30, 0, 0, 0, 50, 0, 3, 7, 7, 0, 0});
        box(out, "jp2h", header.toByteArray());
        out.writeInt(1);
        out.writeBytes("free");
        out.writeLong(1L << 32);
        out.write(new byte[8]);
        assertEquals(50, PdfImage.createFromStream(new ByteArrayStream(file.toByteArray())).getWidth());
    }
}
