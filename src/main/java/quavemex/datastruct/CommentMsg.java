/*
 * One comment's author and text. It is Serializable so that Point and MyBeanTwo can carry lists of
 * it.
 */
package quavemex.datastruct;

import java.io.Serializable;

public class CommentMsg implements Serializable {
    private String userName;
    private String content;

    public String getUserName() { return userName; }
    public String getContent() { return content; }
}
