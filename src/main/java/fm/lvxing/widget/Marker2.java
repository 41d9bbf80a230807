/*
 * Empty public interface with no methods, so implementing it adds no behavior.
 */
package fm.lvxing.widget;

public interface Marker2 {
}
