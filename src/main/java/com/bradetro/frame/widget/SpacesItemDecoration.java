package com.bradetro.frame.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.frame.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds space (in dp) above chosen items: the adapter positions in needShowList (e.g. 0 and 1, the
 * first row of a two-column grid), or every item once buildOthers(true) is set.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private List<Integer> needShowList = new ArrayList<>();
    private boolean others;

    public SpacesItemDecoration(int space) {
        // Converted once here. The constructor takes dp.
        this.space = ResourceUtil.dp2px(space);
    }

    public List<Integer> getNeedShowList() {
        return needShowList;
    }

    public void setNeedShowList(List<Integer> needShowList) {
        this.needShowList = needShowList;
    }

    /**
     * With true, the positions outside needShowList get the space as well.
     */
    public SpacesItemDecoration buildOthers(boolean others) {
        this.others = others;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed gives NO_POSITION (-1). It gets space only when others is set or -1
        // is listed.
        int position = parent.getChildAdapterPosition(view);
        if (others || needShowList.contains(position)) {
            // Only top is set, so a chosen first item gets space above it and the last item none
            // below.
            outRect.top = space;
        }
    }
}
