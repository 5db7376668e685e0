/*
 * One loaded page: its items, plus a count that BaseOffsetLoader sums and compares.
 */
package paging;

import java.util.List;

public interface PageResult {

    int getCount();

    List getItems();
}
