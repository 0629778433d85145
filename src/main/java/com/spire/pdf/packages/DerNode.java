package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.io.EOFException;
import java.io.IOException;

public class DerNode
{
	public static final byte CONSTRUCTED_FLAG = 0x20;

	public static final byte CLASS_MASK = (byte)0xc0;

	public byte tag;

	private byte[] content;

	private ArrayList children;

	public DerNode parent;

	private byte padding;

	public DerNode()
	{ 
		init();
	}

	public DerNode(byte tag)
	{
		this(tag, (byte[])null);
	}

	public DerNode(DerNode node) throws Exception
	{
		this(node.getEncoded());
		this.parent = node.parent;
	}

	public DerNode(byte tag, DerNode child)
	{
		init();
		this.tag = tag;
		addChild(child);
	}

	public DerNode(byte tag, byte[] content)
	{
		init();
		this.tag = tag;
		this.content = content;
	}

	public DerNode(DerTagType tagType)
	{
		this((byte)tagType.getValue());
	}

	public DerNode(DerTagType tagType, byte[] content)
	{
		this((byte)tagType.getValue(), content);
	}

	public DerNode(InputSource input) throws Exception
	{
		this();
		byte[] encoded = new byte[(int)input.getSize()];
		input.setPosition(0);
		input.read(encoded, 0, (int)input.getSize());
		parse(encoded);
	}

	public DerNode(String path) throws Exception
	{
		this();
		FileStream fs = new FileStream(path, 3, 1);

		try
		{
			byte[] encoded = new byte[(int)fs.getSize()];
			fs.read(encoded, 0, encoded.length);
			parse(encoded);
		}
		finally
		{
			if(fs != null)
			{
				fs.close();
			}
		}
	}

	public DerNode(byte[] encoded) throws Exception
	{
		this();
		parse(encoded);
	}

	private void init()
	{
		children = new ArrayList();
		content = null;
		padding =  (byte)0;
		parent = null;
	}

	private void writeLength(InputSource s, long value) throws Exception
	{
		if (value <= 127)
			s.writeByte((byte)value);
		else
		{
			s.writeByte((byte)(lengthByteCount(value) | 0x80));
			//Write size in bytes
			for (int i=lengthByteCount(value); i>0; i--)
			{
				s.writeByte((byte)(value >> (i-1) * 8));
			}
		}
	}

	private boolean isConstructedFlag(byte i)
	{
		return (i & 0xff & 0x20)  == CONSTRUCTED_FLAG;
	}

	public static byte[] fromHex(String hexBytes)
	{
		byte[] b = new byte[hexBytes.length()/2];
		int[] hexDigits = {0,1,2,3,4,5,6,7,8,9,0,0,0,0,0,0,0,10,11,12,13,14,15};

		for(int i=0,j=0; i<hexBytes.length(); j++, i+=2)
		{
			b[j] = (byte) (hexDigits[Character.toUpperCase(hexBytes.charAt(i + 0))-0x30] << 4 | hexDigits[Character.toUpperCase(hexBytes.charAt(i + 1))-0x30]);
		}

		return b;
	}

	private DerTagType toTagType(byte tag)
	{
		DerTagType tagType = DerTagType.fromValue(tag & 0xff & ~CONSTRUCTED_FLAG);
		return tagType;
	}

	public static byte[] charsToBytes(String s)
	{
		byte[] b = new byte[s.length()];

		for(int i=0,j=0; i<s.length(); i++,j++)
		{
			b[j] = (byte)s.charAt(i);
		}

		return b;
	}

	private long readLength(InputSource s, boolean isItContentLength) throws Exception
	{
		long availableStreamSize = s.getSize() - s.getLength();
		tag = (byte) s.readByte();
		long lengthBefore = s.getLength();
		long l = readLengthValue(s);
		if(l == 0) { return 0; }
		long lengthAfter = s.getLength();

		if ((isItContentLength && availableStreamSize < ((lengthAfter - lengthBefore) + l + 1))|| (!isItContentLength && availableStreamSize < l))
		{
			throw new Exception(Labels2.decodeString(""));
		}
		return l;
	}

	private int lengthByteCount(long value)
	{
		int index = 8;
		for (int i=8; i>0; i--)
		{
			if ( (value >> ((i-1)*8)) == 0)
			{
				index --;
			}
			else { break; }
		}
		return index;
	}

	public static String toHexString(byte[] i)
	{
		String s = ByteConverter2.bytesToStringAll(i);
		return s.replace("", "").toLowerCase();
	}

	private long childrenLength() throws Exception
	{
		long length = 0;
		for (int i = 0; i < children.size(); i++)
		{
			length += ((DerNode)children.get(i)).getEncoded().length;
		}
		return length;
	}

