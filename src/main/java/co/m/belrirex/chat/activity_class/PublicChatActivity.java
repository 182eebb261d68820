/*
 * Public chat room screen titled "Public". It reads the "roomName" extra, mirrors it into its own
 * intent as "groupName" and shows a PublicChatFragment in root_layout. The fragment receives a
 * constant partnerUserId and the room name. The ItemClick callback only shows a toast, and both Up
 * and Back close the activity.
 */
package co.m.belrirex.chat.activity_class;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.fragment_class.PublicChatFragment;
import co.m.belrirex.chat.interface_class.ItemClick;

public class PublicChatActivity extends AppCompatActivity implements ItemClick {
    Toolbar mainToolBar;
    ActionBar actionBar;
    LinearLayout rootLayout;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    private static final String publicChatFragment= "publicChatFragment";
    String roomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_chat);
        setTheme(R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
        rootLayout = (LinearLayout)findViewById(R.id.root_layout);
        mainToolBar = (Toolbar)findViewById(R.id.main_toolbar);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        setSupportActionBar(mainToolBar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setActionBarTitle("Public");

        // The intent must carry extras, or getExtras() returns null and this throws.
        roomName = getIntent().getExtras().getString("roomName");
        // PublicChatFragment reads the room from this activity's "groupName" extra.
        getIntent().putExtra("groupName", roomName);

        Bundle bundle = new Bundle();
        // The partner id here is a constant, not a value read from the intent.
        bundle.putString("partnerUserId","00000");
        bundle.putString("roomName",roomName);

        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new PublicChatFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.root_layout,fragment,publicChatFragment);
        fragmentTransaction.commit();
        fragmentTransaction.addToBackStack(publicChatFragment);
    }

    public void setActionBarTitle(String title){
        actionBar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Up finishes the activity, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // super pops the fragment's back stack entry, and finish then closes the activity, so a
        // single Back press exits.
        super.onBackPressed();
        finish();
    }

    @Override
    public void itemPosition(int position) {
        Toast.makeText(this,"clicked",Toast.LENGTH_SHORT).show();

    }
}
