/*
 * Declares a public class with no fields or methods.
 */
package fm.lvxing.model.volley;

public class ProgressResponse {

}
