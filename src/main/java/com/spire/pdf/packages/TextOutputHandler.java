package com.spire.pdf.packages;

//定义类TextOutputHandler，继承TextHandlerBase
public class TextOutputHandler extends TextHandlerBase {
	//创建变量depth
	private int depth;
	//创建变量writer
	private BaseWriter2 writer;
	//创建变量trackDepth
	private boolean trackDepth;

	//创建方法TextOutputHandler(BaseWriter2 writer, boolean trackDepth)
	public TextOutputHandler(BaseWriter2 writer, boolean trackDepth) {
		this.writer = writer;
		this.trackDepth = trackDepth;
	}

	//创建方法onProcessingInstruction(String target)
	@Override
	public void onProcessingInstruction(String target) {

	}

	//创建方法onStandalone(boolean standalone)
	@Override
	public void onStandalone(boolean standalone) {

	}
	//创建方法writeTopLevel(String text)
	private void writeTopLevel(String text) {
		if (!trackDepth || depth == 0) {
			writer.writeString(text);
		}
	}

	//创建方法onText(String text)
	@Override
	public void onText(String text) {
		writeTopLevel(text);
	}

	//创建方法onStartElement(String name, String qualifiedName, String type)
	@Override
	public void onStartElement(String name, String qualifiedName, String type) {
		if (trackDepth)
			depth++;
	}

	//创建方法flush()
	@Override
	public void flush() {
		writer.flush();
	}

	//创建方法onCharacters(String text)
	@Override
	public void onCharacters(String text) {
		writeTopLevel(text);
	}

	//创建方法shouldStop()
	@Override
	public boolean shouldStop() {
		return false;
	}

	//创建方法onEndElement()
	@Override
	public void onEndElement() {
		if (trackDepth)
			depth--;
	}

	//创建方法onEntity(String entityName, String entityValue)
	@Override
	public void onEntity(String entityName, String entityValue) {

	}

	//创建方法isIgnoringWhitespace()
	@Override
	public boolean isIgnoringWhitespace() {
		return false;
	}

	//创建方法onCdata(String text)
	@Override
	public void onCdata(String text) {
		writeTopLevel(text);
	}

	//创建方法onDoctype(String doctypeName, String pe, String sysID,
			//String pubID)
	@Override
	public void onDoctype(String doctypeName, String pe, String sysID,
			String pubID) {
	}

	//创建方法onDeclaration(String version, String encoding)
	@Override
	public void onDeclaration(String version, String encoding) {

	}
}
