/*
 * Models a list of tips in which each TipItemVOList can nest further TipItemVOList children,
 * alongside image and FAQ lists. The list getters replace a null list with a new one and store it,
 * so later calls see the same object. getDefaultImage picks the first image's value.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class HealthTipsResponse extends BaseStatus{
    public ArrayList<TipItemVOList> data = new ArrayList<TipItemVOList>();

    /**
     * Replaces a null field with an empty list and keeps it for later calls; the initializer alone
     * covers only a fresh instance.
     */
    public ArrayList<TipItemVOList> getData() {
        if(data == null){
            data = new ArrayList<TipItemVOList>();
        }
        return data;
    }

    public class TipItemVOList{
        public boolean disable;
        public int id;
        public String title;
        public String name;
        public String contentType;
        public String content;
        public String categoryType;
        public ArrayList<TipItemImageList > tipItemImageList = new ArrayList<>();
        public String thumbnailImage;
        public ArrayList<FaqListItem> faqList = new ArrayList<>();
        public String updatedAt;
        public String updateDat;
        public int tipId;
        /**
         * Children of the same type, so items form a tree of any depth.
         */
        public ArrayList<TipItemVOList> tipItemVOList = new ArrayList<>();

        public String getThumbnailImage(){
            return thumbnailImage;
        }

        /**
         * On null, this stores a list holding one blank TipItemVOList, so callers get one element
         * with every field at its default rather than an empty list. A non-null list is returned
         * as is, even when empty.
         */
        public ArrayList<TipItemVOList> getTipItemVOList(){
            if(tipItemVOList == null){
                tipItemVOList = new ArrayList<>();
                tipItemVOList.add(new TipItemVOList());
            }

            return tipItemVOList;
        }

        public ArrayList<TipItemImageList > getTipItemImageList(){
            if(tipItemImageList == null){
                tipItemImageList = new ArrayList<>();
            }

            return tipItemImageList;
        }

        /**
         * Returns the first image's value, or null when there are no images. For example, images
         * [a, b] give a's value, and a null list is first replaced by a stored empty one.
         */
        public String getDefaultImage(){
            if(tipItemImageList == null){
                tipItemImageList = new ArrayList<>();
            }

            return tipItemImageList.size()==0 ? null : tipItemImageList.get(0).getValue();
        }

        public String getTitle(){
            return title;
        }
        public String getName(){
            return name;
        }
        public String getContent(){
            return content;
        }
        public String getContentType(){
            return contentType;
        }
        public String getCategoryType(){
            return categoryType;
        }
    }
    public class FaqListItem{
        public int id;
        public String title;
        public String content;
        public String image;


        public String getTitle(){
            return title;
        }
        public String getContent(){
            return content;
        }
        public String getImage(){
            return image;
        }
    }

    public class TipItemImageList{
        public int itemId;
        public String value;
        public String updateDat;

        public  int getItemId(){
            return itemId;
        }
        public  String getValue(){
            return value;
        }
        public  String getUpdateDat(){
            return updateDat;
        }
    }
}
