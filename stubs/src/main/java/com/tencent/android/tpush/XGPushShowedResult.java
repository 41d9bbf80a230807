// Stand-in for the Tencent XG push SDK: a notification the XG service has shown (it shows none here).
package com.tencent.android.tpush;

public class XGPushShowedResult {
    XGPushShowedResult() {
    }
}
