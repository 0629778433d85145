/*
 * Registers two names with the consecutive values 0 and 1 through the inherited addValue.
 */
package com.spire.pdf.packages;

public final class TypeRegistry3 extends TypeMapBase
{

	public TypeRegistry3(Class class1, Class class2)
	{
		super(class1, class2);
		
		long long1 = 0L;
		
		addValue(TypeNames.decodeString(""), long1);
		long1++;
		
        addValue(EcPointDecoder.decodeString(""), long1);
        long1++;
	}


}
