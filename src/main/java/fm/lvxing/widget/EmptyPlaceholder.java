/*
 * Declares an empty package-private class with no fields or behaviour.
 */
package fm.lvxing.widget;

class EmptyPlaceholder {
}
