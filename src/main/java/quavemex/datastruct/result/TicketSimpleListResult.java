/*
 * Paging and error code from ListResult, plus a page of tickets. Each entry has the same fields
 * that TicketDetail reuses.
 */
package quavemex.datastruct.result;

import java.util.List;

import quavemex.datastruct.TicketSimple;

public class TicketSimpleListResult extends ListResult {
    private List<TicketSimple> ticketSimpleList;

    public List<TicketSimple> getTicketSimpleList() { return ticketSimpleList; }
    public void setTicketSimpleList(List<TicketSimple> ticketSimpleList) { this.ticketSimpleList = ticketSimpleList; }
}
