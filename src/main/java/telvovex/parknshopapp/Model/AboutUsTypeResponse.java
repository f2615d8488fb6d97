package telvovex.parknshopapp.Model;

import java.util.ArrayList;

/** An about-us page: its title and its content, HTML or the address of a page (contentType "url"). */
public class AboutUsTypeResponse extends BaseStatus {
    ArrayList<Page> data = new ArrayList<>();

    public ArrayList<Page> getData() {
        return data;
    }

    public static class Page {
        String key;
        String title;
        String contentType;
        String content;

        public String getKey() {
            return key;
        }

        public String getTitleEn() {
            return title;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentEn() {
            return content;
        }
    }
}
