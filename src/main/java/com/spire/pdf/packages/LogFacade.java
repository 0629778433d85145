/*
 * Holds process-wide console streams in static fields: out and err writers over System.out and
 * System.err, and a line reader over System.in, each built with a CodePageEncoding. rebuildLoggers
 * creates all three and registers them with HandleRegistry. It runs when the class loads, with the
 * default charset for both configs, and again whenever setOutConfig or setErrConfig is called.
 * Every write and append method forwards to out; err and logger are reached only through their
 * getters, getLevel and getLoggerName. setOut, setErr and setLogger replace one stream each, but a
 * later config change rebuilds all three and discards those replacements.
 */
package com.spire.pdf.packages;

public class LogFacade {

	public static BaseWriter2 out;

	private static BaseWriter2 err;

	private static ByteReader2 logger;

	public static CodePageEncoding outConfig;

	public static CodePageEncoding errConfig;

	static {
		    outConfig = CodePageEncoding.defaultCharset();
		    errConfig = CodePageEncoding.defaultCharset();
		    rebuildLoggers(outConfig, errConfig);
	 }

     public static void setOut(BaseWriter2 outPrt) {
		 // Null is rejected with NullValueException. The replacement lasts only until the next
		 // rebuildLoggers call.
		 if(outPrt == null){throw new NullValueException(PartInfo.decodeString(""));};
		 out = outPrt;
     }

     public static void writeCharRange(char[] b, int off, int len) {
		out.writeCharRange(b, off, len);
     }

	public static void writeBoolean(boolean b) {
		out.writeBoolean(b);
	}

	public static void writeRecord(DecimalValue b) {
		out.writeValue(b);
	}

	public static void writeFormatQuad(String format, Object param1, Object param2, Object param3) {
		out.writeFormatQuad(format, param1, param2, param3);
	}

	public static void setErr(BaseWriter2 errPrt) {
		if(errPrt == null){throw new NullValueException(PartInfo.decodeString(""));};
		err = errPrt;
	}

	public static void setOutConfig(CodePageEncoding config) {
		  // There is no null check; the value goes straight to rebuildLoggers, which recreates
		  // out, err and logger.
		  outConfig = config;
		  rebuildLoggers(outConfig, errConfig);
	}

	public static void initDefaults() {
		 // Calls validateSize with 1000 and 500, which are inside its accepted ranges, so it
		 // returns without throwing.
		 validateSize(1000, 500);
	}

	public static ByteReader2 getLogger() {
		   return logger;
	}

	public static void setErrConfig(CodePageEncoding config) {
		  errConfig = config;
		  rebuildLoggers(outConfig, errConfig);
	}

	public static void appendRecord(DecimalValue b) {
		out.writeObject(b);
	}

	public static void writeChar(char b) {
		out.writeChar(b);
	}

	public static void writeString(String s){
		out.writeString(s);
	}

	public static void writeLine(String s) {
		out.writeLine(s);
	}

	public static void appendChar(char s) {
		 out.appendChar(s);
	}

	public static void writeInt(int b) {
		out.writeInt(b);
	}

	public static void writeLong(long b){
		out.writeLong(b);
	}

    public static BaseWriter2 getOut() {
		return out;
	}

    public static void writeChars(char[] s) {
		 out.writeChars(s);
	}

	public static void writeDouble(double b) {
		out.writeDouble(b);
	}

	public static void appendInt(int b) {
		 out.appendInt(b);
	}

	public static void appendBoolean(boolean b) {
		 out.appendBoolean(b);
	}

	public static void writeFormatted(String pattern, Object... param) {
		// A null varargs array writes the pattern as a line with no formatting. writeLineFormatted
		// instead writes it with no line end in that case.
		if(param == null){
			out.writeLine(pattern);
		}else{
			out.writeFormatted(pattern, param);
		}
	}

	public static void writeFloat(float b) {
		out.writeFloat(b);
	}


