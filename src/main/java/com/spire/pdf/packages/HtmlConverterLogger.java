package com.spire.pdf.packages;

import com.spire.pdf.htmlconverter.qt.HtmlConverter;
import com.spire.pdf.htmlconverter.qt.ILogInfo;

/**
 * Used to Receive LogInfo.
 *
 */
public class HtmlConverterLogger implements ILogInfo
{
	public final HtmlConverter converter;

	public HtmlConverterLogger(HtmlConverter converter)
	{
		this.converter = converter;
	}

	/**
	 * Receive the LogInfo.
	 *
	 * @param info the message to log
	 */
	@Override
	public void LogInfo(String info)
	{
		Logger.write(info);
	}
}