	public static byte[] unescapeString(byte[] b)
	{
		Hashtable dictionaryList = new Hashtable(10);
		dictionaryList.put('n', '\n');
		dictionaryList.put('r', '\r');
		dictionaryList.put('t', '\t');
		dictionaryList.put('f', '\f');
		dictionaryList.put('b', '\u0008');
		dictionaryList.put(')', ')');
		dictionaryList.put('(', '(');
		dictionaryList.put('\\', '\\');
		dictionaryList.put('\r','\u0000');
		ArrayList temp = new ArrayList(b.length);

		for(int i = 0; i < b.length;)
		{
			if((int)(b[i] & 0xff) == 92)
			{
				if(dictionaryList.get((char)(b[i + 1] & 0xff)) != null)
				{
					// an escaped line break is dropped
					if((char)(b[i + 1] & 0xff) != '\r')
					{
						msArrayList.add(temp, Byte.valueOf((byte)dictionaryList.get((char)(b[i + 1] & 0xff)).toString().charAt(0)));
					}
					i += 2;
				}
				else break;
			}
			else msArrayList.add(temp, Byte.valueOf(b[i++]));
		}
		b = new byte[(temp.toArray(new Byte[0])).length];
		int j = 0;
		for(Object i : temp.toArray(new Byte[0]))
		{
			b[j++] = Byte.parseByte((i.toString()));
		}
		return b;
	}

	private long readLengthValue(InputSource s) throws Exception
	{
		long i = (byte)s.readByte();
		if ((i & 0xff) == 0x80)
		{
			return -1;
		}
		if ((i & 0xff & 0x80) != 0)
		{
			long newValue = 0;
			for (long y = (i & 0xff & 0x7f); y > 0 ; y--)
			{
				newValue = newValue << 8 | (byte)s.readByte() & 0xff;
			}
			return newValue;
		}
		return i & 0xff;
	}

	public byte getTagNumber()
	{
		byte tag = (byte) getTagType().getValue();
		tag = (byte) (tag & 0xff & (~CLASS_MASK) & 0xff);
		return tag;
	}

	public void readChildren(InputSource s) throws Exception
	{
		long length = readLength(s, false);

		// bit strings carry a leading padding byte before their content
		if(tag != (byte)0xa3 && getTagType() == DerTagType.BitString)
		{
			padding = (byte)s.readByte();
			--length;
		}

		if(length < -1)
		{
			throw new Exception(GlyphTable2.decodeString(""));
		}
		else if(length == 0)
		{
			return;
		}
		else if(length > 0)
		{
			InputSource subStream = new ByteArrayStream((int)length);
			byte[] b = new byte[(int)length];
			s.read(b, 0, (int)length);
			if(tag != (byte)0xa3 && getTagType() == DerTagType.BitString)
			{
				length++;
			}
			subStream.write(b, 0, b.length);
			subStream.setPosition(0);

			while (subStream.getLength() < subStream.getSize())
			{
				DerNode child = new DerNode();
				child.parent = this;
				if (child.readFrom(subStream))
				{
					addChild(child);
				}
				else break;
			}
		}
		else
		{
			while (true)
			{
				DerNode child = new DerNode();
				child.parent = this;
				if (child.readFrom(s))
				{
					byte[] nodeEndByte = new byte[2];
					s.read(nodeEndByte, 0, 2);
					if(nodeEndByte[0] == 0 && nodeEndByte[1] == 0) { addChild(child); break; }
					s.setPosition(s.getLength()-2);
					addChild(child);

				}  else break;
			}
		}
	}

	public byte getTag() { return tag; }

	public String toPaddedHex(int size) throws Exception
	{
		StringBuilder number = new StringBuilder(toHexString(getEncoded()));
		while (number.length() < size)
		{
			number.append('0');
		}
		return number.toString();
	}

	public boolean writeTo(InputSource s) throws Exception
	{
		boolean ret = true;
		s.writeByte(tag);
		writeLength(s, getLength());

		if(tag != (byte)0xa3 && getTagType() == DerTagType.BitString)
		{
			s.writeByte((byte)padding);
		}
		if (getChildCount() == 0)
		{
			if (content != null)
			{
				s.write(content, 0, content.length);
			}
		}
		else
		{
			for (int i = 0; i < getChildCount(); i++)
			{
				ret = getChildAt(i).writeTo(s);
			}
		}
		return ret;
	}

	public DerNode getByPath(String s)
	{
		DerNode res = this;
		if ( s != null && !"".equals(StringUtils2.trimWhitespace(s)))
		{
			String[] vec = StringUtils2.splitOnChar(StringUtils2.trimWhitespace(s), '/');
			try
			{
				for (int i = 1; i < vec.length; i++)
				{
					res = res.getChildAt(Integer.parseInt(vec[i]));
				}
			}
			catch (Exception e) {  res = null; }
		}
		return res;
	}

