/*
 * Lets a fragment ask its host to change fragment, chosen by an int.
 */
package co.m.belrirex.chat.interface_class;

public interface FragmentCommunication {
    void changeFragment(int i);
}
