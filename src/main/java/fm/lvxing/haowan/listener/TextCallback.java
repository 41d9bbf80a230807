/*
 * Delivers one String through onText, and BaseCallback adds nothing to implement.
 */
package fm.lvxing.haowan.listener;

public interface TextCallback extends BaseCallback {

    void onText(String text);
}
