/*
 * Builds a value from a list of tokens: the first token goes to the superclass, a single token
 * marks the value empty, and two to four tokens are parsed as sizes plus an optional color hint.
 * LengthParser reads sizes from tokens 0 and 1. For token 2 it reads either a third size or,
 * through ResourceLookup, a hint source. With four tokens, token 2 becomes the third size and
 * token 3 the hint source. Each failed check throws a ChainException that is caught at once and
 * printed, so a failed check does not abort construction.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperationBase extends Content
{
	private boolean empty;
	
	private SizedFont first;
	
	private SizedFont second;
	
	private SizedFont third;
	
	private ContentNode hint;
	
	public static OperationBase createDefault()
	{
		return new OperationBase();
	}
	
	public OperationBase()
	{
		// Uses a fresh token and leaves all sizes and the hint null, so isEmpty returns true.
		super(Token3.newToken());
		empty = true;
	}
	
	public OperationBase(IGenericList<Token3> socks)
    {
        super(socks.get_Item(0));
        if (1 == socks.size())
        {
        	// A lone token whose type is not 70 is reported, but the result is still marked empty.
        	if(socks.get_Item(0).getType() != 70){
        		try
				{
					throw new ChainException(socks.get_Item(0));
				}
				catch (ChainException e)
				{
					e.printStackTrace();
				}
        	}
			
            empty=true;
        }
        else
        {
        	empty=false;
        	// Uses a one-element array as an out slot: containsAll gets the current field (null
        	// during construction), and the parsed size is read back from element 0.
        	SizedFont[] fontArr = new SizedFont[1];
        	fontArr[0]=first;
            if (!new LengthParser(false)
                .containsAll(socks.get_Item(0), fontArr))
            {
			try
			{
				throw new ChainException(socks.get_Item(0));
			}
			catch (ChainException e)
			{
				e.printStackTrace();
			}
            }
            // Read back even after a failed check, so the field holds whatever the slot contains.
            first =fontArr[0];
            fontArr[0]=second;
            if (!new LengthParser(false)
                .containsAll(socks.get_Item(1), fontArr))
            {
                try
					{
						throw new ChainException(socks.get_Item(1));
					}
					catch (ChainException e)
					{
						e.printStackTrace();
					}
            }
            second =fontArr[0];

            if (3 == socks.size())
            {
                int index = socks.get_Item(2).getType();
                SizedFont[] localPitt1 = new SizedFont[1];
                localPitt1[0]=third;
                // token types 51 to 58 carry a third size, any other a hint
                if ((51 == index)
                    || (52 == index)
                    || (53 == index)
                    || (54 == index)
                    || (55 == index)
                    || (56 == index)
                    || (57 == index)
                    || (58 == index))
                {
                    if (!new LengthParser(false)
                        .containsAll(socks.get_Item(2), localPitt1))
                    {
                        try
						{
							throw new ChainException(socks.get_Item(2));
						}
						catch (ChainException e)
						{
							e.printStackTrace();
						}
                    }
                    third = localPitt1[0];
                }
                else
                {
                    TextDecoderA[] localPitt2 = new TextDecoderA[1];
                    localPitt2[0]=null;
                    if (!new ResourceLookup()
                        .containsAll(socks.get_Item(2), localPitt2))
                    {
                        try
						{
							throw new ChainException(socks.get_Item(2));
						}
						catch (ChainException e)
						{
							e.printStackTrace();
						}
                    }
                    // hint pairs token 2 with the slot's content after ResourceLookup runs; the
                    // slot starts as null.
                    hint = new ContentNode(socks.get_Item(2), localPitt2[0]);
                }
            }
            else if (4 == socks.size())
            {
                // With four tokens, token 2 is parsed as a size whatever its type, and token 3 is
                // passed to ResourceLookup for the hint.
                SizedFont[] localPitt2 = new SizedFont[1];
                localPitt2[0]=third;
                if (!new LengthParser(false)
                    .containsAll(socks.get_Item(2), localPitt2))
                {
                    try
						{
							throw new ChainException(socks.get_Item(2));
						}
						catch (ChainException e)
						{
							e.printStackTrace();
						}
                }
                third = localPitt2[0];
                TextDecoderA[] b3 = new TextDecoderA[1];
                b3[0]=null;
                if (!new ResourceLookup()
                    .containsAll(socks.get_Item(3), b3))
                {
                    try
						{
							throw new ChainException(socks.get_Item(3));
						}
						catch (ChainException e)
						{
							e.printStackTrace();
						}
                }
                hint = new ContentNode(socks.get_Item(2), b3[0]);
            }
            else if (4 < socks.size())
            {
				// With five or more tokens, token 4 is reported and third and hint stay null,
				// while first and second are still set from tokens 0 and 1.
				try
				{
					throw new ChainException(socks.get_Item(4));
				}
				catch (ChainException e)
				{
					e.printStackTrace();
				}
            }
        }
    }
	
	public boolean isEmpty()
	{
		return empty;
	}

	public SizedFont getFirst()
	{
		return first;
	}

	public SizedFont getSecond()
	{
		return second;
	}

	public SizedFont getThird()
	{
		return third;
	}

	public PdfColor getHint()
	{
		// Returns the root of the hint node, or null when no hint was parsed.
		return hint != null ? hint.getRoot() : null;
	}
	
	@Override
	public java.lang.String toStringBody()
	{
		 StringBuilder stringBuilder = new StringBuilder();
		 // An empty value prints a fixed text. Otherwise first and second are always formatted,
		 // and third and hint each add text only when non-null, so a five-token input prints just
		 // the two sizes.
		 if (isEmpty())
         {
             StrBuilder.appendIfNotNull(stringBuilder, "");
         }
         else
         {
             StrBuilder.appendFormatTo(stringBuilder, TextDecoderC.decodeString(""),
             first, second);
             if(third != null){
            	 StrBuilder.appendFormatTo(stringBuilder,ErrorTracker.decodeString(""), third);	
             }
             if(hint != null){
            	 StrBuilder.appendFormatTo(stringBuilder,TextDecoderC.decodeString(""), hint);	
             }
         }

         return stringBuilder.toString();
		
	}
	
	
}
