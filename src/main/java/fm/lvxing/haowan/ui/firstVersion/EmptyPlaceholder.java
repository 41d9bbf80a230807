/*
 * Declares an empty package-private class with no fields or methods.
 */
package fm.lvxing.haowan.ui.firstVersion;

class EmptyPlaceholder {
}
