/*
 * Builds one credential parameter string per request from a challenge header that parseCredentials
 * must read first. The token getters all read that parsed header, and parseCredentials also
 * decides whether an MD5 hasher is installed. createRequest looks up the label and value for the
 * request URI and appends formatted fields, including a nested hash from buildOuterHash. It ends
 * with a sequence count that grows under a lock. The nonce is generated once and reused by every
 * later hash and request of the same instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

/**
 * 表示用于对请求进行签名的请求签名器。
 * <p>签名使用 MD5 摘要计算。</p>
 */
public class RequestSigner {
    /**
     * Replaced on each parseCredentials call; every token getter dereferences it, so they all need
     * a prior parse.
     */
    private DigestHeaderParser credentials;
    private String nonce;
    /**
     * Stays null unless parseCredentials installs MD5; while it is null, hashToHex returns null
     * for every input.
     */
    private HashAlgorithm hasher;
    private DateTime timestamp = new DateTime();
    /**
     * Starts at 1 and grows only when a primary token is present. buildOuterHash formats the
     * current value before createRequest appends and increments it, so the hash and the appended
     * count carry the same number.
     */
    private int sequence = 1;
    /**
     * Static, so one generator is shared by every instance.
     */
    public static RandomNumberGenerator random = RandomNumberGenerator.create();

    /**
     * 初始化 RequestSigner 类的新实例。
     */
    public RequestSigner() {
        DateTime.getNow().CloneTo(this.timestamp);
    }

    private String hashClientInfo(AsyncOperation request) {
        // Hashes a string formatted from the request method and the request URI text;
        // buildOuterHash appends the result last.
        String clientInfo = StringUtils2.format(TypeMember.decode(""), request.getMethod(), request.getRequestUri().getText());
        if (Messages5.decode("").equals(this.getPrimaryToken())) {
        }

        return this.hashToHex(clientInfo);
    }

    private String buildInnerHash(String password, String username) {
        // Hashes password, tertiary token and username together. When the lower-cased optional
        // token passes the equality check, that hash is hashed again with the secondary token and
        // the nonce.
        String a1 = StringUtils2.format(Messages5.decode(""), password, this.getTertiaryToken(), username);
        boolean a1Requirement = this.getOptionalToken() != null && TypeMember.decode("").equals(StringUtils2.toLowerInvariant(this.getOptionalToken()));
        if (a1Requirement) {
            a1 = StringUtils2.format(Messages5.decode(""), this.hashToHex(a1), this.getSecondaryToken(), this.getNonce());
        }

        return this.hashToHex(a1);
    }

    private String buildOuterHash(String password, String username, AsyncOperation request) {
        String hash = this.buildInnerHash(password, username);
        // Chains the inner hash with the secondary token, adds sequence, nonce and primary token
        // only when a primary token exists, appends the client hash, and hashes the whole.
        String outerValue = StringUtils2.format(TypeMember.decode(""), hash, this.getSecondaryToken());
        String dot = "";
        if (this.getPrimaryToken() != null) {
            dot = this.getPrimaryToken();
            String nc = StringUtils2.format(Messages5.decode(""), IntegerHelper.formatIntWithPattern(this.sequence, TypeMember.decode("")), this.getNonce(), dot);
            outerValue = StringUtils2.concat2(outerValue, nc);
        }

        outerValue = StringUtils2.concat2(outerValue, this.hashClientInfo(request));
        return this.hashToHex(outerValue);
    }

    private String hashToHex(String text) {
        if (this.hasher == null) {
            return null;
        } else {
            // One hasher serves every hash this object computes, so it is reset before each
            // computeHash.
            this.hasher.initialize();
            // The text is encoded as ASCII, and each digest byte is formatted with the same
            // pattern and appended in order.
            byte[] hash = this.hasher.computeHash(CodePageEncoding.asciiEncoding().encodeString(text));
            StrBuilder builder = new StrBuilder();

            for (byte byteValue : hash) {
                builder.append2(DiagnosticText.formatByte(byteValue, TypeMember.decode("")));
            }

            return builder.toString();
        }
    }

    /**
     * 获取主要令牌。
     */
    public String getPrimaryToken() {
        return this.credentials.getResponse();
    }

    /**
     * 获取辅助令牌。
     */
    public String getSecondaryToken() {
        return this.credentials.getNonce();
    }

    /**
     * 获取第三个令牌。
     */
    public String getTertiaryToken() {
        return this.credentials.getUsername();
    }

