/*
 * RxJava subscriber for AnswerQuestionService. Each emitted value starts the service's next photo
 * upload, and completion just unsubscribes. An error unsubscribes, shows a toast saying the send
 * failed and asking for a retry, and marks the upload as failed.
 */
package fm.lvxing.haowan.service;

import rx.Subscriber;

class AnswerSubscriber extends Subscriber {

    final AnswerQuestionService service;

    AnswerSubscriber(AnswerQuestionService service) {
        this.service = service;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes string values; any other type throws ClassCastException here.
        handleResult((String) o);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        service.showMessage("发送失败，请重试");
        service.failUpload();
    }

    public void handleResult(String s) {
        service.uploadNextPhoto();
    }

}
