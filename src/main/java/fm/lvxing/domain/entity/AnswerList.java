/*
 * Serializable holder for an int total, which can be set, and a list of AnswerEntity items, which
 * is only read here.
 */
package fm.lvxing.domain.entity;

import java.io.Serializable;

import java.util.List;

public class AnswerList implements Serializable {
    private int total;
    private List<AnswerEntity> answers;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AnswerEntity> getAnswers() {
        return answers;
    }
}
