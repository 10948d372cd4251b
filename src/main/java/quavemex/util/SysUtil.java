/*
 * Fetches province, city and area lists from the server, one level per pair of methods. Each
 * *Result method builds a parameter map and calls NetDataUtil.getNewBaseResult with version "1.0"
 * and flag 1. When the response validates, it turns the response's list JSON into typed objects
 * through ProductJson and a Gson TypeToken, and copies the paging fields across. Each plain list
 * method calls its *Result method and keeps only the list, dropping the error code and paging. No
 * state is kept between calls, so the three levels can be fetched in any order.
 */
package quavemex.util;

import com.google.gson.reflect.TypeToken;
import com.weyoo.mapview.ProductJson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quavemex.datastruct.result.AreaSimpleListResult;
import quavemex.datastruct.result.CitySimpleListResult;
import quavemex.datastruct.result.NewBaseResult;
import quavemex.datastruct.result.ProvinceSimpleListResult;
import quavemex.datastruct.sys.AreaSimple;
import quavemex.datastruct.sys.CitySimple;
import quavemex.datastruct.sys.ProvinceSimple;

public class SysUtil {

    /**
     * Returns only the list from getProvinceSimpleListResult. That method always returns a new
     * object, so the null check never fails. On a failed fetch the caller just gets whatever list
     * the result holds unset, and never sees the error code.
     */
    public static List<ProvinceSimple> getProvinceSimpleList() {
        List<ProvinceSimple> provinceSimpleList = null;
        ProvinceSimpleListResult temp = getProvinceSimpleListResult();
        if (temp != null) {
            provinceSimpleList = temp.getProvinceSimpleList();
        }
        return provinceSimpleList;
    }

