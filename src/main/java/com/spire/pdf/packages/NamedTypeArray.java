/*
 * Holds the member types and names of a serialization info and writes them out. writeData emits
 * the count, then every name, then every type code, then every type's info, in that fixed order.
 * writeMembers writes the values from the SerializationInfo passed in at call time. elements and
 * names are parallel arrays filled in enumerator order by the constructor, and isEqualTo compares
 * them pair by pair.
 */
package com.spire.pdf.packages;

public class NamedTypeArray extends BaseTypeData
{
	private RuntimeType2[] elements;
	private String[] names;

	public NamedTypeArray(RuntimeType2 object_type, SerializationInfo gic)
	{
		// Both arrays are sized from getCount, so the enumerator has to yield no more members than
		// that.
		elements = new RuntimeType2[gic.getCount()];
		names = new String[gic.getCount()];
		int i = 0;
		for (ElementEnumerator eg = gic.getMembers();
			eg.hasNext();
			i++)
		{
			elements[i] = eg.nextValue();
			names[i] = eg.nextText();
		}
		assemblyName = gic.getAssemblyName();
		fullName = gic.getFullName();
	}

	@Override
	public void writeData(
		TypeWriter writer,
		PdfDataWriter out,
		boolean writeAssemblyIdentity)
	{
		out.writeInt(elements.length);

		for(String element : names)
		{
			out.writeString(element);
		}

		for(RuntimeType2 element : elements)
		{
			TypeWriter.writeTypeCode(out, element);
		}

		for(RuntimeType2 element : elements)
		{
			writer.writeTypeInfo(out, element);
		}
	}

	@Override
	public boolean isCacheable()
	{
		return true;
	}

	@Override
	public void writeAssemblies(TypeWriter writer, PdfDataWriter out)
	{
		for(RuntimeType2 element : elements)
		{
			// Array types are unwrapped to their innermost element type, so the assembly written
			// is that element's assembly, not the array's.
			while(element.isArray())
			{
				element = element.getElementType();
			}
			writer.writeAssembly(out, element.getAssembly());
		}
	}

	@Override
	public void writeMembers(
		TypeWriter writer,
		PdfDataWriter out,
		Object part_obj)
	{
		SerializationInfo gic = (SerializationInfo)part_obj;
		for (ElementEnumerator eg = gic.getMembers();
			eg.hasNext();)
		{
			writer.writeValue(out, eg.nextValue(), eg.nextObjectValue());
		}
	}

	@Override
	public boolean isEqualTo(BaseTypeData object)
	{
		boolean answer;
		NamedTypeArray other_data;
		if (object instanceof NamedTypeArray)
		{
			other_data = ((NamedTypeArray)object);
			if (elements.length == other_data.elements.length &&
				StringUtils2.equalsNullSafe(assemblyName, other_data.assemblyName) &&
				StringUtils2.equalsNullSafe(fullName, other_data.fullName))
			{
				answer = true;
				for (int i = 0; answer && i < elements.length; ++i)
				{
					// Types are compared by reference and names with null-safe equality, and the
					// loop stops at the first mismatch.
					answer =
						elements[i] == other_data.elements[i] &&
							StringUtils2.equalsNullSafe(
								names[i],
								other_data.names[i]);
				}
			}
			else
			{
				answer = false;
			}
		}
		else
		{
			answer = false;
		}
		return answer;
	}
}
