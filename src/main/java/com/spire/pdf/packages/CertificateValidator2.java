/*
 * Decides whether a peer certificate is accepted by combining the status codes reported for it
 * with two optional global policies from CertEnvironment. The constructor hands the operation's
 * target name, the security mode and the certificate chain to the base class. It also preloads any
 * given bytes into the input buffer and registers a chain handler and a key provider.
 * verifyCertificate records the first status code for later use by hasRecoverableStatus. The
 * validation policy is consulted before the chain policy.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * Decides whether a certificate chain is acceptable.
 */
public class CertificateValidator2 extends PdfDocument4 {

	/**
	 * The operation passed to both policies; its target name is also handed to the base
	 * constructor.
	 */
	private AsyncOperation signingInfo;
	/**
	 * First status code of the latest verifyCertificate call, or 0 when none was reported.
	 */
	private int statusCode;

	/**
	 * Creates a validator for the given operation.
	 */
	public CertificateValidator2(InputSource source,
			X509CertificateCollection chain, AsyncOperation info, byte[] data) {
		super(source, info.getTarget().getName(), false, CertEnvironment.getSecurityMode(), chain);

		this.signingInfo = info;
		this.statusCode = 0;
		// A null data argument leaves the input buffer untouched.
		if (data != null) {
			getInputBuffer().write(data, 0, data.length);
		}

		super.setCheckOption(CertEnvironment.getCheckOption());

		this.handlers.add(new ChainHandler(this));
		this.fontBytes.add(new CertificateKeyProvider2(this));
	}

	/**
	 * Whether the first recorded status code is -2146762487 or -2146762486.
	 */
	public boolean hasRecoverableStatus() {
		switch (this.statusCode) {
		case -2146762487:
		case -2146762486:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Verify that the given certificate chain is valid and trustworthy.
	 */
	@Override
	public boolean verifyCertificate(X509Certificate target, int[] statusCodes) {
		// With no status codes the certificate starts out accepted.
		boolean accepted = statusCodes.length == 0;
		this.statusCode = accepted ? 0 : statusCodes[0];

		// A rejection by the validation policy returns false at once, so the chain policy is never
		// asked. An acceptance overrides any status codes, but a chain policy below may still
		// replace it.
		if (CertEnvironment.getValidationPolicy() != null) {
			ValueHolder6 result = this.signingInfo.getEndpoint();
			if (CertEnvironment.getValidationPolicy().isAcceptable(result, target, this.signingInfo,
					this.statusCode)) {
				accepted = true;
			} else {
				return false;
			}
		}

		if (!hasValidationCallback()) {
			ChainPolicy policy = CertEnvironment.getChainPolicy();
			if (policy != null) {
				// Translate the raw status codes into chain build flags.
				int chainFlags = 0;
				for (int code : statusCodes) {
					if (code == -2146762490) {
						chainFlags |= 1;
					} else if (code == -2146762481) {
						chainFlags |= 2;
					} else {
						chainFlags |= 4;
					}
				}

				X509Certificate2 checked = new X509Certificate2(
						target.getRawData());
				CertChain chain = new CertChain();
				// A chain that fails to build sets bit 4 even when no status code was reported.
				if (!chain.build(checked)) {
					chainFlags |= 4;
				}

				// The chain policy's answer replaces every earlier decision, including an
				// acceptance by the validation policy.
				accepted = policy.validate(this.signingInfo, checked, chain,
						chainFlags);
			}
		}
		return accepted;
	}
}
