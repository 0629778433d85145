/*
 * Loads license configurations from a key, a stream, a file, a path or a file in the working
 * directory, and caches them in a shared table keyed by each configuration's key. Setters store
 * the source under the lock; registerLicense and loadDefaultLicense then call loadLicense,
 * snapshot the result and add it only if its key is new. getLicense and getValidatedLicense load
 * when the cache is empty, then findMatchingLicense restores each cached config, runs
 * validateLicense on it and hands the first non-null result to the rule matcher. validateLicense
 * picks an entry whose version equals a rule's text, then sets the licensed flag from dates and
 * version differences.
 */
package com.spire.license;

import com.spire.pdf.packages.LicenseReader;
import com.spire.pdf.packages.TextSpan;
import com.spire.pdf.packages.PageVisitor;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.EncodedStrings;
import com.spire.pdf.packages.LineFitter;
import com.spire.pdf.packages.LicenseEntry;
import com.spire.pdf.packages.EventSource2;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.packages.LicenseConfig;
import com.spire.pdf.packages.DocumentInfo5;
import com.spire.pdf.packages.LicenseState;
import com.spire.pdf.packages.InputSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Loads licenses, caches them by key and matches them against document
 * information. Shared state is guarded by a single lock.
 */
public class LicenseProvider {

	/**
	 * Tried by loadLicense only when no key, no stream and no existing license file is set; a path
	 * that does not exist falls through to the directory search.
	 */
	private static String licenseFilePath = null;

	/**
	 * Opened through its URL by loadLicense after the key and stream are ruled out, and closed
	 * after reading.
	 */
	private static File licenseFile = null;

	/**
	 * Read as is by loadLicense when no key is set; this class does not close it.
	 */
	private static InputStream licenseStream = null;

	/**
	 * Compared, trimmed and ignoring case, with the names of files in the user.dir directory when
	 * the other sources fail; null turns that search off.
	 */
	private static String licenseFileName = "license.elic.xml";

	/**
	 * Created lazily as a Hashtable and set back to null by clearLicenses; the first config stored
	 * under a key stays, and later ones with the same key are dropped.
	 */
	private static Map<String, LicenseConfig> licenses = null;

	/**
	 * When non-empty, loadLicense reads only this key and tries no other source.
	 */
	private static String licenseKey = null;

	/**
	 * Guards the static settings, the flag on LicenseReader and every change to the cache.
	 */
	private static final Object lock = new Object();

	/**
	 * Static, so all instances share it; it produces the value findMatchingLicense returns.
	 */
	private static LineFitter ruleMatcher = new LineFitter();
	
	/**
	 * Finds the first cached license that validates for the given document
	 * information.
	 * 
	 * @param docInfo
	 *            The {@link DocumentInfo5} of the document being processed.
	 * @param componentInstance
	 *            The calling component.
	 * @return The license as processed by the rule matcher, or null if no cached
	 *         license validates.
	 */
	private LicenseConfig findMatchingLicense(DocumentInfo5 docInfo, Object componentInstance) {
		// An empty or absent cache gives null without taking the lock.
		if (licenses == null || licenses.size() <= 0) {
			return null;
		} else {
			Collection<LicenseConfig> activeLicenses;
			// The lock covers only fetching the values view; the loop below runs after it is
			// released.
			synchronized (lock) {
				activeLicenses = licenses.values();
			}
			LicenseConfig licenseConfig = null;
			for (Iterator<LicenseConfig> iterator = activeLicenses.iterator(); iterator.hasNext();) {
				licenseConfig = iterator.next();
				// Each config is restored before validation; registerLicense snapshots it before
				// caching, and validateLicense changes its licensed flag and base state.
				licenseConfig.restore();
				if (validateLicense(licenseConfig, docInfo, componentInstance) != null) {
					// The first config that validates ends the search, in the Hashtable's
					// iteration order.
					return ruleMatcher.applyRuleMatch(licenseConfig, docInfo, componentInstance);
				}
			}
			return null;
		}
	}

