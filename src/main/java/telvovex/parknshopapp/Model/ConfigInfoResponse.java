package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class ConfigInfoResponse extends BaseStatus {
    public ArrayList<ConfigInfo> data;

    /**
     * One message of the app's configuration: its key (RC_ and an error code), title and text.
     */
    public static class ConfigInfo {
        String key;
        String title;
        String value;

        public ConfigInfo(String key, String title, String value) {
            this.key = key;
            this.title = title;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
