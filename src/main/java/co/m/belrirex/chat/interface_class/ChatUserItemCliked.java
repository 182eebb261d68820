/*
 * Callback for a tapped chat user: customer, name, room, position.
 */
package co.m.belrirex.chat.interface_class;

public interface ChatUserItemCliked {
    void chatUserItemClicked(String customerProId, String customerName, String roomName, int position);
}
