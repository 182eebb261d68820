/*
 * Shows question notifications as a chat-like list. Each row has the customer name, a shortened
 * question and the first word of the inserted date. Rows are tinted by whether the question has
 * been answered. A row tap passes the row's position to the ClickEventInterface set through
 * setClickEvent. That interface must be set before any row can be tapped.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QANotificationResponseModel;

import java.util.List;

public class QAHomeRVAdapter extends RecyclerView.Adapter<QAHomeRVAdapter.MyHolder> {

    private Context context;
    private List<QANotificationResponseModel> qaNotificationResponseModels;
    /**
     * Scratch array shared by all binds. Each bind overwrites it with the current row's split
     * date, so it holds no state between rows.
     */
    private String[] time = new String[]{};
    ClickEventInterface clickEventInterface;

    public interface ClickEventInterface{
        void onClickEvent(int position);
    }

    /**
     * Replaces any earlier listener. Every holder reads this field at tap time, so rows created
     * before the call still use the new listener.
     */
    public void setClickEvent(ClickEventInterface clickEventInterface){
            this.clickEventInterface = clickEventInterface;
    }

    public QAHomeRVAdapter(Context context, List<QANotificationResponseModel> qaNotificationResponseModels) {
        this.context = context;
        this.qaNotificationResponseModels = qaNotificationResponseModels;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_items_chat_qa_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // leaving the view unchanged.
        holder.name.setText(""+qaNotificationResponseModels.get(position).getCName());
        if(qaNotificationResponseModels.get(position).getQuestion()!=null){
            // Questions longer than 20 characters are cut to their first 20 and given "..."; a
            // 35-character question shows as 23 characters. A null question clears lastMsg.
            if(qaNotificationResponseModels.get(position).getQuestion().length() > 20) {
                String MyString = qaNotificationResponseModels.get(position).getQuestion().substring(0, 20);
                holder.lastMsg.setText(MyString + "...");
            }else{
                holder.lastMsg.setText(""+qaNotificationResponseModels.get(position).getQuestion());
            }
        }else{
            holder.lastMsg.setText("");
        }

        // Splits on single spaces and keeps the first piece, trimmed. A date with no space shows
        // in full.
        time = qaNotificationResponseModels.get(position).getInsertedDate().split(" ");
        holder.date.setText(time[0].trim());

        // Both branches set a color, so a recycled row never keeps the tint of its previous item.
        if(qaNotificationResponseModels.get(position).isAnswer()){
            holder.reqMainLay.setBackgroundColor(Color.WHITE);
        }else {
            holder.reqMainLay.setBackgroundColor(Color.parseColor("#D9F3FF"));
        }

    }

    @Override
    public int getItemCount() {
        return qaNotificationResponseModels.size();
    }

   class MyHolder extends RecyclerView.ViewHolder{

        TextView name,lastMsg,date,seenStatus,txtImg;
       LinearLayout reqMainLay;

       public MyHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.chat_auth_user_list_name);
            lastMsg = itemView.findViewById(R.id.chat_auth_user_list_last_msg);
            date = itemView.findViewById(R.id.history_date);
            seenStatus = itemView.findViewById(R.id.history_seen_status);
            txtImg = itemView.findViewById(R.id.txt_img);
            reqMainLay = itemView.findViewById(R.id.req_main_lay);

            // The position is read at tap time, not at bind time, so it follows the row after
            // items are inserted or removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickEventInterface.onClickEvent(getAdapterPosition());
                }
            });

        }
    }
}
