/*
 * Holds one untyped value and converts it on request. Scalar getters pass the value to
 * DataConverter. Array getters check the runtime array type: a matching array is returned through
 * JavaUtil.castTo, other types are converted element by element, and some getters read a byte[] as
 * fixed-size groups through BigEndianReader. Strings become bytes through TextEncoding.instance,
 * and toString turns a byte[] back through the same encoder. A null value, or a type with no
 * branch, gives null from the array getters.
 */
package com.spire.pdf.packages;

public final class ValueWrapper2
{
	/**
	 * May be null; setValue and the constructor store the object as given.
	 */
	private Object value;
	
	public ValueWrapper2()
	{

	}

	public ValueWrapper2(Object vInit)
	{
		value = vInit;
	}
	
	/**
	 * Builds one new wrapper per argument. An argument that is already a ValueWrapper2 contributes
	 * its inner value, so wrappers never nest: wrapAll(5, w), where w holds "x", gives wrappers of
	 * 5 and "x". A null element becomes a wrapper of null, while a null array throws on length.
	 */
	public static ValueWrapper2[] wrapAll(Object... vInit)
	{
		ValueWrapper2[] intw = new ValueWrapper2[vInit.length];
		int index = 0;
		// i and index advance together, so index always equals i.
		for(int i = 0; i < vInit.length; i ++, index ++)
		{
			if(vInit[index] instanceof ValueWrapper2)
			{
				intw[index] = new ValueWrapper2(((ValueWrapper2)vInit[index]).getValue());
			}
			else{
				intw[index] = new ValueWrapper2(vInit[index]);	
			}
		}
		
		return intw;
	}
	
	public int toInt()
	{
		// Parsing and failure behaviour come from DataConverter, as for the other scalar getters.
		return DataConverter.toInt(this.value);
	}
	
	/** The value as an int, as {@link #toInt()} gives it. */
	public int asInt()
	{
		return toInt();
	}

	/** The value as a float, as {@link #toFloat()} gives it. */
	public float asFloat()
	{
		return toFloat();
	}

	public short toShort()
	{
		return DataConverter.toShortValue(this.value);
	}
	
	public void setValue(Object val)
	{
		this.value = val;
	}
	
	public byte[] toByteArray()
	{
		// Each element is narrowed to its low 8 bits: short 300 becomes 44, int 0x1FF becomes -1
		// and long 256 becomes 0. A non-array String is encoded, and any other type, such as
		// float[] or Integer, gives null.
		if(this.value == null)
			return null;
		
		byte[] barray = null;
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof byte[])
			{
				barray = JavaUtil.castTo(value, byte[].class);
				return barray;
			}
			
			if(this.value instanceof short[])
			{
				short[] sarray = JavaUtil.castTo(value, short[].class);
				barray = new byte[sarray.length];
				int index = 0;
				for(int i = 0; i < sarray.length; i ++, index ++)
				{
					// The short to byte cast keeps only the low 8 bits, so the sign of the short
					// is lost.
					barray[index] = (byte) sarray[index];
				}
				
				return barray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				barray = new byte[iarray.length];
				int index = 0;
				for(int i = 0; i < iarray.length; i ++, index ++)
				{
					barray[index] = (byte) (iarray[index] & 0xffff);
				}
				
				return barray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				barray = new byte[iarray.length];
				int index = 0;
				for(int i = 0; i < iarray.length; i ++, index ++)
				{
					barray[index] = (byte) iarray[index];
				}
				
				return barray;
			}
			
