/*
 * Upload token with its lifetime in seconds and a computed expiry time.
 */
package fm.lvxing.haowan.model;

/**
 * <pre>
 * "data": {
 * "token": "UPLOAD_TOKEN_PLACEHOLDER",
 * "expires_in": 86400
 * }
 * </pre>
 */
public class UploadToken {
    private String token;
    private long expires_in;

    private final long _ctime = System.currentTimeMillis();

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expires_in;
    }

    /**
     * 返回该Token的过期时间点
     *
     * @return 秒为单位的unix时间戳
     */
    public long getExpiresAt() {
        // _ctime is when this object was built, in milliseconds, so expiry counts from then. For
        // example, built at 1,700,000 ms with expires_in 86400 gives 1,700 + 86,400 = 88,100.
        return ((_ctime / 1000) + expires_in);
    }
}
