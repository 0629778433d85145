/*
 * Holds exactly one of a distinguished name or an other name, chosen by tag: tag 0 means a
 * distinguished name and tag 1 an other name. toPrimitive writes the value back under the same
 * tag, and the public constructors reject null.
 */
package com.spire.pdf.packages;

public class GeneralNameChoice extends Asn1Base implements Asn1Convertible
{
    private DistinguishedName dirName;
    private OtherName otherName;

    private GeneralNameChoice( TaggedObject tagged )
    {
        if ( tagged.getTag() == 0 )
        {
            dirName = DistinguishedName.getInstance( tagged.getObject() );
        }
        else
        {
            // Any tag other than 0 or 1 is rejected, with the tag number appended to the message.
            if ( tagged.getTag() != 1 )
            {
                throw new IllegalArgumentException( PssSignature.decodeString( "" ) + tagged.getTag() );
            }

            otherName = OtherName.getInstance( tagged.getObject() );
        }

    }

    public GeneralNameChoice(DistinguishedName dirName )
    {
        if (dirName != null)
        {
            this.dirName = dirName;
        }
        else
        {
            throw new IllegalArgumentException( CodePageEncoding2.decodeString( "" ) );
        }
    }

    public GeneralNameChoice(OtherName otherName )
    {
        if (otherName != null)
        {
            this.otherName = otherName;
        }
        else
        {
            throw new IllegalArgumentException( PssSignature.decodeString( "" ) );
        }
    }

    public static GeneralNameChoice getInstance(Object obj )
    {
        // Null and any type other than this class or TaggedObject give null rather than an
        // exception.
        return obj instanceof GeneralNameChoice ? ( GeneralNameChoice ) obj : ( obj instanceof TaggedObject ? new GeneralNameChoice( ( TaggedObject ) obj ) : null );
    }

    public OtherName getOtherName()
    {
        return otherName;
    }

    public DistinguishedName getDirName()
    {
        return dirName;
    }

    @Override
    public AsnObject toPrimitive()
    {
        // Whichever field is set decides the tag, so the choice made at construction carries into
        // the encoding.
        return dirName != null ? new Asn1Wrapper( true, 0, dirName ) : new Asn1Wrapper( true, 1, otherName );
    }
}
