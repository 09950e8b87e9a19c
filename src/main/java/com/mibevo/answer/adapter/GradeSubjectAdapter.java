/*
 * Shows a flat list of GradeSubjectBean rows in which each title row is a grade heading followed
 * by its subject rows. In a grid, titles span the full width and subjects take one cell each.
 * Toggling a row flips its flag and then sets the heading's flag to whether any subject in that
 * group is checked, so grade selection follows subject selection. selectGradeSubject turns all
 * checked rows into comma-separated id and name strings.
 */
package com.mibevo.answer.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.teltavio.library.widget.recyclerview.adapter.BaseByRecyclerViewAdapter;
import com.teltavio.library.widget.recyclerview.adapter.BaseByViewHolder;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemRegisterSubjectBinding;
import com.mibevo.answer.model.SelectGradeSubject;
import com.mibevo.answer.model.response.GradeSubjectBean;

import java.util.List;

public class GradeSubjectAdapter extends BaseByRecyclerViewAdapter<GradeSubjectBean, BaseByViewHolder<GradeSubjectBean>> {

    /**
     * Picks the title background: white when true, otherwise the light gray #FFF7F8FA.
     */
    private boolean mTitleWhite;

    public GradeSubjectAdapter(List<GradeSubjectBean> data, boolean isWhite) {
        super(data);
        this.mTitleWhite = isWhite;
    }

    @Override
    public int getItemViewType(int position) {
        GradeSubjectBean bean = getItemData(position);
        if (bean.isTitle) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for a GridLayoutManager; other layout managers keep
        // their own layout.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The cast requires the list to be an HRecyclerView, whose header and footer queries
            // the lookup needs.
            final HRecyclerView hRecyclerView = (HRecyclerView) recyclerView;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Adapter positions include the custom top items, so they are shifted to data
                    // indexes; with a top count of 1, position 3 reads data row 2.
                    final int index = position - hRecyclerView.getCustomTopItemViewCount();
                    // Library-added rows take the full width; they hold no data, so they are
                    // excluded before the data is read.
                    if (hRecyclerView.isLoadMoreView(position)
                            || hRecyclerView.isFootView(position)
                            || hRecyclerView.isStateView(position)
                            || hRecyclerView.isRefreshHeader(position)
                            || hRecyclerView.isHeaderView(position)) {
                        return gridManager.getSpanCount();
                    }
                    // Titles fill a whole line so each grade starts a new row, and its subjects
                    // then take one column each.
                    int viewType = getItemViewType(index);
                    if (viewType == 1) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public BaseByViewHolder<GradeSubjectBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            return new TitleHolder(parent, R.layout.item_register_grade);
        } else {
            return new ViewHolder(parent, R.layout.item_register_subject);
        }
    }

    /**
     * Position is a data index. Flips the row's flag, recomputes the flag of the title that heads
     * its group, then redraws every row.
     */
    public void setToggleCheck(int position) {
        getData().get(position).isChecked = !getData().get(position).isChecked;
        setGroupCheck(position);
        notifyDataSetChanged();
    }

    /**
     * Walks backward from the row before position to the nearest title and returns 0 when none is
     * found. With data [T0, S1, S2, T3, S4], position 4 gives 3.
     */
    private int getGroupStartIndex(int position) {
        for (int i = position - 1; i >= 0; i--) {
            if (getData().get(i).isTitle) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Walks forward from position itself and stops just before the next title, or at the last row.
     * In [T0, S1, S2, T3, S4], position 1 gives 2 and position 4 gives 4.
     */
    private int getGroupEndIndex(int position) {
        int len = getData().size();
        for (int i = position; i < len; i++) {
            if (getData().get(i).isTitle) {
                return i - 1;
            }
        }
        return len - 1;
    }

    private void setGroupCheck(int position) {
        int startIndex = getGroupStartIndex(position);
        int endIndex = getGroupEndIndex(position);
        // Starting after the title skips the heading's own flag, so the title ends up checked
        // exactly when some row from start+1 to end is checked; for position 1 above it checks S1
        // and S2.
        boolean checkResult = groupHasCheck(startIndex + 1, endIndex);
        getData().get(startIndex).isChecked = checkResult;
    }

    private boolean groupHasCheck(int start, int end) {
        for (int i = start; i <= end; i++) {
            if (getData().get(i).isChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects checked titles into grade ids and names and checked subjects into subject ids and
     * names, in list order. With title id 7 and subjects 3 and 5 checked, gradeIds becomes "7" and
     * subjectIds "3,5".
     */
    public SelectGradeSubject selectGradeSubject() {
        final StringBuilder gradeIds = new StringBuilder();//年级id
        final StringBuilder subjectIds = new StringBuilder();//科目id
        final StringBuilder gradeShowString = new StringBuilder();//用于显示
        final StringBuilder subjectShowString = new StringBuilder();//用于显示

        for (GradeSubjectBean bean : getData()) {
            if (bean.isTitle && bean.isChecked) {
                gradeIds.append(bean.id).append(",");
                gradeShowString.append(bean.content).append(",");
            }
            if (!bean.isTitle && bean.isChecked) {
                subjectIds.append(bean.id).append(",");
                subjectShowString.append(bean.content).append(",");
            }
        }
        // Each non-empty builder ends in a comma, so the last character is dropped; an empty
        // builder stays "" and is left alone.
        String gradeId = gradeIds.toString();
        if (!StringUtils.isEmpty(gradeId)) {
            gradeId = gradeId.substring(0, gradeId.length() - 1);
        }
        String subjectId = subjectIds.toString();
        if (!StringUtils.isEmpty(subjectId)) {
            subjectId = subjectId.substring(0, subjectId.length() - 1);
        }
        String gradeString = gradeShowString.toString();
        if (!StringUtils.isEmpty(gradeString)) {
            gradeString = gradeString.substring(0, gradeString.length() - 1);
        }
        String subjectString = subjectShowString.toString();
        if (!StringUtils.isEmpty(subjectString)) {
            subjectString = subjectString.substring(0, subjectString.length() - 1);
        }
        SelectGradeSubject selectGradeSubject = new SelectGradeSubject();
        selectGradeSubject.setGradeIds(gradeId);
        selectGradeSubject.setSubjectIds(subjectId);
        selectGradeSubject.setGradeName(gradeString);
        selectGradeSubject.setSubjectName(subjectString);
        return selectGradeSubject;
    }

    /**
     * Clears titles and subjects alike.
     */
    public void resetChecked() {
        for (GradeSubjectBean data : getData()) {
            data.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Only subject rows count; a checked title alone returns false.
     */
    public boolean hasSubjectChecked() {
        for (GradeSubjectBean data : getData()) {
            if (!data.isTitle && data.isChecked) {
                return true;
            }
        }
        return false;
    }

    private class ViewHolder extends BaseBindingHolder<GradeSubjectBean, ItemRegisterSubjectBinding> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        protected void onBindingView(BaseBindingHolder holder, GradeSubjectBean data, int layoutPosition) {
            // A checked subject is drawn disabled.
            binding.subject.setEnabled(!data.isChecked);
            binding.subject.setText(data.content);
        }
    }

    private class TitleHolder extends BaseByViewHolder<GradeSubjectBean> {

        TitleHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<GradeSubjectBean> holder, GradeSubjectBean data, int layoutPosition) {
            holder.getView(R.id.grade_layout).setBackgroundColor(mTitleWhite ? Color.WHITE : Color.parseColor("#FFF7F8FA"));
            holder.setText(R.id.grade, data.content);
        }
    }
}
