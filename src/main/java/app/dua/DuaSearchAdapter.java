/*
 * Shows a searchable list of DuaItem rows that can be narrowed through a SearchFilter, styled like
 * the DuaEntry rows of the plain list adapter. The adapter keeps two lists: items, which every
 * lookup and bind reads, and allItems, a snapshot of the full input taken at construction.
 * getFilter hands the adapter itself to SearchFilter, which can reach both public lists.
 */
package app.dua;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import filter.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import app.dua.view.AppSettings;

import util.FontLoader;

import model.DuaItem;

public final class DuaSearchAdapter
        extends ArrayAdapter implements Filterable {

    /**
     * Public and non-final, so it can be replaced. getCount, getItem, getItemId and getView read
     * this field, not ArrayAdapter's internal list.
     */
    public List items;
    /**
     * A separate ArrayList built from the input at construction. Later changes to the items list
     * do not reach it.
     */
    public final ArrayList allItems;

    public DuaSearchAdapter(FragmentActivity context, ArrayList items) {
        // Resource id 0 is only used by ArrayAdapter's default getView, which this class
        // overrides.
        super(context, 0, items);
        this.allItems = new ArrayList<>(items);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return ((DuaItem) items.get(position));
    }

    @Override
    public final long getItemId(int position) {
        return ((DuaItem) items.get(position)).id;
    }

    @Override
    public final View getView(int position,
                              View convertView, ViewGroup root) {
        View listView;
        // Rows are recycled here. This is safe because each bind below resets the text, typeface
        // and size of all three views in every languageMode branch.
        if (convertView == null) {
            listView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_listview_dualistview_search, root, false);
        } else {
            listView = convertView;
        }

        DuaItem dua = (DuaItem) items.get(position);
        TextView tvDuaTafseel = listView.findViewById(R.id.tv_duaTafseelDuaListSearch);
        tvDuaTafseel.setText(((DuaItem) items.get(position)).tafseel);

        TextView tvDuaText = listView.findViewById(R.id.tv_duaTextDuaListSearch);
        tvDuaText.setText(((DuaItem) items.get(position)).text);

        TextView tvDuaTabqaTabe = listView.findViewById(R.id.tv_duaTabqaTabeDuaListSearch);
        tvDuaTabqaTabe.setText(((DuaItem) items.get(position)).tabqaTabe);

        Typeface tafseelTypeface;
        Typeface tabqaTypeface;
        // Modes 0, 2 and unknown values give both side texts roboto at 15sp. Mode 1 gives jn to
        // tafseel and jnk to tabqaTabe at 20sp.
        switch (AppSettings.languageMode) {
            case 0:
                tafseelTypeface = FontLoader.getFont(getContext(), R.font.roboto);
                tvDuaTafseel.setTypeface(tafseelTypeface);
                tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 1:
                tabqaTypeface = FontLoader.getFont(getContext(), R.font.jnk);
                tafseelTypeface = FontLoader.getFont(getContext(), R.font.jn);

                tvDuaTafseel.setTypeface(tafseelTypeface);
                tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                tvDuaTabqaTabe.setTypeface(tabqaTypeface);
                tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
            case 2:
                tafseelTypeface = FontLoader.getFont(getContext(), R.font.roboto);
                tvDuaTafseel.setTypeface(tafseelTypeface);
                tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            default:
                tafseelTypeface = FontLoader.getFont(getContext(), R.font.roboto);
                tvDuaTafseel.setTypeface(tafseelTypeface);
                tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
        }

        // Written on each bind, so after scrolling it holds the id of the row drawn last, for
        // example "15" for id 15.
        AppSettings.secondDuaId = String.valueOf(((DuaItem) items.get(position)).id);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), AppSettings.fontPath);
        tvDuaText.setTypeface(typeface);
        return listView;
    }

    @Override
    public final Filter getFilter() {
        // Returns a new SearchFilter on each call, so no filter state is kept between calls.
        return new SearchFilter(this);
    }
}
