/*
 * Response model for the app version check: a version string, a url, a force flag and an English
 * message.
 */
package telvovex.parknshopapp.Model;

public class ForceUpdateResponse extends BaseStatus {
    Data data;

    /**
     * Falls back to a new empty Data when none was sent, so callers read null strings and
     * forceUpdate false instead of failing.
     */
    public Data getData() {
        return data != null ? data : new Data();
    }

    public static class Data {
        String soft_version;
        String url;
        boolean forceUpdate;
        String messageEn;

        public String getSoft_version() {
            return soft_version;
        }

        public String getUrl() {
            return url;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getMessageEn() {
            return messageEn;
        }
    }
}
