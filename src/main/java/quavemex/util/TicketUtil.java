/*
 * Queries ticket lists and ticket details, and submits ticket bookings, through NetDataUtil. The
 * list path uses getNewBaseResult and turns the validated list JSON into TicketSimple objects plus
 * paging fields. The detail and booking paths take the raw JSON string from getResultNew and read
 * returnType, data and msg with org.json. They parse data with ProductJson and, on returnType "1",
 * store the wrapper through NetDataUtil.setNormalObjectToApp under a key built from the id.
 * getTicketSimpleList and getTicket only unwrap those results, dropping their status.
 */
package quavemex.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weyoo.mapview.ProductJson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import quavemex.datastruct.TicketDetail;
import quavemex.datastruct.TicketSimple;
import quavemex.datastruct.order.OrderInfo;
import quavemex.datastruct.result.NewBaseResult;
import quavemex.datastruct.result.OrderInfoR;
import quavemex.datastruct.result.TicketR;
import quavemex.datastruct.result.TicketSimpleListResult;

public class TicketUtil {

    /**
     * @description: 根据类型、关键词、页码、每页记录数和排序条件检索门票列表
     * @param: type:类型,
     *         keyword:搜索关键词,
     *         target_page:第几页
     *         page_size：每页记录数
     *         _sort：排序条件
     * @return: List<TicketSimple>
     */
    public static List<TicketSimple> getTicketSimpleList(int type, String keyword, int target_page, int page_size, String _sort) {
        List<TicketSimple> ticketSimpleList = null;
        TicketSimpleListResult temp = getTicketSimpleListResultByType(type, keyword, target_page, page_size, _sort);
        // temp is never null, since the callee always returns a new object; on failure the caller
        // gets whatever list the result holds unset.
        if (temp != null) {
            ticketSimpleList = temp.getTicketSimpleList();
        }
        return ticketSimpleList;
    }

