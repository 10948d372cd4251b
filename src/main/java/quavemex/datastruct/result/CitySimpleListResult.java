/*
 * Paging and error code from ListResult, plus a page of cities, each linked to its province by
 * provinceId.
 */
package quavemex.datastruct.result;

import java.util.List;

import quavemex.datastruct.sys.CitySimple;

public class CitySimpleListResult extends ListResult {
    private List<CitySimple> citySimpleList;

    public List<CitySimple> getCitySimpleList() { return citySimpleList; }
    public void setCitySimpleList(List<CitySimple> citySimpleList) { this.citySimpleList = citySimpleList; }
}
