/*
 * Writes a stored operand into a buffer at a place chosen by a mode taken from a ColorPair.
 */
package com.spire.pdf.packages;

public abstract class ReferenceHandler
{
	public final Decoder	source;
	public final Stream	buffer;
	private int			mode;
	private int			operand;
	
	public ReferenceHandler ( Decoder source, Stream buffer, ColorPair handlePair )
	{
		this.source = source;
		this.buffer = buffer;
		// With a null pair, mode stays 0, so applyOperand always throws.
		if ( handlePair != null )
		{
			this.mode = handlePair.getPrimary();
			this.operand = handlePair.getSecondary();
		}
	}
	
	public void applyOperand ( String s )
	{
		if ( mode == 2 )
		{
			// Mode 2 writes just past the current position and mode 1 writes where source resolves
			// it; s appears only in the error message.
			buffer.setAt( buffer.position() + 1, operand );
		}
		else if ( mode == 1 )
		{
			final int pos = source.resolve( buffer.position() );
			buffer.setAt( pos, operand );
		}
		else
		{
			throw new PdfErrorException( StringUtils2.concatAll( RsaKeyPairGenerator3.decodeString( "" ), IntegerHelper.toDecimalString( source.getCode() ),
					DecodeError.decode( "" ), s ) );
		}
	}
	
}
