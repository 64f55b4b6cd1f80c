/*
 * Flattens a two-level category tree into one list for a RecyclerView, mixing full-width header
 * rows (grade 2) with one-cell chips (grade 3). populate builds the list and getItemViewType maps
 * each entry's grade to a view type. onCreateViewHolder and onBindViewHolder then pick the
 * matching holder, and onAttachedToRecyclerView makes headers span the whole row under a
 * GridLayoutManager. A chip click stores the selected adapter position, rebinds every row so only
 * that chip is highlighted, and passes the clicked bean to OnItemClickListener2. populate does not
 * notify the RecyclerView, so the caller must refresh it afterwards.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.ClassifyResponse;
import com.syrovio.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LEV2 = 0;
    public static final int TYPE_LEV3 = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<ClassifyResponse.ChildrenBean> children;
    /**
     * -1 means no chip is highlighted. The value indexes the flattened children list, so after a
     * populate it points at whatever now sits at that index.
     */
    private int selectedPosition = -1;
    private OnItemClickListener2 listener;

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ClassifyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * For input [A with children a1, a2] the list becomes: 全部 (grade 3, trueGrade 1, empty cid),
     * A, 全部 (grade 3, trueGrade 2, A's cid), a1, a2, which is five entries. The same list object
     * is cleared and reused. A null input leaves only the leading 全部 entry.
     */
    public void populate(List<ClassifyResponse.ChildrenBeanX> items) {
        if (children == null) {
            children = new ArrayList<>();
        } else {
            children.clear();
        }

        // The leading catch-all entry has an empty cid. trueGrade 1 tells it apart from the
        // per-group 全部 entries, which carry trueGrade 2 and their group's cid.
        ClassifyResponse.ChildrenBean item = new ClassifyResponse.ChildrenBean();
        item.setCid("");
        item.setCname("全部");
        item.setGrade(3);
        item.setTrueGrade(1);
        children.add(item);

        if (items != null) {
            for (ClassifyResponse.ChildrenBeanX childrenBean : items) {
                item = new ClassifyResponse.ChildrenBean();
                item.setCid(childrenBean.getCid());
                item.setCname(childrenBean.getCname());
                // The header's grade is copied from the input as is. Only grades 2 and 3 get a
                // dedicated view type in getItemViewType.
                item.setGrade(childrenBean.getGrade());
                children.add(item);

                item = new ClassifyResponse.ChildrenBean();
                item.setCid(childrenBean.getCid());
                item.setCname("全部");
                item.setGrade(3);
                item.setTrueGrade(2);
                children.add(item);

                List<ClassifyResponse.ChildrenBean> childrenBeen = childrenBean.getChildren();
                if (childrenBeen != null && childrenBeen.size() > 0) {
                    for (ClassifyResponse.ChildrenBean childrenBean2 : childrenBeen) {
                        // The children are the input's own bean objects, added without copying.
                        // Setting parentCid here therefore writes into the caller's data and
                        // records which group each chip belongs to.
                        childrenBean2.setParentCid(childrenBean.getCid());
                    }
                    children.addAll(childrenBeen);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (children != null) {
            // Grade 2 maps to TYPE_LEV2 (header) and grade 3 to TYPE_LEV3 (chip). Any other grade
            // falls through to super, which for RecyclerView.Adapter returns 0, the same value as
            // TYPE_LEV2.
            int grade = children.get(position).getGrade();
            switch (grade) {
                case 2:
                    return TYPE_LEV2;
                case 3:
                    return TYPE_LEV3;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LEV2) {
            return new Lev2ViewHolder(inflater.inflate(R.layout.item_art_classify_lev2, parent, false));
        } else if (viewType == TYPE_LEV3) {
            return new Lev3ViewHolder(inflater.inflate(R.layout.item_art_classify_lev3, parent, false));
        } else {
            // getItemViewType yields only 0 or 1, so this branch is not taken.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position. The cast holds because onCreateViewHolder used
        // the same mapping to choose the holder class.
        int type = getItemViewType(position);
        if (type == TYPE_LEV2) {
            Lev2ViewHolder lev2ViewHolder = (Lev2ViewHolder) holder;
            lev2ViewHolder.bind(position);
        } else if (type == TYPE_LEV3) {
            Lev3ViewHolder lev3ViewHolder = (Lev3ViewHolder) holder;
            lev3ViewHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return children == null ? 0 : children.size();
    }

    class Lev2ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public Lev2ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_classify_name_lev2);
        }

        public void bind(int position) {
            ClassifyResponse.ChildrenBean child = children.get(position);
            if (child != null) {
                nameView.setText(child.getCname());
            }
        }
    }

    class Lev3ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public Lev3ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_classify_name_lev3);
        }

        public void bind(int position) {
            // The highlight is decided at bind time from selectedPosition, so moving the selection
            // requires rebinding the rows.
            if (position == selectedPosition) {
                nameView.setBackgroundResource(R.drawable.feature_checked_bg);
                nameView.setTextColor(ResourceUtils.getColor(R.color.red_f33838));
            } else {
                nameView.setBackgroundResource(R.drawable.feature_normal_bg);
                nameView.setTextColor(ResourceUtils.getColor(R.color.black_303030));
            }
            final ClassifyResponse.ChildrenBean child = children.get(position);
            nameView.setText(child.getCname());
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the holder's current adapter position rather than the position it
                    // was bound with. notifyDataSetChanged then rebinds every row, so the
                    // previously selected chip loses its highlight.
                    selectedPosition = Lev3ViewHolder.this.getAdapterPosition();
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClick(child);
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take every span, so each group starts on a new line, and chips take
                    // one span each. This applies only if a GridLayoutManager is set before the
                    // adapter is attached.
                    return getItemViewType(position) == TYPE_LEV2 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(ClassifyResponse.ChildrenBean item);
    }

}
