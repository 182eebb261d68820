/*
 * Lists the current merchant's chat groups and, from a floating action menu, lets the user open a
 * group, create one or go to the public room. A listener attached in onActivityCreated keeps
 * groupNameList filled with the keys under merchantChatGroup/groupListByID/<merchantId>. Each
 * refresh of that list reloads the last message of every group into getGroupLastMsg. While the
 * fragment is started, each change under chatRoom/groupChatOfMerchants does the same. Both lists
 * are shared with ChatRoomNameAdapter, which is notified after each refill. addRoom writes a new
 * group to both the allGroups and groupListByID nodes, and the second write makes the list
 * listener refresh the screen.
 */
package co.m.belrirex.chat.fragment_class;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.activity_class.GroupChatActivity;
import co.m.belrirex.chat.activity_class.PublicChatActivity;
import co.m.belrirex.chat.adapter_class.ChatRoomNameAdapter;
import co.m.belrirex.chat.interface_class.ChatRoomItemClicked;
import co.m.belrirex.chat.interface_class.ChatUserItemCliked;
import co.m.belrirex.chat.interface_class.FragmentCommunication;
import co.m.belrirex.chat.model_class.ChatModel2;
import co.m.belrirex.chat.others_classes.Storage;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class GroupFragment extends Fragment implements ChatRoomItemClicked, ChatUserItemCliked,View.OnClickListener,
                                       FragmentCommunication{
    ListView chatRoomListV;
    ChatRoomNameAdapter chatRoomNameAdapter;
    TextView title;//textView

    //for add, close fab menu
    FloatingActionMenu fabMenu;
    FloatingActionButton fab, fabClose, fabEdit, fabAdd, fabPublic,fabGroupChat;

    //add group chat, for getting group name
    AlertDialog alertBuilder;
    EditText roomName;
    //firebase
    FirebaseDatabase database;
    DatabaseReference firebaseAppRef;
    DatabaseReference firebaseChatTable,firebaseGroupChatRoom, allMerchantInfoListDBref,groupListOfTheMerchant;

    ArrayList<String> groupNameList;
    ArrayList<String> roomNameList;


    /**
     * Read from Storage, or from shared preferences when Storage gives 0. It is the child key for
     * this merchant's group list and the member key written by addRoom.
     */
    int currentMerchantId;

    //get Date time
    String date;
    /**
     * Pieces of Date.toString output split on spaces. Positions 1, 2, 3 and 5 hold the month, day,
     * time and year.
     */
    String[] fDate;

    ChatModel2 chatModel2;
    /**
     * Once a load completes, it holds one ChatModel2 per group in the same order as groupNameList,
     * and the adapter reads it by position.
     */
    ArrayList<ChatModel2> getGroupLastMsg = new ArrayList<>();//chat user, last msg, msg time
    ValueEventListener groupListListener, groupChatRoomListener;
    /**
     * Counts the last-message loads started. Each load's callbacks compare their own number with
     * it and drop their answer once a newer load has begun.
     */
    int lastMsgLoad;
    public GroupFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        chatRoomListV = view.findViewById(R.id.chat_room_list);
        title= view.findViewById(R.id.title);

        //for close fab
        fabMenu = view.findViewById(R.id.fab_menu);
        fabAdd = view.findViewById(R.id.fab_item_add);
        fabClose = view.findViewById(R.id.fab_item_close);
        fabEdit = view.findViewById(R.id.fab_item_edit);
        fabPublic = view.findViewById(R.id.fab_public);
        fabGroupChat = view.findViewById(R.id.fab_item_group_chat);


        return view;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, v.getId(), 2, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The action is chosen by the order passed to menu.add, not by the item id.
        int itemId = item.getOrder();
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (itemId) {
            case 1:
                addRoom(roomNameList.get(info.position));
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Firebase node start
        database = FirebaseDatabase.getInstance();
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        firebaseChatTable = firebaseAppRef.child("chatRoom");
        firebaseGroupChatRoom = firebaseChatTable.child("groupChatOfMerchants");

        // A value of 0 from Storage is treated as unset. The id saved under merchantId in the
        // private merchantIdPref preferences is read instead, and it also defaults to 0.
        if(Storage.getCurrentMerchantId()==0){
            //android preference settings
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
            currentMerchantId = sharedPreferences.getInt("merchantId", 0);
        }else {
            currentMerchantId = Storage.getCurrentMerchantId();
        }

        groupListOfTheMerchant = firebaseAppRef.child("merchantChatGroup");

        fabAdd.setOnClickListener(this);
        fabGroupChat.setOnClickListener(this);
        fabEdit.setOnClickListener(this);
        fabPublic.setOnClickListener(this);
        fabClose.setOnClickListener(this);

        //for chat rooms, group name - chat user(local), chat user(local) last msg, Date
        groupNameList = new ArrayList<>();
        // The adapter gets groupNameList and getGroupLastMsg here. Both are later refilled in
        // place, so the adapter always sees their current contents.
        chatRoomNameAdapter = new ChatRoomNameAdapter(groupNameList, getActivity(),getGroupLastMsg);
        chatRoomListV.setAdapter(chatRoomNameAdapter);
        // The child keys under groupListByID/<merchantId> are this merchant's group names. The
        // listener stays attached while the view exists, so the list and last messages refresh
        // whenever a group is added or removed.
        groupListListener = groupListOfTheMerchant.child("groupListByID").child(""+currentMerchantId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                groupNameList.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    groupNameList.add(ds.getKey().toString());
                }
                // With no groups, no last-message query is sent.
                if(groupNameList.size()>0){
                    getLastHistoryMsgOfThisRoom(groupNameList);
                }
                chatRoomNameAdapter.notifyDataSetChanged();

                // The click listener is set again on every refresh. It reads groupNameList at
                // click time, so positions match the list as last shown.
                chatRoomListV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // A group is opened only once Storage holds the merchant's image url, and
                        // until then a toast asks the user to wait. The chosen name goes to
                        // GroupChatActivity as the groupName extra.
                        if (Storage.getCurrentMerchantImageUrl() != null) {
                            Intent intent = new Intent(getContext(), GroupChatActivity.class);
                            intent.putExtra("groupName", groupNameList.get(position));
                            startActivity(intent);
                        }else {
                            Toast.makeText(getActivity(), "Waiting for API response", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All five fab buttons share this handler and are told apart by view id.
        if (id == R.id.fab_item_add) {
            addRoom(null);
            fabMenu.close(true);
        } else if (id == R.id.fab_item_edit) {
            // nothing to do for edit
        } else if (id == R.id.fab_public) {
            Intent intent = new Intent(getActivity(), PublicChatActivity.class);
            intent.putExtra("roomName","Public");
            startActivity(intent);
            fabMenu.close(true);
        } else if (id == R.id.fab_item_close) {
            // The close button finishes the whole host activity, not just the menu.
            getActivity().finish();
        } else if (id == R.id.fab_item_group_chat) {
            // Routes through the ChatUserItemCliked callback with the public room values and type
            // -10.
            chatUserItemClicked("All","000000","Public chat room",-10);
        }

    }


    @Override
    public void roomItemClicked(String roomName,int position) {
    }


    @Override
    public void chatUserItemClicked(String chatUser, String currentUserId, String fixLocalChaUserName, int type) {
    }

    //create group chat
    public void addRoom(String initialRoomName) {
        // addRoom(null) from the add button opens an empty dialog, while a non-null name pre-fills
        // the field.
        fabMenu.close(true);
        alertBuilder = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.chat_dialoqe_lay, null);
        alertBuilder.setView(view);
        Button ok = view.findViewById(R.id.ok);
        Button cancel = view.findViewById(R.id.cancel);
        EditText getRoomName = view.findViewById(R.id.get_user_name);
        TextView showDialoqeTitle = view.findViewById(R.id.dialoge_tv);
        showDialoqeTitle.setText("CREATE CHAT GROUP");
        getRoomName.setText(initialRoomName);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name is accepted only if it is not blank and contains none of . # $ [ ] / or
                // control characters, which Firebase Realtime Database forbids in keys. Otherwise
                // the click does nothing and the dialog stays open.
                if (!getRoomName.getText().toString().trim().isEmpty() && !getRoomName.getText().toString().matches("(?s).*[.#$\\[\\]/\\x00-\\x1F\\x7F].*")) {
                    //for get date time
                    date = "" + Calendar.getInstance().getTime();
                    fDate = date.split(" ");
                    // Rearranges the Date.toString fields 3, 2, 1 and 5 into HH:mm:ss -
                    // dd/MMM/yyyy.
                    date = fDate[3] + " - " + fDate[2] + "/" + fDate[1] + "/" + fDate[5];
                    // The group is written twice, both times keyed by the trimmed name and storing
                    // MessageFragment.currentMerchantName. The first write goes to
                    // allGroups/<name>/<merchantId>/addedBy, which GroupAddFragment reads as the
                    // member list. The second goes to groupListByID/<merchantId>/<name>, which the
                    // list listener reads.
                    groupListOfTheMerchant.child("allGroups").child(getRoomName.getText().toString().trim()).child(""+currentMerchantId).child("addedBy").setValue(new String(MessageFragment.currentMerchantName));
                    groupListOfTheMerchant.child("groupListByID").child(""+currentMerchantId).child(getRoomName.getText().toString().trim()).setValue(new String(MessageFragment.currentMerchantName));
                    getRoomName.setText(null);
                    alertBuilder.dismiss();
                    Toast.makeText(getActivity(), "Success!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertBuilder.dismiss();
            }
        });

        alertBuilder.show();
    }

    @Override
    public void changeFragment(int i) {

    }
    /**
     * Rebuilds getGroupLastMsg with one entry per room. Each room's query answers on its own
     * callback, so each answer is stored at its room's position and the list is filled once all
     * rooms have answered.
     */
    private void getLastHistoryMsgOfThisRoom(final ArrayList<String> roomName) {
        chatModel2 = new ChatModel2();
        getGroupLastMsg.clear();
        // Starting a load bumps the counter, so earlier loads still in flight see a mismatch and
        // return without touching the results.
        final int load = ++lastMsgLoad;
        // One slot per room, so answers that arrive out of order still land at their room's index.
        // answered is a one-element array so the anonymous listeners can increment it.
        final ChatModel2[] lastMsgs = new ChatModel2[roomName.size()];
        final int[] answered = {0};
        for (int i=0; i<roomName.size(); i++){
            final int index = i;
            // limitToLast(1) returns only the newest child of the room, so the loop below runs at
            // most once per answer.
            firebaseGroupChatRoom.child(roomName.get(i)).limitToLast(1).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (load != lastMsgLoad) {
                        return;
                    }
                    if (dataSnapshot.exists()) {

                        for (DataSnapshot dstp : dataSnapshot.getChildren()) {
                            chatModel2 = dstp.getValue(ChatModel2.class);
                            lastMsgs[index] = chatModel2;
                            answered[0]++;

                            Log.e("testingMsg11", ""+chatModel2.getMessage());
                        }
                    }else{
                        // A room with no messages gets a placeholder "Say hello" entry stamped
                        // with the current time, so it still counts toward completion.
                        date = "" + Calendar.getInstance().getTime();
                        Log.e("date", date);
                        fDate = date.split(" ");
                        date = fDate[3] + " - " + fDate[2] + "/" + fDate[1] + "/" + fDate[5];
                        lastMsgs[index] = new ChatModel2("12","AD","","Say hello",date,"","","","");
                        answered[0]++;
                    }
                    // The shared list is replaced only when every room has answered. For three
                    // rooms, answered must reach 3, and then the array is copied in room order and
                    // the adapter notified.
                    if (answered[0]==lastMsgs.length){
                        getGroupLastMsg.clear();
                        getGroupLastMsg.addAll(Arrays.asList(lastMsgs));
                        Log.e("testingMsg22", "all data loaded now reset adapter");
                        chatRoomNameAdapter.notifyDataSetChanged();
                    }

                }
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // reload the last messages whenever the group chat data changes
        groupChatRoomListener = firebaseGroupChatRoom.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Until the group list listener has delivered names, groupNameList is empty and
                // nothing is reloaded.
                if(groupNameList.size()>0){
                    getLastHistoryMsgOfThisRoom(groupNameList);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        if (groupChatRoomListener != null) {
            firebaseGroupChatRoom.removeEventListener(groupChatRoomListener);
            groupChatRoomListener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (groupListListener != null) {
            // Removal must use the same merchant path the listener was added on, so
            // currentMerchantId must be unchanged since onActivityCreated.
            groupListOfTheMerchant.child("groupListByID").child(""+currentMerchantId).removeEventListener(groupListListener);
            groupListListener = null;
        }
    }
}
