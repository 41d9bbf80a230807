/*
 * Package-private class that declares no fields, methods or constructors.
 */
package fm.lvxing.model.executor;

class Defaults {
}
