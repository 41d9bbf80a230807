/*
 * Single-method callback that asks its implementer to open a question by id.
 */
package fm.lvxing.haowan.ui.callback;

public interface SingleIntCallback {

    void openQuestion(int questionId);
}
