package pelrira.phuocnguyen.com.pelrira.helper;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * Asks for the next page when the parent scroll view reaches the bottom of its content; page 0 is
 * the one shown before any scrolling.
 */
public abstract class EndlessParentScrollListener implements NestedScrollView.OnScrollChangeListener {
    private LinearLayoutManager layoutManager;
    private int currentPage = 0;
    /**
     * Item count when the last page was asked for; no new page until more items have arrived.
     */
    private int previousTotalItemCount = 0;

    public EndlessParentScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View content = v.getChildAt(v.getChildCount() - 1);
        if (content == null || scrollY < content.getMeasuredHeight() - v.getMeasuredHeight()) return;

        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount <= previousTotalItemCount) return;
        previousTotalItemCount = totalItemCount;
        currentPage++;
        onLoadMore(currentPage, totalItemCount);
    }

    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
