/*
 * Holds settings as fifteen numbered slots in a SettingsValues store, with listener, handler,
 * observer and option objects kept in separate fields. Each typed getter and setter reads or
 * writes one fixed slot through getRaw and setRaw, so the accessor pair fixes a slot's type: Angle
 * for slot 8, booleans or ints for the rest. Every instance starts with one class-wide default
 * source, and copyFrom adds another block's values as a further source.
 */
package com.spire.pdf.packages;

public class SettingsBlock {

	private SettingsListener listener;
	private SettingsHandler handler;
	private StyleOptions styleOptions;
	private PageMargins layoutOptions;
	private FontOptions fontOptions;
	private SettingsObserver observer;
	private SettingsValues values;
	/**
	 * Built once when the class loads and added as a source by every constructor call, so all
	 * blocks share this one default source.
	 */
	private static SettingsSource defaultValues;

	static {
		defaultValues = new DefaultSettingsSource(SettingsFactory.create());
	}

	public SettingsBlock() {
		this.values = new SettingsValues();
		this.values.addSource(defaultValues);
	}

	private void setRaw(int pos, Object value) {
		this.values.setRaw(pos, value);
	}

	/**
	 * Getters cast and unbox this Object, so a slot holding null or a value of another type throws
	 * at run time.
	 */
	private Object getRaw(int pos) {
		return this.values.getRaw(pos);
	}

	public boolean isOption6() {
		return (Boolean) getRaw(6);
	}

	public void setOption0(int option0) {
		setRaw(0, option0);
	}

	public int getOption12() {
		return (Integer) getRaw(12);
	}

	public int getOption11() {
		return (Integer) getRaw(11);
	}

	public int getOption13() {
		return (Integer) getRaw(13);
	}

	public boolean isOption2() {
		return (Boolean) getRaw(2);
	}

	/**
	 * Values below 1 are clamped, so 0 or -5 are stored as 1, while 3 is stored unchanged.
	 */
	public void setOption3(int option) {
		setRaw(3, option < 1 ? 1 : option);
	}

	public void setOption9(int option9) {
		setRaw(9, option9);
	}

	public void setOption5(boolean option5) {
		setRaw(5, option5);
	}

	public void setListener(SettingsListener listener) {
		this.listener = listener;
	}

	public void setHandler(SettingsHandler handler) {
		this.handler = handler;
	}

	public SettingsObserver getObserver() {
		return observer;
	}

	/**
	 * Created on first access, and again after setFontOptions(null), so this getter never returns
	 * null; the listener, handler and observer fields have no such default.
	 */
	public FontOptions getFontOptions() {
		if (this.fontOptions == null) {
			this.fontOptions = new FontOptions();
		}
		return this.fontOptions;
	}

	public void setOption11(int option11) {
		setRaw(11, option11);
	}

	public int getOption0() {
		return (Integer) getRaw(0);
	}

	public void setOption14(boolean option14) {
		setRaw(14, option14);
	}

	public void setOption8(Angle option8) {
		setRaw(8, option8);
	}

	public void setOption13(int option13) {
		setRaw(13, option13);
	}

	/**
	 * Lazily defaults to a DefaultStyleOptions instance rather than a plain StyleOptions.
	 */
	public StyleOptions getStyleOptions() {
		if (this.styleOptions == null) {
			this.styleOptions = new DefaultStyleOptions();
		}
		return this.styleOptions;
	}

	/**
	 * Takes in only the slot values of other, added as a DefaultSettingsSource over its
	 * SettingsValues; its listener, handler, observer and option objects are not taken over.
	 */
	public void copyFrom(SettingsBlock other) {
		this.values.addSource(new DefaultSettingsSource(other.values));
	}

	public boolean isOption1() {
		return (Boolean) getRaw(1);
	}

	public void setOption12(int option12) {
		setRaw(12, option12);
	}

	public void setLayoutOptions(PageMargins layoutOptions) {
		this.layoutOptions = layoutOptions;
	}

	public Angle getOption8() {
		return (Angle) getRaw(8);
	}

	public int getOption4() {
		return (Integer) getRaw(4);
	}

	public boolean isOption5() {
		return (Boolean) getRaw(5);
	}

	public void setOption1(boolean option1) {
		setRaw(1, option1);
	}

	public void setOption4(int option) {
		setRaw(4, option);
	}

	public int getOption3() {
		return (Integer) getRaw(3);
	}

	public int getOption9() {
		return (Integer) getRaw(9);
	}

	/**
	 * Like the font and style getters, this creates an empty PageMargins on first use, so callers
	 * can change the result without a null check.
	 */
	public PageMargins getLayoutOptions() {
		if (this.layoutOptions == null) {
			this.layoutOptions = new PageMargins();
		}
		return this.layoutOptions;
	}

	public SettingsListener getListener() {
		return listener;
	}

	public SettingsHandler getHandler() {
		return handler;
	}

	public void setObserver(SettingsObserver observer) {
		this.observer = observer;
	}

	public void setOption2(boolean option2) {
		setRaw(2, option2);
	}

	public void setFontOptions(FontOptions fontOptions) {
		this.fontOptions = fontOptions;
	}

	public void setOption7(boolean option7) {
		setRaw(7, option7);
	}

	public int getOption10() {
		return (Integer) getRaw(10);
	}

	public boolean isOption14() {
		return (Boolean) getRaw(14);
	}

	public void setOption10(int option10) {
		setRaw(10, option10);
	}

	public void setStyleOptions(StyleOptions styleOptions) {
		this.styleOptions = styleOptions;
	}

	public void setOption6(boolean option6) {
		setRaw(6, option6);
	}

	public boolean isOption7() {
		return (Boolean) getRaw(7);
	}
}