    /**
     * 获取随机数，首次调用时生成。
     */
    public String getNonce() {
        if (this.nonce == null) {
            byte[] bytes = new byte[15];
            random.getBytes(bytes);
            this.nonce = DataConverter.encodeBase64Whole(bytes);
            // The raw random bytes are cleared after encoding, so only the encoded string keeps
            // the value.
            ArrayBase2.clearRange(ArrayBase2.asVector(bytes), 0, bytes.length);
        }

        return this.nonce;
    }

    /**
     * 获取第四个令牌。
     */
    public String getQuaternaryToken() {
        return this.credentials.getRealm();
    }

    /**
     * 获取可选令牌。
     */
    public String getOptionalToken() {
        return this.credentials.getUri();
    }

    /**
     * 解析凭证字符串。
     * @param credentialsHeader 凭证字符串。
     * @return 如果解析凭证成功，则为true；否则为false。
     */
    public boolean parseCredentials(String credentialsHeader) {
        this.credentials = new DigestHeaderParser(credentialsHeader);
        // A failed parse returns false but leaves any hasher from an earlier successful call in
        // place.
        if (!this.credentials.parse()) {
            return false;
        } else {
            // MD5 is installed when getUri is null or its upper-cased form passes the
            // startsWithInvariant check; otherwise the hasher is not set.
            if (this.credentials.getUri() == null || StringUtils2.startsWithInvariant(StringUtils2.toUpperInvariant(this.credentials.getUri()), "")) {
                this.hasher = MD5.create();
            }

            return true;
        }
    }

    /**
     * 获取最近的时间戳。
     */
    public DateTime getTimestamp() {
        return this.timestamp;
    }

    /**
     * 创建一组验证请求的参数。
     * @param request 请求。
     * @param table 凭据表。
     * @return 参数；无法创建时为null。
     */
    public ParameterSpec createRequest(WebRequest request, EntryRegistry table) {
        // parseCredentials must have run first; every token read below depends on it.
        if (this.credentials == null) {
            throw new InvalidStateException();
        } else {
            // Requests that do not cast to AsyncOperation get no parameters.
            AsyncOperation httpRequest = TypeUtil.cast(request, AsyncOperation.class);
            if (httpRequest == null) {
                return null;
            } else {
                // The timestamp is refreshed on every attempt that gets this far, even when null
                // is returned later.
                DateTime.getNow().CloneTo(this.timestamp);
                TextHolder3 p = table.getEntry(httpRequest.getRequestUri(), "");
                if (p == null) {
                    return null;
                } else {
                    String password = p.getLabel();
                    // A missing entry or an empty label yields null, and nothing else is built.
                    if (password != null && !"".equals(password)) {
                        String username = p.getValue();
                        StrBuilder builder = new StrBuilder();
                        builder.appendFormat(Messages5.decode(""), password);
                        builder.appendFormat(TypeMember.decode(""), this.getTertiaryToken());
                        builder.appendFormat(Messages5.decode(""), this.getSecondaryToken());
                        builder.appendFormat(TypeMember.decode(""), httpRequest.getRequestUri().getText());
                        if (this.getOptionalToken() != null) {
                            builder.appendFormat(Messages5.decode(""), this.getOptionalToken());
                        }

                        // buildOuterHash must run before the synchronized block, because it reads
                        // sequence before that block increments it.
                        builder.appendFormat(TypeMember.decode(""), this.buildOuterHash(password, username, httpRequest));
                        if (this.getPrimaryToken() != null) {
                            builder.appendFormat(Messages5.decode(""), this.getPrimaryToken());
                        }

                        // The lock makes the append and the increment a single step, so concurrent
                        // callers on one instance each append a different count.
                        synchronized(this) {
                            if (this.getPrimaryToken() != null) {
                                builder.appendFormat(TypeMember.decode(""), TypeUtil.box(this.sequence));
                                ++this.sequence;
                            }
                        }

                        if (this.getNonce() != null) {
                            builder.appendFormat(Messages5.decode(""), this.getNonce());
                        }

                        if (this.getQuaternaryToken() != null) {
                            builder.appendFormat(TypeMember.decode(""), this.getQuaternaryToken());
                        }

                        // 去掉末尾的两个分隔字符
                        builder.setLength(builder.length() - 2);
                        return new ParameterSpec(builder.toString());
                    } else {
                        return null;
                    }
                }
            }
        }
    }
}
