/*
 * Accepts a settings file when the token's value is at least the settings' level.
 */
package com.spire.pdf.packages;

public class MinLevelFilter extends LevelFilterBase
{
	public MinLevelFilter(Token3 token, Token3 pickedToken)
	{
		super(token, pickedToken);
	}

	@Override
	public boolean accepts(SettingsConfig pickerFile)
	{
		return getToken().getValue() >= pickerFile.getSettings()
				.getLevel();
	}
}
