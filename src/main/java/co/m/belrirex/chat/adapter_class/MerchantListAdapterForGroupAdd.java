/*
 * Lists chat users with Add and Remove buttons that manage membership of one named group in
 * Firebase Realtime Database, under a root node named by the app_name string. Add writes the
 * current merchant's name under merchantChatGroup/allGroups/<group>/<userId>/addedBy and under
 * merchantChatGroup/groupListByID/<userId>/<group>; Remove deletes those two nodes. Each row's
 * buttons start clickable or not depending on whether the user's id appears in groupMember. Before
 * either click handler changes clickable state, it points the adapter-wide add and remove fields
 * back at the tapped row's buttons.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.fragment_class.MessageFragment;
import co.m.belrirex.chat.model_class.ChatUser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MerchantListAdapterForGroupAdd extends BaseAdapter {
    Context context;
    ArrayList<ChatUser>allAuthChatMember;
    LayoutInflater layoutInflater;
    DatabaseReference firebaseChatUserTable,firebaseChatTable;
    /**
     * These view fields are overwritten on every getView call, so they hold the last row built
     * unless a click handler resets them.
     */
    TextView name;
    Button add,remove;
    CircleImageView iv;
    DatabaseReference firebaseAppRef;
    FirebaseDatabase database;
    String  groupName;
    ArrayList<String>groupMember;
    RequestOptions options;
    DatabaseReference groupListOfTheMerchant;
    public MerchantListAdapterForGroupAdd(ArrayList<ChatUser> allAuthChatMember, Context context, String groupName, ArrayList<String> groupMember) {


        this.allAuthChatMember=allAuthChatMember;
        layoutInflater=LayoutInflater.from(context);
        this.context = context;
        database=FirebaseDatabase.getInstance();
        firebaseAppRef= database.getReference(context.getResources().getString(R.string.app_name));
        firebaseChatTable= firebaseAppRef.child("chatRoom");
        this.groupName = groupName;
        firebaseChatUserTable=firebaseAppRef.child("userList");
        this.groupMember = groupMember;
        groupListOfTheMerchant = firebaseAppRef.child("merchantChatGroup");
        options =  new RequestOptions()
                .placeholder(R.drawable.user_loading)
                .error(R.drawable.ic_merchant)
                .fitCenter()
                .centerCrop();

    }

    @Override
    public int getCount() {
        return allAuthChatMember.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated each time, so the clickable state and alpha come only from the
        // code below.
        view = layoutInflater.inflate(R.layout.item_merchant_list_for_group_add,viewGroup,false);
        iv = (CircleImageView)view.findViewById(R.id.chat_auth_user_list_iv);

        name = (TextView)view.findViewById(R.id.chat_auth_user_list_name);
        add = (Button)view.findViewById(R.id.group_chat_add_user);
        remove = (Button)view.findViewById(R.id.group_chat_remove_user);
        // Final copies of this row's buttons that the click handlers capture, because the fields
        // above will point at other rows by the time a tap arrives.
        final Button rowAdd = add, rowRemove = remove;


        Glide.with(context)
                .load(""+allAuthChatMember.get(i).getImageUrl())
                .apply(options)
                .into(iv);
        name.setText(""+allAuthChatMember.get(i).getUserName());

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Two writes keep both directions in step: the group lists its members and the
                    // member lists its groups.
                    groupListOfTheMerchant.child("allGroups").child(groupName).child(""+allAuthChatMember.get(i).getUserAuthId()).child("addedBy").setValue(new String(MessageFragment.currentMerchantName));

                    groupListOfTheMerchant.child("groupListByID").child(""+allAuthChatMember.get(i).getUserAuthId()).child(groupName).setValue(new String(MessageFragment.currentMerchantName));
                    // addCliked and removedCliked act on the fields, so the fields are pointed
                    // back at this row first.
                    add = rowAdd;
                    remove = rowRemove;
                    addCliked();
                    remove.setAlpha(1);
                    shortToast("Added "+allAuthChatMember.get(i).getUserName()+" to "+ groupName);
                }catch (Exception e){

                }
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same two nodes written by Add are deleted, with no try block around them.
                groupListOfTheMerchant.child("allGroups").child(groupName).child(""+allAuthChatMember.get(i).getUserAuthId()).removeValue();
                groupListOfTheMerchant.child("groupListByID").child(""+allAuthChatMember.get(i).getUserAuthId()).child(groupName).removeValue();
                add = rowAdd;
                remove = rowRemove;
                removedCliked();
                add.setAlpha(1);
                shortToast("Removed "+allAuthChatMember.get(i).getUserName()+" from "+groupName);
            }
        });

        // With an empty groupMember list, both buttons keep their layout defaults and full
        // opacity. Example: a member's row gets Add unclickable and dimmed to 0.15 with Remove
        // clickable; a non-member's row gets the opposite.
        if (groupMember.size() > 0){

            if (isTheUserExistInTheGroup(allAuthChatMember.get(i).getUserAuthId())){
                addCliked();
                add.setAlpha(0.15f);
            }
            else{
                removedCliked();
                remove.setAlpha(0.15f);
            }

        }

        return view;
    }

    private void shortToast(String s){
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    private boolean isTheUserExistInTheGroup(String userAuthId) {

        // Ids are compared after trimming both sides, so surrounding spaces don't block a match;
        // userAuthId must not be null.
        for (int i=0; i < groupMember.size(); i++)
        {
            Log.e("check","func called");
            if (userAuthId.toString().trim().equals(groupMember.get(i).toString().trim()))
            {
                Log.e("check","in loop");
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the add and remove fields, so the caller must have pointed them at the intended row's
     * buttons first.
     */
    private void removedCliked() {
        this.remove.setClickable(false);
        this.add.setClickable(true);
    }

    private void addCliked() {
        this.remove.setClickable(true);
        this.add.setClickable(false);
    }
}
