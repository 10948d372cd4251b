/*
 * Carries everything needed to open the comment screen in one Serializable object. The opener
 * fills it with setters, and fields that have no getter still travel with it.
 */
package quavemex.datastruct.my;

import java.io.Serializable;
import java.util.List;

import quavemex.datastruct.CommentMsg;

/** What the comment screen is opened with: whose comments (objectType, sellerType, subId) and the ones already loaded. */
public class MyBeanTwo implements Serializable {
    /**
     * These ints are type codes passed on unchanged. Nothing here checks them.
     */
    private int objectType;
    private int sellerType;
    private int providerTypeId;
    /**
     * The id of the object whose comments are shown.
     */
    private long subId;
    private double commentAvg;
    private int commentNums;
    /**
     * Comments already loaded. The list's class must be Serializable for the bean to serialize.
     */
    private List<CommentMsg> comments;
    private int commListType;

    public int getObjectType() { return objectType; }
    public void setObjectType(int objectType) { this.objectType = objectType; }
    public void setSellerType(int sellerType) { this.sellerType = sellerType; }
    public void setProviderTypeId(int providerTypeId) { this.providerTypeId = providerTypeId; }
    public long getSubId() { return subId; }
    public void setSubId(long subId) { this.subId = subId; }
    public void setCommentAvg(double commentAvg) { this.commentAvg = commentAvg; }
    public void setCommentNums(int commentNums) { this.commentNums = commentNums; }
    public List<CommentMsg> getComments() { return comments; }
    public void setComments(List<CommentMsg> comments) { this.comments = comments; }
    public void setCommListType(int commListType) { this.commListType = commListType; }
}
