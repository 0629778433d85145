/*
 * Prints one line describing a byte block: it reads three tokens from the data through a
 * ScanReader built with 77 as its second argument, keeps only the third, and prints it in
 * hexadecimal between the given prefix and decoded label text.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class EncodedBlockDumper extends DumperBase
{
    public EncodedBlockDumper( String p_oRequestedPrefix, int p_oRequestedIndent )
    {
        super( p_oRequestedPrefix, p_oRequestedIndent );
    }

    @Override
    public void dump( String p_oRequestedPrefix, byte[] data ) throws CodecException, IOException
    {
        ScanReader reader = new ScanReader( new ByteArrayInputStream( data ), 77 );
        // The first two tokens are read only to move past them; their values are discarded.
        reader.readToken( DumpLabels.decodeString( "" ), DumpMessages.decodeString( "" ) );
        reader.readToken( DumpLabels.decodeString( "" ), DumpMessages.decodeString( "" ) );
        
        int encodingFlags = reader.readToken( DumpLabels.decodeString( "" ), DumpMessages.decodeString( "" ) );
        
        System.out.println( p_oRequestedPrefix + DumpLabels.decodeString( "" ) + Integer.toHexString( encodingFlags )
                + DumpMessages.decodeString( "" ) + new String( new byte[] {} ) + DumpLabels.decodeString( "" ) );
    }
}
