/*
 * Callback for a tapped online user: customer, name, room, position.
 */
package co.m.belrirex.chat.interface_class;

public interface ActiveUserClicked {
    void currentActiveUserPosition(String customerProId, String customerName, String roomName, int position);
}
