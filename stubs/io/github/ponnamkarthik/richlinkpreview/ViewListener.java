// Stand-in for richlinkpreview's io.github.ponnamkarthik.richlinkpreview.ViewListener: told when a
// RichLinkViewTwitter has shown its link's preview, or why it could not.
package io.github.ponnamkarthik.richlinkpreview;

public interface ViewListener {

    void onSuccess(boolean status);

    void onError(Exception e);
}
