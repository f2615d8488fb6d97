/*
 * Describes a brand with a code, name, query, description, image data and small and large logos.
 * The code, name and query getters turn null into an empty string, and neither logo getter returns
 * null. The small logo URL is its own field: setSmallLogoUrl sets it directly, and setLargeLogo
 * overwrites it, so whichever call runs last decides its value.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class TopBrandResponse implements Serializable {
    public void setCode(String code){
        this.code = code;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setQuery(String query){
        this.query = query;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public void setDescription(String description){
        this.description = description;
    }
    public String getDescription(){
        return description;
    }

    public void setSmallLogo(SmallLogo smallLogo) {
        this.smallLogo = smallLogo;
    }

    public void setSmallLogoUrl(String smallLogo) { this.smallLogoUrl = smallLogo;}
    public String getSmallLogoUrl() { return smallLogoUrl;}

    public SmallLogo getSmallLogo() {
        // While the field is null, each call returns a new empty SmallLogo without storing it,
        // unlike getLargeLogo.
        if (smallLogo == null) {
            return new SmallLogo();
        }
        return smallLogo;
    }

    public void setLargeLogo(LargeLogo largeLogo){
        // The argument must be non-null, because its URL is read at once and replaces any value
        // set by setSmallLogoUrl.
        this.largeLogo = largeLogo;
        this.smallLogoUrl = largeLogo.getUrl();
    }

    public LargeLogo getLargeLogo() {
        // Lazily creates and keeps an empty LargeLogo, so repeated calls return the same object,
        // whose url stays null.
        if (largeLogo == null) {
            largeLogo = new LargeLogo();
        }
        return largeLogo;
    }


    public ImageData getImageData() { return imageData; }

    private String code;
    private String name;
    private String query;
    private String description;
    private String smallLogoUrl;

    private LargeLogo largeLogo;

    private SmallLogo smallLogo;
    private ImageData imageData;

    public String getCode() {
        return code != null ? code : "";
    }

    public String getName() {
        return name != null ? name : "";
    }

    public String getQuery() {
        return query != null ? query : "";
    }

    public class LargeLogo implements Serializable {
        private String url;

        public LargeLogo() {
        }

        public String getUrl() {
            return url;
        }
    }

    public class SmallLogo implements Serializable {

        private String url;

        public SmallLogo() {
        }

        public String getUrl() {
            return url;
        }
    }


}
