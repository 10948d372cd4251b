/*
 * Checks SysUtil's province, city and area lookups against the server's data. It also checks how
 * NetDataUtil codes three kinds of failure: no connection, a reply that is not a result, and a
 * returnType of "0".
 */
package quavemex.util;

import static org.junit.Assert.*;

import com.weyoo.util.ConstantUtil;

import org.junit.Test;

import java.util.HashMap;

import quavemex.datastruct.result.CitySimpleListResult;
import quavemex.datastruct.result.NewBaseResult;
import quavemex.datastruct.result.ProvinceSimpleListResult;
import quavemex.stub.StubServerTest;

public class SysUtilTest extends StubServerTest {
    @Test
    public void provincesCitiesAndAreasComeFromTheServer() {
        ProvinceSimpleListResult provinces = SysUtil.getProvinceSimpleListResult();
        assertEquals(1, provinces.getErrorCode());
        assertEquals(2, provinces.getTotalSize());
        assertEquals("浙江省", provinces.getProvinceSimpleList().get(0).getName());
        CitySimpleListResult cities = SysUtil.getCitySimpleListResult(1);
        assertEquals(2, cities.getCitySimpleList().size());
        assertEquals("宁波市", cities.getCitySimpleList().get(1).getName());
        // Id 0 should list every city: the server's child() treats a parent of 0, or none sent, as
        // no filter, giving 3 cities against 2 for province 1.
        assertEquals(3, SysUtil.getCitySimpleList(0).size());
        assertEquals("淳安县", SysUtil.getAreaSimpleList(11).get(0).getName());
    }

    @Test
    public void serverDownPassesTheRequestFailedCode() {
        String url = ConstantUtil.serverUrl;
        // Port 1 on loopback is expected to refuse the connection, so no answer arrives. The
        // finally block restores the URL so the later tests in this class still reach the server.
        ConstantUtil.serverUrl = "http://127.0.0.1:1";
        try {
            ProvinceSimpleListResult provinces = SysUtil.getProvinceSimpleListResult();
            assertEquals(NewBaseResult.REQUEST_FAILED, provinces.getErrorCode());
            assertNull(provinces.getProvinceSimpleList());
        } finally {
            ConstantUtil.serverUrl = url;
        }
    }

    @Test
    public void unreadableAnswerAndRefusalHaveTheirOwnCodes() {
        assertEquals(NewBaseResult.UNREADABLE,
                NetDataUtil.getNewBaseResult("/images/s1.png", "", "1.0", 1, null).getErrorCode());
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", 99);
        // For id 99, the server's find() throws, and handle() turns that into returnType "0" with
        // msg 门票不存在, which should map to REFUSED.
        NewBaseResult refused = NetDataUtil.getNewBaseResult("/scenic/ticketdetail.htm", "", "1.0", 1, params);
        assertFalse(refused.isValidate());
        assertEquals(NewBaseResult.REFUSED, refused.getErrorCode());
        assertEquals("门票不存在", refused.getMsg());
    }
}
