/*
 * Decodes path records from a StreamReader4 into DrawItem figures. readPath uses readRelativePath,
 * which reads a header and picks relative, paired or absolute point decoding from its flags. It
 * then reads one type byte per point, aligns the stream, and lets buildPath split the points into
 * lines, four-point segments and subpaths. readAbsolutePath reads a plain point list as one closed
 * figure. An empty header is reported by setting a title on the shared DocumentContext3.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

@Experimental
public class PathReader
{
    private StreamReader4 reader;
    private DocumentContext3 context;

    /**
     * Reads from the context's own store.
     */
    public PathReader(DocumentContext3 context)
    {
        this(context.getStore(), context);
    }

    public PathReader(StreamReader4 reader, DocumentContext3 context)
    {
        this.reader = reader;
        this.context = context;
    }

    /**
     * Fills codes and flags in step, one byte per point: the low nibble is the code and the high
     * nibble the flags, so 0x81 gives code 1 and flags 8. With an empty header nothing is read and
     * both arrays keep their zeros.
     */
    private void readSegmentCodes(PathHeader header, int[] codes, int[] flags)
    {
        if(header.isEmpty())
        {
            reportEmptyPath();
            return;
        }

        for (int i = 0; i < codes.length; i++)
        {
            int b = reader.readByte() & 0xff;
            flags[i] = (b & 0xf0) >> 4;
            codes[i] = b & 0xf;
        }

    }

    private void reportEmptyPath()
    {
        context.setTitle(ShbWrapper.decodeXor(""));
    }

    /**
     * Decodes pointCount offset pairs via readPoint. After the first entry, lastPoint stays fixed
     * at that first point, so a first point of (5,5) followed by offsets (2,3) and (4,1) gives
     * (7,8) and (9,6), not a running sum.
     */
    private Point4[] readRelativePoints(int pointCount)
    {
        List<Point4> points = new ArrayList<Point4>();
        Point4 lastPoint = new Point4();
        for (int j = 0; j < pointCount; j++)
        {
            SizeVector sz = readPoint();
            float x = lastPoint.getX() + sz.getWidth();
            float y = lastPoint.getY() + sz.getHeight();
            Point4 scan = new Point4(x, y);
            points.add(scan);
            // offsets are taken relative to the first point
            if (j == 0)
            {
                lastPoint = points.get(0);
            }
        }
        return points.toArray(new Point4[points.size()]);
    }

    /**
     * Reads a signed count of one or two bytes. Bit 7 of the first byte says a second byte
     * follows, which is shifted left by 7 and ORed with the low 7 bits; for example 0x81 0x01
     * gives 1 + 128 = 129.
     */
    @Experimental
    public static int readCount(StreamReader4 fs)
    {
        int b = 0;
        byte tmp = (byte) fs.readByte();
        b |= (tmp & 0xff & 0x7f);
        if((tmp & 0xff & 0x80) != 0)
        {
            tmp = (byte) fs.readByte();
            b |= ((tmp & 0xff) << 7);
            // Two-byte values above 16383 become negative: 0xFF 0xFF gives 32767, and 16383 -
            // 32767 = -16384.
            if (b > 16383)
            {
                b = 16383 - b;
            }
        }
        else if (b > 63 && b <= 143)
        {
            // A single byte holds at most 127, so 64 to 127 become negative here: 0x50 is 80 and
            // becomes 63 - 80 = -17, while 0 to 63 stay as read.
            b = 63 - b;
        }
        return b;
    }

    /**
     * The first count is the x offset (width) and the second the y offset (height).
     */
    private SizeVector readPoint()
    {
        return new SizeVector(readCount(reader), readCount(reader));
    }

    /**
     * Walks the points from index 1, and codes[j] decides how point j joins the one before it, so
     * codes[0] is never read. Code 1 adds a line, code 3 gathers three points into one four-point
     * ColorOperation, code 0 starts a new NodeFactory2 subpath, and any other code throws. points
     * must hold at least one entry.
     */
    private void buildPath(DrawItem fillPath, Point4[] points, int[] codes, int[] flags)
    {
        Point4 lastPoint = points[0];
        Point4 moveToPoint = points[0];
        NodeFactory2 sub = new NodeFactory2();
        fillPath.addNode(sub);

        // Counts the pending code-3 points of the current run; moveToPoint is fixed at the point
        // before the first of them.
        int cb = 0;
        for (int j = 1; j < points.length; j++)
        {
            Point4 currentPoint = points[j];
            switch (codes[j])
            {
                case 1:
                    sub.addLineBetween(lastPoint, currentPoint);
                    break;
                case 3:
                    if (cb == 0)
                    {
                        moveToPoint = lastPoint;
                    }

                    cb++;
                    if (cb == 3)
                    {
                        cb = 0;
                        // For example, codes 0,3,3,3 give one operation from points[0] through
                        // points[1] and points[2] to points[3].
                        sub.addChild(new ColorOperation(moveToPoint, points[j - 2], points[j - 1], currentPoint));
                    }
                    break;

                case 0:
                    // Bit 8 in the flags of the point before the code-0 point decides whether the
                    // finished subpath is closed.
                    boolean closed = (flags[j - 1] & 8) != 0;
                    if (closed)
                    {
                        sub.setClosed(true);
                    }
                    sub = new NodeFactory2();
                    fillPath.addNode(sub);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            lastPoint = currentPoint;
        }

        // No code-0 point follows the last subpath, so the last point's flags decide its closing
        // here.
        boolean flag2 = (flags[(points.length - 1)] & 8) != 0;
        if (flag2)
        {
            sub.setClosed(true);
        }
    }

    /**
     * Reads an int count and then that many points in readPointF format, and returns them as one
     * closed figure. A count of 0 or less yields no points.
     */
    public DrawItem readAbsolutePath()
    {
        int pointCount = reader.readInt();
        List<Point4> pointList = new ArrayList<Point4>();
        for (int j = 0; j < pointCount; j++)
        {
            Point4 currentPoint = reader.readPointF();
            pointList.add(currentPoint);
        }
        Point4[] points = pointList.toArray(new Point4[pointList.size()]);

        boolean closePath = true;
        DrawItem item = new DrawItem();
        item.addNode(NodeFactory2.fromPoints(points, closePath));
        return item;
    }

    /**
     * Reads a path object: its version, point count and flags, its points (absolute, relative
     * or compressed as the flags say) and the type of each point.
     */
    public DrawItem readPath()
    {
        // The whole record layout is handled by readRelativePath, which picks the point encoding
        // from the header.
        return readRelativePath();
    }

    public DrawItem readRelativePath()
    {
        DrawItem fillPath = new DrawItem();
        // This leading int only advances the stream; its value is not used.
        reader.readInt();
        int pointCount = reader.readInt();
        // A record with zero or one point is read only up to its count and yields an empty
        // DrawItem.
        if(pointCount > 1)
        {
            PathHeader header = new PathHeader();
            header.read(reader);
            if(header.isEmpty())
            {
                reportEmptyPath();
                return fillPath;
            }

            // This float is read and discarded.
            reader.readFloat();
            Point4[] points = readPointsByMode(pointCount, header.isRelative(), header.isPointPair());
            int[] codes = new int[points.length];
            int[] flags = new int[points.length];
            readSegmentCodes(header, codes, flags);

            // skip padding when the position is not a multiple of 4
            if ((reader.getStream().position() % 4) != 0)
            {
                // Moves forward by position % 4 bytes, for example from 10 to 12.
                reader.getStream().seek(reader.getStream().position() + (reader.getStream().position() % 4));
            }
            buildPath(fillPath, points, codes, flags);
        }
        return fillPath;
    }

    public Point4[] readPointsByMode(int pointCount, boolean isRelative, boolean isPairPoint)
    {
        Point4[] points;
        // The relative flag wins over the pair flag: a header with both set is read as relative
        // offsets.
        if(isRelative)
        {
            points = readRelativePoints(pointCount);
        }
        else
        {
            if(isPairPoint)
            {
                points = readPointPairs(pointCount);
            }
            else
            {
                points = readAbsolutePoints(pointCount);
            }
        }
        return points;
    }

    public Point4[] readPointPairs(int pointCount)
    {
        List<Point4> points = new ArrayList<Point4>();
        for(int j = 0; j < pointCount; j++)
        {
            // Java evaluates arguments left to right, so the first float read is x and the second
            // y.
            Point4 currentPoint = new Point4(reader.readFloat(), reader.readFloat());
            points.add(currentPoint);
        }

        return points.toArray(new Point4[points.size()]);
    }

    public Point4[] readAbsolutePoints(int pointCount)
    {
        List<Point4> points = new ArrayList<Point4>();
        for(int j = 0; j < pointCount; j++)
        {
            Point4 currentPoint = reader.readPointF();
            points.add(currentPoint);
        }
        return points.toArray(new Point4[points.size()]);
    }
}
