package quavemex.datastruct;

/** A ticket as its detail page shows it: the fields of the list's ticket. */
public class TicketDetail extends TicketSimple {
}
