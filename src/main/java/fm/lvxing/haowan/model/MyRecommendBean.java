/*
 * Row tagged with one of the TYPE_ constants, carrying one payload chosen by the constructor: a
 * RecommendEntity, a question id with a title, or a question id with an AnswerEntity. The
 * one-argument constructor leaves every payload null, and type is stored unchecked.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.RecommendEntity;

public class MyRecommendBean {

    public static final int TYPE_ASK = 0;
    public static final int TYPE_ANSWER_TITLE = 1;
    public static final int TYPE_ANSWER_CONTENT = 2;
    public static final int TYPE_12dp_LINE = 3;
    public static final int TYPE_1dp_LINE = 4;
    public static final int TYPE_1px_LINE = 5;


    public int type;
    /**
     * Stays 0 for rows built by the one- or two-argument constructors.
     */
    public int questionId;
    public RecommendEntity recommendEntity;
    public AnswerEntity answerEntity;
    public String title;

    public MyRecommendBean(int type) {
        this.type = type;
    }

    public MyRecommendBean(int type, RecommendEntity recommendEntity) {
        this.type = type;
        this.recommendEntity = recommendEntity;
    }

    public MyRecommendBean(int type, int questionId, String title) {
        this.type = type;
        this.questionId = questionId;
        this.title = title;
    }

    public MyRecommendBean(int type, int questionId, AnswerEntity answerEntity) {
        this.type = type;
        this.questionId = questionId;
        this.answerEntity = answerEntity;
    }

}
