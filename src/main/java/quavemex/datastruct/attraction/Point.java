/*
 * One attraction as the server sends it inside PointR. Gson fills each field from the JSON key of
 * the same name, so renaming a field loses its value. It is Serializable, so every field type must
 * be too, and CommentMsg is.
 */
package quavemex.datastruct.attraction;

import java.io.Serializable;
import java.util.List;

import quavemex.datastruct.CommentMsg;

/** An attraction (景点). photos is a comma-separated list of URLs; intro is HTML. */
public class Point implements Serializable {
    /**
     * The server's id. It has no setter, so only parsing sets it.
     */
    private long id;
    private String name;
    /**
     * Latitude and longitude, each with a setter so a screen can place the point itself.
     */
    private double lat;
    private double lon;
    private String tel;
    /**
     * The id of the scenic area that holds this attraction.
     */
    private long scenicId;
    /**
     * Split on commas to get each photo URL.
     */
    private String photos;
    private String image;
    private String intro;
    /**
     * Rating and review counts as the server computed them. Nothing here recomputes them from the
     * comments list.
     */
    private double commentAvg;
    private String openTime;
    private String endTime;
    private String address;
    private int commentNums;
    private double creditLevel;
    private String theme;
    /**
     * isTicket and hasMap are plain int flags from the server.
     */
    private int isTicket;
    private double srcPrice;
    private double price;
    private int hasMap;
    /**
     * Comments delivered with the attraction. The list's own class must also be Serializable for
     * the whole object to serialize.
     */
    private List<CommentMsg> comments;

    public long getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public String getTel() { return tel; }
    public long getScenicId() { return scenicId; }
    public String getPhotos() { return photos; }
    public String getImage() { return image; }
    public String getIntro() { return intro; }
    public double getCommentAvg() { return commentAvg; }
    public String getOpenTime() { return openTime; }
    public String getEndTime() { return endTime; }
    public String getAddress() { return address; }
    public int getCommentNums() { return commentNums; }
    public double getCreditLevel() { return creditLevel; }
    public String getTheme() { return theme; }
    public int getIsTicket() { return isTicket; }
    public double getSrcPrice() { return srcPrice; }
    public double getPrice() { return price; }
    public int getHasMap() { return hasMap; }
    public List<CommentMsg> getComments() { return comments; }
}
