/*
 * Empty package-private class with no fields or methods.
 */
package fm.lvxing.widget;

class PlaceholderStub {
}
