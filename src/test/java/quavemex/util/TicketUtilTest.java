/*
 * Checks TicketUtil's ticket list, ticket detail and booking calls against the server. Successful
 * detail and booking results are kept in MyApplication under keys built from the ticket id, and
 * refusals carry the server's message with no payload.
 */
package quavemex.util;

import static org.junit.Assert.*;

import com.weyoo.util.MyApplication;

import org.junit.Test;

import quavemex.datastruct.order.OrderInfo;
import quavemex.datastruct.result.OrderInfoR;
import quavemex.datastruct.result.TicketR;
import quavemex.datastruct.result.TicketSimpleListResult;
import quavemex.stub.StubServerTest;

public class TicketUtilTest extends StubServerTest {
    @Test
    public void listFiltersSortsAndPages() {
        // Type 1 with "千岛湖": tickets 1 (130), 2 (150) and 5 (65); cheapest first, two a page.
        TicketSimpleListResult first = TicketUtil.getTicketSimpleListResultByType(1, "千岛湖", 1, 2, "price");
        assertEquals(1, first.getErrorCode());
        assertEquals(3, first.getTotalSize());
        // There are three matches at two a page, so totalPage = (3 + 2 - 1) / 2 = 2. Page 1
        // therefore has a next page, and page 2 has a previous one.
        assertEquals(2, first.getTotalPage());
        assertTrue(first.isHasNext());
        assertEquals(5, first.getTicketSimpleList().get(0).getId());
        assertEquals(1, first.getTicketSimpleList().get(1).getId());
        TicketSimpleListResult second = TicketUtil.getTicketSimpleListResultByType(1, "千岛湖", 2, 2, "price");
        assertTrue(second.isHasPre());
        assertFalse(second.isHasNext());
        assertEquals(2, second.getTicketSimpleList().get(0).getId());
        // Type 0 filters on no type, and price_desc puts the dearest ticket, id 2, first.
        assertEquals(2, TicketUtil.getTicketSimpleList(0, null, 0, 0, "price_desc").get(0).getId());
    }

    @Test
    public void ticketByIdIsStoredUnderItsId() {
        TicketR ticketR = TicketUtil.getTicketRById(3, 1);
        assertEquals("1", ticketR.getCode());
        assertEquals("梅峰岛索道票", ticketR.getTicketDetail().getName());
        // assertSame shows that the cached object is the very one returned, stored under "TicketR"
        // plus the id.
        assertSame(ticketR, MyApplication.getObject("TicketR3"));
        assertEquals(40, TicketUtil.getTicket(3, 1).getPrice(), 0);
    }

    @Test
    public void unknownTicketHasCodeButNoDetail() {
        TicketR ticketR = TicketUtil.getTicketRById(99, 1);
        assertEquals("0", ticketR.getCode());
        assertEquals("门票不存在", ticketR.getCodeMsg());
        assertNull(ticketR.getTicketDetail());
        assertNull(MyApplication.getObject("TicketR99"));
    }

    @Test
    public void bookingTotalsPriceTimesCount() {
        // The server multiplies the price by reserveNum: ticket 1 at 130 times 3 gives 390.
        OrderInfoR orderInfoR = TicketUtil.getOrderInfo(1, 3, "2024-06-01", "张三", "13800000000");
        OrderInfo order = orderInfoR.getOrderInfo();
        assertEquals("1", orderInfoR.getCode());
        assertEquals(390, order.getTotal(), 0);
        assertEquals(3, order.getReserveNum());
        // The order number comes from the server's running counter, so only its presence is
        // checked.
        assertNotNull(order.getOrderNo());
        // The result is cached under "OrderInfo" plus the ticket id (1), not the order number.
        assertSame(orderInfoR, MyApplication.getObject("OrderInfo1"));
    }

    @Test
    public void refusedBookingsGiveCodeAndMsg() {
        // The server checks in this order: ticket exists, count at least 1, name not empty, phone
        // not empty. Each call breaks one rule.
        assertRefused(TicketUtil.getOrderInfo(99, 1, null, "张三", "138"), "门票不存在");
        assertRefused(TicketUtil.getOrderInfo(2, 0, null, "张三", "138"), "预订数量至少为1");
        assertRefused(TicketUtil.getOrderInfo(2, 1, null, "", "138"), "请填写真实姓名");
        assertRefused(TicketUtil.getOrderInfo(2, 1, null, "张三", null), "请填写联系电话");
    }

    private static void assertRefused(OrderInfoR r, String msg) {
        // A refusal has code "0", the server's message and no order.
        assertEquals("0", r.getCode());
        assertEquals(msg, r.getCodeMsg());
        assertNull(r.getOrderInfo());
    }
}
