/*
 * Builds one top-level AutoValueNode from a token unit. buildContent validates the unit, records
 * whether it has a trailing mark and takes its first token. A token of type 97 becomes a plain
 * node, and any other token is parsed by LengthParser into a SizedFont that is stored with it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TermBuilder extends SegmentContainer<AutoValueNode>
{
	private TermBuilder ()
	{
	}
	
	public TermBuilder ( final AutoValueNode primitiveExpressionTree )
	{
		super( ListKind.Top, primitiveExpressionTree );
	}
	
	public TermBuilder ( final Token3 startToken, final
	                                      IGenericList<Token3> tokens )
	{
		super( ListKind.Top, startToken, tokens );
	}
	
	public static TermBuilder createEmpty7 ()
	{
		return new TermBuilder( AutoValueNode.createDefault() );
	}
	
	@Override
	public SegmentContainer<AutoValueNode> createEmpty ()
	{
		return new TermBuilder();
	}
	
	@Override
	public AutoValueNode buildContent ( IGenericList<Token3> unit )
	{
		AutoValueNode primExprTree = null;

		final SequenceValidator valid = new SequenceValidator( this.getKind(), unit );
		valid.validate();

		// The mark is recorded before the node is built, so it is set even when parsing fails.
		this.setTrailingMark( valid.hasTrailingMark() );

		Token3 unitTok = valid.getFirst();
		final Token3 tok = unitTok;

		switch ( tok.getType() )
		{
		case 97:
		{
			primExprTree = new AutoValueNode( tok );
			break;
		}
		default:
		{
			boolean ok = false;
			SizedFont length = null;

			{
				Token3 token = tok;
				SizedFont[] resultbox = new SizedFont[1];
				LengthParser parser = new LengthParser();

				ok = parser.parse( token, resultbox );
				length = resultbox[0];
			}

			// A failed parse only prints a stack trace; the node is still built with whatever
			// length the parser left in the box, or null if it set none.
			if ( !ok )
			{
				try
				{
					throw new ChainException( tok );
				}
				catch ( ChainException e )
				{
					e.printStackTrace();
				}
			}
			primExprTree = new AutoValueNode( tok, length );
			break;
		}
		} // end switch

		return primExprTree;
	}
}
