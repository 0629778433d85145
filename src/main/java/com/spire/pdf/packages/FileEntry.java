package com.spire.pdf.packages;

/**
 * An HTTP cookie: its name and value, the path and domain it is sent for, the ports it may go
 * to and the version of the cookie specification it follows. A cookie whose domain was not
 * given by the server takes the host of the request; isFlagged tells whether the domain was
 * given. Two cookies of the same name, domain and path are the same cookie.
 */
public class FileEntry {
    private String name = "";
    private String value = "";
    private String path = "";
    private String domain = "";
    private String port = "";
    private int version;
    private boolean domainGiven = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The path the cookie is sent for. */
    public String getParameter() {
        return path;
    }

    /** Sets the path the cookie is sent for. */
    public void setAttributeValue(String path) {
        this.path = path;
    }

    public String getDomain() {
        return domain;
    }

    /** Sets the domain the cookie is sent for. */
    public void setQualifierValue(String domain) {
        this.domain = domain;
    }

    /** Sets the domain to the host the cookie came from. */
    public void setOwner(String host) {
        this.domain = host;
    }

    /** Sets the ports the cookie may be sent to, as the quoted list the header gives. */
    public void setOptionValue(String port) {
        this.port = port;
    }

    /** Sets the version of the cookie specification. */
    public void setLevel(int version) {
        this.version = version;
    }

    /** Sets whether the domain was given by the cookie itself. */
    public void setPending(boolean domainGiven) {
        this.domainGiven = domainGiven;
    }

    /** Whether the domain was given by the cookie itself, not taken from the request's host. */
    public boolean isFlagged() {
        return domainGiven;
    }

    /** The cookie as a Set-Cookie header gives it: version, name and value, path, domain and port. */
    public String toHeaderValue() {
        StringBuilder result = new StringBuilder(64);
        if (version > 0) {
            result.append("Version=").append(version).append(';');
        }
        result.append(name).append('=').append(value);
        if (path != null && path.length() != 0) {
            result.append(";Path=").append(quoted(path));
        }
        if (domain != null && domain.length() != 0) {
            result.append(";Domain=").append(quoted(domain));
        }
        if (port != null && port.length() != 0) {
            result.append(";Port=").append(port);
        }
        return result.toString();
    }

    /** A value as a version 1 cookie quotes it; version 0 cookies give it as it is. */
    private String quoted(String text) {
        return version == 0 ? text : '"' + text.replace("\"", "\\\"") + '"';
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FileEntry)) {
            return false;
        }
        FileEntry other = (FileEntry) obj;
        return name.equalsIgnoreCase(other.name) && domain.equalsIgnoreCase(other.domain)
                && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return name.toLowerCase().hashCode() * 31 + domain.toLowerCase().hashCode();
    }
}
