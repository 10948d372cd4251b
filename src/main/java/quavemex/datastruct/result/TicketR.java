/*
 * Bundles a ticket lookup with the server's status. code is kept as text and compared as a string.
 * codeMsg is the server's message.
 */
package quavemex.datastruct.result;

import quavemex.datastruct.TicketDetail;

/** A ticket lookup: code is the server's returnType, codeMsg its msg. */
public class TicketR {
    private TicketDetail ticketDetail;
    private String code;
    private String codeMsg;

    public TicketDetail getTicketDetail() { return ticketDetail; }
    public void setTicketDetail(TicketDetail ticketDetail) { this.ticketDetail = ticketDetail; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getCodeMsg() { return codeMsg; }
    public void setCodeMsg(String codeMsg) { this.codeMsg = codeMsg; }
}
