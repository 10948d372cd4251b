/*
 * An empty class with no fields or methods.
 */
package quavemex.adapter.wanzhuan;

public class AttractionDetailListViewAdapter {
}
