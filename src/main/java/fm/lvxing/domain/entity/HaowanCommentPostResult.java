/*
 * Result wrapper holding a single HaowanComment, readable through getComment only.
 */
package fm.lvxing.domain.entity;

public class HaowanCommentPostResult {
    private HaowanComment comment; //新发表的评论对象

    public HaowanComment getComment() {
        return comment;
    }
}
