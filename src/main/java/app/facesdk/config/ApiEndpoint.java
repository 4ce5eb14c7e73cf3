/*
 * Builds a request URL by joining a domain, given a trailing slash if it lacks one, with a
 * subclass's resource path minus one leading slash.
 */
package app.facesdk.config;

public abstract class ApiEndpoint {

    public String mDomain;

    public ApiEndpoint(String domain) {
        this.mDomain = domain;
        if (!mDomain.endsWith("/")) {
            mDomain = mDomain + "/";
        }
    }

    public abstract String getResourcePath();

    public String getUrl() {
        String url = getResourcePath();
        if (url.startsWith("/")) {
            url = url.substring(1);
        }
        return mDomain + url;
    }
}
