/*
 * Checked exception the fetchers raise for no connectivity, an empty response, or any wrapped
 * failure.
 */
package fm.lvxing.model.exception;

public class NetworkException extends Exception {
    public NetworkException(){}

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(Throwable throwable){
        super(throwable);
    }
}
