/*
 * Holds integer flag constants in a class that cannot be instantiated, and its static block
 * registers the class with TypeRegistry4, paired with Integer, when the class loads.
 */
package com.spire.pdf.packages;

@RegisteredType 
public final class AccessFlags extends TypeRegistry4
{
    private AccessFlags()
    {
    	
    }
    
    static{
		TypeRegistry4.register(new TypeRegistration(AccessFlags.class,Integer.class));
	}
    
    public static final int FLAG_VALUE_0=0;
    public static final int FLAG_VALUE_32768=32768;
    public static final int FLAG_VALUE_6=6;
    public static final int FLAG_VALUE_4=4;
    public static final int FLAG_VALUE_2=2;
    public static final int FLAG_VALUE_1=1;
    public static final int FLAG_VALUE_8=8;
}
