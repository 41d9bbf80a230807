/*
 * Empty root interface that MessageCallback and several other callbacks extend.
 */
package fm.lvxing.haowan.listener;

public interface BaseCallback {
}
