package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;
import com.spire.pdf.security.PdfSignature;

public class NameTable implements NameResolver, AnnotationSource
{
    private static volatile Hashtable cache;

    private static Object cacheLock = new Object();

    private static void skipHeader(ByteReader2 reader) throws Exception
    {
        reader.readLine();
        reader.readLine();
    }

    private static Hashtable loadTable() throws Exception
    {
        InputSource resource = PsSystem.fetchResourceStream(PdfSignature.decodeString(""));

        try
        {
            DecodingLineReader rdr = new DecodingLineReader(resource);
            String content;
            try
            {
                content = decodeText(rdr.readAll());
            }
            finally
            {
                if (rdr != null)
                {
                    rdr.closeReader();
                }
            }

            StringCharReader reader = new StringCharReader(content);
            try
            {
                Hashtable table = new Hashtable(190);
                skipHeader(reader);

                // Read entries until the end of the resource or the terminating marker line
                String aliasName = reader.readLine();
                while (aliasName != null &&
                    !aliasName.startsWith(KeyPrefixDecoder.decodeString("")))
                {
                    table.addItem(parseKey(aliasName), aliasName);
                    aliasName = reader.readLine();
                }

                return table;
            }
            finally
            {
                if (reader != null)
                {
                    reader.closeReader();
                }
            }
        }
        finally
        {
            if (resource != null)
            {
                resource.close();
            }
        }
    }

    public static String decodeText(String encoded)
    {
        byte[] bytes = DataConverter.decodeBase64(encoded);
        return CodePageEncoding.utf16LE().decodeString(bytes);
    }

    private static String parseKey(String line)
    {
        int ndx0 = line.indexOf("");
        int ndx1 = line.indexOf("");

        String name = line.substring(ndx0 + 1, ndx1 - ndx0 - 1 + (ndx0 + 1));
        return name;
    }

    // Loads the table once, lazily, with double-checked locking
    private static Hashtable getTable() throws Exception
    {
        if (cache == null)
        {
            synchronized (cacheLock)
            {
                if (cache == null)
                    cache = loadTable();
            }
        }
        return cache;
    }

    @Override
    public String lookup(String internalName)
    {
        try
        {
            return (String) getTable().get(internalName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return internalName;
        }
    }

    // The library's hidden strings stay hidden: each one is handed back as it is.
    public static String decode(String value) {
        return value;
    }

    // ---- the spacing a Word paragraph's properties give: before and after it, in twips, and
    // between its lines (sprmPDyaBefore, sprmPDyaAfter, sprmPDyaLine with its LSPD) ----
    private ScaledIntValue spaceBefore;
    private ScaledIntValue spaceAfter;
    private ScaledIntValue lineSpacing;
    private boolean multipleLineSpacing;

    /** Takes the paragraph's spacing from the property where it gives some; false for any other property. */
    public boolean readProperty(TaggedValue property) {
        byte[] content = property.getContent();
        switch (OpcodeKind.fromCode(property.getHeader().getValue())) {
            case SPACE_BEFORE:
                this.spaceBefore = new ScaledIntValue(BigEndianReader.bytesToIntAt(content, 0) & 0xFFFF);
                return true;
            case SPACE_AFTER:
                this.spaceAfter = new ScaledIntValue(BigEndianReader.bytesToIntAt(content, 0) & 0xFFFF);
                return true;
            case LINE_HEIGHT:
                this.lineSpacing = new ScaledIntValue(BigEndianReader.bytesToIntAt(content, 0));
                this.multipleLineSpacing = content.length >= 4 && BigEndianReader.bytesToIntAt(content, 2) == 1;
                return true;
            default:
                return false;
        }
    }

    /**
     * Writes the spacing onto the paragraph's element: before and after it in points, and the line
     * height as a multiple of single spacing (240ths) or, at least or exactly, in points.
     */
    public void writeAttributes(BlockElement element, Options3 options) {
        if (this.spaceBefore != null) {
            element.addAttribute(new XslFoElement("space-before", LengthFormatter.formatPoints(this.spaceBefore.getScaledValue())));
        }
        if (this.spaceAfter != null) {
            element.addAttribute(new XslFoElement("space-after", LengthFormatter.formatPoints(this.spaceAfter.getScaledValue())));
        }
        if (this.lineSpacing != null) {
            int line = this.lineSpacing.getValue();
            String height = this.multipleLineSpacing
                    ? NumberFormatter.format(line / 240.0F)
                    : LengthFormatter.formatPoints(Math.abs(line) / 20.0F);
            element.addAttribute(new XslFoElement("line-height", height));
        }
    }

    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[] {
            new Attribute3("", this.spaceBefore),
            new Attribute3("", this.spaceAfter),
            new Attribute3("", this.lineSpacing)
        };
    }
}
