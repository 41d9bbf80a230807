/*
 * Empty package-private class with no fields or methods.
 */
package fm.lvxing.haowan.ui.adapter;

class PlaceholderStub {
}
