/*
 * Fills a type map with numeric codes, each keyed by a string decoded at construction time. Keys
 * alternate between two decoding helpers, and one entry uses a literal empty key. The codes fall
 * into five groups by hundreds: 100–101, 200–206, 300–307, 400–417 and 500–505. Within the 300
 * group, codes 300, 301, 302, 303 and 307 each appear in two entries under different keys, while
 * 304, 305 and 306 appear once each. Entries are added in source order inside the constructor, so
 * the map is complete as soon as construction returns.
 */
package com.spire.pdf.packages;

public final class ObjectCodeMap extends TypeMapBase {
	public ObjectCodeMap(final Class keyType, final Class valueType) {
	super(keyType, valueType);

	// Group 100 has two codes, 100 and 101.
	addEntry(CausedException.decrypt(""), (long) 100);
	addEntry(CertificateBuilder2.unscramble(""), (long) 101);

	// Code 200 is the only entry whose key is a literal rather than a decoded string.
	addEntry("", (long) 200);
	addEntry(CausedException.decrypt(""), (long) 201);
	addEntry(CertificateBuilder2.unscramble(""), (long) 202);
	addEntry(CausedException.decrypt(""), (long) 203);
	addEntry(CertificateBuilder2.unscramble(""), (long) 204);
	addEntry(CausedException.decrypt(""), (long) 205);
	addEntry(CertificateBuilder2.unscramble(""), (long) 206);

	// Codes 300–303 and 307 are each added twice with different keys, so a lookup by code can
	// match two keys here.
	addEntry(CausedException.decrypt(""), (long) 300);
	addEntry(CertificateBuilder2.unscramble(""), (long) 300);
	addEntry(CausedException.decrypt(""), (long) 301);
	addEntry(CertificateBuilder2.unscramble(""), (long) 301);
	addEntry(CausedException.decrypt(""), (long) 302);
	addEntry(CertificateBuilder2.unscramble(""), (long) 302);
	addEntry(CausedException.decrypt(""), (long) 303);
	addEntry(CertificateBuilder2.unscramble(""), (long) 303);
	addEntry(CausedException.decrypt(""), (long) 304);
	addEntry(CertificateBuilder2.unscramble(""), (long) 305);
	addEntry(CausedException.decrypt(""), (long) 306);
	addEntry(CertificateBuilder2.unscramble(""), (long) 307);
	addEntry(CausedException.decrypt(""), (long) 307);

	// Codes 400 through 409 are added one per key, alternating helpers.
	addEntry(CertificateBuilder2.unscramble(""), (long) 400);
	addEntry(CausedException.decrypt(""), (long) 401);
	addEntry(CertificateBuilder2.unscramble(""), (long) 402);
	addEntry(CausedException.decrypt(""), (long) 403);
	addEntry(CertificateBuilder2.unscramble(""), (long) 404);
	addEntry(CausedException.decrypt(""), (long) 405);
	addEntry(CertificateBuilder2.unscramble(""), (long) 406);
	addEntry(CausedException.decrypt(""), (long) 407);
	addEntry(CertificateBuilder2.unscramble(""), (long) 408);
	addEntry(CausedException.decrypt(""), (long) 409);

	// These continue the 400 group without a gap, up to 417.
	addEntry(CertificateBuilder2.unscramble(""), (long) 410);
	addEntry(CausedException.decrypt(""), (long) 411);
	addEntry(CertificateBuilder2.unscramble(""), (long) 412);
	addEntry(CausedException.decrypt(""), (long) 413);
	addEntry(CertificateBuilder2.unscramble(""), (long) 414);
	addEntry(CausedException.decrypt(""), (long) 415);
	addEntry(CertificateBuilder2.unscramble(""), (long) 416);
	addEntry(CausedException.decrypt(""), (long) 417);

	// The last group runs from 500 to 505.
	addEntry(CertificateBuilder2.unscramble(""), (long) 500);
	addEntry(CausedException.decrypt(""), (long) 501);
	addEntry(CertificateBuilder2.unscramble(""), (long) 502);
	addEntry(CausedException.decrypt(""), (long) 503);
	addEntry(CertificateBuilder2.unscramble(""), (long) 504);
	addEntry(CausedException.decrypt(""), (long) 505);
	}
}