    public static ProvinceSimpleListResult getProvinceSimpleListResult() {
        ProvinceSimpleListResult provinceResult = new ProvinceSimpleListResult();
        // Left empty: the province request sends no parameters.
        Map<String, Object> map = new HashMap<String, Object>();
        NewBaseResult baseResult = NetDataUtil.getNewBaseResult(
                "/sys/position/province.htm", "",
                "1.0", 1, map);
        // Error codes: a valid response whose list parses gets NewBaseResult.OK. A list that
        // parses to null gets 9, and any exception while parsing gets 6. A response that fails
        // isValidate passes its own code through unchanged.
        if (baseResult.isValidate()) {
            String gson = baseResult.getList();
            try {
                ProductJson<ArrayList<ProvinceSimple>> json = new ProductJson<ArrayList<ProvinceSimple>>();
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which erasure would otherwise lose, so the parser can build ProvinceSimple
                // elements.
                Type typeG = new TypeToken<ArrayList<ProvinceSimple>>() {
                }.getType();
                List<ProvinceSimple> provinceSimpleAL = json
                        .toList(gson, typeG);
                if (provinceSimpleAL != null) {
                    provinceResult.setProvinceSimpleList(provinceSimpleAL);
                    provinceResult.setErrorCode(NewBaseResult.OK);
                    // Paging fields are copied only on success; on every error path they keep
                    // whatever the new result object starts with.
                    provinceResult.setPageSize(baseResult.getPageSize());
                    provinceResult.setTotalSize(baseResult.getTotalSize());
                    provinceResult.setCurrentPage(baseResult.getCurrentPage());
                    provinceResult.setHasNext(baseResult.isHasNext());
                    provinceResult.setHasPre(baseResult.isHasPre());
                    provinceResult.setTotalPage(baseResult.getTotalPage());
                } else {
                    provinceResult.setErrorCode(9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                provinceResult.setErrorCode(6);
            }
        } else {
            provinceResult.setErrorCode(baseResult.getErrorCode());
        }
        return provinceResult;
    }

    /**
     * Same pattern as getProvinceSimpleList: only the list survives, and the error code and paging
     * are discarded.
     */
    public static List<CitySimple> getCitySimpleList(long provinceId) {
        List<CitySimple> citySimpleList = null;
        CitySimpleListResult temp = getCitySimpleListResult(provinceId);
        if (temp != null) {
            citySimpleList = temp.getCitySimpleList();
        }
        return citySimpleList;
    }

    public static CitySimpleListResult getCitySimpleListResult(long provinceId) {
        CitySimpleListResult cityResult = new CitySimpleListResult();
        Map<String, Object> map = new HashMap<String, Object>();
        // Zero or negative ids are not sent, so getCitySimpleListResult(0) posts an empty map to
        // the city endpoint rather than provinceId=0.
        if (provinceId > 0) {
            map.put("provinceId", provinceId);
        }
        NewBaseResult baseResult = NetDataUtil.getNewBaseResult(
                "/sys/position/city.htm", "",
                "1.0", 1, map);
        // Parsing and error codes follow the province method exactly: OK with paging on a parsed
        // list, 9 for a null list, 6 on an exception, else the base result's code.
        if (baseResult.isValidate()) {
            String gson = baseResult.getList();
            try {
                ProductJson<ArrayList<CitySimple>> json = new ProductJson<ArrayList<CitySimple>>();
                Type typeG = new TypeToken<ArrayList<CitySimple>>() {
                }.getType();
                List<CitySimple> citySimpleAL = json
                        .toList(gson, typeG);
                if (citySimpleAL != null) {
                    cityResult.setCitySimpleList(citySimpleAL);
                    cityResult.setErrorCode(NewBaseResult.OK);
                    cityResult.setPageSize(baseResult.getPageSize());
                    cityResult.setTotalSize(baseResult.getTotalSize());
                    cityResult.setCurrentPage(baseResult.getCurrentPage());
                    cityResult.setHasNext(baseResult.isHasNext());
                    cityResult.setHasPre(baseResult.isHasPre());
                    cityResult.setTotalPage(baseResult.getTotalPage());
                } else {
                    cityResult.setErrorCode(9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                cityResult.setErrorCode(6);
            }
        } else {
            cityResult.setErrorCode(baseResult.getErrorCode());
        }
        return cityResult;
    }

    public static List<AreaSimple> getAreaSimpleList(long cityId) {
        List<AreaSimple> areaSimpleList = null;
        AreaSimpleListResult temp = getAreaSimpleListResult(cityId);
        if (temp != null) {
            areaSimpleList = temp.getAreaSimpleList();
        }
        return areaSimpleList;
    }

    public static AreaSimpleListResult getAreaSimpleListResult(long cityId) {
        AreaSimpleListResult areaResult = new AreaSimpleListResult();
        Map<String, Object> map = new HashMap<String, Object>();
        // As with provinceId, a cityId of 0 or below is left out of the request instead of being
        // sent.
        if (cityId > 0) {
            map.put("cityId", cityId);
        }
        NewBaseResult baseResult = NetDataUtil.getNewBaseResult(
                "/sys/position/area.htm", "",
                "1.0", 1, map);
        if (baseResult.isValidate()) {
            String gson = baseResult.getList();
            try {
                ProductJson<ArrayList<AreaSimple>> json = new ProductJson<ArrayList<AreaSimple>>();
                Type typeG = new TypeToken<ArrayList<AreaSimple>>() {
                }.getType();
                List<AreaSimple> areaSimpleAL = json
                        .toList(gson, typeG);
                if (areaSimpleAL != null) {
                    areaResult.setAreaSimpleList(areaSimpleAL);
                    areaResult.setErrorCode(NewBaseResult.OK);
                    areaResult.setPageSize(baseResult.getPageSize());
                    areaResult.setTotalSize(baseResult.getTotalSize());
                    areaResult.setCurrentPage(baseResult.getCurrentPage());
                    areaResult.setHasNext(baseResult.isHasNext());
                    areaResult.setHasPre(baseResult.isHasPre());
                    areaResult.setTotalPage(baseResult.getTotalPage());
                } else {
                    areaResult.setErrorCode(9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                areaResult.setErrorCode(6);
            }
        } else {
            areaResult.setErrorCode(baseResult.getErrorCode());
        }
        return areaResult;

    }
}