			if(this.value instanceof long[])
			{
				long[] larray = JavaUtil.castTo(value, long[].class);
				barray = new byte[larray.length];
				int index = 0;
				for(int i = 0; i < larray.length; i ++, index ++)
				{
					// The mask keeps 32 bits, but the byte cast then keeps only the low 8.
					barray[index] = (byte)  (larray[index] & 0xFFFFFFFFl);
				}
				
				return barray;
			}
		}
		else
		{
			if(this.value instanceof String)
			{
				return TextEncoding.instance.getBytes(JavaUtil.castTo(value, String.class));
			}
		}
		
		return barray;
	}
	
	public double toDouble()
	{
		return DataConverter.toDouble(this.value);
	}
	
	public byte[] toByteArrayRaw()
	{
		// For null, byte[] and String this matches toByteArray; a value that is neither an array
		// nor a String gives null.
		if(this.value == null)
			return null;
		
		byte[] barray = null;
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof byte[])
			{
				barray = JavaUtil.castTo(value, byte[].class);
				return barray;
			}
			
			if(this.value instanceof short[])
			{
				short[] sarray = JavaUtil.castTo(value, short[].class);
				barray = new byte[sarray.length * 16 / 8];
				System.arraycopy(sarray, 0, barray, 0, barray.length);
				
				return barray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				barray = new byte[iarray.length * 32 / 8];
				System.arraycopy(iarray, 0, barray, 0, barray.length);
				
				return barray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				barray = new byte[iarray.length * 32 / 8];
				System.arraycopy(iarray, 0, barray, 0, barray.length);
				
				return barray;
			}
			
			if(this.value instanceof long[])
			{
				long[] larray = JavaUtil.castTo(value, long[].class);
				barray = new byte[larray.length * 64 / 8];
				System.arraycopy(larray, 0, barray, 0, barray.length);
				
				return barray;
			}
			
			if(this.value instanceof float[])
			{
				float[] farray = JavaUtil.castTo(value, float[].class);
				barray = new byte[farray.length * 32 / 8];
				System.arraycopy(farray, 0, barray, 0, barray.length);
				
				return barray;
			}
			
			if(this.value instanceof double[])
			{
				double[] darray =  JavaUtil.castTo(value, double[].class);
				barray = new byte[darray.length * 64 / 8];
				System.arraycopy(darray, 0, barray, 0, barray.length);
				
				return barray;
			}
		}
		else
		{
			if(this.value instanceof String)
			{
				return TextEncoding.instance.getBytes(JavaUtil.castTo(value, String.class));
			}
		}
		
		return barray;
	}
	
	public long[] toLongArray()
	{
		
		if(this.value == null)
			return null;
		
		long[] larray = null;
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof long[])
			{
				larray = JavaUtil.castTo(value, long[].class);
				return larray;
			}
			
			if(this.value instanceof byte[])
			{
				byte[] barray = JavaUtil.castTo(value, byte[].class);
				// Returns null unless the byte length is a whole number of 8-byte groups, for
				// example 16 bytes but not 12.
				if(barray.length % (64 / 8) != 0)
					return null;
				
				int index = 0;
				larray = new long[barray.length / (64 / 8)];
				int i = 0;
				for(;i < larray.length; i ++,index += 8)
				{
					larray[i] = BigEndianReader.bytesToUnsignedInt(barray, index);
				}
				
				return larray;
			}
			
			if(this.value instanceof short[])
			{
				short[] sarray = JavaUtil.castTo(value, short[].class);
				larray = new long[sarray.length];
				int index  = 0;
				for(int i = 0; i < sarray.length; i ++, index ++)
				{
					// Widening keeps the sign: (short) -1 becomes -1L.
					larray[index] = sarray[index];
				}
				
				return larray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				larray = new long[iarray.length];
				int index = 0;
				for(int i = 0; i < iarray.length; i ++, index ++)
				{
					larray[index] = iarray[index] & 0xffff;
				}
				
				return larray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				larray = new long[iarray.length];
				int index = 0;
				for(int i = 0; i < iarray.length; i ++, index ++)
				{
					larray[index] = iarray[index];
				}
				
				return larray;
			}
		}
		
		return larray;
	}
	
	public long toLong()
	{
		return DataConverter.toLong(this.value);
	}
	
	public float toFloat()
	{
		return DataConverter.toFloat(this.value);
	}
	
	public byte toByte()
	{
		return DataConverter.toByteValue(this.value);
	}
	
	public int[] toIntArray()
	{
		if(this.value == null)
			return null;
		
		int[] iarray = null;
		int index = 0;
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof int[])
			{
				iarray = JavaUtil.castTo(value, int[].class);
				return iarray;
			}
			
			if(this.value instanceof byte[])
			{
				byte[] barray = JavaUtil.castTo(value, byte[].class);
				// Returns null unless the byte length is a multiple of 4: 8 bytes give two ints, 6
				// bytes give null.
				if(barray.length % (32 / 8) != 0)
					return null;
				
				int j = 0;
				iarray = new int[barray.length / (32 / 8)];
				int i = 0;
				for(;i < iarray.length; i ++,j += 4)
				{
					// j moves 4 bytes per int, so group i starts at byte 4 * i.
					iarray[i] = BigEndianReader.bytesToInt(barray, j);
				}
				
				return iarray;
			}
			
			if(this.value instanceof short[])
			{
				short[] sarray = JavaUtil.castTo(value, short[].class);
				iarray = new int[sarray.length];
				for(int i = 0; i < sarray.length; i ++, index ++)
				{
					// Sign-extended: a short of -2 becomes -2.
					iarray[index] = sarray[index];
				}
				
				return iarray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarraytmp = JavaUtil.castTo(value, int[].class);
				iarray = new int[iarraytmp.length];
				for(int i = 0; i < iarraytmp.length; i ++, index ++)
				{
					iarray[index] = iarraytmp[index] & 0xffff;
				}
				
				return iarray;
			}
			
			if(this.value instanceof long[])
			{
				long[] larray = JavaUtil.castTo(value, long[].class);
				iarray = new int[larray.length];
				for(int i = 0; i < larray.length; i ++, index ++)
				{
					// Keeps the low 32 bits: 0x100000005L becomes 5.
					iarray[index] = (int) (larray[index] & 0xFFFFFFFFl);
				}
				
				return iarray;
			}
		}
		
		return iarray;
	}
	
	public short[] toShortArray()
	{
		if(this.value == null)
			return null;
		
		short[] sarray = null;
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof short[])
			{
				sarray = JavaUtil.castTo(value, short[].class);
				return sarray;
			}
			
			if(this.value instanceof byte[])
			{
				byte[] barray = JavaUtil.castTo(value, byte[].class);
				// Needs an even byte count; each 2-byte pair is read through bytesToIntAt and cast
				// to short.
				if(barray.length % (16 / 8) != 0)
					return null;
				
				int index = 0;
				sarray = new short[barray.length / (16 / 8)];
				int i = 0;
				for(;i < sarray.length; i ++,index += 2)
				{
					sarray[i] = (short)BigEndianReader.bytesToIntAt(barray, index);
				}
				
				return sarray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				sarray = new short[iarray.length];
				int index = 0;
				for(int i = 0; i < iarray.length; i ++, index ++)
				{
					// Keeps the low 16 bits: 70000 becomes 4464 and 65535 becomes -1.
					sarray[index] = (short) (iarray[index] & 0xffff);
				}
				
				return sarray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarray = JavaUtil.castTo(value, int[].class);
				sarray = new short[iarray.length];
				int index = 0;
				for(int i = 0; i < iarray.length; i ++, index ++)
				{
					sarray[index] = (short) iarray[index];
				}
				
				return sarray;
			}
			
			if(this.value instanceof long[])
			{
				long[] larray = JavaUtil.castTo(value, long[].class);
				sarray = new short[larray.length];
				int index = 0;
				for(int i = 0; i < larray.length; i ++, index ++)
				{
					// After the 32-bit mask the short cast keeps the low 16 bits, so 0x12345L
					// becomes 0x2345.
					sarray[index] = (short)(larray[index] & 0xFFFFFFFFl);
				}
				
				return sarray;
			}
		}
		
		return sarray;
	}
	
	public int toInteger()
	{
		// Uses DataConverter.toIntValue, a different converter from the DataConverter.toInt used
		// by toInt.
		return DataConverter.toIntValue(this.value);
	}
	
	public Object getValue()
	{
		return this.value;
	}
	
	public double[] toDoubleArray()
	{
		if(this.value == null)
			return null;
		
		double[] darray = null;
		// Only double[], float[] and byte[] are handled; other arrays such as int[] give null.
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof double[])
			{
				darray = JavaUtil.castTo(value, double[].class);
				return darray;
			}
			
			if(this.value instanceof float[])
			{
				float[] farray = JavaUtil.castTo(value, float[].class);
				darray = new double[farray.length];
				int index = 0;
				for(int i = 0; i < farray.length; i ++, index ++)
				{
					// Widening a float to a double is exact, so no precision is lost.
					darray[index] = farray[index];
				}
				
				return darray;
			}
			
			if(this.value instanceof byte[])
			{
				byte[] barray = JavaUtil.castTo(value, byte[].class);
				// Needs a whole number of 8-byte groups, each read through bytesToDoubleAt.
				if(barray.length % (64 / 8) != 0)
					return null;
				
				int index  = 0;
				darray = new double[barray.length / (64 / 8)];
				int i = 0;
				for(;i < darray.length; i ++,index += 8)
				{
					darray[i] = BigEndianReader.bytesToDoubleAt(barray, index);
				}
				
				return darray;
			}
		}
		
		return darray;
	}
	
	@Override
	public String toString()
	{
		// Reverses the String branch of toByteArray through the same TextEncoding.instance; every
		// other value, null included, goes to DataConverter.toStringDefault.
		if(this.value instanceof byte[])
			return TextEncoding.instance.getString(JavaUtil.castTo(value, byte[].class));
		return DataConverter.toStringDefault(this.value);
	}
	
	public float[] toFloatArray()
	{
		if(this.value == null)
			return null;
		
		float[] farray = null;
		// Only float[], double[] and byte[] are handled; other arrays give null.
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof float[])
			{
				farray = JavaUtil.castTo(value, float[].class);
				return farray;
			}
			
			if(this.value instanceof double[])
			{
				double[] darray = JavaUtil.castTo(value, double[].class);
				farray = new float[darray.length];
				int index = 0;
				for(int i = 0; i < darray.length; i ++, index ++)
				{
					// Rounds to the nearest float, so precision can be lost and doubles beyond the
					// float range become infinity.
					farray[index] = (float)darray[index];
				}
				
				return farray;
			}
			
			if(this.value instanceof byte[])
			{
				byte[] barray = JavaUtil.castTo(value, byte[].class);
				// Needs a byte count that is a multiple of 4; each 4-byte group is read through
				// bytesToFloat.
				if(barray.length % (32 / 8) != 0)
					return null;
				
				int index = 0;
				farray = new float[barray.length / (32 / 8)];
				int i = 0;
				for(;i < farray.length; i ++,index += 4)
				{
					farray[i] = BigEndianReader.bytesToFloat(barray, index);
				}
				
				return farray;
			}
		}
		
		return farray;
	}
	
	public int[] toIntArrayValue()
	{
		if(this.value == null)
			return null;
		
		int[] iarray = null;
		int index = 0;
		if(this.value.getClass().isArray())
		{
			if(this.value instanceof int[])
			{
				iarray = JavaUtil.castTo(value, int[].class);
				return iarray;
			}
			
			if(this.value instanceof byte[])
			{
				byte[] barray = JavaUtil.castTo(value, byte[].class);
				// Returns null unless the byte length is a multiple of 4.
				if(barray.length % 4 != 0)
					return null;
				
				int j = 0;
				iarray = new int[barray.length / (32 / 8)];
				int i = 0;
				for(;i < iarray.length; i ++,j += 4)
				{
					iarray[i] = BigEndianReader.bytesToUnsignedShort(barray, j);
				}
				
				return iarray;
			}
			
			if(this.value instanceof short[])
			{
				short[] sarray = JavaUtil.castTo(value, short[].class);
				iarray = new int[sarray.length];
				for(int i = 0; i < sarray.length; i ++, index ++)
				{
					// Same sign-extending conversion as toIntArray for short[] input.
					iarray[index] = sarray[index];
				}
				
				return iarray;
			}
			
			if(this.value instanceof int[])
			{
				int[] iarraytmp = JavaUtil.castTo(value, int[].class);
				iarray = new int[iarraytmp.length];
				for(int i = 0; i < iarraytmp.length; i ++, index ++)
				{
					iarray[index] = iarraytmp[index];
				}
				
				return iarray;
			}
			
			if(this.value instanceof long[])
			{
				long[] larray = JavaUtil.castTo(value, long[].class);
				iarray = new int[larray.length];
				for(int i = 0; i < larray.length; i ++, index ++)
				{
					// Keeps the low 32 bits of each long, as toIntArray does.
					iarray[index] = (int) (larray[index] & 0xFFFFFFFFl);
				}
				
				return iarray;
			}
		}
		
		return iarray;
	}
}
