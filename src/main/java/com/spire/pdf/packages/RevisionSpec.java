/*
 * Describes a record spec with version 0, instances 0x7A8 and 0x7A9 and record type 0xF01F. It
 * derives the revision from which specs are present and the latest flag and level from the header
 * version.
 */
package com.spire.pdf.packages;

public class RevisionSpec extends RevisionSpecBase
{

    public static Box buildSpec()
    {
        Box spec = new Box();
        spec.setVersion((short)0);
        spec.addInstance((short)0x7A8);
        spec.addInstance((short)0x7A9);
        spec.setRecordType(0xF01F);
        return spec;
    }

    public RevisionSpec()
    {
    }

    @Override
    public boolean isLatest()
    {
        return getHeader().getVersion() == 0x7A9;
    }

    @Override
    public short getRevision()
    {
        // 0x7A8 only when both primary and secondary specs are set, else 0x7A9.
        return (getPrimarySpec() != null && getSecondarySpec() != null ? (short)0x7A8 : (short)0x7A9);
    }

    @Override
    public void readFrom(InputReader reader)
    {
    	try{
    	    Box spec = buildSpec();

    	    // A mismatch raises an exception that the catch prints to standard error, so readFrom
    	    // returns normally whether or not the reader matched.
    	    if (!Box.matches(spec, reader))
    	        throw new Exception( DocumentInfoWrapper.xorDecode(""));
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    @Override
    public Box createSpec()
    {
        return buildSpec();
    }

    @Override
    public int getLevel()
    {
        // Header version 0x7A8 gives level 0x11; any other version gives 0x21.
        return getHeader().getVersion() == 0x7A8 ? 0x11 : 0x21;
    }

}
