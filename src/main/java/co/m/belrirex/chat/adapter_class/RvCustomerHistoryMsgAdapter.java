/*
 * Shows a list of chat members, each row with a round avatar loaded through Glide, a name and an
 * email. The adapter reads the list given to its constructor by index. Rows have no click
 * handling, so the list is display only.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.model_class.ChatUser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RvCustomerHistoryMsgAdapter extends RecyclerView.Adapter<RvCustomerHistoryMsgAdapter.MyViewHolder> {

    Context context;
    ArrayList<ChatUser> allAuthChatMember;
    RequestOptions options;

    /**
     * The caller's list is kept by reference, so changes to it appear after the RecyclerView is
     * refreshed.
     */
    public RvCustomerHistoryMsgAdapter(Context context, ArrayList<ChatUser> allAuthChatMember) {
        this.context = context;
        this.allAuthChatMember = allAuthChatMember;

        // Every avatar uses user_loading as the placeholder and the launcher icon if loading
        // fails.
        options = new RequestOptions().placeholder(R.drawable.user_loading).error(R.mipmap.ic_launcher).fitCenter().centerCrop();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are inflated with the parent's context, while Glide uses the constructor's context.
        return new RvCustomerHistoryMsgAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auth_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The image URL is passed to Glide exactly as returned.
        Glide.with(context).load(allAuthChatMember.get(position).getImageUrl()).apply(options).into(holder.iv);

        // toString throws NullPointerException if the name or the email is null.
        holder.name.setText(allAuthChatMember.get(position).getUserName().toString());
        holder.email.setText(allAuthChatMember.get(position).getUserEmail().toString());
    }

    @Override
    public int getItemCount() {
        return allAuthChatMember.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv;
        TextView name, email;

        /**
         * The holder only looks up its three views and sets no listeners.
         */
        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.chat_auth_user_list_iv);
            name = itemView.findViewById(R.id.chat_auth_user_list_name);
            email = itemView.findViewById(R.id.chat_auth_user_list_email);

        }
    }
}
