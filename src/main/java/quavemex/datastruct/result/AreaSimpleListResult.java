/*
 * Paging and error code from ListResult, plus a page of areas, each linked to its city by cityId.
 */
package quavemex.datastruct.result;

import java.util.List;

import quavemex.datastruct.sys.AreaSimple;

public class AreaSimpleListResult extends ListResult {
    private List<AreaSimple> areaSimpleList;

    public List<AreaSimple> getAreaSimpleList() { return areaSimpleList; }
    public void setAreaSimpleList(List<AreaSimple> areaSimpleList) { this.areaSimpleList = areaSimpleList; }
}
