// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox;

/**
 * The write the generated cursors run in. Here each put or remove is applied at once under the
 * store's lock, so a transaction only names the store it belongs to.
 */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