	public String toOidString()
	{
		if (getTagType() != DerTagType.ObjectIdentifier)
		{
			throw new PdfException2(Labels2.decodeString(""));
		}
		String objectId = StringUtils2.concat2(Integer.toString((int)(content[0] & 0xff) / 40) ,  new StringBuilder().insert(0,"").append((int)(content[0] & 0xff) % 40).toString());
		int i = 1;
		while (i < content.length)
		{
			long value = 0;
			// each sub-identifier runs until a byte without the high bit
			while (true)
			{
				value = value<<7;
				try
				{
					value += content[i] & 0xff & 0x7f;
					if ( (content[i] & 0xff & 0x80)==0)
					{
						objectId = StringUtils2.concat2(objectId,  new StringBuilder().insert(0,"").append(value).toString());
						i++;
						break;
					}
					i++;
				}
				catch (Exception ex)
				{
					throw new PdfException2(GlyphTable2.decodeString(""));
				}
			}
		}
		return objectId;
	}

	public long getLength() throws Exception
	{
		if (content != null)
		{
			if(getTagType() == DerTagType.BitString){
				return (long)content.length + 1;
			}
			else return (long)content.length;
		}
		return childrenLength();
	}

	public void readContent(InputSource s) throws Exception
	{
		long length = readLength(s, true);
		if(getTagType() == DerTagType.BitString)
		{
			padding = (byte)s.readByte();
			content = new byte[(int)(length-1)];
			s.read(content, 0, (int)(length-1));
		}
		else
		{
			content = new byte[(int) length];
			s.read(content, 0, (int) length);
		}
	}

	public DerNode getParent()
	{
		return parent;
	}

	public void addChild(DerNode child)
	{
		if (child != null)
		{
			msArrayList.add(children, child);
		}
	}

	/** Adds the child and returns it, so that it can be filled in turn. */
	public DerNode add(DerNode child)
	{
		addChild(child);
		return child;
	}

	/** The content octets of a primitive node. */
	public byte[] getContent()
	{
		return content;
	}

	public long getChildCount() {  return children.size(); }

	public boolean isConstructed()
	{
		return isConstructedFlag(tag);
	}

	public DerNode getChildAt(int index)
	{
		if (index < children.size())
		{ 
			return (DerNode)children.get(index); 
		}
		else
		{
			return null;
		}
	}

	public void setContent(byte[] b)
	{
		if (children.size() > 0)
		{
			throw new PdfException2(GlyphTable2.decodeString(""));
		}
		content = b;
	}

	public int toInt()
	{
		if (isConstructed())
		{
			throw new PdfException2(Labels2.decodeString(""));
		}
		int result = 0;
		try
		{
			for (int i=0; i<content.length; i++)
			{
				result = (result << 8) + ((int)content[i] & 0xFF);
			}
		}
		catch (Exception ex)
		{
			throw new PdfException2(GlyphTable2.decodeString(""));
		}
		return result;
	}

	public int readTagNumber() throws Exception
	{
		int tagNo = (getTag() & 0xff & 0x1f);

		// with tagged object tag number is bottom 5 bits
		if (tagNo == 0x1f)
		{
			ByteArrayStream s = new ByteArrayStream(getEncoded());
			try
			{
				tagNo = 0;

				int b = s.readByte();
				if ((b & 0x7f) == 0) // Make sure value is canonical
				{
					throw new IOException(Labels2.decodeString(""));
				}
				while (b >= 0 && ((b & 0x80) != 0)) 
				{            
					tagNo = tagNo | (b & 0x7f);
					tagNo <<= 7;
					b = s.readByte(); 
				}

				if (b < 0)
				{
					throw new EOFException(GlyphTable2.decodeString(""));
				}

				tagNo |= (b & 0x7f);
			}
			finally
			{
				if (s != null)
				{
					s.close();
				}
			}
		}

		return tagNo;
	}

	public boolean parse(byte[] encoded) throws Exception
	{
		boolean ret = false;

		ByteArrayStream s = new ByteArrayStream(encoded);
		ret = readFrom(s);
		s.close();
		return ret;
	}

	public byte[] toBytes() throws Exception
	{
		byte[] ret = null;
		ByteArrayStream s = new ByteArrayStream();

		if (getChildCount() == 0)
		{
			if (content != null)
			{
				s.write(content, 0, content.length);
			}
		}
		else
		{
			for (int i = 0; i < getChildCount(); i++)
			{
				getChildAt(i).writeTo(s);
			}
		}
		s.setPosition(0);
		ret = s.toByteArray();
		return ret;
	}

	public boolean readFrom(InputSource in) throws Exception
	{
		boolean ret = false;
		long currentPosition = in.getLength();
		int i = in.readByte();
		if (i != -1)
		{
			in.setPosition(currentPosition);
			try
			{
				if (isConstructedFlag((byte)i))
				{
					readChildren(in);
				}
				else readContent(in);
				ret = true;
			}
			catch (Exception ex)
			{
				ret = false;
			}
		}
		return ret;
	}

	public DerTagType getTagType()
	{
		return toTagType(tag);
	}

	public byte[] getEncoded() throws Exception
	{
		byte[] ret = null;
		ByteArrayStream s = new ByteArrayStream();
		writeTo(s);
		s.setPosition(0);
		ret = s.toByteArray();
		return ret;
	}

}
