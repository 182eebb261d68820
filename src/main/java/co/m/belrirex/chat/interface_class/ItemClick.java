/*
 * Callback that carries only the list position of a tapped item.
 */
package co.m.belrirex.chat.interface_class;

public interface ItemClick {
    void itemPosition(int position);
}