	public static String getLicenseFileName() {
		return licenseFileName;
	}

	private static LicenseConfig loadLicenseXml(String key) throws ClassNotFoundException, ParserConfigurationException,
			SAXException, IOException {
		LicenseConfig configuration = null;
		configuration = LicenseReader.loadFromKey(key);
		return configuration;
	}

	private static DocumentInfo5 parseKeyText(String licenseKey2) {
		// A decoded buffer of length zero gives null here, which ends parsing with null.
		String keyString = decodeKeyBytes(licenseKey2);
		if (null != keyString && !"".equals(keyString)) {
			String[] contentInfo = keyString.split(PageVisitor.decode(""));
			return buildLicenseInfo(contentInfo);
		} else {
			return null;
		}
	}

	private static LicenseConfig readLicense(InputStream licenseStream) throws ClassNotFoundException,
			ParserConfigurationException, SAXException, IOException{
		LicenseConfig config = null;
		// The stream is not closed here; callers that open one close it themselves.
		config = LicenseReader.loadFromStream(licenseStream);
		return config;

	}

	public static void setKeyAndFlag(String licenseKey, boolean countActualSizeAsEvaluation) {
		synchronized (lock) {
			LicenseProvider.licenseKey = licenseKey;
			// The flag is static on LicenseReader, so it affects every later read, not only this
			// key.
			LicenseReader.countActualSizeAsEvaluation = countActualSizeAsEvaluation;
		}
	}

