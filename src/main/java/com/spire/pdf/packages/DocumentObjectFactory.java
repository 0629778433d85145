/*
 * Turns font entries into page-property objects. Lookups go to the font service of
 * ServiceRegistry, and materialize and openObject pass an entry to the stream-service handler for
 * its element type. createStream and copyStream build PdfFontImpl objects only for the font
 * element type and throw UnsupportedOperationException for any other type. copyStream can also
 * carry over the embedded font-file segments and descriptor properties of a source font. Handler
 * failures are logged and turned into a null result.
 */
package com.spire.pdf.packages;

public class DocumentObjectFactory implements ImageService
{
    private ErrorLogger logger = LoggingServices.getInstance().getLoggerFactory().createLogger();

    @Override
    public PdfPageProperties findBySpec(ElementType4[] types, FontKey spec)
    {
        // A null entry means there was no match, and the caller gets null.
        FontEntry3 reference = ServiceRegistry.getInstance().getFontService().findEntry(types, spec);
        if (reference != null)
        {
            return materialize(reference);
        }
        return null;
    }

    @Override
    public PdfPageProperties createStream(ElementType4 type)
    {
        // Compared by identity with the font element type.
        if (type == FontCatalog.getFontElementType())
        {
            try
            {
                PdfFontImpl newFont = new PdfFontImpl();
                return newFont;
            }
            catch (Exception e)
            {
                // A construction failure is only printed, after which control reaches the throw
                // below.
                e.printStackTrace();
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public PdfPageProperties createWithContext(ElementType4 type, DataSource dataSource)
    {
        // Wraps the data source in a new context and entry, so the result comes from materialize
        // and is null if the handler fails.
        DataSourceContext context = new DataSourceContext(dataSource);
        FontEntry3 reference = new FontEntry3(type, context);
        return materialize(reference);
    }

    @Override
    public PdfPageProperties openObject(FontEntry3 reference, ByteReader stream)
    {
        try
        {
            // Reads an existing object from the stream; on any exception, the error is logged with
            // a description of the entry and null is returned.
            return ServiceRegistry.getInstance().getStreamService().getHandler(reference.getElementType()).open(reference, stream);
        }
        catch (Exception ex)
        {
            logger.logError(StringUtils2.format(MessageStrings.decodeString(""), ExceptionFormatter.formatDescription(reference)), ex);
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public PdfPageProperties findByKey(FontKey spec)
    {
        FontEntry3 reference = ServiceRegistry.getInstance().getFontService().findEntryByKey(spec);
        if (reference != null)
        {
            return materialize(reference);
        }
        return null;
    }

    /**
     * Returns a fresh PdfFontImpl for the font type. Its content is copied only when the flag is
     * set and the source is itself a PdfFontImpl; otherwise the new font is returned empty.
     */
    @Override
    public PdfPageProperties copyStream(ElementType4 type, PdfPageProperties srcStream, FlagHolder isNativeCopy)
    {
        if (type == FontCatalog.getFontElementType())
        {
            PdfFontImpl newFont = null;
            try
            {
                newFont = new PdfFontImpl();
            }
            catch (Exception e)
            {
                e.printStackTrace();

            }

            if (isNativeCopy.isFlag() && (srcStream instanceof PdfFontImpl))
            {
                PdfFontImpl fontImpl = (PdfFontImpl)srcStream;
                // The new font takes the owner of the source's glyf table as its font file.
                newFont.setFontFile(fontImpl.getTableDirectory().getGlyf().getOwner());
                byte[] data = null;
                long offset = 0;
                long length = 0;
                // each segment continues reading from where the previous one stopped
                if (fontImpl.getTableDirectory().getFontFile1() != null)
                {
                    newFont.getTableDirectory().setFontFile1(new CompressedStream(newFont.getTableDirectory()));
                    // Single-element arrays act as out-parameters; readBytes fills in the data,
                    // offset and length it produced.
                    byte[][] dataRef = {null};
                    long[] offsetRef = {0};
                    long[] lengthRef = {0};
                    try
                    {
                        fontImpl.getTableDirectory().getFontFile1().readBytes(dataRef, offsetRef, lengthRef);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    data = dataRef[0];
                    offset = offsetRef[0];
                    length = lengthRef[0];
                    // The copied segment receives the array returned by the read, not a separate
                    // copy.
                    newFont.getTableDirectory().getFontFile1().data = data;
                }
                if (fontImpl.getTableDirectory().getFontFile2() != null)
                {
                    newFont.getTableDirectory().setFontFile2(new CompressedStream(newFont.getTableDirectory()));
                    // Starts from the previous segment's data, offset and length, or null and zero
                    // if the source had no first segment.
                    byte[][] dataRef = {data};
                    long[] offsetRef = {offset};
                    long[] lengthRef = {length};
                    try
                    {
                        fontImpl.getTableDirectory().getFontFile2().readBytes(dataRef, offsetRef, lengthRef);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    data = dataRef[0];
                    offset = offsetRef[0];
                    length = lengthRef[0];
                    newFont.getTableDirectory().getFontFile2().data = data;
                }
                if (fontImpl.getTableDirectory().getFontFile3() != null)
                {
                    // The third segment uses CompressedStream3 instead of CompressedStream.
                    newFont.getTableDirectory().setFontFile3(new CompressedStream3(newFont.getTableDirectory()));
                    byte[][] dataRef = {data};
                    long[] offsetRef = {offset};
                    long[] lengthRef = {length};
                    try
                    {
                        fontImpl.getTableDirectory().getFontFile3().readBytes(dataRef, offsetRef, lengthRef);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    data = dataRef[0];
                    offset = offsetRef[0];
                    length = lengthRef[0];
                    newFont.getTableDirectory().getFontFile3().data = data;
                }
                // Copies six descriptor values: flags, style, weight, width, height and angle.
                if (fontImpl.getTableDirectory().getProperties() != null)
                {
                    newFont.getTableDirectory().getProperties().setFlags(fontImpl.getTableDirectory().getProperties().getFlags());
                    newFont.getTableDirectory().getProperties().setStyle(fontImpl.getTableDirectory().getProperties().getStyle());
                    newFont.getTableDirectory().getProperties().setWeight(fontImpl.getTableDirectory().getProperties().getWeight());
                    newFont.getTableDirectory().getProperties().setWidth(fontImpl.getTableDirectory().getProperties().getWidth());
                    newFont.getTableDirectory().getProperties().setHeight(fontImpl.getTableDirectory().getProperties().getHeight());
                    newFont.getTableDirectory().getProperties().setAngle(fontImpl.getTableDirectory().getProperties().getAngle());
                }
            }
            return newFont;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public PdfPageProperties materialize(FontEntry3 reference)
    {
        try
        {
            // The handler is chosen by the entry's element type; any exception from the lookup or
            // from create is logged and yields null.
            return ServiceRegistry.getInstance().getStreamService().getHandler(reference.getElementType()).create(reference);
        }
        catch (Exception ex)
        {
            logger.logError(StringUtils2.format(ErrorMessages.decodeString(""), ExceptionFormatter.formatDescription(reference)), ex);
        }
        return null;
    }
}
