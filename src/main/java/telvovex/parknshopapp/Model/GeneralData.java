package telvovex.parknshopapp.Model;

public class GeneralData {

    // ---- checkout payment ----

    /** The shop's static texts by key (e.g. crossBorderTNC, chinaLevyTNC). */
    java.util.ArrayList<StaticContent> contents = new java.util.ArrayList<>();

    public java.util.ArrayList<StaticContent> getContents() {
        return contents;
    }

    public static class StaticContent {
        String key;
        String content = "";

        public String getKey() {
            return key;
        }

        public String getContent() {
            return content;
        }
    }
}
