/*
 * Callback for a tapped chat room, giving its name and position.
 */
package co.m.belrirex.chat.interface_class;

public interface ChatRoomItemClicked {
    void roomItemClicked(String roomName, int position);
}
