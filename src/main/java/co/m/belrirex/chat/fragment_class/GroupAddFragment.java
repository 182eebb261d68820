/*
 * Shows the merchants that can be added to one chat group, and the group's name comes from the
 * fragment arguments. Two realtime listeners feed one adapter. One keeps the keys under
 * merchantChatGroup/allGroups/<groupName> in groupMemberList. The other keeps up to 40 ChatUser
 * records from allMerchantInfo in allAuthChatMember. Both lists go to the adapter once and are
 * then refilled in place, so each listener only clears, refills and notifies. onCreateView must
 * set addMemberLv before onActivityCreated binds the adapter, and onDestroyView detaches both
 * listeners.
 */
package co.m.belrirex.chat.fragment_class;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.adapter_class.MerchantListAdapterForGroupAdd;
import co.m.belrirex.chat.model_class.ChatUser;
import co.m.belrirex.chat.others_classes.Storage;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupAddFragment extends Fragment{

    //for firebase
    FirebaseDatabase database;
    DatabaseReference firebaseAppRef, allMerchantInfoListDBref,groupListOfTheMerchant;

    //for storing data
    ArrayList<String> chatUserNameList;
    String currentUser;

    //for list view
    ListView addMemberLv;
    /**
     * Filled only by the merchant listener and read by the adapter, which holds this same list
     * object.
     */
    ArrayList<ChatUser> allAuthChatMember;
    MerchantListAdapterForGroupAdd merchantListAdapterForGroupAdd;
    String groupName;

    DatabaseReference groupMember;
    /**
     * Child keys of the group's allGroups node. GroupFragment.addRoom writes the creating
     * merchant's id at that level, so these keys are member ids.
     */
    ArrayList<String> groupMemberList;

    ValueEventListener groupMemberListener, allMerchantListener;
    Query allMerchantQuery;


    public GroupAddFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group_add, container, false);
        addMemberLv = view.findViewById(R.id.member_add_lv);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Firebase node start
        database = FirebaseDatabase.getInstance();
        // Every path here hangs under a root node named by the app_name string resource, the same
        // root GroupFragment uses.
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        allMerchantInfoListDBref = firebaseAppRef.child("allMerchantInfo");
        groupListOfTheMerchant = firebaseAppRef.child("merchantChatGroup");

        //get group name from group fragment
        Bundle bundle = getArguments();
        // Without arguments there is no group to show, so the host activity is finished and no
        // listener is attached; onDestroyView then finds null listeners and skips removal.
        if (bundle != null) {
            groupName = bundle.getString("groupName");
        }else {
            getActivity().finish();
            return;
        }

        //create group chat info
        chatUserNameList = new ArrayList<>();
        allAuthChatMember = new ArrayList<>();
        groupMemberList = new ArrayList<>();
        // The adapter receives the lists while they are still empty. The listeners below fill
        // these same objects, so the fields must not be reassigned to new lists.
        merchantListAdapterForGroupAdd = new MerchantListAdapterForGroupAdd(allAuthChatMember,getActivity(),groupName,groupMemberList);
        addMemberLv.setAdapter(merchantListAdapterForGroupAdd);
           groupMember = groupListOfTheMerchant.child("allGroups").child("" + groupName.toString());
              // Fires once with the current members and again on every change under the group; the
              // returned listener is kept so onDestroyView can remove it.
              groupMemberListener = groupMember.addValueEventListener(new ValueEventListener() {
               @Override
               public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                   // Clearing first keeps a refresh from appending duplicates of members already
                   // listed.
                   groupMemberList.clear();
                   for (DataSnapshot ds: dataSnapshot.getChildren()){
                      if (ds.exists()){
                          groupMemberList.add(ds.getKey());
                          Log.e("group", ds.getKey());

                      }
                   }
                   merchantListAdapterForGroupAdd.notifyDataSetChanged();

               }

               @Override
               public void onCancelled(@NonNull DatabaseError databaseError) {

               }
           });


        // Without an orderBy the query uses key order, so only the first 40 children of
        // allMerchantInfo by key are listed and any merchant beyond that never appears.
        allMerchantQuery = allMerchantInfoListDBref.limitToFirst(40);
        allMerchantListener = allMerchantQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                currentUser = Storage.getCurrentMerchantName();
                allAuthChatMember.clear();
                new HashMap<String, String>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    Log.e("allMerchant", ds.getKey());
                    // Each child is mapped onto ChatUser by Firebase's bean mapping, and the list
                    // keeps the order the snapshot returns.
                    ChatUser chatUser = ds.getValue(ChatUser.class);
                    allAuthChatMember.add(chatUser);
                }
                merchantListAdapterForGroupAdd.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        // The null checks cover the early return in onActivityCreated, where nothing was attached;
        // nulling the fields prevents a second removal.
        if (groupMember != null && groupMemberListener != null) {
            groupMember.removeEventListener(groupMemberListener);
            groupMemberListener = null;
        }
        if (allMerchantQuery != null && allMerchantListener != null) {
            allMerchantQuery.removeEventListener(allMerchantListener);
            allMerchantListener = null;
        }
        super.onDestroyView();
    }
}
