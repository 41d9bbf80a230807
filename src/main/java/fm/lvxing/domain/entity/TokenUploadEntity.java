/*
 * Holds a token with its lifetime in seconds, plus the local creation time used to compute when it
 * expires.
 */
package fm.lvxing.domain.entity;

/**
 * Token信息
 */
public class TokenUploadEntity {
    private String token;
    private long expires_in;
    /**
     * Set when this object is constructed, so the expiry counts from local creation.
     */
    private final long _ctime = System.currentTimeMillis();

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expires_in;
    }

    /**
     * 计算token过期时间戳点（秒为单位）
     */
    public long getExpiresAt() {
        // Example: created at 1,000,000 ms with expires_in 3600, this gives 1000 + 3600 = 4600.
        return _ctime / 1000 + expires_in;
    }
}
