/*
 * Gson fills these fields by their JSON key names. TicketDetail reuses them unchanged.
 */
package quavemex.datastruct;

/** A ticket as the ticket list shows it. type: 1 景区门票, 2 游船/索道. */
public class TicketSimple {
    private long id;
    private String name;
    private int type;
    private double price;

    public long getId() { return id; }
    public String getName() { return name; }
    public int getType() { return type; }
    public double getPrice() { return price; }
}
