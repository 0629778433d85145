/*
 * Accepts a context only when its level is at least this rule's value.
 */
package com.spire.pdf.packages;

public class MinimumRule extends IntValueBase
{
	public MinimumRule(Token3 node, Token3 parameter)
	{
		super(node, parameter);
		
		//check the level argument
		if (getValue()<0)
		{
			try {
				throw new ChainException(parameter);
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean accepts(SettingsConfig context) 
	{
		boolean b= false;
		
		// With a value of 3, a level of 3 or more is accepted and a level of 2 is rejected.
		if (context.getContext().getLevel()>=getValue())
		{
			b=true;
		}
		
		return b;
	}

}
