package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.ychat.R;

import java.util.ArrayList;

import app.binding.PriceItemBinding;
import item.PaymentItem;

/**
 * The point shop's rows (R.layout.item_price): the label, the buy button text and the price digits
 * in txtItemPrice; a tap on a row hands the row view to the click listener.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final ArrayList<PaymentItem> items;
    private OnItemClickListener listener;

    public PaymentAdapter(Context context, ArrayList<PaymentItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * It can be set or replaced after the rows exist, because the click handler reads the field at
     * tap time. With null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PriceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_price, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // Set once per holder, not on each bind. The position is read at tap time, and a tap on a
        // row with no position (NO_POSITION) is ignored.
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemClick(v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind overwrites all three texts, so a recycled row keeps nothing from its last
        // item.
        PaymentItem item = items.get(position);
        holder.binding.pointText.setText(item.label);
        holder.binding.pointPriceText.setText(item.buttonText);
        holder.binding.itemPriceText.setText(item.price);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final PriceItemBinding binding;

        ViewHolder(PriceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
