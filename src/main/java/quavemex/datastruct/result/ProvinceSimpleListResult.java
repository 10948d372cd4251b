/*
 * Paging and error code from ListResult, plus a page of provinces. Each province is only an id and
 * a name.
 */
package quavemex.datastruct.result;

import java.util.List;

import quavemex.datastruct.sys.ProvinceSimple;

public class ProvinceSimpleListResult extends ListResult {
    private List<ProvinceSimple> provinceSimpleList;

    public List<ProvinceSimple> getProvinceSimpleList() { return provinceSimpleList; }
    public void setProvinceSimpleList(List<ProvinceSimple> provinceSimpleList) { this.provinceSimpleList = provinceSimpleList; }
}
