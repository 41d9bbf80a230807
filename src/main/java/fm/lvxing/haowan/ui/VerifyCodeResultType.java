/*
 * Gson type token for ResponseResult, used to parse the verification code reply; the request
 * reference is only stored.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;

/**
 * Type of result of getting verification code.
 */
class VerifyCodeResultType extends TypeToken<ResponseResult> {
    final VerifyCodeRequest request;

    VerifyCodeResultType(VerifyCodeRequest request) {
        super();
        this.request = request;
    }
}
