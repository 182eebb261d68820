/*
 * Lists active users in a RecyclerView, showing each user's name and a text avatar built by
 * Storage.getNameForCustomer, and opens a one-to-one chat screen when a row is tapped. The view
 * holder's click listener works out the tapped position and calls the adapter's own
 * currentActiveUserPosition. That method packs the user's id, name, the adapter's room name, the
 * position and the current merchant's details from MessageFragment's static fields into an Intent.
 * The list is kept by reference, so the caller must notify the adapter after changing it.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.activity_class.OTOChatActivity;
import co.m.belrirex.chat.fragment_class.MessageFragment;
import co.m.belrirex.chat.interface_class.ActiveUserClicked;
import co.m.belrirex.chat.model_class.ActiveUser;
import co.m.belrirex.chat.others_classes.Storage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ActiveUserRVAdapter extends RecyclerView.Adapter<ActiveUserRVAdapter.MyViewHolder> implements ActiveUserClicked {
    Context context;
    ArrayList<ActiveUser>activeUsers;
    /**
     * Fixed at construction and passed with every tap, whichever row was tapped.
     */
    String roomName;
    public ActiveUserRVAdapter(Context context, ArrayList<ActiveUser> activeUsers,String roomName) {
        this.context=context;
        this.activeUsers=activeUsers;
        this.roomName=roomName;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_active_user,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Concatenating with "" shows a null name as the text "null" instead of throwing.
        holder.name.setText(""+activeUsers.get(position).getName());
        // Unlike the line above, this calls toString() on the name, so the name must not be null
        // here.
        holder.txtImg.setText(Storage.getNameForCustomer(activeUsers.get(position).getName().toString()+""));

    }

    @Override
    public int getItemCount() {
        return activeUsers.size();
    }

    @Override
    public void currentActiveUserPosition(String customerProId,String customerName,String roomName,int position) {
        // While MessageFragment.currentMerchantName is null a tap does nothing, so the merchant
        // details must be set before any chat can open.
        if (MessageFragment.currentMerchantName!=null)
        {

            Intent intent=new Intent(context, OTOChatActivity.class);
            intent.putExtra("customerProId",customerProId);
            intent.putExtra("customerName",customerName);
            intent.putExtra("roomName",roomName);
            // The position travels as a String, so the receiving screen must read it with
            // getStringExtra.
            intent.putExtra("position", String.valueOf(position));
            // The +"" turns a null id into the text "null" rather than leaving the extra null.
            intent.putExtra("currentMerchantId",Storage.getCurrentMerchantId()+"");
            intent.putExtra("currentMerchantName",MessageFragment.currentMerchantName+"");
            intent.putExtra("currentMerchantEmail",MessageFragment.currentMerchantEmail+"");
            intent.putExtra("historyKey","johnDoe");
            context.startActivity(intent);
            // startActivity only schedules the launch, so the partner image URL is already in
            // Storage by the time the new screen's code runs.
            Storage.setCurrentChatPartnetImageUrl(activeUsers.get(position).getImgUrl());

        }

     }

    class MyViewHolder extends RecyclerView.ViewHolder{
        CircleImageView userPic;
        TextView name,txtImg;
        public MyViewHolder(View view) {
            super(view);
            userPic=(CircleImageView) view.findViewById(R.id.active_user_pic);
            name=(TextView)view.findViewById(R.id.active_user_name);
            txtImg=(TextView)view.findViewById(R.id.txt_img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the item was just removed, getLayoutPosition returns
                    // RecyclerView.NO_POSITION (-1), and the tap is ignored.
                    int currentPosition=getLayoutPosition();
                    if (currentPosition==RecyclerView.NO_POSITION) return;

                    // The row's user id is sent as customerProId, and the name is read from the
                    // same list entry.
                    currentActiveUserPosition(
                            activeUsers.get(currentPosition).getId(),
                            activeUsers.get(currentPosition).getName(),
                            roomName,
                            currentPosition);

                }
            });

        }


    }
}
