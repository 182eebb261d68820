/*
 * Shows a merchant's chat screen: a list of recent customer conversations and a horizontal strip
 * of active customers, both read from Firebase Realtime Database under a root named after the app.
 * The merchant identity comes from the "merchantIdPref" shared preferences or, when those give an
 * id of "-1", from a Retrofit profile request, and it is written back to the database and to the
 * Storage holder. History is kept in one list that is filled by a live 20-entry listener and by
 * one-shot reads of growing size, and it is shown newest first; tapping an entry opens
 * OTOChatActivity. Listeners are attached in onActivityCreated and onStart and removed in
 * onDestroyView and onStop, and onStart also saves the device's messaging token for the merchant.
 */
package co.m.belrirex.chat.fragment_class;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.activity_class.HomeActivityChat;
import co.m.belrirex.chat.activity_class.OTOChatActivity;
import co.m.belrirex.chat.adapter_class.ActiveUserRVAdapter;
import co.m.belrirex.chat.adapter_class.CustomerHistoryMsgAdapter;
import co.m.belrirex.chat.interface_class.ChatUserItemCliked;
import co.m.belrirex.chat.model_class.ActiveUser;
import co.m.belrirex.chat.model_class.ChatUser;
import co.m.belrirex.chat.model_class.CustomerChatHistoryModel;
import co.m.belrirex.chat.others_classes.Storage;

import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProfileInformationPayloadModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps its queries and listeners in fields so that the lifecycle callbacks can detach the
 * listeners they attached, and keeps the merchant identity in public static fields that can be
 * read without an instance.
 */
public class MessageFragment extends Fragment implements ChatUserItemCliked {

    ListView customerListLV;
    ArrayList<String>chatUserNameList;
    ArrayList<ChatUser>allCustomerListOfThisUser;
    /**
     * Backs the active-customer strip; it is recreated in every onStart, so the adapter built
     * there always holds the current list.
     */
    ArrayList<ActiveUser>activeCutomerArrayList;

    FirebaseDatabase database;
    DatabaseReference firebaseAppRef, fireBaseInstantId;
    DatabaseReference groupListOfTheMerchant,myCustomerHistoryListWithLastChat;
    DatabaseReference allMerchantInfoListDBref,activeMerchantListDBref,activeCustomersListDBRef;
    CustomerHistoryMsgAdapter customerHistoryMsgAdapter;
    TextView chatRoomSelected,moreConversation;
    LinearLayout activeCustomerLayout;
    /**
     * Shared by the live history listener and loadMoreHistoryMsg; each one clears and refills it,
     * then reverses it so the newest key comes first, and the list view's adapter reads it
     * directly.
     */
    ArrayList<CustomerChatHistoryModel>myCustomerChatHistory;;
    /**
     * Passed to the active-customer adapter and sent as the "roomName" extra in every chat intent.
     */
    public static String roomName="merchantOTOmsg";
    /**
     * String form of currentMerchantId, set once in onActivityCreated after the id has been
     * resolved.
     */
    public static String merchantId;
    SharedPreferences merchantIdPref;
    /**
     * Set either from shared preferences or from the profile response; the history click handler
     * in onActivityCreated opens a chat only when this is non-null.
     */
    public static String currentMerchantName;
    public static String currentMerchantEmail;
    //Variable For active customer
    RecyclerView activeCustomerRv;
    RecyclerView rvChatCustomerList;
    ActiveUserRVAdapter activeCustomerRVAdapter;
    LinearLayoutManager linearLayoutManager;
    //interfaceing works
    private MerchantProfileInterface mMerchantProfileInterface;
    MerchantProfileInformationPayloadModel currentMerchantInfo;
    int currentMerchantId;
    /**
     * Number of entries in the history list after the latest refill; a tap at or past this
     * position counts as a request to load more.
     */
    int historyChatDataSize;
    /**
     * Largest child count read so far; loadMoreHistoryMsg replaces the list only when a read
     * returns more children than this.
     */
    int totalDataLoded=0;
    /**
     * Size of the current one-shot read; it grows by 20 per load-more tap, stops once it reaches
     * 100, and the live listener resets it to 20 on every change.
     */
    int loadLimit=20;
    int counter=0;
    /**
     * Kept so that onDestroyView and onStop can remove the listeners added to these queries.
     */
    Query historyQuery, activeCustomersQuery;
    ValueEventListener historyListener, activeCustomersListener;
    //Variable End for active customer

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Shows the customer history; its adapter is attached in onActivityCreated, which runs
        // after this view exists.
        customerListLV = view.findViewById(R.id.chat_user_list);
        chatRoomSelected = view.findViewById(R.id.chat_room_selected);
        activeCustomerRv = view.findViewById(R.id.active_user_rv);
        moreConversation=view.findViewById(R.id.more_conversation);

