/*
 * Turns a list of ChatModel2 entries into chat rows for a list widget, building a new row on every
 * getView call. The layout is picked from two things: the entry's attachment tag ("msg-found",
 * "img-found" or "like-found", and anything else is treated as audio), and whether the sender name
 * equals the current user's name. The row is then filled with text, avatar, image, seen marker and
 * deal-link preview. Audio goes through startPlaying and play, which share one static MediaPlayer,
 * the static playBtn and the flags isStopedMedia and mediaToggle across all rows. A
 * ClickEventListener must be set before a deal-linked row is tapped, because the row click calls
 * it with no null check.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.fragment_class.ChatFragment2;
import co.m.belrirex.chat.model_class.ChatModel2;
import co.m.belrirex.chat.others_classes.Storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.IOException;
import java.util.ArrayList;

public class NormalAdapterForChat extends BaseAdapter {
    ArrayList<ChatModel2> chatData;
    Context context;
    String userName, partnerImageUrl;
    int dataSize;
    /**
     * These view fields are overwritten on every getView call, so between calls they refer only to
     * the last row built.
     */
    TextView name;
    TextView msg;
    TextView date;
    CircleImageView itemIv;
    /**
     * Button that started the current playback; static, so it is shared by every instance of this
     * adapter.
     */
    static View playBtn;
    TextView txtImg;
    CircleImageView profileImageOfSeenMsg;
    LinearLayout chatMainLay;
    ImageView itemImageSend, playOrStopIv;
    Button playOrStopbtn;
    boolean forGroupChat;
    /**
     * Set by the layout branch in getView and read later in the same call to decide whether to
     * look up and fill the image view.
     */
    private static boolean isImageSend;
    /**
     * Single player shared by all rows and instances; play releases it and replaces it with a new
     * one.
     */
    public static MediaPlayer mp = new MediaPlayer();
    /**
     * Set to 10 when an image or like row belongs to the current user, and reset to 0 once the
     * like icon is chosen; it selects like_me over like_other.
     */
    int me = 0;
    int audio = 0;
    /**
     * Alternates between 0 and 10 on each accepted play click and again on completion; at 0 the
     * next click shows the pause icon.
     */
    int mediaToggle = 0;
    /**
     * True while no playback session exists; play sets it false, and completion or a failure sets
     * it back to true.
     */
    boolean isStopedMedia = true;
    RequestOptions options;
    public ClickEventListener clickEventListener;

    RichLinkViewTwitter richLinkViewTelegram;
    TextView tvDealID;

    /**
     * Prefixing "" turns a null URL or name into the string "null", so later equals calls on
     * userName never throw.
     */
    public NormalAdapterForChat(ArrayList<ChatModel2> chatData, Context context, String userName, boolean forGroupChat, String partnerImageUrl) {
        this.chatData = chatData;
        this.context = context;
        this.forGroupChat = forGroupChat;
        this.partnerImageUrl = "" + partnerImageUrl;
        options = new RequestOptions()
                .error(R.drawable.ic_merchant)
                .fitCenter()
                .centerCrop()
                .placeholder(R.drawable.user_gif);
        this.userName = userName + "";
        dataSize = chatData.size();
    }

    @Override
    public int getCount() {
        // Reads the live list size, so entries added to chatData after construction are counted.
        return chatData.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        View retval;

        // getFileAttached must not be null, since equals is called on it directly.
        if (chatData.get(position).getFileAttached().equals("msg-found")) {
            isImageSend = false;
            if (userName.equals(chatData.get(position).getName())) {
                retval = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_chat_view, viewGroup, false);
            } else {
                retval = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_other_chat_view, viewGroup, false);
            }
        } else if (chatData.get(position).getFileAttached().equals("img-found") || chatData.get(position).getFileAttached().equals("like-found")) // this is image or like part
        {
            isImageSend = true;
            if (userName.equals(chatData.get(position).getName())) {
                me = 10;
                retval = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_chat_view2, viewGroup, false);
            } else {
                me = 0;
                retval = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_other_chat_view2, viewGroup, false);
            }
        } else {
            // Any tag other than the three above falls through to the audio layouts.
            audio = 10;
            isImageSend = true;
            if (userName.equals(chatData.get(position).getName())) {
                retval = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_audio, viewGroup, false);
            } else {
                retval = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_audio_others, viewGroup, false);
            }
        }

        richLinkViewTelegram = retval.findViewById(R.id.richLink_view_telegram);

        // Every one of the six layouts must contain item_name, item_message, item_date and
        // play_or_stop, because these are used below without null checks.
        name = retval.findViewById(R.id.item_name);
        msg = retval.findViewById(R.id.item_message);
        date = retval.findViewById(R.id.item_date);
        itemIv = retval.findViewById(R.id.profile_image);
        playOrStopbtn = retval.findViewById(R.id.play_or_stop);
        txtImg = retval.findViewById(R.id.txt_img);
        profileImageOfSeenMsg = retval.findViewById(R.id.profile_image_of_seen_msg);
        chatMainLay = retval.findViewById(R.id.chat_main_lay);
        tvDealID = retval.findViewById(R.id.item_deal_link);
        if (isImageSend)
            itemImageSend = retval.findViewById(R.id.item_img_send);
        else {
            if (audio == 10 && isImageSend == true) {
                playOrStopIv = retval.findViewById(R.id.play_or_stop_anim);
                audio = 0;
            }
        }

        name.setText(chatData.get(position).getName());
        msg.setText(chatData.get(position).getMessage());
        date.setText(chatData.get(position).getDate());

        // For other people's messages, a group chat shows the sender name and loads their avatar,
        // while a one-to-one chat sets the text from Storage.getNameForCustomer.
        if (!userName.equals(chatData.get(position).getName() + "")) {
            if (forGroupChat) {
                name.setVisibility(View.VISIBLE);
                Glide.with(context).load("" + chatData.get(position).getUserImgUrl()).apply(options).into(itemIv);
            } else {
                if (chatData.get(position) != null)
                    txtImg.setText(Storage.getNameForCustomer("" + chatData.get(position).getName()));
            }
        }
        // Like rows get a fixed drawable, image rows load getImageUrl through Glide, and audio
        // rows set nothing here.
        if (isImageSend) {
            if (chatData.get(position).getFileAttached().equals("like-found".trim())) {
                if (me == 10) {
                    itemImageSend.setImageResource(R.drawable.like_me);
                    me = 0;
                } else {
                    itemImageSend.setImageResource(R.drawable.like_other);
                }
            } else if (chatData.get(position).getFileAttached().equals("img-found")) {
                Glide.with(context).load(chatData.get(position).getImageUrl()).apply(options).into(itemImageSend);
            } else if (chatData.get(position).getFileAttached().equals("audio-found")) {
            }
        }

        // A click is accepted only when nothing is playing or when it comes from the button that
        // started playback. Example: with mediaToggle 0, the icon becomes pause, startPlaying
        // begins a new session and the toggle becomes 10. The next click on the same button shows
        // play, startPlaying pauses mp, and the toggle goes back to 0.
        playOrStopbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStopedMedia || view == playBtn) {
                    if (mediaToggle == 0) {
                        view.setBackgroundResource(android.R.drawable.ic_media_pause);
                        startPlaying(position, view, playOrStopIv);
                    } else {
                        view.setBackgroundResource(android.R.drawable.ic_media_play);
                        startPlaying(position, view, playOrStopIv);
                    }
                    mediaToggle = (mediaToggle == 0) ? 10 : 0;
                }
            }
        });
        // The parent is tinted grey only while pressed. Returning false lets the click listener
        // still fire.
        playOrStopbtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                View view1 = (View) view.getParent();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    view1.setBackgroundColor(Color.parseColor("#BDBDBD"));
                else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    view1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                return false;
            }
        });
        // Long-pressing a row toggles its date between visible and gone; returning true consumes
        // the press.
        retval.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                TextView date = view.findViewById(R.id.item_date);
                if (date.getVisibility() == view.VISIBLE) {
                    date.setVisibility(View.GONE);
                } else {
                    date.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });


        // The seen marker appears only on the user's own message whose key equals
        // ChatFragment2.seenMsgKey. Since the row is freshly inflated on every call, it otherwise
        // keeps the layout's own visibility.
        if (userName.equals(chatData.get(position).getName())) {
            if (ChatFragment2.seenMsgKey.equals(chatData.get(position).getKey())) {
                profileImageOfSeenMsg.setVisibility(View.VISIBLE);
                Glide.with(context).load(partnerImageUrl).apply(options).into(profileImageOfSeenMsg);
            }
        }


        // A deal preview is shown only on the first entry of a run of consecutive entries that
        // share a deal id. Example: ids A, A, B at positions 0 to 2 give previews at 0 and 2.
        // Entries with a null id get none.
        if (chatData.get(position).getDealID() != null) {
            if (position > 0) {
                if (!chatData.get(position).getDealID().equals(chatData.get(position - 1).getDealID())) {
                    visibleDealLink(retval, position);
                }
            } else {
                visibleDealLink(retval, position);
            }

        }


        return retval;
    }

    /**
     * If a session is active, the call toggles pause and resume on the current player. Otherwise
     * it starts a new session through play and records the button. Any exception resets
     * isStopedMedia, so the next click starts fresh.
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

                play(position, view, view1);
                // Recorded only after play returns without throwing.
                playBtn = view;// use play button view
            }
        } catch (Exception e) {
            isStopedMedia = true;
        }
    }

    /**
     * The audio source URL comes from getImageUrl. The source is prepared in the background and
     * playback starts once it is ready.
     */
    private void play(int position, View view, View view1) throws IOException {
        // The previous player is released before it is replaced, so only the newest instance holds
        // resources.
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A null getImageUrl throws here, and startPlaying catches it.
        mp.setDataSource(chatData.get(position).getImageUrl().toString());
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        // prepareAsync returns at once; onPrepared starts playback when preparation finishes.
        mp.prepareAsync();
        // On completion the player is released, the play icon restored and the session marked
        // stopped. The toggle is also flipped: after one click moved it to 10, completion returns
        // it to 0, so the next click starts with the pause icon.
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

    /**
     * Callback for a tap on a row that carries a deal link; it receives the adapter position.
     */
    public interface ClickEventListener {
        void ClickEvent(int position);
    }

    public void setClickEventListener(ClickEventListener mClickEventListener) {
        this.clickEventListener = mClickEventListener;
    }


    /**
     * Ids "0" and the string "null" are skipped. For any other id, the rich link view loads a
     * product URL built from the id, and the whole row becomes clickable.
     */
    private void visibleDealLink(View view, int position) {

        if (!(chatData.get(position).getDealID().equals("0") || chatData.get(position).getDealID().equals("null"))) {
            richLinkViewTelegram.setVisibility(View.VISIBLE);
            richLinkViewTelegram.setLink("https://deals.example/product/" + chatData.get(position).getDealID() + "/title",
                    new ViewListener() {
                        @Override
                        public void onSuccess(boolean status) {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

            // The listener is called directly, so setClickEventListener must have run before this
            // row is tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickEventListener.ClickEvent(position);
                }
            });
        }

    }

}
