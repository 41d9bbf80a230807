/*
 * Checked exception that carries only a message and holds no other state.
 */
package fm.lvxing.model.exception;

public class ValidationException extends Exception {
    public ValidationException(String detailMessage){
        super(detailMessage);
    }
}