	/**
	 * Loads a license from the license key, the license stream, the license file,
	 * the license file path or, failing those, a file named like the license file
	 * name in the working directory.
	 * 
	 * @param docInfo
	 *            The {@link DocumentInfo5} of the document being processed.
	 * @return The loaded license, or null if none was found.
	 */
	private static LicenseConfig loadLicense(DocumentInfo5 docInfo) throws ClassNotFoundException,
			ParserConfigurationException, SAXException, IOException {
		LicenseConfig licenseConfig = null;
		if (licenseKey != null && licenseKey.length() > 0) {
			licenseConfig = LicenseProvider.loadLicenseXml(licenseKey);
		} else {
			InputStream stream = null;
			if (licenseStream != null) {
				licenseConfig = readLicense(licenseStream);
			} else if (licenseFile != null && licenseFile.exists()) {
				try {
					// The finally block closes the stream even when reading throws, and the
					// exception still propagates.
					stream = licenseFile.toURI().toURL().openStream();
					licenseConfig = readLicense(stream);
				} finally {
					if (stream != null) {
						stream.close();
					}
				}
			} else {
				File licensePath = null;
				File userFile = null;
				if (licenseFilePath != null) {
					userFile = new File(licenseFilePath);
					if (userFile != null && userFile.exists()) {
						try {
							stream = userFile.toURI().toURL().openStream();
							licenseConfig = readLicense(stream);
							return licenseConfig;
						} finally {
							if (stream != null) {
								stream.close();
							}
						}
					}
				}
				if (licenseFileName != null) {
					// Only the top level of the working directory is scanned, regular files only;
					// the first name equal to licenseFileName wins, so " LICENSE.ELIC.XML" matches
					// the default name.
					File dir = new File(System.getProperty("user.dir"));
					// listFiles gives null when the directory cannot be listed, which skips the
					// search.
					File[] listFiles = dir.listFiles();

					if (listFiles != null) {
						for (File file : listFiles) {
							if (file.isFile()) {
								if (file.getName().trim().equalsIgnoreCase(licenseFileName)) {
									licensePath = file;
									break;
								}
							}
						}
					}
					if (licensePath != null) {
						stream = licensePath.toURI().toURL().openStream();
						try {
							licenseConfig = readLicense(stream);
							return licenseConfig;
						} finally {
							try {
								// A failure while closing is printed and does not replace the
								// loaded result.
								stream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		// Null when no source produced a config.
		return licenseConfig;
	}

	private boolean isPackageMatch(DocumentInfo5 docInfo, Object component) {
		try {
			// The lower-cased title must occur inside the caller's package name: title "pdf"
			// matches package "com.example.pdf.io". An Exception, such as one from a null title or
			// package, gives false; any other Throwable gives true.
			String title = docInfo.getTitle().toLowerCase();
			String packageName = component.getClass().getPackage().getName().toLowerCase();
			if (packageName.contains(title)) {
				return true;
			}
		} catch (Exception e) {

		} catch (Throwable e) {
			return true;
		}
		return false;
	}

	private LicenseConfig validateLicense(LicenseConfig config, DocumentInfo5 docInfo, Object componentInstance) {
		if (config != null) {

			String title = docInfo.getTitle();
			title = title.replace(EncodedStrings.decode(""), "");

			TextSpan[] rules = docInfo.getItems();
			LicenseEntry validLicense = null;
			TextSpan matchedRule = null;

			// Find the first license entry whose version matches one of the rules.
			LicenseEntry[] licenses = config.getEntries();
			for (LicenseEntry license : licenses) {
				String productVersion = license.getVersion();
				productVersion = productVersion.replace(PageVisitor.decode(""), "");
				// Version matching runs only when the primary config, or the fallback one when the
				// primary is null, compares at least 1.3 and the document has rules; otherwise no
				// entry matches.
				if (((config.getConfig() != null && config.getConfig().compareVersion(1, 3) >= 0)
						|| (config.getConfig() == null && config.getFallbackConfig().compareVersion(1, 3) >= 0)) && rules != null
						&& rules.length > 0) {
					for (TextSpan rule : rules) {
						// Rule text and entry version must be equal strings after the decoded
						// substring is removed from the version.
						if (rule.getText().equals(productVersion)) {
							validLicense = license;
							matchedRule = rule;
							break;
						}
					}
				}
				if (validLicense != null) {
					break;
				}
			}
			if (validLicense == null) {
				// With no matched entry the config is returned unchanged as null, so nothing on it
				// is modified.
				return null;
			}

			// Dated states are checked against the current date.
			if (config.getBaseState() == LicenseState.DATED || config.getBaseState() == LicenseState.DATED_FALLBACK) {
				// For dated states the flag becomes true exactly when the license date is earlier
				// than now.
				Date current = new Date();
				config.setLicensed(config.getDate().compareTo(current) < 0);
			}
			if (!config.isLicensed()) {

				// A config still unlicensed gets a second check against the document's own
				// timestamp when one is present.
				Date currentDate = docInfo.getTimestamp();
				if (null != currentDate) {
					config.setLicensed(config.getDate().compareTo(currentDate) < 0);
				}
				if (!config.isLicensed()) {

					String productName = validLicense.getProductName();

					// Compare the two version numbers held in the entry with the rule's.
					Pattern pattern = Pattern.compile(EncodedStrings.decode(""));
					Matcher matcher = pattern.matcher(productName);
					if (matcher.matches()) {
						int enforcedWhCount = DataConverter.toInt(matcher.group(1));
						int enforcedWCount = DataConverter.toInt(matcher.group(2));
						int widthDifference = 0;
						int widthCountDifference = 0;

						// Use the matched rule, or a default one when none matched.
						if (matchedRule != null) {
							// Example: rule version 3.2 and entry numbers 2 and 5 give differences
							// 1 and -3, so the flag is false; rule 4.0 gives a major difference of
							// 2 and sets it true. A major difference of 0 or less leaves the flag
							// as it was.
							widthDifference = matchedRule.getMajorVersion() - enforcedWhCount;
							widthCountDifference = matchedRule.getMinorVersion() - enforcedWCount;
						}
						else {
							// The default rule carries major version 1 and minor version 0.
							TextSpan defaultRule = new TextSpan("", 1, 0);
							widthDifference = defaultRule.getMajorVersion() - enforcedWhCount;
							widthCountDifference = defaultRule.getMinorVersion() - enforcedWCount;
						}
						if (widthDifference > 1) {
							config.setLicensed(true);
						} else if (widthDifference == 1) {
							config.setLicensed(widthCountDifference >= 0);
						}
					}
					if (!config.isLicensed() && config.getBaseState() == LicenseState.DATED_FALLBACK) {
						// A dated fallback config that stays unlicensed is downgraded to FALLBACK
						// until restore runs again.
						config.setBaseState(LicenseState.FALLBACK);
					}
				}
			}
		} else {
			return null;
		}
		// A non-null result means an entry matched a rule, whatever the licensed flag ended as;
		// findMatchingLicense treats it as a match.
		return config;
	}

	/**
	 * Loads the default license and caches it; any failure is ignored.
	 */
	public static void loadDefaultLicense() {
		LicenseConfig config = null;
		try {
			synchronized (lock) {
				if (licenses == null) {
					licenses = new Hashtable<String, LicenseConfig>();
				}
				// Loading runs under the lock with null document information; any exception from
				// loading or caching is swallowed, leaving the cache as it was.
				config = loadLicense(null);
				config.snapshot();
				if (config != null && (!licenses.containsKey(config.getKey()))) {
					licenses.put(config.getKey(), config);
				}
			}
		} catch (Exception e) {

		}
	}

	public static void setLicenseFileName(String fileName) {
		synchronized (lock) {
			licenseFileName = fileName;
		}
	}

	private static DocumentInfo5 buildLicenseInfo(String[] contentInfo) {
		// The key text is read as nine fields: name, version, three text pairs for the rules in
		// the order x, w, h, and a date string.
		if (contentInfo.length == 0) {
			return null;
		}
		String fileName = contentInfo[0];
		String productVersion = contentInfo[1];
		TextSpan xRule = new TextSpan(contentInfo[2], contentInfo[3]);
		TextSpan wRule = new TextSpan(contentInfo[4], contentInfo[5]);
		TextSpan hRule = new TextSpan(contentInfo[6], contentInfo[7]);

		TextSpan[] arrRules = new TextSpan[3];
		arrRules[0] = xRule;
		arrRules[1] = wRule;
		arrRules[2] = hRule;

		Date startDate = new Date(contentInfo[8]);
		DocumentInfo5 licenseInfo = new DocumentInfo5(fileName, productVersion, arrRules, startDate);
		return licenseInfo;
	}

	public static boolean registerLicense(DocumentInfo5 docInfo) throws ClassNotFoundException,
			ParserConfigurationException, SAXException, IOException {
		boolean success = false;
		// The whole load runs under the lock, so concurrent registrations run one after another.
		synchronized (lock) {
			if (licenses == null) {
				licenses = new Hashtable<String, LicenseConfig>();
			}
			LicenseConfig config = loadLicense(docInfo);
			if (config != null) {
				config.snapshot();
				if (!licenses.containsKey(config.getKey())) {
					licenses.put(config.getKey(), config);
				}
				// Success is reported whenever a config loads, even when an earlier config with
				// the same key is kept instead.
				success = true;
			}
		}
		return success;
	}

	/**
	 * Reads the license key from the given license file.
	 * 
	 * @param licenseFile
	 *            The license file.
	 */
	public static void setLicenseFile(File licenseFile) {
		try {
			// The opened stream is passed on and not closed here; a missing file is printed and
			// leaves the key unchanged.
			setLicenseFile(new FileInputStream(licenseFile));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void setLicenseFile(InputStream stream) {
		synchronized (lock) {
			EventSource2 eventSource = new EventSource2();
			eventSource.load(InputSource.fromStream(stream));
			applyKeyFromDocument(eventSource);
		}
	}

	public static void setLicenseFile(String licenseFilePath) {
		synchronized (lock) {
			EventSource2 eventSource = new EventSource2();
			eventSource.loadFile(licenseFilePath);
			applyKeyFromDocument(eventSource);
		}
	}

	private static void applyKeyFromDocument(EventSource2 eventSource) {
		// The key comes from the Key attribute of the document's root element.
		XmlNode keyNode = eventSource.getRootElement().getAttributes().getNamedItem("Key");
		if (keyNode != null) {
			// Without that attribute the existing key stays; the cache is not cleared either way.
			licenseKey = keyNode.getValue();
		}
	}

	public static void setLicenseKey(String licenseKey) {
		synchronized (lock) {
			// Affects only later loads; cached configs remain until clearLicenses runs.
			LicenseProvider.licenseKey = licenseKey;
		}
	}

	private static String decodeKeyBytes(String licenseKey2) {
		byte[] buffer = LicenseReader.decodeKey(licenseKey2);
		if (buffer.length == 0) {
			return null;
		}
		// The bytes become a String in the platform default charset.
		String keyString = new String(buffer);
		return keyString;
	}

	public static void setLicenseFilePath(String filePath) {
		synchronized (lock) {
			licenseFilePath = filePath;
		}
	}

	public static void clearLicenses() {
		synchronized (lock) {
			if (licenses != null) {
				licenses.clear();
			}
			// A null cache makes the next getLicense or getValidatedLicense load again.
			licenses = null;
		}
	}

	public static DocumentInfo5 parseLicenseKey(String licenseKey2) {
		// A null or empty key gives null without any decoding.
		if (licenseKey2 != null && !"".equals(licenseKey2)) {
			return parseKeyText(licenseKey2);
		}
		return null;
	}

	/**
	 * Returns the cached license matching the document information, loading a
	 * license first when none is cached. If matching fails and no license was
	 * loaded here, a license is loaded and matching is retried once.
	 * 
	 * @param docInfo
	 *            The {@link DocumentInfo5} of the document being processed.
	 * @param component
	 *            The calling component.
	 * @return The matching license, or null.
	 */

	public final LicenseConfig getLicense(DocumentInfo5 docInfo, Object component)
			throws ClassNotFoundException, ParserConfigurationException, SAXException, IOException {
		boolean defaultLoaded = false;
		LicenseConfig findLicense = null;
		// The cache is checked outside the lock; defaultLoaded is set even when registration finds
		// nothing, which rules out the retry below.
		if (licenses == null || licenses.isEmpty()) {
			registerLicense(docInfo);
			defaultLoaded = true;
		}
		try {
			findLicense = findMatchingLicense(docInfo, component);
			return findLicense;
		} catch (Exception e) {
			// Only an exception from matching triggers the retry, not a null result; failures in
			// the retry are swallowed and the result stays null.
			if (!defaultLoaded) {
				try {
					defaultLoaded = registerLicense(docInfo);
					findLicense = findMatchingLicense(docInfo, component);
					return findLicense;
				} catch (Exception e1) {

				}
			}
		}
		return findLicense;
	}

	public LicenseConfig getValidatedLicense(DocumentInfo5 docInfo, Object component, boolean defaultLoaded)
			throws ClassNotFoundException, ParserConfigurationException, SAXException, IOException {
		LicenseConfig findLicense = null;
		// The package check runs first, so a mismatch returns null without loading anything.
		if (!isPackageMatch(docInfo, component)) {
			return null;
		}
		boolean loaded = false;
		if (licenses == null || licenses.size() == 0) {
			loaded = registerLicense(docInfo);
		}
		findLicense = findMatchingLicense(docInfo, component);
		if (findLicense == null) {
			// A null match triggers one reload and retry, unless this call already loaded a
			// license successfully.
			if (!loaded && registerLicense(docInfo)) {
				findLicense = findMatchingLicense(docInfo, component);
			}
		}
		return findLicense;
	}
}
