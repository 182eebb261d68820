/*
 * Turns a list of ChatModel2 entries into RecyclerView chat rows, with the same layout rules,
 * audio handling and deal links as the list-widget adapter. getItemViewType returns the position,
 * so onCreateViewHolder receives a position as viewType and uses it to pick one of six layouts
 * from the entry's attachment tag and sender. onBindViewHolder then fills the MyHolder views,
 * which are looked up once per holder. Audio uses its own static MediaPlayer, static playBtn and
 * the flags isStopedMedia and mediaToggle. Deal links depend on prevDealID, which carries state
 * from one bind to the next.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.fragment_class.ChatFragment2;
import co.m.belrirex.chat.model_class.ChatModel2;
import co.m.belrirex.chat.others_classes.Storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

public class RvAdapterForChat extends RecyclerView.Adapter<RvAdapterForChat.MyHolder> {
    ArrayList<ChatModel2> chatData;
    private Context context;
    String userName;
    String partnerImageUrl;
    int dataSize;
    /**
     * Static, so it is shared by every RvAdapterForChat instance; it is a separate field from
     * NormalAdapterForChat.playBtn.
     */
    static View playBtn;
    private static boolean isImageSend;
    /**
     * One player shared by every instance of this adapter; play releases it and replaces it.
     */
    public static MediaPlayer mp = new MediaPlayer();
    int me = 0;
    int audio = 0;
    /**
     * Alternates between 0 and 10 on each accepted click and on completion; at 0 the next click
     * shows the pause icon.
     */
    int mediaToggle = 0;
    /**
     * True while no playback session exists.
     */
    boolean isStopedMedia = true;
    boolean forGroupChat;
    RequestOptions options;
    /**
     * Deal id of the last bound row that changed it, starting at "0". It is compared across binds
     * in bind order, not list order.
     */
    String prevDealID;
    /**
     * Typed as NormalAdapterForChat.ClickEventListener, so the same callback type serves both
     * adapters.
     */
    public NormalAdapterForChat.ClickEventListener clickEventListener;

    /**
     * Prefixing "" turns a null name or URL into the string "null", so equals on userName never
     * throws.
     */
    public RvAdapterForChat(ArrayList<ChatModel2> chatData, Context context, String userName, boolean forGroupChat, String partnerImageUrl) {
        this.chatData = chatData;
        this.context = context;
        this.forGroupChat = forGroupChat;
        this.partnerImageUrl = "" + partnerImageUrl;
        prevDealID = "0";
        options = new RequestOptions()
                .error(R.drawable.ic_merchant)
                .fitCenter()
                .centerCrop()
                .placeholder(R.drawable.user_gif);
        this.userName = userName + "";
        dataSize = chatData.size();
    }

    // each position is its own view type, so onCreateViewHolder can pick the layout by position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RvAdapterForChat.MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is a position here, because getItemViewType returns the position.
        View retval = null;

        // getFileAttached must not be null, since equals is called on it directly.
        if (chatData.get(viewType).getFileAttached().equals("msg-found")) {
            isImageSend = false;
            if (userName.equals(chatData.get(viewType).getName())) {
                retval = LayoutInflater.from(context).inflate(R.layout.item_mine_chat_view, viewGroup, false);
                Log.e("gsdsdgsd 1", userName + " " + chatData.get(viewType).getName() + " " + viewType);
            } else {
                retval = LayoutInflater.from(context).inflate(R.layout.item_other_chat_view, viewGroup, false);
                Log.e("gsdsdgsd 2", userName + " " + chatData.get(viewType).getName() + " " + viewType);
            }
        } else if (chatData.get(viewType).getFileAttached().equals("img-found") || chatData.get(viewType).getFileAttached().equals("like-found")) {
            isImageSend = true;
            if (userName.equals(chatData.get(viewType).getName())) {
                // Marks the created image or like row as the user's own. The like branch in
                // onBindViewHolder resets it to 0.
                me = 10;
                Log.e("gsdsdgsd 3", userName + " " + chatData.get(viewType).getName() + " " + viewType);
                retval = LayoutInflater.from(context).inflate(R.layout.item_mine_chat_view2, viewGroup, false);
            } else {
                Log.e("gsdsdgsd 4", userName + " " + chatData.get(viewType).getName());
                retval = LayoutInflater.from(context).inflate(R.layout.item_other_chat_view2, viewGroup, false);
            }
        } else {
            // Any tag other than the three above gets an audio layout.
            audio = 10;
            isImageSend = true;
            if (userName.equals(chatData.get(viewType).getName())) {
                retval = LayoutInflater.from(context).inflate(R.layout.item_chat_audio, viewGroup, false);
            } else {
                retval = LayoutInflater.from(context).inflate(R.layout.item_chat_audio_others, viewGroup, false);
            }
        }
        return new MyHolder(retval);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        myHolder.name.setText(chatData.get(position).getName());
        myHolder.msg.setText(chatData.get(position).getMessage());
        myHolder.date.setText(chatData.get(position).getDate());

        // For other people's messages, a group chat shows the name and avatar, and a one-to-one
        // chat sets txtImg; a null name throws at toString.
        if (!userName.equals(chatData.get(position).getName() + "")) {
            if (forGroupChat) {
                myHolder.name.setVisibility(View.VISIBLE);
                Glide.with(context).load("" + chatData.get(position).getUserImgUrl()).apply(options).into(myHolder.itemIv);
            } else {
                myHolder.txtImg.setText(Storage.getNameForCustomer("" + chatData.get(position).getName().toString()));
            }
        }
        // Every non-text layout must contain item_img_send, because it is used here without a null
        // check.
        if (!chatData.get(position).getFileAttached().equals("msg-found")) {
            if (chatData.get(position).getFileAttached().equals("like-found".trim())) {
                if (userName.equals(chatData.get(position).getName())) {
                    myHolder.itemImageSend.setImageResource(R.drawable.like_me);
                    me = 0;
                } else {
                    myHolder.itemImageSend.setImageResource(R.drawable.like_other);
                }
            } else if (chatData.get(position).getFileAttached().equals("img-found")) {
                Glide.with(context).load(chatData.get(position).getImageUrl()).apply(options).into(myHolder.itemImageSend);
            } else if (chatData.get(position).getFileAttached().equals("audio-found")) {
            }
        }

        // A click is accepted only when nothing is playing or when it comes from playBtn. Example:
        // with the toggle at 0 the icon becomes pause and the toggle becomes 10; the next accepted
        // click shows play and pauses mp.
        myHolder.playOrStopbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStopedMedia || view == playBtn) {
                    if (mediaToggle == 0) {
                        view.setBackgroundResource(android.R.drawable.ic_media_pause);
                        startPlaying(position, view, myHolder.playOrStopIv);
                    } else {
                        view.setBackgroundResource(android.R.drawable.ic_media_play);
                        startPlaying(position, view, myHolder.playOrStopIv);
                    }
                    mediaToggle = (mediaToggle == 0) ? 10 : 0;
                }
            }
        });

        // Returning false lets the click still fire.
        myHolder.playOrStopbtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only press and release change the parent's colour, to a darker grey and back to
                // light grey.
                View view1 = (View) view.getParent();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    view1.setBackgroundColor(Color.parseColor("#BDBDBD"));
                else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    view1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                return false;
            }
        });

        // The long press is attached to chat_main_lay, toggles the date between visible and gone,
        // and is consumed by returning true.
        myHolder.chatMainLay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (myHolder.date.getVisibility() == view.VISIBLE) {
                    myHolder.date.setVisibility(View.GONE);
                } else {
                    myHolder.date.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });


        // The marker is hidden when the key does not match, because a holder can be bound again
        // after seenMsgKey has moved to another message.
        if (userName.equals(chatData.get(position).getName())) {
            if (ChatFragment2.seenMsgKey.equals(chatData.get(position).getKey())) {
                myHolder.profileImageOfSeenMsg.setVisibility(View.VISIBLE);
                Glide.with(context).load(partnerImageUrl).apply(options).into(myHolder.profileImageOfSeenMsg);
            } else {
                myHolder.profileImageOfSeenMsg.setVisibility(View.GONE);
            }
        } else {
            // Only other people's rows take part; getDealID must be non-null. Example: bound in
            // order with ids 5, 5, 0, 7, links appear on the first 5 and on 7. The 0 updates
            // prevDealID but shows nothing.
            if (!chatData.get(position).getDealID().equals(prevDealID)) {
                prevDealID = chatData.get(position).getDealID();
                Log.e("prevDealID", prevDealID);
                if (!prevDealID.equals("0")) {
                    myHolder.tvDealID.setVisibility(View.VISIBLE);
                    myHolder.tvDealID.setText("https://m.deals.example/product/" + prevDealID);
                    // The listener is called without a null check, so it must be set before such a
                    // row is tapped.
                    myHolder.chatMainLay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickEventListener.ClickEvent(position);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return chatData.size();
    }

    /**
     * While a session is active, clicks pause or resume mp. Otherwise play starts a new session.
     * If play throws, the player is released, the session is marked stopped, and the exception is
     * rethrown to the outer catch, which drops it, so playBtn is left unchanged.
     */
    private void startPlaying(int position, View view, View view1) {
        try {
            if (mp != null && !isStopedMedia) {
                if (mp.isPlaying()) {
                    mp.pause();
                } else {
                    mp.start();
                }
            } else {
                isStopedMedia = false;

                try {
                    play(position, view, view1);
                } catch (Exception e) {
                    mp.release();
                    isStopedMedia = true;
                    throw e;
                }
                playBtn = view;// use play button view
            }
        } catch (Exception e) {
        }
    }

    /**
     * The audio source URL comes from getImageUrl. The source is prepared in the background and
     * playback starts once it is ready.
     */
    private void play(int position, View view, View view1) throws IOException {
        // The old player is released before a new one replaces it in the shared field.
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setDataSource(chatData.get(position).getImageUrl().toString());
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        // Preparation runs in the background, and onPrepared starts playback.
        mp.prepareAsync();
        // Completion releases the player, restores the play icon, marks the session stopped and
        // flips the toggle, which takes it from 10 back to 0 after a single click.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override

            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                view.setBackgroundResource(android.R.drawable.ic_media_play);
                isStopedMedia = true;
                mediaToggle = (mediaToggle == 0) ? 10 : 0;
            }
        });
    }

    public void setClickEventListener(NormalAdapterForChat.ClickEventListener mClickEventListener) {
        this.clickEventListener = mClickEventListener;
    }

    /**
     * Looks up every child view once per holder; any id missing from the inflated layout leaves
     * that field null.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView name, msg, date, txtImg, tvDealID;
        CircleImageView itemIv, profileImageOfSeenMsg;
        ImageView itemImageSend, playOrStopIv;
        LinearLayout chatMainLay;
        Button playOrStopbtn;

        public MyHolder(View item) {
            super(item);
            name = item.findViewById(R.id.item_name);
            msg = item.findViewById(R.id.item_message);
            date = item.findViewById(R.id.item_date);
            itemIv = item.findViewById(R.id.profile_image);
            playOrStopbtn = item.findViewById(R.id.play_or_stop);
            txtImg = item.findViewById(R.id.txt_img);
            profileImageOfSeenMsg = item.findViewById(R.id.profile_image_of_seen_msg);
            chatMainLay = item.findViewById(R.id.chat_main_lay);
            tvDealID = item.findViewById(R.id.item_deal_link);
            itemImageSend = item.findViewById(R.id.item_img_send);
        }
    }

    /**
     * The field and setter use NormalAdapterForChat.ClickEventListener rather than this type.
     */
    public interface ClickEventListener {
        void ClickEvent(int position);
    }
}
