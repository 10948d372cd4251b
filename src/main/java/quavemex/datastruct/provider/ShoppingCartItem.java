/*
 * One cart row, built in code rather than by Gson.
 */
package quavemex.datastruct.provider;

/**
 * A row of the cart: type 1 a shop's name row, 3 the footer row, any other a product.
 */
public class ShoppingCartItem {
    private long id;
    private int type;
    private String name;
    /**
     * The only field that can change after construction.
     */
    private int num;
    private double price;
    private String img;

    /**
     * For rows of type 1 and 3 the product fields such as num and price carry no product, and
     * checkAll never ticks those rows.
     */
    public ShoppingCartItem(long id, int type, String name, int num, double price, String img) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.num = num;
        this.price = price;
        this.img = img;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }
}
