/*
 * Filters the search adapter in two steps. performFiltering scans allItems off the UI thread and
 * builds a new list. publishResults then runs on the UI thread, puts that list in the adapter's
 * items and redraws. Because only items is ever replaced, every query is matched against the full
 * set again, not against the last result.
 */
package filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.dua.DuaSearchAdapter;
import model.DuaItem;

/**
 * Filter of the search page: keeps the duas whose joined texts contain the query, ignoring case,
 * and shows them as the adapter's items; allItems stays whole, so an empty query shows every dua.
 */
public final class SearchFilter extends Filter {

    public final DuaSearchAdapter adapter;

    public SearchFilter(DuaSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        // Both sides are lowercased, so the match ignores case: a query of "TOPIC 8" becomes
        // "topic 8" and matches a row whose joined text contains "Topic 8".
        String query = constraint.toString().toLowerCase();
        ArrayList list = new ArrayList();
        for (Object item : adapter.allItems) {
            DuaItem dua = (DuaItem) item;
            // searchText is NULL when one of its joined columns is, so such a row shows only
            // while the query is empty.
            if (query.isEmpty() || (dua.searchText != null && dua.searchText.toLowerCase().contains(query))) {
                list.add(dua);
            }
        }
        FilterResults results = new FilterResults();
        results.values = list;
        // count mirrors the list size, but publishResults reads only values.
        results.count = list.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // The raw list from values replaces items as a whole; allItems is left untouched.
        adapter.items = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
