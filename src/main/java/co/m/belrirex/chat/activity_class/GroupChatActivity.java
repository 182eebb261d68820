/*
 * Hosts a group chat screen. onCreate reads the "groupName" extra, builds Firebase references
 * under the app-name root down to chatRoom/groupChatOfMerchants, titles the toolbar with the group
 * name and immediately shows a PublicChatFragment in group_chat_root_lay. groupChatfragment and
 * groupAddfragment each swap their fragment into that same container, passing every argument,
 * including the int position, as a string. Only the add-group swap is recorded on the back stack,
 * under its tag. onBackPressed clears isGroupAddFragOpen after the default back handling runs.
 */
package co.m.belrirex.chat.activity_class;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.fragment_class.GroupAddFragment;
import co.m.belrirex.chat.fragment_class.PublicChatFragment;
import co.m.belrirex.chat.model_class.ChatUser;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class GroupChatActivity extends AppCompatActivity{
    FirebaseDatabase database;
    DatabaseReference firebaseAppRef;
    DatabaseReference firebaseChatTable;
    ActionBar actionBar;
    Toolbar mainToolBar;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    View addMerchantToGroup;
    ArrayList<ChatUser> allAuthChatMember;
    DatabaseReference groupListOfTheMerchant;
    private static final String publicChatFragment= "publicChatFragment";
    private static final String groupAddFragment = "groupAddFragment";
    private static final String groupChatFragment = "groupChatFragment";
    String groupName;
    boolean isGroupAddFragOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        mainToolBar = (Toolbar)findViewById(R.id.main_toolbar);
        setSupportActionBar(mainToolBar);


        // The intent must carry extras, or getExtras() returns null and this throws. The group
        // name is used both as the action bar title and as the room passed to the fragment.
        groupName = getIntent().getExtras().getString("groupName");

        database = FirebaseDatabase.getInstance();
        // Every reference hangs under a root node named by the app_name string resource, so the
        // final path is <app_name>/chatRoom/groupChatOfMerchants.
        firebaseAppRef  = database.getReference(getResources().getString(R.string.app_name));
        firebaseChatTable = firebaseAppRef.child("chatRoom");
        groupListOfTheMerchant = firebaseChatTable.child("groupChatOfMerchants");

        allAuthChatMember = new ArrayList<>();

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(groupName);
        fragmentManager = getSupportFragmentManager();
        // The chat opens straight away with user name "Member", an empty partner id and position
        // 222222, which arrives in the fragment as the string "222222".
        groupChatfragment("Member","",groupName,222222);

    }

    public void setActionBarTitle(String title){
        actionBar.setTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void shortToast(String mgs){
        Toast.makeText(GroupChatActivity.this,mgs,Toast.LENGTH_SHORT).show();
    }

    /**
     * replace removes whatever fragment is currently in group_chat_root_lay. Because this
     * transaction is not added to the back stack, Back does not return to the fragment it
     * replaced. The fragment must read "position" with getString, since the int is stored as text.
     */
    public void groupChatfragment(String currentUseName,String partnerUserId,String roomName,int position){
        Bundle bundle = new Bundle();
        bundle.putString("partnerUserId",partnerUserId);
        bundle.putString("userName",currentUseName);
        bundle.putString("groupName",roomName);
        bundle.putString("position",String.valueOf(position));
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new PublicChatFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_chat_root_lay,fragment,publicChatFragment);
        fragmentTransaction.commit();
    }

    /**
     * Uses the same container as the chat fragment, so showing this hides the chat view. Its tag
     * also names the back stack entry, so Back can pop it and restore the previous fragment.
     */
    public void groupAddfragment(String groupName,int position){

        Bundle bundle = new Bundle();
        bundle.putString("groupName",groupName);
        bundle.putString("position",String.valueOf(position));

        Fragment fragment = new GroupAddFragment();
        fragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.group_chat_root_lay,fragment,groupAddFragment);
        fragmentTransaction.commit();
        fragmentTransaction.addToBackStack(groupAddFragment);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the flag is cleared once the back stack has been popped or the
        // activity has begun finishing.
        isGroupAddFragOpen = false;
    }
}
