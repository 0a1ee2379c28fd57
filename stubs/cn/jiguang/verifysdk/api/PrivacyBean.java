// Stand-in for JVerification (cn.jiguang.sdk:jverification), the one-click carrier login SDK; not served here.
package cn.jiguang.verifysdk.api;

/** One agreement shown in the privacy line of the authorisation page. */
public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSeparator() {
        return separator;
    }
}
