/*
 * The server's reply envelope: an error code, a message and the data as raw JSON text, which
 * callers parse into their own type.
 */
package quavemex.datastruct.result;

/**
 * The server's envelope as NetDataUtil read it. Error codes: 1 the server answered with
 * returnType "1"; 2 the request failed (no server, no answer, HTTP status other than 200);
 * 3 the answer could not be read as an envelope; 4 the server refused (returnType other than
 * "1", its msg in getMsg). The list callers add 6 and 9 for their own parse failures.
 */
public class NewBaseResult extends ListResult {
    /**
     * These values must stay in step with the codes NetDataUtil assigns.
     */
    public static final int OK = 1, REQUEST_FAILED = 2, UNREADABLE = 3, REFUSED = 4;

    private String msg;
    /**
     * Left as text, so each caller can parse it with its own Gson type. LocalProductActivity and
     * DetailTask do this.
     */
    private String list;

    /**
     * True only for OK, so the default code 0 and every failure code read as not valid.
     */
    public boolean isValidate() { return getErrorCode() == OK; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /** The envelope's data as JSON text. */
    public String getList() { return list; }
    public void setList(String list) { this.list = list; }
}
