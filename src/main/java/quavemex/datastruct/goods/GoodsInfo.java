/*
 * One local product in the goods list JSON. LocalProductActivity has Gson build a list of these,
 * matching keys to field names.
 */
package quavemex.datastruct.goods;

public class GoodsInfo {
    private long id;
    private String image;
    private String name;
    private String providerName;
    private int commentNum;
    private double price;

    public long getId() { return id; }
    public String getImage() { return image; }
    public String getName() { return name; }
    public String getProviderName() { return providerName; }
    public int getCommentNum() { return commentNum; }
    public double getPrice() { return price; }
}
