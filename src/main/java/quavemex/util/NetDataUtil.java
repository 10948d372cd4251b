/*
 * Talks to the app's server in two layers. getResultNew posts the params as a URL-encoded form and
 * returns the raw body or null, and getNewBaseResult turns that body into a NewBaseResult whose
 * error code separates request failure, refusal, an unreadable answer and success. The base
 * address is read from ConstantUtil.serverUrl on every call, so changing it redirects later
 * requests.
 */
package quavemex.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weyoo.util.ConstantUtil;
import com.weyoo.util.MyApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import quavemex.datastruct.result.NewBaseResult;

/**
 * Asks the server at ConstantUtil.serverUrl, the params sent as a form-encoded POST. The answer
 * is the envelope {"returnType","msg","data"} plus the paging fields of a list. The token,
 * version and type arguments keep the callers' call shape; the server reads none of them.
 */
public class NetDataUtil {

    /** The envelope read into a NewBaseResult; never null, error codes as NewBaseResult documents. */
    public static NewBaseResult getNewBaseResult(String path, String token, String version, int type,
                                                 Map<String, Object> params) {
        NewBaseResult result = new NewBaseResult();
        String answer = getResultNew(path, token, version, type, params);
        if (answer == null) {
            result.setErrorCode(NewBaseResult.REQUEST_FAILED);
            return result;
        }
        try {
            JsonObject env = JsonParser.parseString(answer).getAsJsonObject();
            // msg is read before returnType is checked, so a refused answer still carries the
            // server's message.
            result.setMsg(env.has("msg") ? env.get("msg").getAsString() : null);
            // getAsString accepts returnType as the number 1 or the string "1"; any other value,
            // or none, is a refusal.
            if (!env.has("returnType") || !"1".equals(env.get("returnType").getAsString())) {
                result.setErrorCode(NewBaseResult.REFUSED);
                return result;
            }
            JsonElement data = env.get("data");
            // The data part is kept as JSON text for the caller to parse into its own types;
            // absent or JSON null gives null.
            result.setList(data == null || data.isJsonNull() ? null : data.toString());
            // totalPage marks a paged answer; then all six paging fields must be there, since a
            // missing one throws and the whole answer is reported unreadable.
            if (env.has("totalPage")) {
                result.setPageSize(env.get("pageSize").getAsInt());
                result.setTotalSize(env.get("totalSize").getAsInt());
                result.setCurrentPage(env.get("currentPage").getAsInt());
                result.setHasNext(env.get("hasNext").getAsBoolean());
                result.setHasPre(env.get("hasPre").getAsBoolean());
                result.setTotalPage(env.get("totalPage").getAsInt());
            }
            result.setErrorCode(NewBaseResult.OK);
        } catch (Exception e) {
            // A fresh result drops any msg or data already set from the half-read answer.
            result = new NewBaseResult();
            result.setErrorCode(NewBaseResult.UNREADABLE);
        }
        return result;
    }

    /** The server's raw answer, or null when the request fails or the status is not 200. */
    public static String getResultNew(String path, String token, String version, int type,
                                      Map<String, Object> params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // Pairs are joined in the map's iteration order, each key and value UTF-8
                    // encoded; e.g. {id=101, kw=a b} gives id=101&kw=a+b, and a null value is sent
                    // as the text null.
                    form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
            }
            conn = (HttpURLConnection) new URL(ConstantUtil.serverUrl + path).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            // Asking for output turns the request into a POST; the body is written even when it is
            // empty.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return new String(conn.getInputStream().readAllBytes(), "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** Keeps o in the application's object store under key. */
    public static void setNormalObjectToApp(Object o, String key) {
        MyApplication.setObject(key, o);
    }
}
