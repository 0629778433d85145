/*
 * Holds mutable public fields and has no methods, so it keeps only the state that other code reads
 * and writes. Every reference starts null, every flag false, and index, lastCode, flags and
 * compressionMethod start at -1.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class ParserState4 {
    public ClientConfig colorModel = null;
    public TlsContext pageSize = null;
    public DataSource source = null;
    public SessionEntry colorTable = null;
    public ScanlineBuffer scanlineBuffer = null;
    public int[] offsets = null;
    public short[] lengths = null;
    public Hashtable attributes = null;
    public byte[] rawBytes = null;
    /**
     * Starting at -1 lets code tell a field that was never assigned from a real index of 0.
     */
    public int index = -1;
    public short lastCode = -1;
    public boolean isComplete = false;
    public short flags = -1;
    public short compressionMethod = -1;
    public SessionSource resumeSource = null;
    public boolean isFinal = false;
    public boolean isEncoded = false;
    public OperandType decoder = null;
    public StateReader reader = null;
    public CertificateStatus writer = null;
    public CertificateRequest buffer = null;
    public PdfHandle context = null;
}
