package com.spire.pdf.packages;

import java.util.ArrayList;

/** The recipients whose certificates a signer adds to its chain, in the order they were added. */
public class RecipientList extends ArrayList<CertificateRecipient> {
    private static final long serialVersionUID = 1L;
}
