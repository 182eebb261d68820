package co.m.belrirex.chat.adapter_class;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.m.belrirex.chat.fragment_class.MessageFragmentUltimate;
import co.m.belrirex.chat.fragment_class.UnseenMassageFragment;

/**
 * The two pages of the chat home, in the order of its tabs: the conversation history, then the
 * unseen conversations. The one-argument constructor keeps setUserVisibleHint calls, which the
 * unseen page loads on.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MessageFragmentUltimate();
        }
        return UnseenMassageFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
