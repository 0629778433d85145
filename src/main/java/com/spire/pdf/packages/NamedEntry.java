package com.spire.pdf.packages;

public class NamedEntry extends PbeKeyFactory {
	public NamedEntry() {
		super(MonthRangeMessages.decode(""), 5);
	}
}
