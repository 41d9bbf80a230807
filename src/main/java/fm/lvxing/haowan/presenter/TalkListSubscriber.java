/*
 * Loads a talk list and passes it to a TalkCallback along with a refresh flag. loadTalks stores
 * the flag before running the use case, so handleResult reports the flag that started the request.
 * An error reports a fixed text through onTalkSent, and cancelRequest unsubscribes the use case
 * when called.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.TalkList;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TalkCallback;

public class TalkListSubscriber extends BaseSubscriber<TalkList> {
    private RequestBase useCase;
    private TalkCallback view;
    /**
     * This flag is set on each loadTalks call and read when a result arrives; if a second load
     * starts before the first result, that first result is reported with the second flag.
     */
    private boolean refresh;

    public TalkListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    /**
     * The flag is stored before execute, because the result can only read it back from this field.
     */
    public void loadTalks(boolean refresh) {
        this.refresh = refresh;
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(TalkList talkList) {
        super.onNext(talkList);
        handleResult(talkList);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.onTalkSent("貌似断网了");
    }

    // 处理请求后返回的数据
    public void handleResult(TalkList talkList) {
        view.onTalksLoaded(talkList, refresh);
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        this.view = (TalkCallback) callback;
    }
}
