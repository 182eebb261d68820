/*
 * Runs a Firebase-backed group chat screen. It shows messages from the room
 * chatRoom/groupChatOfMerchants/<groupName> in a ListView and posts text, like, image and voice
 * messages to that same node. Value listeners on the room clear and refill the shared chatData2
 * list. One listener keeps a fixed window of the newest 20 messages, and each swipe-to-refresh
 * adds a wider window that grows by 20; totalDataLoded stops the smaller window from cutting back
 * a larger load. Images are compressed, uploaded to Firebase Storage and posted as a message
 * holding the download URL, while voice notes pass a chain of permission checks, are recorded
 * through Storage and uploaded the same way. Visibility helpers switch the input bar between
 * attachment mode, where the like button sends a like, and text mode, where it sends the typed
 * text, and a CountDownTimer brings the buttons back after the field stays empty.
 */
package co.m.belrirex.chat.fragment_class;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.adapter_class.NormalAdapterForChat;
import co.m.belrirex.chat.adapter_class.RvAdapterForPublicChat;
import co.m.belrirex.chat.model_class.ChatModel2;
import co.m.belrirex.chat.model_class.ChatUser;
import co.m.belrirex.chat.others_classes.Storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * A simple {@link Fragment} subclass.
 */
public class PublicChatFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult; the
     * three must differ so that each grant resumes the right step of its chain.
     */
    public static final int CAMERA_REQUEST_CODE = 10;
    public static final int VOICE_RECORD_REQUEST_CODE = 20;
    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 30;
    /**
     * Starts as the emoji root from the layout, but onTouch overwrites it with the parent of
     * whichever input-bar button is touched.
     */
    View rootView;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    Button go, publicAttachment, publicCamera, publicGallery, publicVoice, publicLike;
    LinearLayout publicLikeLay;
    EditText publicMsg;
    TextView chatRoomAndUserSelected;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Default room name; onActivityCreated replaces it with the activity's "groupName" extra
     * before chatRoom reads it.
     */
    String groupName = "Public";
    ImageView tempIv;
    ImageView emojiImageView;
    FirebaseDatabase database;
    DatabaseReference firebaseAppRef;
    DatabaseReference firebaseChatTable; //chatRoom
    DatabaseReference firebasePublicChatRoom;
    DatabaseReference groupListOfTheMerchant;
    SharedPreferences merchantInfo;
    String merchantName;

    //////////////////for audio msg//////////
    String audioPath = null;
    /**
     * Set by audioUpload and read again inside its success callback to fetch the download URL.
     */
    StorageReference audiioRef;
    DatabaseReference allMerchantInfoListDBref;
    /**
     * The single list given to normalAdapterForChat; the room listener and dataLoad both clear and
     * refill this same instance and then notify the adapter.
     */
    ArrayList<ChatModel2> chatData2;
    ArrayList<ChatUser> allAuthChatMember;
    NormalAdapterForChat normalAdapterForChat;
    ListView chatList;


    //////////Public chat Var/////////////
    final int IMAGE_PIC_FROM_GALLERY = 100;

    /**
     * Uri of the picked gallery image, checked for null before any upload starts.
     */
    Uri imagePath = null;
    StorageReference imageRef;
    private FirebaseStorage firebaseStorage;
    private StorageReference firebaseStorageReference;

    /**
     * Request code for the camera intent; it differs from IMAGE_PIC_FROM_GALLERY so
     * onActivityResult can tell the two results apart.
     */
    final int IMAGE_PIC_FROM_CAMERA = 101;
    RelativeLayout tempLay;
    /**
     * Compressed image bytes set by compressImage and cleared after each upload; callers set it to
     * null first, so a failed compression leaves it null and skips the upload.
     */
    private InputStream inputStream;
    TextView voiceRecBack;
    /**
     * Last countdown started by timerStart; afterTextChanged and the field's touch handler cancel
     * it when the field holds text.
     */
    CountDownTimer timer;
    private TextWatcher msgWatcher;
    private Query dataLoadQuery;
    /**
     * Kept so that onDestroyView can detach them; dataLoadQuery and dataLoadListener are replaced
     * on every refresh.
     */
    private ValueEventListener dataLoadListener;
    private ValueEventListener roomListener;
    /**
     * Static, so both values are shared by every instance of this fragment. timerCount is 1 while
     * a countdown runs and blocks timerStart from starting another; timeOut is the countdown
     * length, reset to 5000 ms when a countdown finishes or afterTextChanged cancels it.
     */
    static private int timerCount = 0;
    static private long timeOut = 5 * 1000;

    /**
     * Starts at most one countdown at a time. With timeOut at 5000 and timerCount at 0, a 5 s
     * timer ticks once a second; each tick adds 1000 to timeOut and sets timerCount to 1, so calls
     * made while it runs do nothing. The running timer keeps its 5 s length because Java passes
     * timeOut by value.
     */
    public void timerStart() {
        if (timeOut < 10 * 1000 && timerCount == 0) {

            //this is just for not showing hiding view again and agiain while typing
            timer = new CountDownTimer(timeOut, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("key", "onTick " + millisUntilFinished / 1000);
                    // Only the guard in timerStart reads this growth: after about five ticks
                    // timeOut nears 10000, which fails the timeOut < 10000 test until something
                    // resets it.
                    timeOut = timeOut + 1000;
                    timerCount = 1;
                }

                @Override
                public void onFinish() {
                    Log.e("key", "onFinish");
                    // Both statics are reset here so the next empty-field event can start a fresh
                    // 5 s countdown, and viewVisible brings the attachment buttons back.
                    timeOut = 5 * 1000;
                    timerCount = 0;
                    viewVisible();
                }
            }.start();
        }
    }

    /**
     * True while the attachment buttons are shown, when the like button posts a like; false in
     * text or recording mode, when it sends the typed text instead.
     */
    boolean like = true;

    /**
     * Window size for dataLoad. onActivityCreated sets it to 0, so the first pull-to-refresh asks
     * for 20 and the next for 40. Sending any message sets it back to 20, so the refresh after a
     * send asks for 40.
     */
    int dataLimit = 20;
    String date;
    View tempV;

    /**
     * Scratch fields shared by every send path; date, fDate and key are overwritten each time a
     * message is built.
     */
    String[] fDate;
    String key;

    /**
     * Largest child count any dataLoad result has delivered; while it is above 20, the room
     * listener ignores its own snapshots.
     */
    int totalDataLoded = 0;
    /**
     * Sent as the sixth ChatModel2 argument of text messages. It is 10 by default and after each
     * send, and typing sets it to 0 while isEmojiClicked is 0.
     */
    public int emoji = 10;
    /**
     * Toggled between 0 and 10 by the emoji button's delayed touch handler; while it is 10, typing
     * leaves emoji unchanged.
     */
    public int isEmojiClicked = 0;

    public PublicChatFragment() {
    }


    /**
     * Wires the click and touch handlers each time the fragment starts. The old msgWatcher is
     * removed before the new one is added, because onStart can run again on the same view and a
     * second watcher would fire every callback twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        publicGallery.setOnClickListener(this);
        publicLike.setOnClickListener(this);
        publicCamera.setOnClickListener(this);
        publicAttachment.setOnClickListener(this);
        publicVoice.setOnClickListener(this);
        // The shared onTouch only tints the button's parent and returns false, so the click
        // listeners set above still receive the click.
        publicGallery.setOnTouchListener(this);
        publicLike.setOnTouchListener(this);
        publicCamera.setOnTouchListener(this);
        publicAttachment.setOnTouchListener(this);
        publicVoice.setOnTouchListener(this);
        publicMsg.removeTextChangedListener(msgWatcher);
        msgWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("key", "beforeTextChanged");
                // Any edit hides the camera, gallery and voice buttons and turns the like button
                // into send.
                viewInvisible();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing resets emoji to 0 unless the emoji toggle is on.
                if (isEmojiClicked == 0)
                    emoji = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("key", "afterTextChanged");
                // An empty field starts the countdown that restores the buttons. Typed text
                // cancels the countdown and resets both statics, so a later empty field gets a
                // full 5 s.
                if (TextUtils.isEmpty(publicMsg.getText().toString())) {
                    timerStart();
                } else {
                    if (timer != null)
                        timer.cancel();
                    timerCount = 0;
                    timeOut = 5 * 1000;
                }
            }
        };
        publicMsg.addTextChangedListener(msgWatcher);

        // Touching the field also switches the bar to text mode. Returning false leaves the touch
        // unconsumed, so the EditText still handles focus and cursor placement.
        publicMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("key", "got touch");
                viewInvisible();
                if (TextUtils.isEmpty(publicMsg.getText().toString())) {
                    timerStart();
                } else {

                    if (timer != null)
                        timer.cancel();
                }
                return false;
            }
        });

    }


    /**
     * Only looks up views. onActivityCreated and onStart set the listeners and both run after
     * this, so every field they use must be bound here first.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_public_chat, container, false);
        chatList = view.findViewById(R.id.chat_list);
        go = view.findViewById(R.id.go);
        message = view.findViewById(R.id.message);
        publicAttachment = view.findViewById(R.id.public_attachment_ex);
        publicCamera = view.findViewById(R.id.public_camera_ex);
        publicGallery = view.findViewById(R.id.public_gallery_ex);
        publicVoice = view.findViewById(R.id.public_voice_ex);
        publicLike = view.findViewById(R.id.public_like_ex);
        publicLikeLay = view.findViewById(R.id.public_like_lay);
        publicMsg = view.findViewById(R.id.public_msg);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        voiceRecBack = view.findViewById(R.id.public_voice_rec_back);
        tempIv = view.findViewById(R.id.temp_iv);
        tempLay = view.findViewById(R.id.temp_lay);
        recyclerView = view.findViewById(R.id.chat_frag_rv);
        chatRoomAndUserSelected = view.findViewById(R.id.chat_room_and_user_selected);
        rootView = view.findViewById(R.id.emoji_root);
        emojiImageView = view.findViewById(R.id.emoji_btn);
        return view;
    }

    /**
     * Sets up the Firebase references, the adapter and the live listeners. Order matters:
     * groupName must come from the intent extras before chatRoom builds firebasePublicChatRoom,
     * and chatData2 and the adapter must exist before the room listener can deliver data.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setStackFromEnd(true);
        totalDataLoded = 0;
        // dataLimit starts at 0 because the refresh listener adds 20 before loading, so the first
        // refresh asks for 20.
        dataLimit = 0;
        // getExtras() returns null when the activity was started without extras, and the next line
        // would then throw, so the starting intent must carry a "groupName" string.
        Bundle bundle = getActivity().getIntent().getExtras();
        groupName = bundle.getString("groupName");
        database = FirebaseDatabase.getInstance();
        // All data lives under a root node named by the app_name string resource.
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        firebaseChatTable = firebaseAppRef.child("chatRoom");
        firebaseStorage = FirebaseStorage.getInstance();
        firebaseStorageReference = firebaseStorage.getReference();
        allMerchantInfoListDBref = firebaseAppRef.child("allMerchantInfo");
        groupListOfTheMerchant = firebaseAppRef.child("merchantGroupListByID");
        allAuthChatMember = new ArrayList<>();

        merchantInfo = getActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
        // Null when the preference was never saved.
        merchantName = merchantInfo.getString("merchantName", null);


        emojiImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press counts. A background thread sleeps 300 ms and then posts the
                // toggle to the view, so isEmojiClicked is written on the main thread, where the
                // TextWatcher reads it. Returning false leaves the touch for the view's other
                // handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // toggle the emoji flag shortly after the press
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(300);
                                emojiImageView.post(new Runnable() {
                                    public void run() {
                                        isEmojiClicked = (isEmojiClicked == 0) ? 10 : 0;
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                return false;
            }
        });


        firebasePublicChatRoom = chatRoom(firebaseChatTable);
        chatData2 = new ArrayList<>();
        normalAdapterForChat = new NormalAdapterForChat(chatData2, getActivity(), Storage.getCurrentMerchantName(), isGroupChat(), Storage.getCurrentChatPartnetImageUrl());
        chatList.setAdapter(normalAdapterForChat);
        groupListOfTheMerchant.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // This listener stays attached while the view exists and rebuilds the list from the newest
        // 20 messages on every change, unless a refresh has loaded more messages.
        roomListener = firebasePublicChatRoom.orderByKey().limitToLast(20).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Example: after a refresh has loaded 35 messages, totalDataLoded is 35, so this
                // snapshot of at most 20 is ignored and the longer list is not cut back; the
                // dataLoad listener keeps that list current instead.
                if (totalDataLoded > dataSnapshot.getChildrenCount()) return;
                chatData2.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // Children come in key order, oldest first, because push keys sort by creation
                    // time.
                    chatData2.add(child.getValue(ChatModel2.class));
                }

                normalAdapterForChat.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh attaches a listener through dataLoad, replacing the earlier one.
                dataLimit += 20;
                dataLoad(dataLimit);
                // The spinner is cleared at once; the results arrive later through the listener
                // that dataLoad attaches.
                swipeRefreshLayout.setRefreshing(false);

            }
        });

    }


    EditText message;

    /**
     * Sends the typed text as a message and does nothing when the field is empty. The push key is
     * generated locally and used as the node name as well as the first and last model arguments.
     */
    public void sendMsg2() {
        if (!publicMsg.getText().toString().isEmpty()) {
            // "time - day/month/year" from the default Date string
            date = Calendar.getInstance().getTime() + "";
            fDate = date.split(" ");
            // Date.toString gives the tokens "EEE MMM dd HH:mm:ss zzz yyyy", so index 3 is the
            // time, 2 the day, 1 the month abbreviation and 5 the year, which yields "HH:mm:ss -
            // dd/MMM/yyyy".
            date = fDate[3] + " - " + fDate[2] + "/" + fDate[1] + "/" + fDate[5];

            key = firebasePublicChatRoom.push().getKey();

            postMessage(key, new ChatModel2(key, (Storage.getCurrentMerchantName() + ""), Storage.getCurrentUserEmail() + "", publicMsg.getText().toString(),
                    date, emoji + "", "msg-found", (Storage.getCurrentMerchantImageUrl() + ""), key));
            // Clearing the field runs the TextWatcher, which can set emoji to 0 and starts the
            // restore countdown; emoji is set back to 10 after this call so the default holds for
            // the next message.
            publicMsg.setText(null);
            // A send resets the refresh window, so the next pull asks for 40.
            dataLimit = 20;

            emoji = 10;
            viewVisible();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both branches show tempLay as a preview, compress the picture into inputStream and upload it
     * only if compression produced a stream. The push key made here only names the storage file;
     * msgImageUpload pushes a fresh key for the chat message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_PIC_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, the gallery picker returns the chosen image's Uri in data.
            imagePath = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imagePath);
                // Cleared before compressImage, so if compression throws, the null check below
                // skips the upload.
                inputStream = null;
                compressImage(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }

            tempLay.setVisibility(View.VISIBLE);

            if (imagePath != null && inputStream != null) {

                String key = firebasePublicChatRoom.push().getKey();
                imageRef = firebaseStorageReference.child("imgOfMsg").child(key + ".jpg");
                msgImageUpload(imageRef, inputStream);
                // Dropped once the upload holds the stream, so the next result starts from null.
                inputStream = null;
                dataLimit = 20;
            }
        }
        if (requestCode == IMAGE_PIC_FROM_CAMERA && resultCode == Activity.RESULT_OK) {

            inputStream = null;
            tempLay.setVisibility(View.VISIBLE);
            String key = firebasePublicChatRoom.push().getKey();
            StorageReference storageReference = firebaseStorageReference
                    .child("imgOfMsg")
                    .child(key + ".jpg");
            // ACTION_IMAGE_CAPTURE without an output Uri returns a small thumbnail Bitmap in the
            // "data" extra, and that thumbnail is what gets uploaded.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");

            compressImage(bitmap);

            if (inputStream != null) {
                msgImageUpload(storageReference, inputStream);
                inputStream = null;
                dataLimit = 20;
            }
        }
    }


    /**
     * Resizes through Storage.imageResize, encodes the result as PNG into memory and exposes the
     * bytes as a stream in the inputStream field, also showing the resized image in the preview.
     * PNG is lossless, so Bitmap.compress ignores the quality value 50. On any exception
     * inputStream keeps its earlier value, and callers set it to null first.
     */
    private InputStream compressImage(Bitmap bitmap) {
        try {
            bitmap = Storage.imageResize(bitmap, 300, 420);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
            byte[] bytearray = baos.toByteArray();
            inputStream = new ByteArrayInputStream(bytearray);
            tempIv.setImageBitmap(bitmap);
            tempIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return inputStream;
    }


    /**
     * Routes the five input-bar buttons by view id. The like button doubles as send: with the
     * attachment buttons shown (like is true) it posts a "like" message, otherwise it sends the
     * typed text through sendMsg2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.public_attachment_ex) {
            viewVisible();
        } else if (id == R.id.public_like_ex) {
            if (like) {
                date = Calendar.getInstance().getTime() + "";
                Log.e("date", date);
                fDate = date.split(" ");
                date = fDate[3] + " - " + fDate[2] + "/" + fDate[1] + "/" + fDate[5];
                key = firebasePublicChatRoom.push().getKey();
                // Like messages carry "like" as text and "like-found" in both the sixth and
                // seventh arguments, and take the email from MessageFragment.currentMerchantEmail
                // where sendMsg2 uses Storage.getCurrentUserEmail().
                postMessage(key, new ChatModel2(key, (Storage.getCurrentMerchantName() + ""), MessageFragment.currentMerchantEmail + "",
                        "like", date, "like-found",
                        "like-found", (Storage.getCurrentMerchantImageUrl() + ""), key));

                dataLimit = 20;
            } else {
                sendMsg2();
            }
        } else if (id == R.id.public_gallery_ex) {
            Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(imageIntent, IMAGE_PIC_FROM_GALLERY);
        } else if (id == R.id.public_camera_ex) {

            try {

                // From Android M on, camera access needs a runtime grant; cameraRequestPermission
                // either opens the camera now or asks for it and resumes in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraRequestPermission(
                            Manifest.permission.CAMERA
                    );
                } else {
                    invokeCamera();
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Camera permission required", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.public_voice_ex) {
            // The button's parent is kept so that doVoiceRecTask and the stop branch can tint it.
            // It must be set before the permission chain starts, because that chain may finish
            // later in onRequestPermissionsResult.
            tempV = (View) v.getParent();
            // voiceToggle 0 means idle, so this press starts recording through the RECORD_AUDIO
            // and then READ_EXTERNAL_STORAGE checks; 10 means recording, so the else branch stops
            // and uploads.
            if (voiceToggle == 0) {

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        voiceRecordRequestPermission(
                                Manifest.permission.RECORD_AUDIO
                        );
                    } else {
                        try {
                            doVoiceRecTask();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Voice record permission required", Toast.LENGTH_LONG).show();
                }

            } else {

                // Stops the recorder, restores the bar and removes the tint before uploading the
                // file that doVoiceRecTask recorded to audioPath.
                try {
                    Storage.stopRecording();
                    visibleAllView();
                    tempV.setBackgroundColor(Color.TRANSPARENT);
                    audioUpload(audioPath);
                    // Flipped only after the upload call returns. If stopping throws, nothing is
                    // uploaded and voiceToggle goes back to 0, as the recorder is released.
                    voiceToggle = (voiceToggle == 0) ? 10 : 0;

                } catch (Exception e) {
                    e.printStackTrace();
                    visibleAllView();
                    voiceToggle = 0;
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Shows the attachment buttons and turns the send button back into like. The camera button's
     * visibility stands for the whole mode, so calling this when the buttons are already visible
     * does nothing.
     */
    public void viewVisible() {
        if (publicCamera.getVisibility() == View.GONE) {
            publicCamera.setVisibility(View.VISIBLE);
            publicGallery.setVisibility(View.VISIBLE);
            publicVoice.setVisibility(View.VISIBLE);
            publicLike.setBackgroundResource(R.drawable.like_send);
            publicAttachment.setBackgroundResource(R.drawable.ic_input_add);
            publicAttachment.setVisibility(View.GONE);
            like = true;
        }
    }

    /**
     * The reverse of viewVisible: hides the attachment buttons, shows publicAttachment, whose
     * click brings them back, and sets like to false so the like button sends text. It also does
     * nothing when the bar is already in this mode.
     */
    public void viewInvisible() {
        if (publicCamera.getVisibility() == View.VISIBLE) {
            publicCamera.setVisibility(View.GONE);
            publicGallery.setVisibility(View.GONE);
            publicVoice.setVisibility(View.GONE);
            publicLike.setBackgroundResource(R.drawable.plane);
            publicAttachment.setBackgroundResource(R.drawable.forward);
            publicAttachment.setVisibility(View.VISIBLE);
            like = false;
        }
    }

    /**
     * Shared by the five input-bar buttons. It tints the touched button's parent on press and on
     * release and stores that parent in rootView. Every path returns false, so the touch is not
     * consumed and onClick still fires.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        rootView = (View) view.getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rootView.setBackgroundColor(Color.parseColor("#BDBDBD"));
                // PRESSED
                return false;

            case MotionEvent.ACTION_UP:
                // RELEASED
                rootView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                return false;
        }

        return false;
    }


    /**
     * Uploads the stream to img, then fetches its download URL and posts an image message whose
     * sixth argument is that URL and whose seventh is "img-found". The message is written, and
     * tempLay hidden, only after both steps succeed.
     */
    private void msgImageUpload(final StorageReference img, InputStream file) {

        img.putStream(file)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                        img.getDownloadUrl()
                                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        String imgPath = uri.toString();
                                        // A new push key for the message, separate from the one
                                        // that names the storage file.
                                        String key = firebasePublicChatRoom.push().getKey();
                                        date = Calendar.getInstance().getTime() + "";
                                        fDate = date.split(" ");
                                        date = fDate[3] + " - " + fDate[2] + "/" + fDate[1] + "/" + fDate[5];
                                        Log.e("date", date);
                                        postMessage(key, new ChatModel2(key, (Storage.getCurrentMerchantName() + ""), MessageFragment.currentMerchantEmail + "",
                                                "", date, imgPath,
                                                "img-found", (Storage.getCurrentMerchantImageUrl() + ""), key));
                                        tempLay.setVisibility(View.GONE);
                                    }
                                });
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                    }
                });
    }

    /**
     * The room this screen shows: the merchants' group named by the activity.
     */
    protected DatabaseReference chatRoom(DatabaseReference chatRoomTable) {
        // Called with firebaseChatTable, so with groupName "Public" the room is
        // chatRoom/groupChatOfMerchants/Public under the app root.
        return chatRoomTable.child("groupChatOfMerchants").child(groupName);
    }

    /**
     * Passed to the adapter's constructor; subclasses can override it along with chatRoom.
     */
    protected boolean isGroupChat() {
        return true;
    }

    /**
     * Writes a message into the room under its key.
     */
    private void postMessage(String key, ChatModel2 message) {
        // setValue is asynchronous, so onMessageSent runs as soon as the write is issued, before
        // the server confirms it.
        firebasePublicChatRoom.child(key).setValue(message);
        onMessageSent(message);
    }

    /**
     * Called after each message this screen writes.
     */
    protected void onMessageSent(ChatModel2 message) {
    }

    /**
     * Called only from the refresh listener, with the growing dataLimit.
     */
    private void dataLoad(int dataLimit) {
        // Each call replaces the listener of the previous call. With limitToLast, only the newest
        // dataLimit messages by key are returned.
        if (dataLoadQuery != null) dataLoadQuery.removeEventListener(dataLoadListener);
        dataLoadQuery = firebasePublicChatRoom.orderByKey().limitToLast(dataLimit);
        dataLoadListener = dataLoadQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The list is replaced only when this query returns at least as many children as
                // any earlier load. A smaller result leaves the list as it is.
                if (totalDataLoded <= dataSnapshot.getChildrenCount()) {
                    // Example: for a room of 35 messages refreshed with limits 20 and then 40, the
                    // counts are 20 and 35, so totalDataLoded goes 0, 20, 35. A later new message
                    // makes the 40-window return 36, which passes the test and replaces the list.
                    totalDataLoded = (int) dataSnapshot.getChildrenCount();
                    chatData2.clear();
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        chatData2.add(child.getValue(ChatModel2.class));
                    }

                    normalAdapterForChat.notifyDataSetChanged();

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void shortToast(String msg) throws Exception {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();


    }

    private void audioUpload(String path) {
        tempLay.setVisibility(View.VISIBLE);
        tempIv.setImageResource(R.drawable.mspectrum);
        tempIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Uri file = Uri.fromFile(new File(path));
        audiioRef = firebaseStorageReference.child("audioOfMsg").child(file.getLastPathSegment().toString());
        audiioRef.putFile(file)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        audiioRef.getDownloadUrl()
                                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        String imgPath = uri.toString();
                                        key = firebasePublicChatRoom.push().getKey();
                                        date = Calendar.getInstance().getTime() + "";
                                        fDate = date.split(" ");
                                        date = fDate[3] + " - " + fDate[2] + "/" + fDate[1] + "/" + fDate[5];
                                        postMessage(key, new ChatModel2(key, (Storage.getCurrentMerchantName() + ""), MessageFragment.currentMerchantEmail + "",
                                                "", date, imgPath, "audio-found", (Storage.getCurrentMerchantImageUrl() + ""), key));

                                        tempLay.setVisibility(View.GONE);

                                    }

                                });
                    }

                }).addOnFailureListener(new OnFailureListener() {
            // The failure listener is attached to the upload step, not to the download-URL
            // request; it shows a toast and logs the message with the path.
            @Override
            public void onFailure(@NonNull Exception exception) {
                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                Log.e("failedmsg", exception.getMessage().toString() + "\n" + path);
            }
        });

    }


    @Override
    public void onStop() {
        super.onStop();
        RvAdapterForPublicChat.mp.release();
    }

    /**
     * Detaches both chat listeners so no callback refills chatData2 or notifies the adapter after
     * the view is gone. Setting dataLoadQuery to null lets the next dataLoad skip its removal
     * step.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataLoadQuery != null) {
            dataLoadQuery.removeEventListener(dataLoadListener);
            dataLoadQuery = null;
        }
        if (roomListener != null) {
            firebasePublicChatRoom.removeEventListener(roomListener);
            roomListener = null;
        }
    }

    /**
     * Recording mode: hides the camera, gallery, text field, emoji button and attachment button,
     * shows voiceRecBack, swaps the voice button's background and sets like to false. The
     * camera-visibility guard makes a second call do nothing.
     */
    public void invisibleAllView() {
        if (publicCamera.getVisibility() == View.VISIBLE) {
            publicCamera.setVisibility(View.GONE);
            publicGallery.setVisibility(View.GONE);
            publicMsg.setVisibility(View.GONE);
            emojiImageView.setVisibility(View.GONE);
            publicLike.setBackgroundResource(R.drawable.plane);
            publicAttachment.setVisibility(View.GONE);
            voiceRecBack.setVisibility(View.VISIBLE);
            like = false;
            publicVoice.setBackgroundResource(R.drawable.btn_dialog_disable);
        }


    }

    /**
     * Leaves recording mode by showing the inputs again and setting like back to true; unlike
     * viewVisible, it does not change publicAttachment.
     */
    public void visibleAllView() {
        if (publicCamera.getVisibility() == View.GONE) {
            publicCamera.setVisibility(View.VISIBLE);
            publicGallery.setVisibility(View.VISIBLE);
            publicLike.setVisibility(View.VISIBLE);
            publicMsg.setVisibility(View.VISIBLE);
            emojiImageView.setVisibility(View.VISIBLE);
            publicLike.setBackgroundResource(R.drawable.like_send);
            voiceRecBack.setVisibility(View.GONE);
            like = true;
            publicVoice.setBackgroundResource(R.drawable.ic_btn_speak_now);
        }
    }

    /**
     * Each request asks for one permission, so only grantResults[0] is checked. A camera grant
     * opens the camera, a voice grant moves on to the storage check, and a storage grant starts
     * recording. An empty result, which Android delivers when a request is interrupted, counts as
     * a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                invokeCamera();
            } else if (requestCode == VOICE_RECORD_REQUEST_CODE) {
                try {
                    readExternalStorageRequestPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
                try {
                    doVoiceRecTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Toast.makeText(getActivity(), "Operation Failed without permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result comes back in onActivityResult under IMAGE_PIC_FROM_CAMERA.
     */
    private void invokeCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, IMAGE_PIC_FROM_CAMERA);
    }

    /**
     * 0 while idle, 10 while recording; doVoiceRecTask sets it to 10 and the stop branch of
     * onClick sets it back to 0.
     */
    int voiceToggle = 0;

    /**
     * Starts recording and keeps the returned path for audioUpload. If startRecording throws, the
     * exception reaches the caller before any UI change, so voiceToggle stays 0 and the next press
     * tries again. tempV must already hold the voice button's parent, set in onClick.
     */
    private void doVoiceRecTask() throws Exception {
        audioPath = Storage.startRecording();
        invisibleAllView();
        tempV.setBackgroundColor(Color.parseColor("#00C853"));
        Toast.makeText(getActivity(), "Voice recording started", Toast.LENGTH_LONG).show();
        voiceToggle = (voiceToggle == 0) ? 10 : 0;
    }

    /**
     * Opens the camera at once when the permission is already granted; otherwise it asks, and
     * onRequestPermissionsResult calls invokeCamera.
     */
    private void cameraRequestPermission(String permission) throws Exception {
        if (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            invokeCamera();

        } else {
            requestPermissions(new String[]{permission}, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * First step of the voice chain: with RECORD_AUDIO granted it goes straight to the storage
     * check; otherwise it requests the permission, and the result under VOICE_RECORD_REQUEST_CODE
     * resumes the chain.
     */
    private void voiceRecordRequestPermission(String permission) throws Exception {
        if (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            readExternalStorageRequestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        } else {
            requestPermissions(new String[]{permission}, VOICE_RECORD_REQUEST_CODE);
        }
    }

    /**
     * Last check before recording. Activity.checkSelfPermission exists only from API 23, which
     * matches onClick entering this chain only on M and later.
     */
    private void readExternalStorageRequestPermission(String permission) throws Exception {
        if (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            doVoiceRecTask();
        } else {
            requestPermissions(new String[]{permission}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }
}
