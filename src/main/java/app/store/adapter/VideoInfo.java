/*
 * Holds one stream's details as nineteen public String fields, each set once from the constructor
 * argument of the same name and open to change afterwards, since none is final.
 */
package app.store.adapter;

/** The stream's details as the server lists them (vidShopItems "video"). */
public class VideoInfo {
    public String vidId;
    public String title;
    public String userId;
    public String thumbnail;
    public String status;
    public String views;
    public String type;
    public String plugin;
    public String location;
    public String description;
    public String nickname;
    public String username;
    public String releaseDate;
    public String totalLength;
    public String startTime;
    public String storeName;
    public String profilePhoto;
    public String storeId;
    public String straight;

    /**
     * Every argument is a String bound by position, so two swapped arguments compile without
     * complaint and fill the wrong fields; callers must keep this exact order of nineteen values.
     * Nothing is checked or trimmed, so a null argument is stored as null.
     */
    public VideoInfo(String vidId, String title, String userId, String thumbnail, String status,
                     String views, String type, String plugin, String location, String description,
                     String nickname, String username, String releaseDate, String totalLength,
                     String startTime, String storeName, String profilePhoto, String storeId,
                     String straight) {
        this.vidId = vidId;
        this.title = title;
        this.userId = userId;
        this.thumbnail = thumbnail;
        this.status = status;
        this.views = views;
        this.type = type;
        this.plugin = plugin;
        this.location = location;
        this.description = description;
        this.nickname = nickname;
        this.username = username;
        this.releaseDate = releaseDate;
        this.totalLength = totalLength;
        this.startTime = startTime;
        this.storeName = storeName;
        this.profilePhoto = profilePhoto;
        this.storeId = storeId;
        this.straight = straight;
    }
}
