/*
 * Renders ASN.1 object trees as indented text, one line per node. The public dump methods turn
 * their argument into an AsnObject and pass it to dumpNode. dumpNode picks a branch by runtime
 * type, appends to one shared StringBuffer, and recurses into sequences, sets, tagged objects,
 * constructed application-specific objects and composite values. Each level adds INDENT. When hex
 * output is on, octet and bit strings also get a block from dumpHexBlock, whose rows end in the
 * characters kept by printableChars. No state survives between calls.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class Asn1Dumper
{
    /**
     * Added once per nesting level, and also used as the gap between the hex and printable
     * columns.
     */
    private static final String INDENT = "    ";
    /**
     * Bytes per hex row; a shorter final row is padded out to this width.
     */
    private static final int    BYTES_PER_LINE = 32;
    
    public static String dump(Object obj)
    {
        // Hex blocks are off by default.
        return dump(obj, false);
    }
    
    public static String dumpObject(AsnObject obj)
    {
        return dump(obj);
    }

    public static String dump(Object obj, boolean withHex)
    {
        StringBuffer        buf = new StringBuffer();
        
        // An AsnObject is dumped as it is, and other encodables are first converted with
        // toPrimitive. Anything else becomes one prefixed toString line with no trailing line
        // break, and a null argument throws NullPointerException there.
        if (obj instanceof AsnObject)
        {
            dumpNode("", withHex, (AsnObject)obj, buf);
        }
        else if (obj instanceof Asn1Encodable)
        {
            dumpNode("", withHex, ((Asn1Encodable)obj).toPrimitive(), buf);
        }
        else
        {
            return GroupList.decodeString("") + obj.toString();
        }

        return buf.toString();
    }
    
    /**
     * Returns its text rather than appending it, so the caller adds it to its own buffer.
     */
    private static String dumpApplicationSpecific(String type, String indent, boolean isHex, AsnObject obj, String nl)
    {
        ApplicationSpecificObject   app = (ApplicationSpecificObject)obj;
        StringBuffer        buf = new StringBuffer();
        String              tab = INDENT;

        // A constructed object's content is re-read as a SEQUENCE (tag 16) so its elements can be
        // walked like any sequence: a header with the tag number, then each element one level
        // deeper.
        if (app.isConstructed())
        {
            try
            {
                SequenceReader s = SequenceReader.getInstance(app.replaceWithTag(16));

                buf.append(indent + type + GroupList.decodeString("") + app.getTagNo() + "" + nl);
                Enumeration e = s.getElements();
                while(e.hasMoreElements())
                {
                    Object o = e.nextElement();
                    
                    // Every element must be an AsnObject, or the cast throws ClassCastException.
                    dumpNode(indent + tab, isHex, (AsnObject)o, buf);
                }
            }
            catch (IOException e)
            {
                // A read failure is not propagated: the exception text follows whatever was
                // already written, and that partial text is returned.
                buf.append(e);
            }
            return buf.toString();
        }
        // A primitive object is one line holding its tag number and its content octets passed
        // through ByteCodec4.encodeToBytes, whatever isHex says.
        return indent + type + NetworkInterfaces.unscramble("") + app.getTagNo() + GroupList.decodeString("")
            + new String(ByteCodec4.encodeToBytes(app.getOctets())) + NetworkInterfaces.unscramble("") + nl;
    }
    
    /**
     * Dump out the object as a string
     * 
     * @param indent the prefix for each output line
     * @param isHex whether octet and bit strings are also dumped as hex
     * @param obj the object to be dumped
     * @param buf the string buffer the output is to be appended to
     */
    public static void dumpNode(String indent, boolean isHex, AsnObject obj, StringBuffer buf)
    {
        // nl ends every line this call appends and is read from a system property; nested calls
        // read it again.
        String  nl = System.getProperty(NetworkInterfaces.unscramble(""));
        
        // The first matching instanceof wins, so an object matching two listed types is handled by
        // the earlier branch.
        if (obj instanceof SequenceReader)
        {
            Enumeration     e = ((SequenceReader)obj).getElements();
            String          tab = indent + INDENT;

            buf.append(indent);
            // The label depends on the concrete sequence subtype; the elements follow one level
            // deeper.
            if (obj instanceof Asn1Integer3)
            {
                buf.append(GroupList.decodeString(""));
            }
            else if (obj instanceof CachedSequence)
            {
                buf.append(NetworkInterfaces.unscramble(""));
            }
            else
            {
                buf.append(GroupList.decodeString(""));
            }
            buf.append(nl);
            while (e.hasMoreElements())
            {
                Object  o = e.nextElement();

                // Both a Java null and the shared Asn1Null instance print as a placeholder line
                // instead of recursing. An element that is not an AsnObject must be an
                // Asn1Encodable, or the cast throws.
                if (o == null || o.equals(Asn1Null.INSTANCE))
                {
                    buf.append(tab);
                    buf.append(NetworkInterfaces.unscramble(""));
                    buf.append(nl);
                }
                else if (o instanceof AsnObject)
                {
                    dumpNode(tab, isHex, (AsnObject)o, buf);
                }
                else
                {
                    dumpNode(tab, isHex, ((Asn1Encodable)o).toPrimitive(), buf);
                }
            }
        }
        else if (obj instanceof TaggedObject)
        {
            String          tab = indent + INDENT;

            buf.append(indent);
            if (obj instanceof BerTaggedObject)
            {
                buf.append(GroupList.decodeString(""));
            }
            else
            {
                buf.append(NetworkInterfaces.unscramble(""));
            }

            // The header is a label, the tag number and ']'; implicit tagging appends one more
            // marker before the line break.
            TaggedObject o = (TaggedObject)obj;
            buf.append(Integer.toString(o.getTagNo()));
            buf.append(']');

            if (!o.isExplicit())
            {
                buf.append(GroupList.decodeString(""));
            }

            buf.append(nl);
            // An empty tagged object prints a placeholder one level deeper; otherwise its inner
            // object is dumped at that depth.
            if (o.isEmpty())
            {
                buf.append(tab);
                buf.append(NetworkInterfaces.unscramble(""));
                buf.append(nl);
            }
            else
            {
                dumpNode(tab, isHex, o.getObject(), buf);
            }
        }
        else if (obj instanceof Asn1Set)
        {
            Enumeration     e = ((Asn1Set)obj).getElements();
            String          tab = indent + INDENT;

            buf.append(indent);
            if (obj instanceof BerIndefiniteSequence)
            {
                buf.append(GroupList.decodeString(""));
            }
            else
            {
                buf.append(NetworkInterfaces.unscramble(""));
            }
            buf.append(nl);
            while (e.hasMoreElements())
            {
                Object  o = e.nextElement();
                
                // Unlike the sequence branch, only a Java null gets the placeholder here; an
                // Asn1Null element is not special-cased.
                if (o == null)
                {
                    buf.append(tab);
                    buf.append(GroupList.decodeString(""));
                    buf.append(nl);
                }
                else if (o instanceof AsnObject)
                {
                    dumpNode(tab, isHex, (AsnObject)o, buf);
                }
                else
                {
                    dumpNode(tab, isHex, ((Asn1Encodable)o).toPrimitive(), buf);
                }
            }
        }
        else if (obj instanceof Asn1Octets)
        {
            Asn1Octets  oct = (Asn1Octets)obj;

            // The header gives the content length in bytes; the two labels differ only by subtype.
            if (obj instanceof ByteSequence)
            {
                buf.append(indent + NetworkInterfaces.unscramble("") + oct.getOctets().length + GroupList.decodeString("")  );
            }
            else
            {
                buf.append(indent + NetworkInterfaces.unscramble("") + oct.getOctets().length + GroupList.decodeString(""));
            }
            
            // dumpHexBlock starts with its own line break, so the header line ends either way.
            if (isHex)
            {
                buf.append(dumpHexBlock(indent, oct.getOctets()));
            }
            else
            {
                buf.append(nl);
            }
        }
        else if (obj instanceof ObjectIdentifier2)
        {
            buf.append(indent +  NetworkInterfaces.unscramble("") + ((ObjectIdentifier2)obj).getId() + GroupList.decodeString("") + nl);
        }
        else if (obj instanceof DerBoolean)
        {
            buf.append(indent +  NetworkInterfaces.unscramble("") + ((DerBoolean)obj).isTrue() + GroupList.decodeString("") + nl);
        }
        else if (obj instanceof IntegerValue)
        {
            buf.append(indent + NetworkInterfaces.unscramble("") + ((IntegerValue)obj).getValue() + GroupList.decodeString("") + nl);
        }
        else if (obj instanceof BitString)
        {
            BitString   bt = (BitString)obj;
            
            // Reports the byte length and the count of unused pad bits in the final byte.
            buf.append(indent + NetworkInterfaces.unscramble("") + bt.getBytes().length + GroupList.decodeString("") + bt.getPadBits() + NetworkInterfaces.unscramble(""));
            
            if (isHex)
            {
                buf.append(dumpHexBlock(indent, bt.getBytes()));
            }
            else
            {
                buf.append(nl);
            }
        }
        else if (obj instanceof AsciiString)
        {
            // Each string-like and value type below prints its text or value on one line between a
            // label and a closing suffix.
            buf.append(indent + GroupList.decodeString("") + ((AsciiString)obj).getString() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof TextString) 
        {
            buf.append(indent + GroupList.decodeString("") + ((TextString)obj).getString() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof DerOctetString)
        {
            buf.append(indent + GroupList.decodeString("") + ((DerOctetString)obj).getString() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof OctetString)
        {
            buf.append(indent + GroupList.decodeString("") + ((OctetString)obj).getString() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof BmpString)
        {
            buf.append(indent + GroupList.decodeString("") + ((BmpString)obj).getString() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof HexString)
        {
            buf.append(indent + GroupList.decodeString("") + ((HexString)obj).getString() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof MediaBoxSource)
        {
            buf.append(indent + GroupList.decodeString("") + ((MediaBoxSource)obj).getValue() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof DateValue)
        {
            buf.append(indent + GroupList.decodeString("") + ((DateValue)obj).getValue() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof ApplicationSpecificBase)
        {
            // Both application-specific kinds share the helper, whose returned text is appended
            // here.
            buf.append(dumpApplicationSpecific("", indent, isHex, obj, nl));
        }
        else if (obj instanceof ApplicationSpecificObject)
        {
            buf.append(dumpApplicationSpecific("", indent, isHex, obj, nl));
        }
        else if (obj instanceof Enumerated)
        {
            Enumerated  en = (Enumerated)obj;

            buf.append(indent + GroupList.decodeString("") + en.getValue() + NetworkInterfaces.unscramble("") + nl);
        }
        else if (obj instanceof CompositeValue)
        {
            CompositeValue  comp = (CompositeValue)obj;

            // Prints a header and then, one level deeper, the algorithm id, timestamp and
            // parameters when present, followed by the length. The payload is always dumped, with
            // no null check.
            buf.append(indent + GroupList.decodeString("") + nl);

            String          tab = indent + INDENT;

            if (comp.getAlgorithm() != null)
            {
                buf.append(tab + NetworkInterfaces.unscramble("") + comp.getAlgorithm().getId() + nl);
            }

            if (comp.getTimestamp()!= null)
            {
                buf.append(tab + GroupList.decodeString("") + comp.getTimestamp().toString() + nl);
            }

            if (comp.getParameters() != null)
            {
                dumpNode(tab, isHex, comp.getParameters(), buf);
            }

            buf.append(tab + NetworkInterfaces.unscramble("") + comp.getLength() + nl);
            dumpNode(tab, isHex, comp.getPayload(), buf);
        }
        else
        {
            // Types not matched above fall back to toString on one line.
            buf.append(indent + obj.toString() + nl);
        }
    }

    // Hex dump with BYTES_PER_LINE bytes per line, each line followed by its printable characters.
    private static String dumpHexBlock(String indent, byte[] bytes)
    {
        String              nl = System.getProperty(NetworkInterfaces.unscramble(""));
        StringBuffer        buf = new StringBuffer();
        String              tab = indent + INDENT;
        int                 i, count;
        
        buf.append(nl);
        
        // For example, 70 bytes give rows of 32, 32 and 6; the last row gets 26 two-space pads so
        // its printable column lines up with the full rows. An empty array yields only the leading
        // line break.
        for (i = 0; i < bytes.length; i += count)
        {
            // The test is strictly greater, so exactly 32 remaining bytes take the else branch,
            // where the padding loop runs zero times.
            if ((bytes.length - i) > BYTES_PER_LINE)
            {
                count = BYTES_PER_LINE;
                buf.append(tab);
                buf.append(new String(ByteCodec4.encodeRangeToBytes(bytes, i, count)));
                buf.append(INDENT);
                buf.append(printableChars(bytes, i, count));
                buf.append(nl);
            }
            else
            {
                count = bytes.length - i;
                buf.append(tab);
                buf.append(new String(ByteCodec4.encodeRangeToBytes(bytes, i, count)));
                // count never exceeds BYTES_PER_LINE here, so the != test always ends the loop.
                for (int b = count; b != BYTES_PER_LINE; ++b)
                {
                    buf.append("  ");
                }
                buf.append(INDENT);
                buf.append(printableChars(bytes, i, bytes.length - i));
                buf.append(nl);
            }
        }
        
        return buf.toString();
    }
    
    /**
     * Keeps only bytes 32 to 126 and drops the others rather than replacing them, so this text can
     * be shorter than its hex row. Java bytes are signed, so values of 0x80 and above are negative
     * and are dropped too.
     */
    private static String printableChars(byte[] bytes, int start, int length)
    {
        StringBuffer  buf = new StringBuffer();
        
        for (int i = start; i != start + length; i++)
        {
            if (bytes[i] >= 32 && bytes[i] <= 126)
            {
               buf.append((char)bytes[i]);
            }
        }       
        
        return buf.toString();
    }
}
