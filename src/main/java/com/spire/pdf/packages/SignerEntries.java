package com.spire.pdf.packages;

import java.util.ArrayList;

/** The signers of a signed message, in the order they are read. */
public class SignerEntries extends ArrayList<SignerEntry> {
}
