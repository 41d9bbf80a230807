/*
 * The TypeToken subclass pins ResponseResult<QuestionAndAnswerOperResult> as its generic
 * superclass, so getType() gives Gson the full parameterized type; owner holds the creating
 * BookmarkAnswerSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;

class BookmarkAnswerToken extends TypeToken<ResponseResult<QuestionAndAnswerOperResult>> {

    final BookmarkAnswerSubscriber owner;

    BookmarkAnswerToken(BookmarkAnswerSubscriber that) {
        owner = that;
    }
}
