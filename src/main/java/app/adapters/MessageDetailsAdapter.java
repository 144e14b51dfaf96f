package app.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.MessageInfoModel;

import java.util.List;

/**
 * Shows the messages of one conversation as cards, coloured and aligned by sender.
 */
public final class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailsAdapter.MessageDetailsViewHolder>{

    public final List<MessageInfoModel> details;

    public Context context;

    public MessageDetailsAdapter(List<MessageInfoModel> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return details == null ? 0 : details.size();
    }

    @NonNull
    @Override
    public MessageDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the card colour lookups during binding.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details, parent, false);
        return new MessageDetailsViewHolder(view);
    }

    /*----------------------------------- View Holder------------------------------------------------------------*/
    @Override
    public void onBindViewHolder(@NonNull MessageDetailsViewHolder holder, int position) {

        // Rows read the caller's list by position, so the caller must notify the adapter after
        // changing it.
        MessageInfoModel mes = details.get(position);

        holder.messageText.setText(mes.getMessage_description());
        holder.dateText.setText(mes.getMessage_date());

            // user messages sit on the right, admin messages on the left
            if (mes.getMessage_from().equals("user")) {

                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context , R.color.colorPrimaryDark));

            // Gravity on the outer layout moves the whole card to the right edge.
            holder.layoutMain.setGravity(Gravity.RIGHT);
            } else if (mes.getMessage_from().equals("admin")){
                // Only "user" and "admin" are styled. Any other sender leaves the card colour and
                // gravity as the recycled row last had them, and a null sender throws above.
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context , R.color.text_color));
                holder.layoutMain.setGravity(Gravity.LEFT);
            }


    }

    public final class MessageDetailsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutMain;
        public TextView messageText ,dateText;
        public CardView cardView;

        public MessageDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutMain = itemView.findViewById(R.id.layout_message_info_main);
            messageText = itemView.findViewById(R.id.txt_message);
            dateText = itemView.findViewById(R.id.txt_date);
            cardView = itemView.findViewById(R.id.card_message_details);
        }
    }


}
