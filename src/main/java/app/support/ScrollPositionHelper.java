/*
 * Finds the first or last visible adapter position for a linear or staggered-grid RecyclerView
 * layout. For staggered grids it gets one position per span, keeps the returned array in
 * lastPositions for the next call and reduces it to the smallest first or largest last position. A
 * null layout manager gives NO_POSITION and any other type throws IllegalStateException.
 */
package app.support;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util2.IntArrays;

public class ScrollPositionHelper {

    // Reused between calls to avoid allocating a new array for every span lookup
    private int[] lastPositions;

    private int maxOf(int[] source) {
        // The ints are boxed so Collections.max can scan them; Collections.min below works the
        // same way.
        Integer[] heights = IntArrays.toObjectArray(source);
        List<Integer> heightsList = Arrays.asList(heights);
        return Collections.max(heightsList);
    }

    private int minOf(int[] source) {
        Integer[] heights = IntArrays.toObjectArray(source);
        List<Integer> heightsList = Arrays.asList(heights);
        return Collections.min(heightsList);
    }

    public int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }

        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // On the first call lastPositions is null and the manager creates the array; later
            // calls hand it back for reuse.
            int[] firstPositions = staggeredLayoutManager.findFirstVisibleItemPositions(lastPositions);
            lastPositions = firstPositions;
            // With span positions [4, 2, 7] the first visible position is 2.
            int minPosition = minOf(firstPositions);
            return minPosition;
        } else {
            throw new IllegalStateException("unsupported type of layout manager");
        }
    }

    public int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            return linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // The same lastPositions array serves first and last lookups, so each call overwrites
            // the other's values.
            int[] lastPosition = staggeredLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastPositions = lastPosition;
            // With span positions [9, 11, 10] the last visible position is 11.
            int maxSize = maxOf(lastPosition);
            return maxSize;
        } else {
            throw new IllegalStateException("unsupported type of layout manager");
        }
    }
}