    public static TicketSimpleListResult getTicketSimpleListResultByType(int type, String keyword, int target_page, int page_size, String _sort) {
        TicketSimpleListResult ticketSimpleResult = new TicketSimpleListResult();
        Map<String, Object> map = new HashMap<String, Object>();
        // Only positive numbers and non-empty strings are sent. For example, (0, "", 2, 10, null)
        // sends just target_page=2 and page_size=10.
        if (type > 0) {
            map.put("type", type);

        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);

        }
        if (target_page > 0) {
            map.put("target_page", target_page);
        }
        if (page_size > 0) {
            map.put("page_size", page_size);
        }
        if (!TextUtils.isEmpty(_sort)) {
            map.put("_sort",_sort);
        }
        NewBaseResult baseResult = NetDataUtil.getNewBaseResult("/scenic/ticketlist.htm",
                "", "1.0", 1, map);
        // Codes as in the region lookups: OK with paging copied on a parsed list, 9 if it parses
        // to null, 6 on an exception, otherwise the base result's own code.
        if(baseResult.isValidate()){
            String gson = baseResult.getList();
            try {
                ProductJson<ArrayList<TicketSimple>> json = new ProductJson<ArrayList<TicketSimple>>();
                Type typeG = new TypeToken<ArrayList<TicketSimple>>() {}.getType();
                List<TicketSimple> ticketSimpleAL = json.toList(gson, typeG);
                if (ticketSimpleAL != null){
                    ticketSimpleResult.setTicketSimpleList(ticketSimpleAL);
                    ticketSimpleResult.setErrorCode(NewBaseResult.OK);
                    ticketSimpleResult.setPageSize(baseResult.getPageSize());
                    ticketSimpleResult.setTotalSize(baseResult.getTotalSize());
                    ticketSimpleResult.setCurrentPage(baseResult.getCurrentPage());
                    ticketSimpleResult.setHasNext(baseResult.isHasNext());
                    ticketSimpleResult.setHasPre(baseResult.isHasPre());
                    ticketSimpleResult.setTotalPage(baseResult.getTotalPage());
                }else {
                    ticketSimpleResult.setErrorCode(9);
                }
            }catch (Exception e){
                e.printStackTrace();
                ticketSimpleResult.setErrorCode(6);
            }
        }else {
            ticketSimpleResult.setErrorCode(baseResult.getErrorCode());
        }
        return ticketSimpleResult;
    }

    /**
     * @description: 根据ID和引用类型查询门票详情
     * @param: id:项目ID, refType:引用类型
     * @return: json字符串
     */
    public static String queryTicketByIdJson(long id, int refType){
        Map<String, Object> map = new HashMap<String, Object>();
        // Both id and refType are always sent, even when zero.
        map.put("id", id);
        map.put("refType", refType);
        // Returns the raw response string unchecked; getTicketRById does all parsing.
        return NetDataUtil.getResultNew("/scenic/ticketdetail.htm",
                "", "1.0", 1, map);
    }

    public static TicketR getTicketRById(long id, int refType) {
        TicketR ticketR = new TicketR();
        String temp = queryTicketByIdJson(id, refType);
        if (temp != null) {
            // An exception leaves ticketR partly filled. For example, a missing returnType, or a
            // missing data field when returnType is "1", makes getString throw before setCode
            // runs, so the caller gets an empty TicketR.
            try {
                ProductJson<TicketDetail> json = new ProductJson<TicketDetail>();
                JSONObject demoJson = new JSONObject(temp);
                String returnType = demoJson.getString("returnType");
                String msg = "";
                // data is read only when returnType is "1"; for any other value only the code and
                // message get filled.
                if (returnType.equals("1")) {
                    String gson = demoJson.getString("data");
                    if (!TextUtils.isEmpty(gson)) {
                        Type type = new TypeToken<TicketDetail>() {}.getType();
                        TicketDetail ticketDetail = json.toList(gson,
                                type);
                        if (ticketDetail != null) {
                            ticketR.setTicketDetail(ticketDetail);
                        }
                    }
                }
                if (demoJson.has("msg")) {
                    msg = demoJson.getString("msg");
                }
                // Code and message are set only when non-empty, so an absent or empty msg leaves
                // the wrapper's message at its default.
                if (!TextUtils.isEmpty(returnType)) {
                    ticketR.setCode(returnType);
                }
                if (!TextUtils.isEmpty(msg)) {
                    ticketR.setCodeMsg(msg);
                }
                // Stores the wrapper under a key built from the id alone, e.g. id 42 gives
                // "TicketR42". This happens on returnType "1" even when data was empty and no
                // detail was set.
                if (returnType.equals("1")) {
                    NetDataUtil.setNormalObjectToApp(ticketR, "TicketR" + id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ticketR;
    }

    public static TicketDetail getTicket(long id, int refType) {
        TicketDetail result = null;
        TicketR ticketR = getTicketRById(id, refType);
        // Never null here; the result is the stored detail, which stays unset whenever the fetch,
        // the status or the parsing failed.
        if (ticketR != null) {
            result = ticketR.getTicketDetail();
        }
        return result;
    }

    /**
     * @description: 提交订单信息
     * @param: ticketId :项目ID
     *         realName: 真实姓名
     *         phone: 电话号码
     *         reserveNum: 预定数量
     *         visitTime:游玩时间
     *
     */
    public static OrderInfoR getOrderInfo(int ticketId, int reserveNum, String visitTime, String realName,
                                          String phone) {
        OrderInfoR orderInfoR = new OrderInfoR();
        String temp = queryOrderInfoJson(ticketId, reserveNum, visitTime, realName, phone);
        // A null response skips parsing and returns the empty wrapper; otherwise parsing, status
        // handling and exceptions work as in getTicketRById.
        if (temp != null) {
            try {
                ProductJson<OrderInfo> json = new ProductJson<OrderInfo>();
                JSONObject demoJson = new JSONObject(temp);
                String returnType = demoJson.getString("returnType");
                String msg = "";
                if (returnType.equals("1")) {
                    String gson = demoJson.getString("data");
                    if (!TextUtils.isEmpty(gson)) {
                        Type type = new TypeToken<OrderInfo>() {
                        }.getType();
                        OrderInfo orderInfo = json.toList(gson,
                                type);
                        if (orderInfo != null) {
                            orderInfoR.setOrderInfo(orderInfo);
                        }
                    }
                }
                if (demoJson.has("msg")) {
                    msg = demoJson.getString("msg");
                }
                if (!TextUtils.isEmpty(returnType)) {
                    orderInfoR.setCode(returnType);
                }
                if (!TextUtils.isEmpty(msg)) {
                    orderInfoR.setCodeMsg(msg);
                }
                if (returnType.equals("1")) {
                    // The key uses only ticketId, e.g. 7 gives "OrderInfo7", and is written only
                    // on returnType "1".
                    NetDataUtil.setNormalObjectToApp(orderInfoR, "OrderInfo"+ ticketId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return orderInfoR;
    }

    public static String queryOrderInfoJson(int ticketId, int reserveNum, String visitTime, String realName,
                                            String phone){
        Map<String, Object> map = new HashMap<String, Object>();
        // ticketId and reserveNum are always sent, even as 0; visitTime, realName and phone are
        // added only when non-empty.
        map.put("ticketId", ticketId);
        map.put("reserveNum", reserveNum);
        if (!TextUtils.isEmpty(visitTime)) {
            map.put("visitTime", visitTime);

        }
        if (!TextUtils.isEmpty(realName)) {
            map.put("realName", realName);

        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);

        }
        return NetDataUtil.getResultNew("/scenic/book.htm",
                "", "1.0", 1, map);
    }
}
