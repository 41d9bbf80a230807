// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk package). No WeChat app is present: a
// request is answered at once by starting the app's <package>.wxapi.WXEntryActivity with the answer
// in its Intent, which handleIntent reads back. A sign-in gives the code from the setting
// stubs.wx.code; the setting stubs.wx.errcode (default 0 = OK, -2 cancel, -4 denied) sets the result.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    static final String EXTRA_TYPE = "_wxapi_command_type";
    static final String EXTRA_ERRCODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";

    private WXAPIFactory() {
    }

    /**
     * The appId and checkSignature arguments are ignored here, whereas the SDK keeps the appId and
     * can check WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        /**
         * This always succeeds and ignores appId, whereas the SDK's registration returns false
         * when WeChat is not installed.
         */
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        /**
         * This is fixed to true, whereas the SDK checks whether WeChat is actually installed on
         * the device.
         */
        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        /**
         * This is a fixed value, whereas the SDK reads the level supported by the installed WeChat
         * and gives 0 when WeChat is absent.
         */
        @Override
        public int getWXAppSupportAPI() {
            return 0x21020001;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERRCODE, Integer.parseInt(System.getProperty("stubs.wx.errcode", "0")));
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_CODE, System.getProperty("stubs.wx.code", "WXCODE0001"));
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            final int type = intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
            handler.onResp(resp);
            return true;
        }
    }
}
