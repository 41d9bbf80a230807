package fm.lvxing.haowan.listener;

/**
 * Through ErrorCodeCallback, implementers must also provide showMessage and showPage.
 */
public interface NameCallback extends ErrorCodeCallback {

    void onNameSaved(String name);
}
