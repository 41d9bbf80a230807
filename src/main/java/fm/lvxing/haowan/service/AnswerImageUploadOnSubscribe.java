/*
 * Runs as an RxJava OnSubscribe. When it is subscribed, it walks the service's images and replaces
 * the path of each type 1 image with the result of ImageUtils.processImage. It then emits one
 * empty string and completes, and any exception thrown during processing goes to onError instead.
 */
package fm.lvxing.haowan.service;

import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.util.ImageUtils;

import rx.Observable;
import rx.Subscriber;

class AnswerImageUploadOnSubscribe implements Observable.OnSubscribe {

    final AnswerQuestionService service;

    AnswerImageUploadOnSubscribe(AnswerQuestionService service) {
        this.service = service;
    }

    @Override
    public void call(Object o) {
        uploadImages((Subscriber) o);
    }

    public void uploadImages(Subscriber<? super String> s) {
        try {
            for (AnswerImage image : service.images) {
                if (image.type == 1) {
                    image.path = ImageUtils.processImage(service, image.path);
                }
            }
            // The emitted value is empty; it only signals that every image was processed.
            s.onNext("");
            s.onCompleted();
        } catch (Exception e) {
            s.onError(e);
        }
    }
}
