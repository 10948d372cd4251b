/*
 * Paging state and error code shared by the list results and NewBaseResult. A freshly made object
 * has errorCode 0, which matches none of NewBaseResult's codes, so an unfilled result never counts
 * as valid.
 */
package quavemex.datastruct.result;

/** Error code and paging, shared by the list results and NewBaseResult. */
public class ListResult {
    /**
     * Holds NewBaseResult's codes 1 to 4, or a list caller's own code such as 6 or 9.
     */
    private int errorCode;
    private int pageSize;
    /**
     * The server's paging: totalSize items over totalPage pages of pageSize, with hasNext and
     * hasPre telling whether neighbouring pages exist.
     */
    private int totalSize;
    private int currentPage;
    private boolean hasNext;
    private boolean hasPre;
    private int totalPage;

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getTotalSize() { return totalSize; }
    public void setTotalSize(int totalSize) { this.totalSize = totalSize; }
    public int getCurrentPage() { return currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    public boolean isHasNext() { return hasNext; }
    public void setHasNext(boolean hasNext) { this.hasNext = hasNext; }
    public boolean isHasPre() { return hasPre; }
    public void setHasPre(boolean hasPre) { this.hasPre = hasPre; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
}
