package com.spire.pdf.packages;

public class PayloadHolder {
	private final Payload payload;

	public PayloadHolder(Payload payload) {
		this.payload = payload;
	}

	public Payload getPayload() {
		return this.payload;
	}
}