	public static InputSource createStdoutWriter() {
		return new OutputStreamAdapter2(System.out, null);
	}

	public static void writeCharArrayRange(char[] chars, int start, int end) {
		out.writeCharArrayRange(chars, start, end);
	}

	public static BaseWriter2 getErr() {
		return err;
	}

	public static String getLoggerName() {
		// Returns the next line read from logger, which reads System.in unless setLogger replaced
		// it.
		return logger.readLine();
	}

	public static void flush() {

	}

	public static void writeObject(Object b) {
		out.writeObject(b);
	}

	public static CodePageEncoding getErrConfig() {
		return errConfig;
	}

	public static void writeFormatPair(String format, Object param1) {
		out.writeFormatPair(format, param1);
	}


	public static void rebuildLoggers(CodePageEncoding outConfig, CodePageEncoding errConfig) {

		// Both console writers are created with errConfig; outConfig is used only for the stdin
		// reader. Auto-flush is turned on for each writer.
		InputSource  input =  createStdoutWriter();
		CharStreamWriter outWriter = new CharStreamWriter(input,errConfig);
		outWriter.setAutoFlush(true);
		out = BaseWriter2.wrap(outWriter);

		InputSource  stdErr =  createStderrWriter();
		CharStreamWriter errWriter = new CharStreamWriter(stdErr,errConfig);
		errWriter.setAutoFlush(true);
		err = BaseWriter2.wrap(errWriter);


		InputSource  inputLoger =  createStdinWriter();
		logger = new DecodingLineReader(inputLoger,outConfig);

		// Registration runs on every rebuild, so each config change registers a new set of three
		// handles.
		HandleRegistry.register(out);
		HandleRegistry.register(err);
		HandleRegistry.register(logger);
	}


	public static void writeValue(Object b) {
		out.writeValue(b);
	}

	public static void appendDouble(double b) {
		out.appendDouble(b);
	}

	public static void appendLong(long b) {
		out.appendLong(b);
	}

	public static void newLine() {
		out.newLine();
	}

	public static CodePageEncoding getOutConfig() {
		return outConfig;
	}

	public static void writeFormatTriple(String format, Object param1, Object param2) {
		out.writeFormatTriple(format, param1, param2);
	}


	public static void validateSize(int width, int height) {
		// Width must lie in 37..32767 inclusive and height must be positive; for example, width 36
		// or height 0 throws CalendarException.
		if(width < 37 || width > 32767){
			throw new CalendarException(KeyConverter3.decodeString(""));
		}
		if(height <= 0){
			throw new CalendarException(PartInfo.decodeString(""));
		}
	}

	/**
	 * Returns the int result of readChar on the current logger reader.
	 */
	public static int getLevel() {
		return logger.readChar();
	}

	public static void setLogger(ByteReader2 log) {
		if(log == null){
			throw new NullValueException(KeyConverter3.decodeString(""));
		}
		logger = log;
	}

	public static void writeFormatPairLine(String format, Object param1) {
		out.writeFormatPairLine(format, param1);
	}

	public static void appendFloat(float b) {
		out.appendFloat(b);
	}

	public static void writeLineFormatted(String pattern, Object... param) {
		// With a null varargs array the pattern is written unchanged through writeString, with no
		// line end.
		if(param == null){
			out.writeString(pattern);
		}
		else{
			out.writeLineFormatted(pattern, param);
		}
	}

	public static void appendFormatQuad(String format, Object param1, Object param2, Object param3) {
		out.appendFormatQuad(format, param1, param2, param3);
	}


	public static InputSource createStderrWriter() {
		return new OutputStreamAdapter2(System.err, null);
	}

	public static InputSource createStdinWriter() {
		return new InputStreamSource(System.in,null);
	}

	public static void writeFormatTriple2(String format, Object param1, Object param2) {
		out.writeFormatTriple2(format, param1, param2);
	}

	public static void writeCharArrayLine(char[] buffer) {
		out.writeCharArrayLine(buffer);
	}





}
