package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;
import com.spire.pdf.security.PdfSignature;

public class NameTable implements NameResolver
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
}
