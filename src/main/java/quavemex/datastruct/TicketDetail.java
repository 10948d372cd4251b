package quavemex.datastruct;

public class TicketDetail {
    private long id;
    private String name;
    private int type;
    private double price;

    public long getId() { return id; }
    public String getName() { return name; }
    public int getType() { return type; }
    public double getPrice() { return price; }
}
