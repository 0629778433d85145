/*
 * Uploads request bytes over HTTP or HTTPS and returns the reply body. exchange wraps this in a
 * signed round trip: it builds a request from the stored public key and a time-based nonce, sends
 * it, validates the reply against the request, and returns the signer bytes. postPlain and
 * sendHttps follow the same steps: open the connection, add an optional credential header and the
 * content length, write the body, and read the whole reply only on status 200, base64-decoding it
 * when the content encoding matches. On any other status or exception they print a message and
 * return null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpTransport {
	public static final int BUFFER_SIZE = 4096;
	public static final String EMPTY = "";
	public String url;
	/**
	 * Starts at BUFFER_SIZE (4096) through the shorter constructors and is overwritten by each
	 * successful exchange.
	 */
	public int lastSize;
	public String password;
	public String user;
	/**
	 * Parsed by CipherHelper.parse in exchange; the shorter constructors leave it as EMPTY.
	 */
	public String publicKey;

	public HttpTransport(String url) {
		this(url, null, null, BUFFER_SIZE, EMPTY);
	}

	public HttpTransport(String url, String user, String password) {
		this(url, user, password, BUFFER_SIZE, EMPTY);
	}

	public HttpTransport(String url, String user, String password, int lastSize, String publicKey) {
		this.url = url;
		this.user = user;
		this.password = password;
		this.lastSize = lastSize;
		this.publicKey = publicKey;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public byte[] postPlain(byte[] bytesToSend) throws Exception {

		InputStream data = null;
		DataOutputStream data_out = null;

		try {

			HttpURLConnection post = null;

			URL _url = new URL(url);
			post = (HttpURLConnection) _url.openConnection();
			post.setUseCaches(false);
			post.setDoOutput(true);
			post.setDoInput(true);
			post.setRequestMethod(BitUtils.decodeString(""));

			// The credential header is added only when user is non-null and non-empty; the text is
			// encoded with the default charset and then passed through DataConverter.
			if (user != null && !user.equals(EMPTY)) {
				String username = user + EMPTY + password;
				String encoded = DataConverter.encodeBytesDefault(
						CodePageEncoding.defaultCharset().encodeString(username), 0);
				post.setRequestProperty(Messages3.decode(""), BitUtils.decodeString("") + encoded);
			}

			// The length header comes from the whole array, since the body is written in one piece
			// after connecting.
			post.setRequestProperty(Messages3.decode(""), String.valueOf(bytesToSend.length));
			post.setRequestProperty("", BitUtils.decodeString(""));
			post.connect();

			data_out = new DataOutputStream(post.getOutputStream());
			data_out.write(bytesToSend);
			data_out.flush();

			// Only 200 counts as success; any other status, redirects included, prints a message
			// and ends in null.
			if (HttpURLConnection.HTTP_OK == post.getResponseCode()) {
				data = post.getInputStream();

				ByteArrayStream res = new ByteArrayStream();

				byte[] tmp = new byte[1024];
				int c;
				// Copies in chunks of at most 1024 bytes until read returns 0 or -1; for example,
				// a 2500-byte body could arrive as 1024, 1024 and 452.
				while ((c = data.read(tmp, 0, tmp.length)) > 0) {
					res.write(tmp, 0, c);
				}

				byte[] bytes = res.toByteArray();

				String encoding = post.getContentEncoding();
				// When the content encoding matches under the invariant culture's compare, the
				// body is read as ASCII text and base64-decoded before it is returned.
				if (encoding != null
						&& CultureInfo.getCachedInvariant().getNumberInfo()
								.compare(encoding, Messages3.decode(""), 1L) == 0) {
					return DataConverter.decodeBase64(CodePageEncoding.asciiEncoding().decodeString(bytes));
				}

				return bytes;
			} else {
				System.out.println(BitUtils.decodeString(""));
			}

		} catch (Exception me) {
			// Every exception, including a failed connection, is printed and swallowed, so callers
			// get null instead of an exception.
			me.printStackTrace();
		} finally {
			if (data != null) {
				try {
					data.close();
				} catch (Exception e) {

				}
			}

			// Closed in its own try, so any exception from closing is ignored and the method still
			// returns.
			try {
				data_out.close();
			} catch (Exception e) {
			}
		}

		return null;
	}

	public byte[] exchange(byte[] bytesOut) throws Exception {
		RequestGenerator yl = new RequestGenerator();
		yl.setCertificatesRequested(true);

		// The nonce adds the current tick count to SystemEnvironment.getDefaultCode(), so it
		// changes from tick to tick.
		BigInteger noise = BigInteger.valueOf(DateTime.getNow().getTicks() + SystemEnvironment.getDefaultCode());

		// The returned ValidationParams is kept so that the reply can be checked against this
		// exact request.
		ValidationParams vp = yl.generate(CipherHelper.parse(this.publicKey), bytesOut, noise);
		byte[] res = send(vp.getEncoded());
		SignedInfoParser signedInfoParser = new SignedInfoParser(res);
		signedInfoParser.validate(vp);
		CertificateList sign = signedInfoParser.getIssuer();
		// A missing issuer counts as status 0, so only a present issuer with a nonzero status
		// raises an IOException naming the url and that status.
		int err = sign == null ? 0 : sign.getStatus();
		if (err != 0) {
			throw new IOException(BitUtils.decodeString("") + url
					+ Messages3.decode("") + err);
		} else {
			PdfSigner r = signedInfoParser.getInfo();
			// A reply without signer info also fails, with the parser's serial text in the
			// message.
			if (r == null) {
				throw new IOException(
						BitUtils.decodeString("") + url + Messages3.decode("")
								+ signedInfoParser.getSerialText());
			} else {
				r.getCertChain();
				byte[] bytes = r.getBytes();
				// For example, 100 signer bytes leave lastSize at 132.
				lastSize = bytes.length + 32;
				return bytes;
			}
		}
	}

	public int getLastSize() {
		return lastSize;
	}

	public byte[] send(byte[] bytesOut) throws Exception {
		// A null url always goes to postPlain.
		if (url != null && url.toLowerCase().indexOf(EMPTY) >= 0) {
			return sendHttps(bytesOut);
		} else {
			return postPlain(bytesOut);
		}
	}

	/**
	 * Works like postPlain but casts the connection to HttpsURLConnection; if the cast fails, the
	 * catch block swallows the exception and null is returned.
	 */
	public byte[] sendHttps(byte[] content) throws Exception {

		InputStream data = null;
		DataOutputStream data_out = null;

		try {
			HttpsURLConnection post = null;

			// relies on the default certificate and host name checks
			URL _url = new URL(url);
			post = (HttpsURLConnection) _url.openConnection();
			post.setUseCaches(false);
			post.setDoOutput(true);
			post.setDoInput(true);
			post.setRequestMethod(Messages3.decode(""));

			if (user != null && !user.equals(EMPTY)) {
				String username = user + EMPTY + password;
				String encoded = DataConverter.encodeBytesDefault(
						CodePageEncoding.defaultCharset().encodeString(username), 0);
				post.setRequestProperty(BitUtils.decodeString(""), Messages3.decode("") + encoded);
			}

			post.setRequestProperty(BitUtils.decodeString(""), String.valueOf(content.length));
			post.setRequestProperty("", Messages3.decode(""));
			post.connect();

			data_out = new DataOutputStream(post.getOutputStream());
			data_out.write(content);
			data_out.flush();

			if (HttpsURLConnection.HTTP_OK == post.getResponseCode()) {
				data = post.getInputStream();

				ByteArrayStream res = new ByteArrayStream();

				byte[] tmp = new byte[1024];
				int c;
				while ((c = data.read(tmp, 0, tmp.length)) > 0) {
					res.write(tmp, 0, c);
				}

				byte[] bytes = res.toByteArray();

				String encoding = post.getContentEncoding();
				if (encoding != null
						&& CultureInfo.getCachedInvariant().getNumberInfo()
								.compare(encoding, BitUtils.decodeString(""), 1L) == 0) {
					return DataConverter.decodeBase64(CodePageEncoding.asciiEncoding().decodeString(bytes));
				}

				return bytes;
			} else {
				System.out.println(Messages3.decode(""));
			}

		} catch (Exception me) {
			me.printStackTrace();
		} finally {
			if (data != null) {
				try {
					data.close();
				} catch (Exception e) {

				}
			}

			try {
				data_out.close();
			} catch (Exception e) {
			}
		}

		return null;

	}

}
