/*
 * LogSink that writes messages and warnings unchanged as lines to LogFacade's output, and reports
 * itself always enabled and recording.
 */
package com.spire.pdf.packages;

public class LogSinkAdapter implements LogSink
{
	@Override
	public void logMessage(String message)
	{
		LogFacade.getOut().writeLine(message);
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	@Override
	public boolean isRecording()
	{
		return true;
	}

	@Override
	public void logWarning(String warning)
	{
		LogFacade.getOut().writeLine(warning);
	}
}
