/*
 * Shows a merchant's customer chats whose seenStatus is "notDone" in a paged RecyclerView, read
 * from Firebase Realtime Database under the app-name root, then myCustomerHistoryListWithLastChat,
 * then the merchant id. Loading starts in setUserVisibleHint when the page becomes visible, and
 * the scroll listener re-runs the same query with a limit 20 larger. Each result replaces the
 * myCustomerChatHistory list, which the adapter wraps, so every change is followed by a notify
 * call. Tapping a row opens OTOChatActivity with customer and merchant details and drops that row
 * from the list.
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
import co.m.belrirex.chat.activity_class.OTOChatActivity;
import co.m.belrirex.chat.adapter_class.MerchantHistoryRvMsgAdapter;
import co.m.belrirex.chat.model_class.ChatUser;
import co.m.belrirex.chat.model_class.CustomerChatHistoryModel;
import co.m.belrirex.chat.others_classes.Storage;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class UnseenMassageFragment extends Fragment {

    private  TextView tvNoUnseenMsg;
    private RecyclerView rvChatUnseenHistoryList;
    private ArrayList<CustomerChatHistoryModel> myCustomerChatHistory;
    private MerchantHistoryRvMsgAdapter merchantHistoryRvMsgAdapter;
    private LinearLayoutManager linearLayoutManager;
    private FirebaseDatabase database;
    private DatabaseReference myCustomerHistoryListWithLastChat, firebaseAppRef;
    private ProgressBar progressBar;
    private String roomName, currentMerchantName, currentMerchantEmail;

    /**
     * Set true by a non-empty result and back to false when fewer than uLoadLimit children come
     * back; the scroll listener clears it before each request so repeated onScrolled calls fire
     * only one query until the next result arrives.
     */
    private boolean shouldLoadMore = false;
    /**
     * Number of entries held after duplicate trimming; the scroll listener compares the last
     * visible position against it.
     */
    private int loadedDataSize = 0;
    /**
     * Size passed to limitToLast; each page adds 20, so the second request asks for 40 and
     * re-reads the first 20 as well.
     */
    private int uLoadLimit = 20;
    private int scrollPosition;

    /**
     * Turns true only after a non-empty result, so until then every visible event queries again.
     */
    private boolean firsTimeVisible = false;

    public UnseenMassageFragment() {
        // Fixed room name handed to OTOChatActivity for every chat opened from this list.
        roomName = "merchantOTOmsg";
    }

    public static UnseenMassageFragment newInstance() {

        UnseenMassageFragment fragment = new UnseenMassageFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.unseen_msg_fragment, container, false);
        progressBar=(ProgressBar)v.findViewById(R.id.unseen_progress);
        rvChatUnseenHistoryList = (RecyclerView) v.findViewById(R.id.rv_chat_unseen_history_list);
        tvNoUnseenMsg=(TextView)v.findViewById(R.id.tv_no_unseen_msg);

        // This same list instance is given to the adapter in onActivityCreated, so clear, add and
        // remove on it change what the RecyclerView shows once notified.
        myCustomerChatHistory = new ArrayList<>();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        database = FirebaseDatabase.getInstance();
        // The app_name string resource is the database root, so all reads here live under that
        // node.
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        myCustomerHistoryListWithLastChat = firebaseAppRef.child("myCustomerHistoryListWithLastChat");

        linearLayoutManager = new LinearLayoutManager(getContext());
        merchantHistoryRvMsgAdapter = new MerchantHistoryRvMsgAdapter(myCustomerChatHistory, getActivity(),false);
        rvChatUnseenHistoryList.setLayoutManager(linearLayoutManager);
        rvChatUnseenHistoryList.setAdapter(merchantHistoryRvMsgAdapter);

        rvChatUnseenHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 entries loaded and position 18 the last visible, 18 >= 20 - 2 holds, so
                // a load runs if shouldLoadMore is set; once 60 or more entries are held no
                // further page is requested.
                if (scrollPosition >= (loadedDataSize - 2) && shouldLoadMore && loadedDataSize < 60) {

                    shouldLoadMore = false;
                    // The next query reuses getUnseenMsg with a larger limit, which replaces the
                    // whole list rather than appending.
                    uLoadLimit += 20;
                    Log.e("getUnseenMsg21", "called load more");
                    getUnseenMsg(Storage.getCurrentMerchantId());
                }
            }
        });

        // Merchant details are read once here and captured by the click listener below.
        ChatUser userInfo = getMerchantInfo();
        currentMerchantName = userInfo.getUserName();

        merchantHistoryRvMsgAdapter.setClickEventListener(new MerchantHistoryRvMsgAdapter.ClickEventListener() {


            @Override
            public void ClickEvent(int position) {
                // Only proceeds when the stored merchant name is present; otherwise the tap does
                // nothing.
                if (currentMerchantName != null) {
                    Intent intent = new Intent(getActivity(), OTOChatActivity.class);
                    intent.putExtra("customerProId", myCustomerChatHistory.get(position).getCustomerId());
                    intent.putExtra("customerName", myCustomerChatHistory.get(position).getCustomerName());
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("currentMerchantId", "" + userInfo.getUserAuthId());
                    intent.putExtra("currentMerchantName", "" + userInfo.getUserName());
                    intent.putExtra("currentMerchantEmail", "" + userInfo.getUserEmail());

                    intent.putExtra("position", String.valueOf(position));
                    // A fixed literal is sent when the entry has no key, so historyKey always
                    // carries a value.
                    if (myCustomerChatHistory.get(position).getKey() == null) {
                        intent.putExtra("historyKey", "alexRivera");
                    } else {
                        intent.putExtra("historyKey", myCustomerChatHistory.get(position).getKey());
                    }

                    getActivity().startActivity(intent);

                    Storage.setCurrentChatPartnetImageUrl(myCustomerChatHistory.get(position).getCustomerImgUrl());
                    // The row is removed right after the chat opens, which shifts later positions
                    // down by one.
                    myCustomerChatHistory.remove(position);
                    merchantHistoryRvMsgAdapter.notifyItemRemoved(position);
                }

            }
        });
      }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Parses as (!firsTimeVisible) == true, so it queries on every visible event until a
        // non-empty result sets firsTimeVisible.
        if(isVisibleToUser&&!firsTimeVisible== true){
            getUnseenMsg(Storage.getCurrentMerchantId());
            Log.e("getUnseenMsg2", "isVisibleToUser true");
        }
        else {
            Log.e("getUnseenMsg2", "isVisibleToUser false");
        }

    }

    private void getUnseenMsg(int curerntMerchantId) {
        progressBar.setVisibility(View.VISIBLE);
        // Filters this merchant's entries to seenStatus "notDone" and keeps the last uLoadLimit of
        // them; children with equal seenStatus are ordered by key, so the highest keys are kept.
        myCustomerHistoryListWithLastChat.child("" + curerntMerchantId).orderByChild("seenStatus").equalTo("notDone").limitToLast(uLoadLimit).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    firsTimeVisible = true;
                    shouldLoadMore = true;
                    // The list is rebuilt from scratch on each result, since every page re-reads
                    // everything from the start.
                    myCustomerChatHistory.clear();
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        CustomerChatHistoryModel item = ds.getValue(CustomerChatHistoryModel.class);
                        myCustomerChatHistory.add(item);

                    }
                   try{
                        // Drop the older of two trailing entries for the same customer
                        if (myCustomerChatHistory.size() >= 2) {
                            // With customer ids [A, B, B] at the end, the second-to-last entry is
                            // removed, leaving [A, B]; a null customer id here throws and the
                            // catch below skips the rest of the update.
                            if (myCustomerChatHistory.get(myCustomerChatHistory.size() - 1).getCustomerId().equals(myCustomerChatHistory.get(myCustomerChatHistory.size() - 2).getCustomerId())) {
                                myCustomerChatHistory.remove(myCustomerChatHistory.size() - 2);
                            }
                        }

                        progressBar.setVisibility(View.GONE);
                        // Taken after trimming, so it can be one less than the number of children
                        // returned.
                        loadedDataSize = myCustomerChatHistory.size();
                        if (loadedDataSize > 0) {
                            // The query returns ascending key order; reversing puts the highest
                            // key at the top of the list.
                            Collections.reverse(myCustomerChatHistory);
                            rvChatUnseenHistoryList.setVisibility(View.VISIBLE);
                            tvNoUnseenMsg.setVisibility(View.GONE);
                            merchantHistoryRvMsgAdapter.notifyDataSetChanged();

                            Log.e("getUnseenMsg", (loadedDataSize + " " + uLoadLimit));
                            // Uses the raw child count, not the trimmed size: 20 children with one
                            // trimmed keeps 19 entries yet leaves paging enabled.
                            if (dataSnapshot.getChildrenCount() < uLoadLimit)
                                shouldLoadMore = false;
                        } else {
                            rvChatUnseenHistoryList.setVisibility(View.GONE);
                            tvNoUnseenMsg.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else {
                    // No matching children at all, so the empty-state text replaces the list.
                    rvChatUnseenHistoryList.setVisibility(View.GONE);
                    tvNoUnseenMsg.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A failed or denied read only hides the spinner; the list and flags keep their
                // previous values.
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Builds the merchant from the merchantIdPref preferences when a merchantId is stored,
     * otherwise returns a default ChatUser; phone number is always empty and the numeric id is
     * passed on as a string.
     */
    private ChatUser getMerchantInfo() {
        ChatUser userInfo = new ChatUser();
        SharedPreferences pref = getActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);

        if (pref.contains("merchantId")) {
            String merchantName = pref.getString("merchantName", "");
            String merchantEmail = pref.getString("merchantEmail", "");
            // The -1 default is not reached here because contains already confirmed the key.
            int merchantId = pref.getInt("merchantId", -1);
            String merchantPhoneNumber = "";
            String merchantImgUrl = pref.getString("merchantImgUrl", "");
            userInfo = new ChatUser(merchantName, merchantEmail, merchantPhoneNumber, "" + merchantId, merchantImgUrl);
        }

        return userInfo;
    }

    /**
     * Reused buffer for one load-more page; cleared at the start of each result.
     */
    private ArrayList<CustomerChatHistoryModel> loadMoreUnseenList = new ArrayList<>();
    /**
     * Queries a page bounded by startKey, applies the same trailing-duplicate trim, then appends
     * the reversed page to the shown list instead of replacing it.
     */
    private void loadMoreUnseenMsg(int merchantId, String startKey) {
        progressBar.setVisibility(View.VISIBLE);

        Log.e("onDataChange 01 ", startKey + " method called");
        myCustomerHistoryListWithLastChat.child("" + merchantId).orderByChild("seenStatus").equalTo("notDone").endAt(startKey).limitToLast(uLoadLimit).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    Log.e("onDataChange", dataSnapshot.getChildrenCount() + "");
                    shouldLoadMore = true;
                    loadMoreUnseenList.clear();
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        CustomerChatHistoryModel item = ds.getValue(CustomerChatHistoryModel.class);
                        loadMoreUnseenList.add(item);

                    }
                    try{
                    if(loadMoreUnseenList.size()>=2) {
                        if (loadMoreUnseenList.get(loadMoreUnseenList.size() - 1).getCustomerId().equals(loadMoreUnseenList.get(loadMoreUnseenList.size() - 2).getCustomerId())) {
                            loadMoreUnseenList.remove(loadMoreUnseenList.size() - 2);
                        }
                    }

                    progressBar.setVisibility(View.GONE);
                    Collections.reverse(loadMoreUnseenList);
                    // Appended after the existing entries, so earlier rows keep their positions.
                    myCustomerChatHistory.addAll(loadMoreUnseenList);
                    loadedDataSize = myCustomerChatHistory.size();

                    if (loadedDataSize > 0) {

                        merchantHistoryRvMsgAdapter.notifyDataSetChanged();

                        Log.e("getUnseenMsg", (loadedDataSize + " " + uLoadLimit));
                        // Here the trimmed page size is compared, so a page of 20 with one
                        // duplicate removed turns paging off.
                        if (loadMoreUnseenList.size() < uLoadLimit)
                            shouldLoadMore = false;
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                }
                else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // As in getUnseenMsg, a cancelled read leaves the current list untouched.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
