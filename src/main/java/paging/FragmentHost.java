package paging;

import java.util.List;

/**
 * Holds the fragments of pager pages that exist now.
 */
public interface FragmentHost {
    List getFragments();
}
