/*
 * Shows a merchant's chat history as one row per customer with the last message, read from
 * myCustomerHistoryListWithLastChat/<merchantId> under a root named after the app.
 * onActivityCreated works out the merchant's identity, either from SharedPreferences or from a
 * Retrofit profile call that also publishes the merchant to activeMerchantList and
 * allMerchantInfo. It then loads the newest 15 keys once, attaches a live listener on the newest
 * key, and pages older entries as the list is scrolled to its end. All three paths share
 * myCustomerChatHistory (newest first), prefId, loadedDataSize and shouldLoadMore. onStart stores
 * the device's Firebase token for the merchant, and onDestroyView detaches the live listener.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.activity_class.HomeActivityChat;
import co.m.belrirex.chat.activity_class.OTOChatActivity;
import co.m.belrirex.chat.adapter_class.MerchantHistoryRvMsgAdapter;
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
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageFragmentUltimate extends Fragment implements ChatUserItemCliked {
    /**
     * Rows shown by the adapter. The adapter holds this same list object, so every load changes it
     * in place and then calls notifyDataSetChanged.
     */
    private ArrayList<CustomerChatHistoryModel> myCustomerChatHistory;
    private FirebaseDatabase database;
    private DatabaseReference firebaseAppRef, myCustomerHistoryListWithLastChat,fireBaseInstantId;
    /**
     * Passed unchanged to OTOChatActivity as the "roomName" extra on every row click.
     */
    private String roomName = "merchantOTOmsg";
    private SharedPreferences merchantIdPref;
    /**
     * Child key under the history node for every query, listener and delete. It comes from Storage
     * or from the "merchantId" preference, and is 0 when neither holds a value.
     */
    private int currentMerchantId;
    private MerchantProfileInterface mMerchantProfileInterface;
    private MerchantProfileInformationPayloadModel currentMerchantInfo;
    private DatabaseReference allMerchantInfoListDBref, activeMerchantListDBref;
    private String currentMerchantName, currentMerchantEmail;
    private MerchantHistoryRvMsgAdapter merchantHistoryRvMsgAdapter;
    private RecyclerView rvChatHistorylist;
    /**
     * Kept so that onDestroyView can detach the live newest-entry listener.
     */
    private ValueEventListener valueEventListener;

    /**
     * Page size for the first query and for each load-more query. It also sets the end-of-data
     * checks: fewer than 10 rows on the first load, or fewer than 14 rows on a page.
     */
    private int loadLimit = 15;
    /**
     * Last visible adapter position, updated on every scroll event.
     */
    private int scrollPosition = 0;
    /**
     * Lets only one load-more query run at a time. It is cleared when a page is requested, set
     * again when a page returns with data, and left false once a short page shows the history is
     * used up.
     */
    private boolean shouldLoadMore=true;
    /**
     * Row count after the last full load or page. The scroll listener asks for more when the last
     * visible row reaches loadedDataSize-2.
     */
    private int loadedDataSize = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Customer id of the last entry accepted by either load path. An entry with the same id as the
     * one just before it in key order is skipped. The value is never reset, so it carries over
     * from one load to the next.
     */
    private String prefId ="";
    private ProgressBar historyMsgProgress;
    /**
     * Reused buffer holding one page of older entries before they are appended.
     */
    private ArrayList<CustomerChatHistoryModel> loadMoreList = new ArrayList<>();
    private TextView tvNoMsg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.message_fragment_ultimate, container, false);

        // These views are used by the query callbacks started in onActivityCreated, so they must
        // be bound here first.
        rvChatHistorylist = (RecyclerView) view.findViewById(R.id.rv_chat_history_list);
        historyMsgProgress= (ProgressBar)view.findViewById(R.id.history_msg_progress) ;
        tvNoMsg=(TextView)view.findViewById(R.id.tv_no_msg);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        database = FirebaseDatabase.getInstance();
        // Every path this class reads or writes is rooted at the node named by the app_name string
        // resource.
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        myCustomerHistoryListWithLastChat = firebaseAppRef.child("myCustomerHistoryListWithLastChat");
        merchantIdPref = getActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);

        myCustomerChatHistory = new ArrayList<>();
        activeMerchantListDBref = firebaseAppRef.child("activeMerchantList");
        allMerchantInfoListDBref = firebaseAppRef.child("allMerchantInfo");
        // The returned auth id is the stored merchant id as text whenever a "merchantId"
        // preference exists.
        ChatUser merchantInfo = getMerchantInfo();
        Log.e("merchantInfo",merchantInfo.getImageUrl()+"\n"+merchantInfo.getUserName()+"\n"+merchantInfo.getUserAuthId()+"\n"+merchantInfo.getUserEmail());

        // The "-1" branch fetches the profile over Retrofit using the id already in Storage. The
        // other branch takes its identity from preferences and writes it to allMerchantInfo at
        // once, keyed by the auth id.
        if (merchantInfo.getUserAuthId().equals("-1")) {
            mMerchantProfileInterface = RetrofitClient.getInstance(getActivity()).create(MerchantProfileInterface.class);
            firstLoadProfileInformation(Storage.getCurrentMerchantId());
        }
        else {
            // The concatenation keeps currentMerchantName non-null on this path, and the click
            // handler needs a non-null name before it opens a chat.
            currentMerchantName = "" + merchantInfo.getUserName();
            currentMerchantEmail = merchantInfo.getUserEmail();
            Storage.setCurrentMerchantName(merchantInfo.getUserName());
            Storage.setCurrentMerchantImageUrl(merchantInfo.getImageUrl());
            currentMerchantId = merchantIdPref.getInt("merchantId", 0);
            Storage.setCurrentMerchantId(currentMerchantId);
            Log.e("merchantInfo111",merchantInfo.getImageUrl());

            ChatUser allMerchantInfo = new ChatUser(
                    currentMerchantName,
                    currentMerchantEmail,
                    merchantInfo.getUserPassword(),
                    "" + merchantInfo.getUserAuthId(),
                    merchantInfo.getImageUrl()
            );

            allMerchantInfoListDBref.child("" + merchantInfo.getUserAuthId()).setValue(allMerchantInfo);

            // Casting null is allowed, so the check guards a detached fragment. A host of any
            // other type would throw here.
            HomeActivityChat activity = (HomeActivityChat) getActivity();
            if (activity != null) activity.setActionBarTitle(currentMerchantName + "");
        }

        // Storage wins when it already holds a non-zero id. Otherwise the preference value
        // (default 0) is copied into both the field and Storage.
        if (Storage.getCurrentMerchantId() == 0) {
            currentMerchantId = merchantIdPref.getInt("merchantId", 0);
            Storage.setCurrentMerchantId(merchantIdPref.getInt("merchantId", 0));
        }
        else {
            currentMerchantId = Storage.getCurrentMerchantId();
        }


        // Not reversed, so position 0 is the top row and holds the newest customer.
        linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        merchantHistoryRvMsgAdapter = new MerchantHistoryRvMsgAdapter(myCustomerChatHistory, getActivity(),false);
        rvChatHistorylist.setLayoutManager(linearLayoutManager);
        rvChatHistorylist.setAdapter(merchantHistoryRvMsgAdapter);

        merchantHistoryRvMsgAdapter.setClickEventListener(new MerchantHistoryRvMsgAdapter.ClickEventListener() {
            @Override
            public void ClickEvent(int position) {
                // Clicks do nothing until a merchant name is known. On the Retrofit path that
                // happens only once the profile response arrives.
                if (currentMerchantName != null) {
                    Intent intent = new Intent(getActivity(), OTOChatActivity.class);
                    intent.putExtra("customerProId", myCustomerChatHistory.get(position).getCustomerId());
                    intent.putExtra("customerName", myCustomerChatHistory.get(position).getCustomerName());
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("currentMerchantId", "" + currentMerchantId);
                    intent.putExtra("currentMerchantName", "" + currentMerchantName);
                    intent.putExtra("currentMerchantEmail", "" + currentMerchantEmail);
                    intent.putExtra("position", String.valueOf(position));

                    // A row with no database key gets the fixed "johnDoe" historyKey, so the extra
                    // is never null.
                    if (myCustomerChatHistory.get(position).getKey() == null) {

                        intent.putExtra("historyKey", "johnDoe");
                    } else {

                        intent.putExtra("historyKey", myCustomerChatHistory.get(position).getKey());
                    }

                    getActivity().startActivity(intent);
                    Storage.setCurrentChatPartnetImageUrl(myCustomerChatHistory.get(position).getCustomerImgUrl());

                    // The seen status changes only in the local list, and rows already marked
                    // "done" or "wow" are left as they are. "wow" is chosen when the row's
                    // customer name equals the stored merchant name; otherwise the row becomes
                    // "done".
                    if (
                            !myCustomerChatHistory.get(position).getSeenStatus().equals("done") &&
                                    !myCustomerChatHistory.get(position).getSeenStatus().equals("wow")
                    ) {
                        String tempTxt = "done";
                        Log.e("tempTxt", tempTxt);
                        if (String.valueOf(Storage.getCurrentMerchantName()).equals(myCustomerChatHistory.get(position).getCustomerName())) {
                            Log.e("dfhfdhfhfd", "wow");
                            tempTxt = "wow";
                        }
                        myCustomerChatHistory.get(position).setSeenStatus(tempTxt);
                        merchantHistoryRvMsgAdapter.notifyDataSetChanged();
                    }

                }


            }
        });

        historyMsgProgress.setVisibility(View.VISIBLE);
        // Firebase orders by key, and limitToLast(15) returns the 15 highest keys in ascending
        // order. The list is therefore built oldest to newest and reversed further down.
        myCustomerHistoryListWithLastChat.child(""+currentMerchantId).limitToLast(loadLimit).orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    shouldLoadMore=true;
                    myCustomerChatHistory.clear();
                    for (DataSnapshot customerSnapShotInfo : dataSnapshot.getChildren()) {
                        CustomerChatHistoryModel customerChatHistory = customerSnapShotInfo.getValue(CustomerChatHistoryModel.class);
                        String id = customerChatHistory.getCustomerId();
                        // Skips an entry whose customer id equals the previously accepted one. For
                        // example, ids A,A,B keep the first A and B. Because prefId carries over,
                        // the first row of a later load can be skipped as well.
                        if (!id.equals(prefId)){
                            prefId = customerChatHistory.getCustomerId();
                            myCustomerChatHistory.add(customerChatHistory);
                        }
                        else{
                            Log.e("deleteDuplicate 21",customerChatHistory.getCustomerId());
                        }
                    }

                    // Removes repeats that are not next to each other, both from the list and from
                    // the database, keeping each customer's later-key entry.
                    deleteDublicateData(myCustomerChatHistory);

                    try {
                        // The list is still in ascending order here, so removing size-2 keeps the
                        // newer of two trailing entries for the same customer.
                        if (myCustomerChatHistory.size()>=2 &&
                                (myCustomerChatHistory.get(myCustomerChatHistory.size() - 1).getCustomerId()).
                                        equals(myCustomerChatHistory.get(myCustomerChatHistory.size() - 2).getCustomerId())) {
                            myCustomerChatHistory.remove(myCustomerChatHistory.size() - 2);
                        }
                        rvChatHistorylist.setVisibility(View.VISIBLE);
                        loadedDataSize = myCustomerChatHistory.size();
                        // After reversing, the list is newest first. A first load with fewer than
                        // 10 surviving rows (loadLimit-5), for example 8, is treated as the whole
                        // history, and paging stops.
                        if(loadedDataSize>0){
                            Collections.reverse(myCustomerChatHistory);
                            merchantHistoryRvMsgAdapter.notifyDataSetChanged();
                            rvChatHistorylist.scrollToPosition(0);
                            loadLimit = 15;
                            if (loadedDataSize < loadLimit - 5) shouldLoadMore=false;
                        }
                        else{
                            historyMsgProgress.setVisibility(View.GONE);
                            tvNoMsg.setVisibility(View.VISIBLE);
                        }

                        historyMsgProgress.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // The merchant has no history node, so the empty-state text is shown.
                    tvNoMsg.setVisibility(View.VISIBLE);
                    historyMsgProgress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                historyMsgProgress.setVisibility(View.GONE);
            }
        });

        // limitToLast(1) delivers the single highest key when the listener is attached and again
        // whenever a newer entry is written. Its first call may arrive before or after the
        // one-shot load above.
        valueEventListener =myCustomerHistoryListWithLastChat.child("" + currentMerchantId).limitToLast(1).orderByKey().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    for (DataSnapshot customerSnapShotInfo : dataSnapshot.getChildren()) {
                        CustomerChatHistoryModel customerChatHistory = customerSnapShotInfo.getValue(CustomerChatHistoryModel.class);
                        Log.e("user121232","called ");

                        if (myCustomerChatHistory.size()>=1) {
                            // Only the first 20 rows are searched. The i-- after a removal
                            // re-checks the index that the next row shifted into.
                            for (int i = 0; i < myCustomerChatHistory.size() && i < 20; i++) {
                                if (customerChatHistory.getCustomerId().equals(myCustomerChatHistory.get(i).getCustomerId())) {
                                    Log.e("user1212","removed "+myCustomerChatHistory.get(i).getCustomerId());
                                    myCustomerChatHistory.remove(i--);
                                }
                            }
                        }

                        // The incoming entry always goes to the top, so a customer who sends a new
                        // message moves to position 0.
                        myCustomerChatHistory.add(0,customerChatHistory);
                        merchantHistoryRvMsgAdapter.notifyDataSetChanged();
                        rvChatHistorylist.scrollToPosition(0);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        rvChatHistorylist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollPosition = linearLayoutManager.findLastVisibleItemPosition();

                // For example, with loadedDataSize 15, reaching position 13 requests the next
                // page. The list is newest first, so its last row holds the oldest loaded key, and
                // that key anchors the query.
                if(scrollPosition >= loadedDataSize-2 && shouldLoadMore){
                    Log.e("user121245545","load more sp ="+scrollPosition+" ld="+loadedDataSize+" slm="+shouldLoadMore);
                    shouldLoadMore = false;
                    // shouldLoadMore is cleared first so that further scroll events do not repeat
                    // the request while this page is pending.
                    loadMoreHistoryMsg(loadLimit,myCustomerChatHistory.get(myCustomerChatHistory.size()-1).getKey());
                }

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        // The token is saved only once a merchant id is stored and the token is known. Any
        // failure is caught so onStart still completes.
        if (merchantIdPref.contains("merchantId")){

            try {
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                if (refreshedToken != null) {
                    sendRegistrationToServer(refreshedToken,merchantIdPref.getInt("merchantId",0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Database writes in the callback use the currentMerchantId field, not the argument.
     * onActivityCreated assigns that field right after starting this call, before any response is
     * handled.
     */
    private void firstLoadProfileInformation(int merchantId) {
        mMerchantProfileInterface.getMerchantProfileInformation(merchantId).enqueue(new Callback<MerchantProfileInformationPayloadModel>() {
            @Override
            public void onResponse(Call<MerchantProfileInformationPayloadModel> call, Response<MerchantProfileInformationPayloadModel> response) {

                // A null body writes nothing and leaves the name null, so row clicks stay inert.
                if (response.body() != null) {

                    currentMerchantInfo = response.body();
                    currentMerchantName = currentMerchantInfo.getmCompanyName();
                    currentMerchantEmail = currentMerchantInfo.getmLoginEmail();
                    Storage.setCurrentMerchantName(currentMerchantInfo.getmCompanyName());
                    Storage.setCurrentMerchantImageUrl(currentMerchantInfo.getmLogoImageLink());
                    Log.e("merchantInfo1",""+currentMerchantInfo.getmLogoImageLink());

                    // Publishes the merchant both as active and in allMerchantInfo, keyed by
                    // merchant id. The allMerchantInfo entry gets an empty password.
                    activeMerchantListDBref.child("" + currentMerchantId).setValue(new ActiveUser(
                            currentMerchantName,
                            currentMerchantInfo.getmLogoImageLink(),
                            currentMerchantId + ""
                    ));

                    ChatUser allMerchantInfo = new ChatUser(
                            currentMerchantName,
                            currentMerchantEmail,
                            "",
                            "" + currentMerchantId,
                            currentMerchantInfo.getmLogoImageLink()
                    );

                    allMerchantInfoListDBref.child("" + currentMerchantId).setValue(allMerchantInfo);

                    HomeActivityChat activity = (HomeActivityChat) getActivity();
                    if (activity != null) activity.setActionBarTitle(currentMerchantInfo.getmCompanyName() + "");
                }
            }

            @Override
            public void onFailure(Call<MerchantProfileInformationPayloadModel> call, Throwable t) {
                Log.e("errorMsggg22", "" + t.toString());
            }

        });
    }

    /**
     * Only calls super. The live listener is detached in onDestroyView instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * endAt(lastKey) is inclusive, so a page of up to limit keys ends with the row already shown
     * at lastKey. This is why one row is expected to be dropped, and why a page shorter than
     * limit-1 (14) means no older entries remain.
     */
    private void loadMoreHistoryMsg(int limit,String lastKey){
        Log.e("onScrollListenerLimit",""+limit+" "+lastKey);
        historyMsgProgress.setVisibility(View.VISIBLE);
        myCustomerHistoryListWithLastChat.child(""+currentMerchantId).orderByKey().endAt(lastKey).limitToLast(limit).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    shouldLoadMore=true;
                    Log.e("onScrollListenerMore",""+loadedDataSize);
                    loadMoreList.clear();

                    for (DataSnapshot customerSnapShotInfo : dataSnapshot.getChildren()) {
                        CustomerChatHistoryModel customerChatHistory = customerSnapShotInfo.getValue(CustomerChatHistoryModel.class);
                        String id = customerChatHistory.getCustomerId();

                        // Same back-to-back skip as the first load, continuing from the prefId
                        // left by earlier loads.
                        if (!id.equals(prefId)){
                            prefId = customerChatHistory.getCustomerId();
                            loadMoreList.add(customerChatHistory);
                        }
                    }

                    try {
                        Collections.reverse(loadMoreList);
                        // The first entry is the already loaded item at lastKey, or an older
                        // entry of its customer when that item was skipped as back-to-back
                        if(loadMoreList.get(0) != null && loadMoreList.get(0).getCustomerId().equals(myCustomerChatHistory.get(myCustomerChatHistory.size()-1).getCustomerId())){
                            loadMoreList.remove(0);
                        }

                        // Appended after reversing, so the list as a whole stays newest first.
                        myCustomerChatHistory.addAll(loadMoreList);
                        loadedDataSize = myCustomerChatHistory.size();


                        merchantHistoryRvMsgAdapter.notifyDataSetChanged();
                        // For example, a page of 15 keys that yields 14 new rows keeps paging,
                        // while a page of 9 rows stops it.
                        if(loadMoreList.size()<limit-1) shouldLoadMore=false;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    historyMsgProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                historyMsgProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Writes the token to FirebaseInstantID/sellerInsID/<merchantId>/insToken under the app root,
     * replacing any earlier value. The write is not awaited.
     */
    private void sendRegistrationToServer(String refreshedToken,int merchantId) throws Exception {

        database = FirebaseDatabase.getInstance();
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));

        fireBaseInstantId = firebaseAppRef.child("FirebaseInstantID").child("sellerInsID").child(""+merchantId);

        fireBaseInstantId.child("insToken").setValue(refreshedToken);
    }

    @Override
    public void chatUserItemClicked(String userName, String userEmail, String userImageUrl, int userId) {

    }

    /**
     * With no "merchantId" preference it returns a default ChatUser. With one, the fields come
     * from preferences, and any missing string becomes "".
     */
    private ChatUser getMerchantInfo(){

        ChatUser chatUser = new ChatUser();

        if (merchantIdPref.contains("merchantId")){
           chatUser = new ChatUser(
                    merchantIdPref.getString( "merchantName", ""),
                    merchantIdPref.getString( "merchantEmail", ""),
                    "",
                    "" + merchantIdPref.getInt("merchantId", -1),
                    merchantIdPref.getString( "merchantImgUrl", "")
            );
        }

        return chatUser;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same merchant child path the listener was attached under, which relies on
        // currentMerchantId being unchanged since then.
        if(valueEventListener!=null) myCustomerHistoryListWithLastChat.child("" + currentMerchantId).removeEventListener(valueEventListener);
    }

    // Removes older duplicate entries of the same customer from the database
    private void deleteDublicateData(ArrayList<CustomerChatHistoryModel> deleteList) {
        // Walks from the end. For each entry it finds the nearest earlier entry with the same
        // customer id, deletes that entry's key from the history node and from the list, and moves
        // on. For example, A,B,A,A becomes A,B,A and then B,A, leaving the newest A, because after
        // a removal the current entry shifts down one index and is checked again.
        if (deleteList!=null){
            for (int outerIndex = deleteList.size()-1; outerIndex >= 0; outerIndex--) {
                // Prefixing with "" turns a null id into "null", so equals does not throw, and two
                // null ids count as equal.
                String outerValue = ""+deleteList.get(outerIndex).getCustomerId();
                for (int innerIndex = outerIndex-1; innerIndex >= 0 ; innerIndex--) {

                    if (outerValue.equals(""+deleteList.get(innerIndex).getCustomerId())) {
                        Log.e("havetodel",deleteList.get(innerIndex).getCustomerId()+" "+outerValue+" "+deleteList.get(innerIndex).getKey());
                        myCustomerHistoryListWithLastChat.child("" + currentMerchantId).child(""+deleteList.get(innerIndex).getKey()).removeValue();
                        deleteList.remove(innerIndex);
                        break;
                    }

                }
            }
        }
    }

}
