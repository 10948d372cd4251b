/*
 * One scenic area as the server sends it. Gson fills each field from the JSON key of the same
 * name. Unlike Point, it is not Serializable, so it cannot be put into an Intent that way.
 */
package quavemex.datastruct.scenic;

import java.util.List;

import quavemex.datastruct.CommentMsg;

/** A scenic area (景区). photos is a comma-separated list of URLs; intro is HTML. */
public class ScenicDetail {
    private long id;
    private String name;
    /**
     * Latitude and longitude. Unlike Point, there are no setters.
     */
    private double lat;
    private double lon;
    private String tel;
    private String image;
    private String intro;
    private String traffic;
    /**
     * Split on commas to get each photo URL.
     */
    private String photos;
    private String theme;
    private String openTime;
    private String endTime;
    private String address;
    /**
     * Rating and review counts as the server computed them.
     */
    private double commentAvg;
    private int commentNums;
    private List<CommentMsg> comments;
    private double creditLevel;
    /**
     * Current and former ticket prices. The key "ticketSrcprice" must match this field's exact
     * spelling and case, or Gson leaves the field at 0.
     */
    private double ticketPrice;
    private double ticketSrcprice;
    private int hasMap;

    public long getId() { return id; }
    public String getName() { return name; }
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public String getTel() { return tel; }
    public String getImage() { return image; }
    public String getIntro() { return intro; }
    public String getTraffic() { return traffic; }
    public String getPhotos() { return photos; }
    public String getTheme() { return theme; }
    public String getOpenTime() { return openTime; }
    public String getEndTime() { return endTime; }
    public String getAddress() { return address; }
    public double getCommentAvg() { return commentAvg; }
    public int getCommentNums() { return commentNums; }
    public List<CommentMsg> getComments() { return comments; }
    public double getCreditLevel() { return creditLevel; }
    public double getTicketPrice() { return ticketPrice; }
    public double getTicketSrcprice() { return ticketSrcprice; }
    public int getHasMap() { return hasMap; }
}
