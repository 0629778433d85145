/*
 * Parses an image stream into two segment lists, filters lists with segment predicates, inserts
 * new items next to application-marker segments, and writes a list back out after a start-of-image
 * marker. parseStream fills a matched list and an other list through an EntryCollector callback.
 * The select and remove methods filter a list with one of three static predicates. The insert
 * methods place extra items relative to the first or last application marker, and writeAll
 * serializes the result and closes the stream.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ContentFilterList extends BaseParser2 implements Encryptable
{
    private static final int headerSize = 0x4d;
    /** The JPEG start-of-image marker that opens the written segments. */
    private static final byte[] HEADER_BYTES = {(byte) 0xFF, (byte) 0xD8};

    private static final ContentFilter primaryFilter = new PredicateAdapter();
    private static final ContentFilter tertiaryFilter = new PredicateAdapter();
    private static final ContentFilter secondaryFilter = new EraFlagFilter();

    public ContentFilterList()
    {
        setByteOrder(headerSize);
    }

    /**
     * buildBytesA and buildBytesB both forward unchanged to BaseParser2.buildBytes, so they return
     * the same result for the same arguments.
     */
    public static byte[] buildBytesA(int n, int intParams)
    {
        return BaseParser2.buildBytes(n, intParams);
    }

    public static byte[] buildBytesB(int n, int intParams)
    {
        return BaseParser2.buildBytes(n, intParams);
    }

    /**
     * Keeps the original order and builds a new list without changing the input. Items that are
     * not JpegAppSegment skip the filter: they are kept when negate is false and dropped when it
     * is true.
     */
    public List filterItems(List list, ContentFilter vb, boolean negate)
    {
        List result = new ArrayList();

        for (int i = 0; i < list.size(); ++i)
        {
            Writable2 item = (Writable2) list.get(i);

            if (item instanceof JpegAppSegment)
            {
                // A segment is kept exactly when accepts equals negate. With negate false, a
                // segment the filter rejects is kept (true ^ false = true), and one it accepts is
                // dropped.
                if (!negate ^ vb.accepts((JpegAppSegment) item))
                {
                    result.add(item);
                }
            }
            else
            {
                if (!negate)
                {
                    result.add(item);
                }
            }
        }

        return result;
    }

    public List selectPrimary(List list)
    {
        return applyFilter(list, primaryFilter);
    }

    /**
     * Copies matched and inserts all of toSave just before the first segment whose isAppMarker is
     * true, which shifts that segment and everything after it to the right.
     */
    public List insertBeforeFirstLink(List matched, List toSave) throws PackageException
    {
        List result;
        int pos = -1;

        for (int i = 0, len = matched.size(); i < len; ++i)
        {
            if (!(matched.get(i) instanceof JpegAppSegment))
            {
                continue;
            }

            JpegAppSegment segment = (JpegAppSegment) matched.get(i);

            // The pos == -1 test keeps the first match; later markers are still visited but
            // ignored.
            if (segment.isAppMarker() && pos == -1)
            {
                pos = i;
            }
        }

        result = new ArrayList(matched);

        // With no application marker, including an empty list, the method throws instead of
        // returning.
        if (pos == -1)
        {
            throw new PackageException(GroupList.decodeString(""));
        }
        result.addAll(pos, toSave);
        return result;
    }

    /**
     * Copies matched and inserts toSave right after the last application-marker segment. For
     * example, markers at indexes 0 and 2 give pos 2, so toSave starts at index 3.
     */
    public List insertAfterLastLink(List matched, List toSave) throws PackageException
    {
        List result;
        int pos = -1;

        for (int i = 0, len = matched.size(); i < len; ++i)
        {
            if (!(matched.get(i) instanceof JpegAppSegment))
            {
                continue;
            }

            JpegAppSegment segment = (JpegAppSegment) matched.get(i);
            if (segment.isAppMarker())
            {
                pos = i;
            }
        }

        result = new ArrayList(matched);

        // Without any marker the items go in at index 1, after the first element. Only an empty
        // list throws, because index 1 would then be past the end of the copy.
        if (pos == -1)
        {
            if (matched.size() < 1)
            {
                throw new PackageException(ValueHolder6.decodeString(""));
            }
            result.addAll(1, toSave);
        }
        else
        {
            result.addAll(1 + pos, toSave);
        }
        return result;
    }

    /**
     * JpegSegmentReader parses the stream into an EntryCollector that holds this instance and both
     * lists, and the two filled lists are returned together in ParsedContent.
     */
    public ParsedContent parseStream(
            AbstractNamedStream stream) throws CodecException, IOException
    {
        final ArrayList matched = new ArrayList();
        final ArrayList other = new ArrayList();

        EntryCollector service = new EntryCollector(this, matched, other);
        new JpegSegmentReader().parseSegments(stream, service);
        return new ParsedContent(matched, other);
    }

    public List selectSecondary(List list)
    {
        return applyFilter(list, secondaryFilter);
    }

    public List applyFilter(List list, ContentFilter vb)
    {
        return filterItems(list, vb, false);
    }

    /**
     * Calls with negate true, so a JpegAppSegment is kept only when the secondary filter accepts
     * it, and every other item is dropped.
     */
    public List removeSecondary(List list)
    {
        return filterItems(list, secondaryFilter, true);
    }

    /**
     * Writes the two start-of-image bytes, then each item in list order, and closes the stream
     * whether writing succeeds or fails.
     */
    public void writeAll(OutputStream stream, List list) throws PackageException, IOException
    {
        try
        {
            stream.write(HEADER_BYTES);
            // Every element must be a Writable2; any other type raises ClassCastException, which
            // the catch below handles by closing the stream and rethrowing.
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                Writable2 w = (Writable2) o;
                w.writeTo(stream);
            }
            stream.close();
        }
        catch (Throwable e)
        {
            // Errors from closing are swallowed, so the caller sees the original failure rather
            // than the close failure.
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (Exception e1)
                {
                    // ignore failures while closing after an error
                }
            }
            // Rethrowing the caught Throwable compiles because e is never reassigned, so Java's
            // precise rethrow limits it to the exceptions the try block can actually throw.
            throw e;
        }
    }

    public List selectTertiary(List list)
    {
        return applyFilter(list, tertiaryFilter);
    }

}
