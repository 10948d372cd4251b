package quavemex.datastruct;

import java.io.Serializable;

public class CommentMsg implements Serializable {
    private long id;
    private String userName;
    private String content;
    private double score;
    private String createTime;

    public long getId() { return id; }
    public String getUserName() { return userName; }
    public String getContent() { return content; }
    public double getScore() { return score; }
    public String getCreateTime() { return createTime; }
}
