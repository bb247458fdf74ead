package com.chat.ychat;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.list.BindingSectionAdapter;
import ui.list.BindingViewHolder;

/** The picker's list adapter with a header row above its items. */
@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {

    /**
     * Test adapter whose items show as rows under one header row; the header is told apart only by
     * its empty content description.
     */
    static class Rows extends BindingSectionAdapter<String> {
        Rows() {
            super(1);
        }

        @Override
        public BindingViewHolder<ViewDataBinding, String> createItemViewHolder(ViewGroup parent) {
            return new BindingViewHolder<ViewDataBinding, String>(parent, R.layout.item_text) {
                @Override
                public void bind(String item) {
                    // shown() reads each row back through this description.
                    itemView.setContentDescription(item);
                }
            };
        }

        @Override
        public BoundViewHolder<ViewDataBinding> createHeaderViewHolder(ViewGroup parent) {
            return new BoundViewHolder<>(parent, R.layout.item_text);
        }
    }

    @Test
    public void aDiffedReplaceShiftsItsRowsBelowTheHeader() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        Rows rows = new Rows();
        list.setAdapter(rows);
        rows.replaceAll(Arrays.asList("a", "b", "c"), false);
        layout(list);
        // Diffed replace inserting "x" at item index 1, which must land at adapter position 2,
        // below the header.
        rows.replaceAll(Arrays.asList("a", "x", "b", "c"), true);
        layout(list);
        assertEquals(Arrays.asList("header", "a", "x", "b", "c"), shown(list));
    }

    private static void layout(RecyclerView list) {
        // Zero specs are UNSPECIFIED. The 2000-pixel height gives all five rows a child view,
        // since shown() sees only attached children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
    }

    private static List<String> shown(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CharSequence item = list.getChildAt(i).getContentDescription();
            // Only the header row leaves the description null.
            shown.add(item == null ? "header" : item.toString());
        }
        return shown;
    }
}
