/*
 * Shows a list of chat users, each row with a round avatar, a name and an email, and opens a
 * one-to-one chat when a row is tapped. The adapter reads the list it is given and builds every
 * row from the user at that index. A tap builds an Intent from that user plus the current merchant
 * details, which come from static fields of MessageFragment and from Storage. After starting the
 * chat screen, the tap stores the partner's image URL in Storage.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.activity_class.OTOChatActivity;
import co.m.belrirex.chat.fragment_class.MessageFragment;
import co.m.belrirex.chat.model_class.ChatUser;
import co.m.belrirex.chat.others_classes.Storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RvAdapterForMessageFrag extends RecyclerView.Adapter<RvAdapterForMessageFrag.MyViewHolder> {

    Context context;
    ArrayList<ChatUser> allCustomerListOfThisUser;
    RequestOptions options;

    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to that list show
     * up in getItemCount and in binding.
     */
    public RvAdapterForMessageFrag(ArrayList<ChatUser> allCustomerListOfThisUser, Context context) {
        this.allCustomerListOfThisUser = allCustomerListOfThisUser;
        this.context = context;
        // The same options are used for every avatar: user_loading is shown while the image loads
        // and the launcher icon is shown if the load fails.
        options = new RequestOptions().placeholder(R.drawable.user_loading).error(R.mipmap.ic_launcher).fitCenter().centerCrop();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auth_user_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The string concatenation always hands Glide a String, so a null URL becomes the text
        // "null".
        Glide.with(context).load(""+allCustomerListOfThisUser.get(position).getImageUrl()).apply(options).into(holder.iv);
        // Calling toString on the name or the email throws NullPointerException if either value is
        // null.
        holder.name.setText(allCustomerListOfThisUser.get(position).getUserName().toString());
        holder.email.setText(allCustomerListOfThisUser.get(position).getUserEmail().toString());
    }

    @Override
    public int getItemCount() {
        return allCustomerListOfThisUser.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView iv;
        TextView name,email;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.chat_auth_user_list_iv);
            name = itemView.findViewById(R.id.chat_auth_user_list_name);
            email = itemView.findViewById(R.id.chat_auth_user_list_email);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the tap happens, not when the row was bound.
                    // During layout changes it can be NO_POSITION, and such a tap is ignored.
                    int position = getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Intent otoChatActivity = new Intent(context, OTOChatActivity.class);

                    otoChatActivity.putExtra("customerProId",allCustomerListOfThisUser.get(position).getUserAuthId());
                    otoChatActivity.putExtra("customerName",allCustomerListOfThisUser.get(position).getUserName());
                    // The room name and the merchant name and email are whatever the static
                    // MessageFragment fields hold at tap time. The position is sent as a String.
                    otoChatActivity.putExtra("roomName",MessageFragment.roomName);
                    otoChatActivity.putExtra("currentMerchantId",""+ Storage.getCurrentMerchantId());
                    otoChatActivity.putExtra("currentMerchantName",""+ MessageFragment.currentMerchantName);
                    otoChatActivity.putExtra("currentMerchantEmail",""+ MessageFragment.currentMerchantEmail);
                    otoChatActivity.putExtra("position",String.valueOf(position));

                    context.startActivity(otoChatActivity);

                    // This value is stored after startActivity is called, but still inside the
                    // same click handler.
                    Storage.setCurrentChatPartnetImageUrl(allCustomerListOfThisUser.get(position).getImageUrl());

                }
            });
        }
    }
}
