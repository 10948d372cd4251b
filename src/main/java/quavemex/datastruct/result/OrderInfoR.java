/*
 * Bundles a booking with the server's status. code is kept as text, so success is checked by
 * comparing strings, not ints. codeMsg carries the server's message for display.
 */
package quavemex.datastruct.result;

import quavemex.datastruct.order.OrderInfo;

/** A booking: code is the server's returnType, codeMsg its msg. */
public class OrderInfoR {
    private OrderInfo orderInfo;
    private String code;
    private String codeMsg;

    public OrderInfo getOrderInfo() { return orderInfo; }
    public void setOrderInfo(OrderInfo orderInfo) { this.orderInfo = orderInfo; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getCodeMsg() { return codeMsg; }
    public void setCodeMsg(String codeMsg) { this.codeMsg = codeMsg; }
}
