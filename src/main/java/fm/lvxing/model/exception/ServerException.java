/*
 * Checked exception carrying the server's message; errorCode stays 0 unless the two-argument
 * constructor sets it.
 */
package fm.lvxing.model.exception;

public class ServerException extends Exception {
    private int errorCode;
    public ServerException(){}
    public ServerException(String detailMessage) {
        super(detailMessage);
    }

    public ServerException(String detailMessage, int error){
        super(detailMessage);
        errorCode = error;
    }
}
