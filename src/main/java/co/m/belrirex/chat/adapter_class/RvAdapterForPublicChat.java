/*
 * Renders public chat messages, picking a layout from the message's attachment tag and from
 * whether the sender's name matches the current user. getItemViewType sets shared flags that the
 * holder constructor reads later, so the two calls depend on that order. Binding fills in the
 * text, then either the user's own avatar or initials from Storage, then the like icons or the
 * loaded image. Each holder wires a play button to one static MediaPlayer. startPlaying and play
 * create, pause, resume and release that player. A tap on an image row opens it full screen, and a
 * long press shows or hides the date.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.activity_class.ImageShowActivity;
import co.m.belrirex.chat.interface_class.ItemClick;
import co.m.belrirex.chat.model_class.ChatModel2;
import co.m.belrirex.chat.others_classes.Storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

public class RvAdapterForPublicChat extends RecyclerView.Adapter<RvAdapterForPublicChat.MyHolder> implements ItemClick{

    /**
     * Because it is static, this one player is shared by every adapter instance. startPlaying
     * replaces it whenever isStopedMedia is true.
     */
    public static MediaPlayer mp = new MediaPlayer();
    /**
     * Holds the button that started the current playback. Its clicks are still accepted while
     * audio is playing, and clicks on other buttons are ignored.
     */
    static View playBtn;
    int me = 0;
    private static boolean isImageSend = false;
    int audio = 0;
    ArrayList<ChatModel2> chatData;
    Context context;
    String userName;
    RequestOptions options;
    int dataSize = 0;
    /**
     * 0 means the next accepted tap shows the pause icon, and 10 means it shows the play icon.
     * There is one value per adapter, not one per row.
     */
    int mediaToggle = 0;
    /**
     * True while nothing is playing. startPlaying then builds a new player instead of pausing or
     * resuming.
     */
    boolean isStopedMedia = true;

    public RvAdapterForPublicChat(ArrayList<ChatModel2> chatData, Context context,String userName) {
        this.chatData = chatData;
        this.context = context;
        // Appending an empty string turns a null name into "null", so the equals calls below never
        // run on null.
        this.userName  = userName+"";
        options = new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().fitCenter();
    }

    // The view type is the layout resource used for the item
    @Override
    public int getItemViewType(int position) {

        // Besides choosing the layout, this sets the shared fields isImageSend, me and audio. The
        // holder constructor reads these fields, so it sees whatever this
        // call left for the most recent position. "msg-found" gives text rows, "img-found" and
        // "like-found" give image rows, and any other tag gives audio rows.
        if(chatData.get(position).getFileAttached().equals("msg-found")){

            isImageSend = false;
            if (userName.equals(chatData.get(position).getName()))
                return R.layout.item_mine_chat_view;
            else
                return R.layout.item_other_chat_view;

        }else  if(chatData.get(position).getFileAttached().equals("img-found") || chatData.get(position).getFileAttached().equals("like-found")){

            isImageSend = true;
            if (userName.equals(chatData.get(position).getName())){
                // Marks the last image row as the user's own. onBindViewHolder resets it to 0
                // after a like row.
                me = 10;
                return R.layout.item_mine_chat_view2;
            }
            else
                return R.layout.item_other_chat_view2;

        }else {
            audio = 10;
            isImageSend = true;

            if (userName.equals(chatData.get(position).getName()))
                return R.layout.item_chat_audio;
            else
                return R.layout.item_chat_audio_others;
        }

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type is a layout resource id, so it is inflated directly.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.name.setText(chatData.get(position).getName());
        holder.msg.setText(chatData.get(position).getMessage());
        holder.date.setText(chatData.get(position).getDate());

        // Own messages load the sender's avatar into itemIv. Other messages show text from
        // Storage.getNameForCustomer in txtImg, and toString throws if the name is null.
        if (userName.equals(chatData.get(position).getName())) {
            Glide.with(context).load(chatData.get(position).getUserImgUrl()).apply(options).into(holder.itemIv);
        }else {
            holder.txtImg.setText(Storage.getNameForCustomer(""+chatData.get(position).getName().toString()));
        }

        // itemImageSend is null for holders built while isImageSend was false, which is why it is
        // checked before the like and image branches.
        if (!chatData.get(position).getFileAttached().equals("msg-found") && holder.itemImageSend != null){

            // The trim has no effect here, so this simply compares against "like-found". An own
            // like shows like_me and resets me to 0.
            if(chatData.get(position).getFileAttached().equals("like-found".trim())){
                if (userName.equals(chatData.get(position).getName())){
                    holder.itemImageSend.setImageResource(R.drawable.like_me);
                    me = 0;
                }else{
                    holder.itemImageSend.setImageResource(R.drawable.like_other);
                }
            }
            else if (chatData.get(position).getFileAttached().equals("img-found")){
                Glide.with(context).load(""+chatData.get(position).getImageUrl()).apply(options).into(holder.itemImageSend);
            }
            else
            if (chatData.get(position).getFileAttached().equals("audio-found")){

            }
        }
    }

    @Override
    public int getItemCount() {
        // The last size returned is also recorded in dataSize.
        dataSize = chatData.size();
        return chatData.size();
    }

    /**
     * Hides a row's avatar when the next message has the same trimmed email. The size-1 guard
     * keeps position+1 in range: with size 3, only positions 0 and 1 are compared.
     */
    private void invisibleImageView(MyHolder holder,int position,int size){

        if  (position < size-1){
            if (chatData.get(position).getEmail().toString().trim().equals(chatData.get(position+1).getEmail().toString().trim())){
                holder.itemIv.setVisibility(View.INVISIBLE);
                Log.e("img","hmm");
            }
        }
    }

    /**
     * This is the ItemClick callback, and it only shows a toast.
     */
    @Override
    public void itemPosition(int position) {
        Toast.makeText(context, "clicked", Toast.LENGTH_SHORT).show();

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView name, msg, date, txtImg;
        CircleImageView itemIv,profileImgOfOthers;
        ImageView itemImageSend, playOrStopIv;
        Button playOrStopbtn;

        /**
         * Each holder reads the static isImageSend as it stands when it is constructed. So the
         * lookup of item_img_send depends on the latest getItemViewType call.
         */
        public MyHolder(@NonNull final View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.item_name);
            msg = itemView.findViewById(R.id.item_message);
            date = itemView.findViewById(R.id.item_date);
            itemIv = itemView.findViewById(R.id.profile_image);
            playOrStopbtn = itemView.findViewById(R.id.play_or_stop);
            txtImg = itemView.findViewById(R.id.txt_img);

            if (isImageSend) {
                itemImageSend = itemView.findViewById(R.id.item_img_send);
            } else {
                if (audio == 10 && isImageSend){
                    playOrStopIv = itemView.findViewById(R.id.play_or_stop_anim);
                    audio = 0;
                }
            }

            // Both branches call startPlaying and differ only in the icon. For example, with
            // mediaToggle at 0, a first tap shows pause, builds the player and sets the toggle to
            // 10. A second tap on the same button shows play, pauses, and sets the toggle back to
            // 0.
            playOrStopbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isStopedMedia || v == playBtn) {
                        if (mediaToggle == 0) {
                            v.setBackgroundResource(android.R.drawable.ic_media_pause);
                            startPlaying(getLayoutPosition(), v, playOrStopIv);
                        } else {
                            v.setBackgroundResource(android.R.drawable.ic_media_play);
                            startPlaying(getLayoutPosition(), v, playOrStopIv);
                        }
                        mediaToggle = (mediaToggle == 0) ? (10) : (0);
                    }
                }
            });

            // Tints the row's parent grey on press and light on release. Returning false lets the
            // click listener still run.
            playOrStopbtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View view = (View)v.getParent();

                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    }else if(event.getAction() == MotionEvent.ACTION_UP){
                        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    }

                    return false;
                }
            });

            // Only "img-found" rows open ImageShowActivity with their URL. Like and audio rows do
            // nothing on a tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   if (chatData.get(getLayoutPosition()).getFileAttached().equals("img-found")){

                       Intent intent = new Intent(context, ImageShowActivity.class);
                       intent.putExtra("imgUrl",chatData.get(getLayoutPosition()).getImageUrl());
                       context.startActivity(intent);

                   }else if (chatData.get(getLayoutPosition()).getFileAttached().equals("audio-found")){

                   }
                }
            });

            // Returning true consumes the long press, so no click follows it.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (date.getVisibility() == View.VISIBLE){
                        date.setVisibility(View.GONE);
                    }
                    else{
                        date.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });

        }

    }

    /**
     * Stops and releases the given player if it is not null.
     */
    private void stopPlaying(MediaPlayer mp) {
        if (mp != null) {
            mp.stop();
            mp.release();
        }
    }

    /**
     * The position selects the audio source, v is the tapped button and view is the animation
     * image.
     */
    private void startPlaying(int position, View v, View view) {
        try {
                // Builds a new player when none exists or the last one finished. Otherwise it
                // pauses or resumes the current one. Any exception is caught and resets the state
                // for a new start.
                if (mp == null || isStopedMedia == true) {

                    isStopedMedia = false;
                    play(position, v, view);
                    // playBtn is set only after play returns, so if play throws, it keeps pointing
                    // at the previous button.
                    playBtn = v;
                }
                else {

                    if (mp.isPlaying()) {
                        mp.pause();
                    }
                    else {
                        mp.start();
                    }
                }
            } catch (Exception e) {
                isStopedMedia = true;
                // The click handler flips mediaToggle next, leaving it ready for a new start.
                mediaToggle = 10;
                v.setBackgroundResource(android.R.drawable.ic_media_play);
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
            }
        }

    /**
     * The parameters are named in the opposite order to the caller's arguments: here view is the
     * tapped button and v is the animation image.
     */
    private void play(int position, View view, View v) throws IOException {

        // A new player is built for every fresh start and stored in the shared static field.
        // The previous one is released first.
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        // Playback uses the music stream.
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Audio messages keep their source URL in the image URL field. Playback starts once the
        // source has been prepared in the background.
        mp.setDataSource(chatData.get(position).getImageUrl().toString());
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                // Returning false hands over to the completion listener, which resets the state.
                return false;
            }
        });
        // prepareAsync returns at once, and the prepared listener starts playback later.
        mp.prepareAsync();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the finished player. Because isStopedMedia becomes true below, the next
                // tap builds a fresh player.
                mp.release();
                view.setBackgroundResource(android.R.drawable.ic_media_play);
                isStopedMedia = true;
                // Flips the toggle back after playback. For example, a toggle at 10 after starting
                // becomes 0, so the next tap shows pause again.
                mediaToggle = (mediaToggle == 0) ? (10) : (0);
            }
        });
    }
}