        // Shown or hidden by the active-customer listener, depending on whether any entries exist.
        activeCustomerLayout=view.findViewById(R.id.active_user_lay);
        rvChatCustomerList=view.findViewById(R.id.rv_chat_user_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        database = FirebaseDatabase.getInstance();
        // Every database path used here lies below a root node named by the app_name string
        // resource.
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        myCustomerHistoryListWithLastChat=firebaseAppRef.child("myCustomerHistoryListWithLastChat");

        // Private preferences holding the stored merchant id, name, email and image URL that
        // getMerchantInfo reads.
        merchantIdPref=getActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
        chatUserNameList=new ArrayList<>();
        allCustomerListOfThisUser=new ArrayList<>();
        myCustomerChatHistory=new ArrayList<>();
        activeCustomersListDBRef=firebaseAppRef.child("activeCustomerListIndividually");
        activeMerchantListDBref=firebaseAppRef.child("activeMerchantList");
        allMerchantInfoListDBref=firebaseAppRef.child("allMerchantInfo");
        groupListOfTheMerchant=firebaseAppRef.child("groupMemberOf");
        // Without a stored "merchantId" key this is the no-argument ChatUser; otherwise its auth
        // id is the stored int in string form.
        ChatUser merchantInfo=getMerchantInfo();
        Log.e("merchantInfo",merchantInfo.getImageUrl()+"\n"+merchantInfo.getUserName()+"\n"+merchantInfo.getUserAuthId()+"\n"+merchantInfo.getUserEmail());
        // When the id reads as "-1", the name, email and image come from an asynchronous profile
        // request instead of from preferences; its callback reads the currentMerchantId field that
        // is set further down, after this branch.
        if(merchantInfo.getUserAuthId().equals("-1")){
            mMerchantProfileInterface = RetrofitClient.getInstance(getActivity()).create(MerchantProfileInterface.class);
            //get information of current merchant
            firstLoadProfileInformation(Storage.getCurrentMerchantId());

        }else {
            // Appending "" turns a null name into the text "null" rather than leaving the field
            // null.
            currentMerchantName=merchantInfo.getUserName()+"";
            currentMerchantEmail=merchantInfo.getUserEmail();
            Storage.setCurrentMerchantName(merchantInfo.getUserName());
            Storage.setCurrentMerchantImageUrl(merchantInfo.getImageUrl());

            // Defaults to 0 when the key is missing; this reads the same stored int that the auth
            // id compared above holds as a string.
            currentMerchantId=merchantIdPref.getInt("merchantId",0);
            Storage.setCurrentMerchantId(currentMerchantId);
            Log.e("merchantInfo111",merchantInfo.getImageUrl());
            // Publishes this merchant's record under allMerchantInfo, keyed by the auth id; the
            // password comes from getMerchantInfo, which sets it to an empty string whenever the
            // key exists.
            ChatUser chatUser=new ChatUser(currentMerchantName,currentMerchantEmail,merchantInfo.getUserPassword(),merchantInfo.getUserAuthId()+"",merchantInfo.getImageUrl());
            allMerchantInfoListDBref.child(""+merchantInfo.getUserAuthId()).setValue(chatUser);
            // The host activity must be a HomeActivityChat or this cast throws; the null check
            // covers a fragment that is no longer attached.
            HomeActivityChat mActivity = (HomeActivityChat) getActivity();
            if(mActivity != null) {
                mActivity.setActionBarTitle(""+currentMerchantName);
            }
        }

        // Zero means Storage holds no id yet, so the preference value (also 0 when missing) is
        // copied into it; otherwise the Storage value wins, even over a different stored
        // preference.
        if(Storage.getCurrentMerchantId()==0){
            currentMerchantId=merchantIdPref.getInt("merchantId",0);
            Storage.setCurrentMerchantId(merchantIdPref.getInt("merchantId",0));
        }else {
            currentMerchantId=Storage.getCurrentMerchantId();

        }

        merchantId=currentMerchantId+"";

        // The adapter and the first one-shot read are set up before the live listener, so both of
        // them write into the list the view already shows.
        customerHistoryMsgAdapter=new CustomerHistoryMsgAdapter(myCustomerChatHistory,getActivity());
        customerListLV.setAdapter(customerHistoryMsgAdapter);
        loadMoreHistoryMsg(loadLimit);

        // Live view of the 20 newest history entries under this merchant's id; it fires on every
        // change and overwrites whatever a larger one-shot read put in the list.
        historyQuery=myCustomerHistoryListWithLastChat.child(""+currentMerchantId).limitToLast(20).orderByKey();
        historyListener=historyQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    // Snapshot children arrive in key order, so the list runs oldest first until
                    // the reverse below.
                    myCustomerChatHistory.clear();

                    for ( DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                        CustomerChatHistoryModel customerChatHistoryModel= noteDataSnapshot.getValue(CustomerChatHistoryModel.class);
                        myCustomerChatHistory.add(customerChatHistoryModel);
                    }
                    try {

                        // Drops the second-to-last entry when the last two share a customer id;
                        // for keys k1, k2, k3 with customers A, B, B the list keeps k1 and k3.
                        // Both entries need a non-null customer id, because getCustomerId is
                        // called on each.
                        if (myCustomerChatHistory.size() >= 2 && myCustomerChatHistory.get(myCustomerChatHistory.size() - 1).getCustomerId().toString().equals(myCustomerChatHistory.get(myCustomerChatHistory.size() - 2).getCustomerId().toString())) {
                            myCustomerChatHistory.remove(myCustomerChatHistory.size() - 2);
                            Log.e("dfhgfdhfdh","yes re");
                        }

                        // After a removal, totalDataLoded still takes the snapshot's full child
                        // count, so it can be one more than historyChatDataSize.
                        if(myCustomerChatHistory.size()>0){
                            historyChatDataSize=myCustomerChatHistory.size();
                            // Reversing puts the newest key first, the same order that
                            // loadMoreHistoryMsg produces.
                            Collections.reverse(myCustomerChatHistory);
                            customerHistoryMsgAdapter.notifyDataSetChanged();
                            loadLimit=20;
                            totalDataLoded=(int) dataSnapshot.getChildrenCount();
                        }else{
                            // Reached only when the node exists but has no children, for example
                            // when a plain value is stored at that path; a non-empty snapshot
                            // always leaves at least one entry after the single removal above.
                            Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8 \u09b9\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09bf \u09ae\u09c7\u09b8\u09c7\u099c \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u0987\u09a8\u09bf \u0964", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Set again on every change so that the handler sees the current list; a later
                    // loadMoreHistoryMsg result replaces it with its own handler.
                    customerListLV.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position,
                                                long id) {
                            // A tap at or past the last loaded entry counts as load-more, but only
                            // once a full page of at least 20 entries is present; loadLimit then
                            // goes 40, 60, 80, 100 and stops growing.
                            if(historyChatDataSize<=position&&historyChatDataSize>=20){
                                if(loadLimit<100){
                                    loadLimit=loadLimit+20;
                                    loadMoreHistoryMsg(loadLimit);
                                }
                            }else{
                                // The name stays null until either the preferences or the profile
                                // response supplies it, so taps before then do nothing.
                                if(currentMerchantName!=null){
                                    Intent chatIntent = new Intent(getActivity(), OTOChatActivity.class);
                                    // The extras carry the tapped customer and the merchant
                                    // identity; merchant values are appended to "", so a null
                                    // becomes the text "null".
                                    chatIntent.putExtra("customerProId", myCustomerChatHistory.get(position).getCustomerId());
                                    chatIntent.putExtra("customerName", myCustomerChatHistory.get(position).getCustomerName());
                                    chatIntent.putExtra("roomName", roomName);
                                    chatIntent.putExtra("currentMerchantId", "" + currentMerchantId);
                                    chatIntent.putExtra("currentMerchantName", "" + currentMerchantName);
                                    chatIntent.putExtra("currentMerchantEmail", "" + currentMerchantEmail);
                                    chatIntent.putExtra("position",String.valueOf(position));
                                    // Entries without a key get a fixed string as the historyKey
                                    // extra instead of null.
                                    if (myCustomerChatHistory.get(position).getKey() == null) {
                                        chatIntent.putExtra("historyKey", "alexMorgan");
                                    } else {
                                        chatIntent.putExtra("historyKey", myCustomerChatHistory.get(position).getKey());
                                    }


                                    getActivity().startActivity(chatIntent);
                                    Storage.setCurrentChatPartnetImageUrl(myCustomerChatHistory.get(position).getCustomerImgUrl());
                                }

                            }

                        }
                    });



                }else{
                    Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8 \u09b9\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09bf \u09ae\u09c7\u09b8\u09c7\u099c \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u0987\u09a8\u09bf \u0964", Toast.LENGTH_LONG).show();
                }

            }

            // Cancellation is ignored, so the list keeps its last contents.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The list, adapter and layout manager are rebuilt on each start, so the strip starts
        // empty until the listener's first callback.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        activeCutomerArrayList=new ArrayList<>();
        activeCustomerRVAdapter=new ActiveUserRVAdapter(getActivity(),activeCutomerArrayList,roomName);
        activeCustomerRv.setLayoutManager(linearLayoutManager);
        activeCustomerRv.setAdapter(activeCustomerRVAdapter);

        // Reads the first 20 children under this merchant's id; it uses the id resolved in
        // onActivityCreated, which runs before onStart.
        activeCustomersQuery=activeCustomersListDBRef.child(""+currentMerchantId).limitToFirst(20);
        activeCustomersListener=activeCustomersQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    ActiveUser activeUser=new ActiveUser();
                    activeCutomerArrayList.clear();
                    for ( DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                        ActiveUser activeCustomerDB= noteDataSnapshot.getValue(ActiveUser.class);
                        activeCutomerArrayList.add(activeCustomerDB);
                    }

                    // As in the history listener, an empty list here means the node exists without
                    // children.
                    if(activeCutomerArrayList.size()>0){
                        if(activeCustomerLayout.getVisibility()==(View.GONE)){
                            activeCustomerLayout.setVisibility(View.VISIBLE);
                        }

                        activeCustomerRVAdapter.notifyDataSetChanged();
                    }else{
                        if(activeCustomerLayout.getVisibility()==(View.VISIBLE)){
                            activeCustomerLayout.setVisibility(View.GONE);
                        }
                    }

                }else{
                    // moreConversation is hidden only when the node is missing; the empty-children
                    // case above leaves it as it is.
                    if(activeCustomerLayout.getVisibility()==(View.VISIBLE)){
                        activeCustomerLayout.setVisibility(View.GONE);
                        moreConversation.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

      // Only a merchant with a stored id gets a token saved; the try is needed because
      // sendRegistrationToServer declares Exception, and any failure is only logged.
      if(merchantIdPref.contains("merchantId")){
          String token = null;
          try {
              token = FirebaseInstanceId.getInstance().getToken();
              if(token!=null){
                  // Sends the preference id, which can differ from currentMerchantId when Storage
                  // held another value.
                  sendRegistrationToServer(""+token,merchantIdPref.getInt("merchantId",0));
              }
          }catch (Exception e){
              e.printStackTrace();
          }

      }

    }

    //Interface works
    private void firstLoadProfileInformation(int merchanatId){

        // Asynchronous profile request; a null body leaves every field unchanged and a failure is
        // only logged, so the name stays null and the live listener's history taps do nothing.
        mMerchantProfileInterface.getMerchantProfileInformation(merchanatId).enqueue(new Callback<MerchantProfileInformationPayloadModel>() {
            @Override
            public void onResponse(Call<MerchantProfileInformationPayloadModel> call, Response<MerchantProfileInformationPayloadModel> response) {

                if (response.body() != null) {
                    // On success the profile becomes the merchant identity: the static fields and
                    // Storage are set, then the active-merchant and merchant-info records are
                    // written under currentMerchantId, not under the id passed in.
                    currentMerchantInfo = response.body();
                    currentMerchantName=currentMerchantInfo.getmCompanyName();
                    currentMerchantEmail=currentMerchantInfo.getmLoginEmail();
                    Storage.setCurrentMerchantName(currentMerchantInfo.getmCompanyName());
                    Storage.setCurrentMerchantImageUrl(currentMerchantInfo.getmLogoImageLink());
                    Log.e("merchantInfo1",""+currentMerchantInfo.getmLogoImageLink());
                    //add active user in firebase
                    activeMerchantListDBref.child(currentMerchantId+"").setValue(new ActiveUser(currentMerchantName,currentMerchantInfo.getmLogoImageLink(),currentMerchantId+""));
                    // The password is written as an empty string in this record.
                    ChatUser chatUser=new ChatUser(currentMerchantName,currentMerchantEmail,"",currentMerchantId+"",currentMerchantInfo.getmLogoImageLink());
                    allMerchantInfoListDBref.child(""+currentMerchantId).setValue(chatUser);
                    HomeActivityChat mActivity = (HomeActivityChat) getActivity();
                    if(mActivity != null) {
                        mActivity.setActionBarTitle(""+currentMerchantInfo.getmCompanyName());
                    }

                }
            }

            @Override
            public void onFailure(Call<MerchantProfileInformationPayloadModel> call, Throwable t) {
                Log.e("errorMsggg22", t.toString());
            }
        });
    }

    /**
     * Interface callback with no body; history taps are handled by the ListView item listeners.
     */
    @Override
    public void chatUserItemClicked(String userName, String userEmail, String customerImage, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the active-customer listener added in onStart, so each start and stop pair
        // leaves no extra listener behind.
        if(activeCustomersQuery!=null&&activeCustomersListener!=null){
            activeCustomersQuery.removeEventListener(activeCustomersListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the live history listener added in onActivityCreated once the views it updates
        // are gone; one-shot reads detach themselves after their single callback.
        if(historyQuery!=null&&historyListener!=null){
            historyQuery.removeEventListener(historyListener);
        }
    }

    /**
     * Called with 20 at setup and with 40 to 100 from load-more taps; each call is a separate
     * read, so a late result can replace the list after the live listener has refilled it with 20.
     */
    private void loadMoreHistoryMsg(int limitCount){
        Log.e("onScrollListenerLimit",""+limitCount);
        // Reads the newest limitCount entries once. The list is replaced only when this returns
        // more children than totalDataLoded.
        myCustomerHistoryListWithLastChat.child(""+currentMerchantId).limitToLast(limitCount).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists())
                {

                    // totalDataLoded only grows here. For example, with 25 entries in the database,
                    // limits of 20, 40 and 60 give counts of 20, 25 and 25, so the third load
                    // changes nothing. The live listener reloads 20 entries and sets this count to
                    // match.
                    if(totalDataLoded<dataSnapshot.getChildrenCount()){
                        totalDataLoded= (int) dataSnapshot.getChildrenCount();
                        Log.e("onScrollListenerMore",""+totalDataLoded);
                        // Unlike the live listener, this refill removes no duplicates and leaves
                        // loadLimit as the caller set it.
                        myCustomerChatHistory.clear();
                        for ( DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                            CustomerChatHistoryModel customerChatHistoryModel= noteDataSnapshot.getValue(CustomerChatHistoryModel.class);
                            myCustomerChatHistory.add(customerChatHistoryModel);
                        }
                        try {
                            historyChatDataSize=myCustomerChatHistory.size();
                            Collections.reverse(myCustomerChatHistory);
                            customerHistoryMsgAdapter.notifyDataSetChanged();

                        }catch (Exception  e){
                            e.printStackTrace();
                        }


                    }

                    // Installed after every result, even when the list was not replaced; this
                    // handler starts the chat without a historyKey extra and without the
                    // currentMerchantName check.
                    customerListLV.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position,
                                                long id) {
                            // Both handlers share loadLimit, so after the live listener resets it
                            // to 20, the next load-more tap requests 40 again.
                            if(historyChatDataSize<=position&&historyChatDataSize>=20){
                                if(loadLimit<100){
                                    loadLimit=loadLimit+20;
                                    loadMoreHistoryMsg(loadLimit);
                                }
                            }else{
                                Intent chatIntent = new Intent(getActivity(), OTOChatActivity.class);
                                chatIntent.putExtra("customerProId",myCustomerChatHistory.get(position).getCustomerId());
                                chatIntent.putExtra("customerName",myCustomerChatHistory.get(position).getCustomerName());
                                chatIntent.putExtra("roomName",roomName);
                                chatIntent.putExtra("currentMerchantId",""+currentMerchantId);
                                chatIntent.putExtra("currentMerchantName",""+currentMerchantName);
                                chatIntent.putExtra("currentMerchantEmail",""+currentMerchantEmail);
                                chatIntent.putExtra("position",String.valueOf(position));

                                getActivity().startActivity(chatIntent);
                                Storage.setCurrentChatPartnetImageUrl(myCustomerChatHistory.get(position).getCustomerImgUrl());
                            }
                        }
                    });


                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    /**
     * Writes the token to FirebaseInstantID/sellerInsID/<merchantId>/insToken, reassigning
     * database and firebaseAppRef to the same instance and root used in onActivityCreated; the
     * merchantId parameter hides the static field of the same name.
     */
    private void sendRegistrationToServer(String token,int merchantId) throws Exception {
        database = FirebaseDatabase.getInstance();
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        fireBaseInstantId=firebaseAppRef.child("FirebaseInstantID").child("sellerInsID").child(""+merchantId);
        fireBaseInstantId.child("insToken").setValue (token);
    }
    /**
     * Builds a ChatUser from preferences only when the "merchantId" key exists, with an empty
     * password, empty strings for missing values and the stored int as its id text; otherwise it
     * returns the no-argument ChatUser unchanged.
     */
    private ChatUser getMerchantInfo(){
        ChatUser chatUser=new ChatUser();
        if(merchantIdPref.contains("merchantId")){
            chatUser=new ChatUser(merchantIdPref.getString("merchantName",""),merchantIdPref.getString("merchantEmail",""),"",""+merchantIdPref.getInt("merchantId",-1),merchantIdPref.getString("merchantImgUrl",""));
        }

        return chatUser;
    }



}
