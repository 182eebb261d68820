/*
 * Binds customer chat history entries into a RecyclerView using one of two layouts chosen at
 * construction: a full history row, or a compact item when usingFromMainContent is true. Binding
 * sets the name, with a fixed label for empty names, and the last message, cut to 20 characters
 * plus "..." in compact mode. It also sets a 12-hour time from formattedDateTime and seen styling
 * that differs between the two modes. Taps are passed by adapter position to a ClickEventListener.
 * notSeenMsgCount rises on every bind of an unseen row, including rebinds, until
 * resetPendingQueryCounter sets it back to zero.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.model_class.CustomerChatHistoryModel;
import co.m.belrirex.chat.others_classes.Storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MerchantHistoryRvMsgAdapter extends RecyclerView.Adapter<MerchantHistoryRvMsgAdapter.MyChatHistoryHolder>{
    private static int HEADER_VIEW = 0;
    private static int MAIN_VIEW = 1;
    String []time=new String[0];
    ArrayList<CustomerChatHistoryModel>customerChatHistory;
    LayoutInflater layoutInflater;
    Context context;
    RequestOptions options;
    private boolean usingFromMainContent = false;
    private int notSeenMsgCount;
    PendingQueryInterface pendingQueryInterface;
    /**
     * finalDate, fTime, amOrPm, splitDate and splitTime are shared across calls to
     * formattedDateTime. A null or unparsable time therefore returns the result of the previous
     * call, or "" before any call succeeds.
     */
    private String finalDate = "";
    private int fTime = 0;
    private String amOrPm = "AM";
    private String[] splitDate,splitTime;


    public void setClickEventListener(ClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
    }

    public ClickEventListener clickEventListener;
    public MerchantHistoryRvMsgAdapter(ArrayList<CustomerChatHistoryModel> customerChatHistory, Context context, boolean usingFromMainContent) {
        this.customerChatHistory=customerChatHistory;
        layoutInflater=LayoutInflater.from(context);
        this.context=context;
        // Fixed for the adapter's lifetime; it picks the layout in onCreateViewHolder and the
        // styling in onBindViewHolder.
        this.usingFromMainContent = usingFromMainContent;
        options =  new RequestOptions()
                .placeholder(R.drawable.pro_img_default)
                .fitCenter()
                .centerCrop();
        notSeenMsgCount = 0;
    }

    @NonNull
    @Override
    public MyChatHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // In compact mode viewType is ignored and every row uses the same layout.
        if (!usingFromMainContent)
        {
             view = viewType == MAIN_VIEW
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_chat_history_lay, parent, false)
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_load_more, parent, false);

        }
        else
        {
             view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_items_chat_qa_lay,parent,false);
        }

        return new MyChatHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyChatHistoryHolder holder, final int position) {

        // A null name skips both views, so a recycled holder keeps its previous text; an empty
        // name uses the fixed label for both the name and the text avatar.
        if (customerChatHistory.get(position).getCustomerName()!=null)
        {
            if (customerChatHistory.get(position).getCustomerName().isEmpty())
            {
                holder.name.setText("AD Customer");
                holder.txtImg.setText(Storage.getNameForCustomer("AD Customer"));
            }
            else
            {
                holder.name.setText(customerChatHistory.get(position).getCustomerName()+"");
                holder.txtImg.setText(Storage.getNameForCustomer(customerChatHistory.get(position).getCustomerName()+""));
            }
        }

        if (usingFromMainContent)
        {
            // In compact mode a null last message leaves the view as it was; in full mode the ""
            // concatenation shows "null".
            if (customerChatHistory.get(position).getLastMsg() != null)
            {
                // A 25-character message shows its first 20 characters plus "..."; a message of
                // exactly 20 is shown whole.
                if (customerChatHistory.get(position).getLastMsg().length()>20){
                    String msg = customerChatHistory.get(position).getLastMsg().substring(0,20);
                    holder.lastMsg.setText(msg+"...");
                }else {
                    holder.lastMsg.setText(customerChatHistory.get(position).getLastMsg()+"");
                }
            }
        }else {
            holder.lastMsg.setText(customerChatHistory.get(position).getLastMsg()+"");
        }

        holder.date.setText(formattedDateTime(customerChatHistory.get(position).getTime(),usingFromMainContent));

        // getSeenStatus() must not be null. Because holders are recycled, the unseen marker is
        // cleared first and the branches below set the seen icon, typeface and colour explicitly.
        holder.seenStatus.setBackgroundResource(0);
        if (customerChatHistory.get(position).getSeenStatus().equals("wow")){

            // In full mode a seen row gets normal grey text and the seen image; in compact mode
            // only the item background turns white.
            if (!usingFromMainContent)
            {
                holder.lastMsg.setTypeface(null, Typeface.NORMAL);
                holder.lastMsg.setTextColor(Color.parseColor("#9E9E9E"));
                Log.e("seenStatus","wow");
                holder.historySeenStatusIv.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(""+customerChatHistory.get(position).getCustomerImgUrl())
                        .apply(options)
                        .into(holder.historySeenStatusIv);
            }
            else
            {
                holder.reqMainLay.setBackgroundColor(Color.WHITE);
            }

        }
        else if (customerChatHistory.get(position).getSeenStatus().equals("notDone"))
        {
            Log.e("seenStatus","notDone");
            holder.seenStatus.setBackgroundResource(R.drawable.msg_unseen);
            holder.historySeenStatusIv.setVisibility(View.INVISIBLE);
            // Counted on each bind, so scrolling an unseen row out and back in counts it again.
            notSeenMsgCount++;
            if (usingFromMainContent)
            {
                holder.reqMainLay.setBackgroundColor(Color.parseColor("#D9F3FF"));
            }
            else
            {
                holder.lastMsg.setTypeface(null, Typeface.BOLD);
                holder.lastMsg.setTextColor(Color.BLACK);
            }

        }
        else
        {
            // Any status other than "wow" or "notDone" is styled as read but shows no seen image.
            Log.e("seenStatus","else");
            holder.historySeenStatusIv.setVisibility(View.INVISIBLE);
            holder.lastMsg.setTypeface(null, Typeface.NORMAL);
            holder.lastMsg.setTextColor(Color.parseColor("#9E9E9E"));
            if (usingFromMainContent)
            {
                holder.reqMainLay.setBackgroundColor(Color.WHITE);
            }
        }

    }

    /**
     * Every position reports MAIN_VIEW, so in full mode onCreateViewHolder always inflates the
     * history row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return MAIN_VIEW;
    }

    @Override
    public int getItemCount() {
       return customerChatHistory.size();
    }


    public void setPendingQueryInterface(PendingQueryInterface pendingQueryInterface){
        this.pendingQueryInterface = pendingQueryInterface;
    }

    /**
     * Callers reset this before a fresh pass of binds so the count reflects only rows bound since
     * then.
     */
    public void resetPendingQueryCounter(){
        notSeenMsgCount = 0;
    }



    class MyChatHistoryHolder extends RecyclerView.ViewHolder{

        CircleImageView iv;
        TextView name,lastMsg,date,seenStatus,txtImg;
        CircleImageView historySeenStatusIv;
        LinearLayout reqMainLay;
        public MyChatHistoryHolder(View view) {
            super(view);

            iv=(CircleImageView) view.findViewById(R.id.chat_auth_user_list_iv);
            name=(TextView)view.findViewById(R.id.chat_auth_user_list_name);
            lastMsg=(TextView)view.findViewById(R.id.chat_auth_user_list_last_msg);
            date=(TextView)view.findViewById(R.id.history_date);
            seenStatus=(TextView)view.findViewById(R.id.history_seen_status);
            txtImg=(TextView)view.findViewById(R.id.txt_img);
            historySeenStatusIv=(CircleImageView)view.findViewById(R.id.history_seen_status_iv);
            reqMainLay=(LinearLayout)view.findViewById(R.id.req_main_lay);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // setClickEventListener must be called before any tap. getAdapterPosition
                        // is NO_POSITION (-1) while the item is being removed; that tap is ignored.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        clickEventListener.ClickEvent(getAdapterPosition());
                }
            });

        }
    }

    public interface ClickEventListener{
        void ClickEvent(int position);
    }

    public interface PendingQueryInterface{
        void setPendingQueryCount(int notSeenMsgCount);
    }


    // Turns the 24-hour "HH:mm" part before the first '-' into 12-hour time with AM/PM.
    private String formattedDateTime(String p_msgTime, boolean useMainContent) {

        try{
            if (p_msgTime!=null)
            {
                splitDate = p_msgTime.split("-");

                splitTime = splitDate[0].split(":");
                fTime = Integer.parseInt(splitTime[0]);
            }

            // Example: "13:05-x" gives splitDate[0] "13:05", hour 13 becomes 1 and PM, so the
            // result is "1:05PM". "00:30" gives "12:30AM" and "12:15" gives "12:15PM". The minute
            // text is kept exactly as it appears in the string.
            int hour = fTime;
            if ( hour > 11)
            {
                if (hour !=12)
                    hour -=12;

                amOrPm = "PM";
            } else {
                if (hour == 0)
                    hour = 12;
                amOrPm = "AM";
            }

            finalDate =  hour+":"+splitTime[1] + amOrPm;

        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("finalDate",""+finalDate);
        return finalDate;
    }




}
