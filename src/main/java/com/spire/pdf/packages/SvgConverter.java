package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SVG renderer that loading an SVG document goes through: it reads the size of
 * the drawing from the root {@code svg} element (its width and height, else its viewBox, else
 * the 300 x 150 pixels SVG gives a drawing of no size) and makes a PDF document of one blank page
 * of that size. The drawing itself is not rendered.
 */
public class SvgConverter {
    private static final Pattern ROOT = Pattern.compile("<svg\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern LENGTH = Pattern.compile("^\\s*([-+]?[0-9]*\\.?[0-9]+(?:[eE][-+]?[0-9]+)?)\\s*([a-zA-Z%]*)\\s*$");

    /** The PDF document of the SVG drawing the source holds. */
    public InputSource convert(InputSource source) {
        String svg = new String(source.toBytes(), StandardCharsets.UTF_8);
        float[] size = pageSize(svg);
        return new ByteArrayStream(writePdf(size[0], size[1]));
    }

    /**
     * Writes a font that an SVG drawing embeds (the callback a font's code map hands its program
     * to): the font program, with the codes of the given map, goes to the target.
     */
    public static void convert(SvgConverter converter, TextLayoutContext font, CmapRangeMap codeMap, InputSource target) {
        new TrueTypeFontProcessor().writeFullFont(font, codeMap, target);
    }

    /** The page size in points: 96 pixels make an inch, as in CSS. */
    private static float[] pageSize(String svg) {
        float width = 300f;
        float height = 150f;
        Matcher root = ROOT.matcher(svg);
        if (root.find()) {
            String tag = root.group();
            float[] viewBox = numbers(attribute(tag, "viewBox"));
            float w = toPixels(attribute(tag, "width"), viewBox != null ? viewBox[2] : -1f);
            float h = toPixels(attribute(tag, "height"), viewBox != null ? viewBox[3] : -1f);
            if (w > 0) {
                width = w;
            }
            if (h > 0) {
                height = h;
            }
        }
        return new float[] { width * 0.75f, height * 0.75f };
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')").matcher(tag);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(3);
    }

    private static float[] numbers(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.trim().split("[\\s,]+");
        if (parts.length != 4) {
            return null;
        }
        float[] result = new float[4];
        try {
            for (int i = 0; i < 4; i++) {
                result[i] = Float.parseFloat(parts[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return result;
    }

    /** A length in pixels; a percentage or a missing length takes the fallback (the viewBox's). */
    private static float toPixels(String value, float fallback) {
        if (value == null) {
            return fallback;
        }
        Matcher m = LENGTH.matcher(value);
        if (!m.matches()) {
            return fallback;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2).toLowerCase(Locale.ROOT);
        if (unit.isEmpty() || unit.equals("px")) {
            return number;
        } else if (unit.equals("pt")) {
            return number * 96f / 72f;
        } else if (unit.equals("pc")) {
            return number * 16f;
        } else if (unit.equals("in")) {
            return number * 96f;
        } else if (unit.equals("cm")) {
            return number * 96f / 2.54f;
        } else if (unit.equals("mm")) {
            return number * 96f / 25.4f;
        }
        return fallback;
    }

    /** A PDF file of one empty page of the given size (ISO 32000-1, 7.5). */
    private static byte[] writePdf(float width, float height) {
        String box = String.format(Locale.ROOT, "[0 0 %.2f %.2f]", width, height);
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox " + box + " /Resources << >> /Contents 4 0 R >>",
            "<< /Length 0 >>\nstream\n\nendstream"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<Integer>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder();
        table.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\n");
        table.append("startxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
