/*
 * A booked order as OrderInfoR carries it: order number, ticket id, quantity reserved and total
 * price.
 */
package quavemex.datastruct.order;

public class OrderInfo {
    private String orderNo;
    private long ticketId;
    private int reserveNum;
    private double total;

    public String getOrderNo() { return orderNo; }
    public long getTicketId() { return ticketId; }
    public int getReserveNum() { return reserveNum; }
    public double getTotal() { return total; }
}
