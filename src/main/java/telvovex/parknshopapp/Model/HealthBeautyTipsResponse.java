/*
 * Serializable list of tip entries, each with an id, image, content type, title and content.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class HealthBeautyTipsResponse extends BaseStatus implements Serializable{
    public ArrayList<Data> data;

    /**
     * May return null; there is no empty-list fallback here.
     */
    public ArrayList<Data> getData() {
        return data;
    }
    public class Data implements Serializable{
        public int id;
        public String image;
        public String contentType;
        public String title;
        public String content;

        /**
         * Returns the plain title field. getContentEn likewise returns content.
         */
        public String getTitleEn() {
            return title;
        }

        public int getId() {
            return id;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentEn() {
            return content;
        }
        public String getImage(){
            return image;
        }
    }
}
