/*
 * Binds one list of model objects to list rows, where kind picks both the element type and the row
 * layout: 0 BookmarkItem, 1 BookmarkDuaItem, 2 DuaEntry, 3 MasnoonEntry, 4 SectionEntry, any other
 * value SubcategoryEntry. The count and item lookups read the list directly, getItemId casts to
 * the type for the kind, and getView fills and styles a new row. Text styling comes from the
 * shared AppSettings fields languageMode and fontPath, read on every bind. Binding DuaEntry rows
 * also writes AppSettings.secondDuaId as a side effect.
 */
package app.dua;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import java.util.List;

import app.dua.view.AppSettings;

import util.FontLoader;

import model.BookmarkDuaItem;
import model.BookmarkItem;
import model.DuaEntry;
import model.MasnoonEntry;
import model.SectionEntry;
import model.SubcategoryEntry;

public final class DuaListAdapter
        extends BaseAdapter {

    /**
     * Raw list shared by reference with the caller. Every element must be of the type that kind
     * selects, or the casts in getItemId and getView throw ClassCastException.
     */
    public final List items;
    public final Context context;
    /**
     * Fixed at construction. Values 0 to 4 pick a specific row type; any other value, negative
     * ones included, falls to the SubcategoryEntry branch.
     */
    public final int kind;

    /**
     * The activity is kept as a plain Context for inflation and font loading. The list is stored
     * as given, not copied, so later changes to it reach getCount and getView directly.
     */
    public DuaListAdapter(FragmentActivity context,
                          List items, int kind) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Every branch returns items.size(), so the count does not depend on kind. An empty list
        // gives zero rows.
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // Every branch returns the raw element without a cast, so callers must cast it themselves.
        // A position outside 0..size-1 throws from List.get.
        switch (kind) {
            case 0:
                return items.get(position);
            case 1:
                return items.get(position);
            case 2:
                return items.get(position);
            case 3:
                return items.get(position);
            case 4:
                return items.get(position);
            default:
                return items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is the model's own id field, widened to long, not the position. For example, a
        // DuaEntry with id 7 at position 0 reports 7.
        switch (kind) {
            case 0:
                return ((BookmarkItem) items.get(position)).id;
            case 1:
                return ((BookmarkDuaItem) items.get(position)).id;
            case 2:
                return ((DuaEntry) items.get(position)).id;
            case 3:
                return ((MasnoonEntry) items.get(position)).id;
            case 4:
                return ((SectionEntry) items.get(position)).id;
            default:
                return ((SubcategoryEntry) items.get(position)).id;
        }
    }

    /**
     * Inflates a fresh row on every call and ignores convertView, so nothing from an earlier row
     * carries over. Typefaces and sizes are read from AppSettings.languageMode at bind time, so a
     * style change shows once the list is redrawn.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup root) {
        View duaListView;
        TextView tvDuaTafseel;
        Typeface tafseelTypeface, tabqaTypeface, textTypeface;

        switch (kind) {
            case 0:
                // The row is inflated with no parent, so the layout_ attributes on its root are
                // not resolved against the list.
                duaListView = View.inflate(context, R.layout.item_listview_bookmarks, null);

                tvDuaTafseel = (TextView) duaListView.findViewById(R.id.tv_duaTafseel);
                tvDuaTafseel.setText(((BookmarkItem) items.get(position)).tafseel);

                TextView tvDuaText = duaListView.findViewById(R.id.tv_duaText);
                tvDuaText.setText(((BookmarkItem) items.get(position)).text);

                TextView tvDuaTabqaTabe = duaListView.findViewById(R.id.tv_duaTabqaTabe);
                tvDuaTabqaTabe.setText(((BookmarkItem) items.get(position)).tabqaTabe);

                // Styling for the two side texts: modes 0, 2 and any unknown mode give both texts
                // roboto at 15sp; only mode 1 differs.
                switch (AppSettings.languageMode) {
                    case 0:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;

                    case 1:
                        // Mode 1 splits the faces: tafseel gets jn, tabqaTabe gets jnk, and both
                        // are set to 20sp.
                        tabqaTypeface = FontLoader.getFont(context, R.font.jnk);
                        tafseelTypeface = FontLoader.getFont(context, R.font.jn);

                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                        tvDuaTabqaTabe.setTypeface(tabqaTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        break;

                    case 2:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;

                    default:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }

                // The main text ignores languageMode and always takes its typeface from the asset at
                // AppSettings.fontPath, created anew for each row.
                textTypeface = Typeface.createFromAsset(context.getAssets(), AppSettings.fontPath);
                tvDuaText.setTypeface(textTypeface);

                return duaListView;

            case 1:
                // Same layout and view ids as kind 0, but the three strings come from
                // BookmarkDuaItem.
                duaListView = View.inflate(context, R.layout.item_listview_bookmarks, null);

                tvDuaTafseel = (TextView) duaListView.findViewById(R.id.tv_duaTafseel);
                tvDuaTafseel.setText(((BookmarkDuaItem) items.get(position)).tafseel);

                // tvDuaText, tvDuaTabqaTabe and the typeface locals were declared in case 0 and
                // stay in scope for the whole switch block. They are unassigned when this case is
                // entered, so each one is assigned again here.
                tvDuaText = duaListView.findViewById(R.id.tv_duaText);
                tvDuaText.setText(((BookmarkDuaItem) items.get(position)).text);

                tvDuaTabqaTabe = duaListView.findViewById(R.id.tv_duaTabqaTabe);
                tvDuaTabqaTabe.setText(((BookmarkDuaItem) items.get(position)).tabqaTabe);

                switch (AppSettings.languageMode) {
                    case 0:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        break;

                    case 1:
                        tabqaTypeface = FontLoader.getFont(context, R.font.jnk);
                        tafseelTypeface = FontLoader.getFont(context, R.font.jn);

                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                        tvDuaTabqaTabe.setTypeface(tabqaTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        break;

                    case 2:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;

                    default:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }

                textTypeface = Typeface.createFromAsset(context.getAssets(), AppSettings.fontPath);
                tvDuaText.setTypeface(textTypeface);

                return duaListView;

            case 2:
                // DuaEntry rows use their own layout, whose view ids carry the DuaList suffix.
                // Looking up the bookmark ids here would find nothing.
                duaListView = View.inflate(context, R.layout.item_listview_dualistview_beforedua, null);

                tvDuaTafseel = (TextView) duaListView.findViewById(R.id.tv_duaTafseelDuaList);
                tvDuaTafseel.setText(((DuaEntry) items.get(position)).tafseel);

                tvDuaText = duaListView.findViewById(R.id.tv_duaTextDuaList);
                tvDuaText.setText(((DuaEntry) items.get(position)).text);

                tvDuaTabqaTabe = duaListView.findViewById(R.id.tv_duaTabqaTabeDuaList);
                tvDuaTabqaTabe.setText(((DuaEntry) items.get(position)).tabqaTabe);

                // Same font table as kinds 0 and 1. For example, mode 1 gives jn at 20sp to
                // tafseel and jnk at 20sp to tabqaTabe.
                switch (AppSettings.languageMode) {
                    case 0:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;

                    case 1:
                        tabqaTypeface = FontLoader.getFont(context, R.font.jnk);
                        tafseelTypeface = FontLoader.getFont(context, R.font.jn);

                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                        tvDuaTabqaTabe.setTypeface(tabqaTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        break;

                    case 2:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;

                    default:
                        tafseelTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvDuaTafseel.setTypeface(tafseelTypeface);
                        tvDuaTafseel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        tvDuaTabqaTabe.setTypeface(tafseelTypeface);
                        tvDuaTabqaTabe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }

                // Each bind overwrites AppSettings.secondDuaId with this row's id as a decimal
                // string, e.g. id 42 gives "42", so it holds whichever row was bound last.
                AppSettings.secondDuaId = String.valueOf(((DuaEntry) items.get(position)).id);

                textTypeface = Typeface.createFromAsset(context.getAssets(), AppSettings.fontPath);
                tvDuaText.setTypeface(textTypeface);

                return duaListView;

            case 3:
                // MasnoonEntry rows show only a name and a count, so the tafseel and main-text
                // styling is not applied.
                duaListView = View.inflate(context, R.layout.item_listview_tabqa, null);

                TextView tvName = duaListView.findViewById(R.id.tv_tabqa_name);
                tvName.setText(((MasnoonEntry) items.get(position)).name);

                // Name styling: mode 1 gives jnk at 25sp; modes 0, 2 and unknown modes give arial
                // at 20sp.
                switch (AppSettings.languageMode) {
                    case 0:
                        tabqaTypeface = FontLoader.getFont(context, R.font.arial);
                        tvName.setTypeface(tabqaTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        break;
                    case 1:
                        Typeface mujTypeface = FontLoader.getFont(context, R.font.jnk);
                        tvName.setTypeface(mujTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                        break;
                    case 2:
                        Typeface arabicTypeface = FontLoader.getFont(context, R.font.arial);
                        tvName.setTypeface(arabicTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        break;

                    default:
                        tabqaTypeface = FontLoader.getFont(context, R.font.arial);
                        tvName.setTypeface(tabqaTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                        break;
                }

                TextView tvCount = duaListView.findViewById(R.id.tv_tabqa_count);
                // The count is set after the typeface block and keeps the layout's font and size
                // in every mode.
                tvCount.setText(((MasnoonEntry) items.get(position)).count);
                return duaListView;

            case 4:
                // SectionEntry rows reuse the name/count pattern of kind 3, with their own layout
                // and ids.
                duaListView = View.inflate(context, R.layout.item_listview_tabqatabe, null);

                // tvName and tvCount come from case 3's declarations, in scope across the switch
                // but reassigned here.
                tvName = duaListView.findViewById(R.id.tv_tabqatabe_name);
                tvName.setText(((SectionEntry) items.get(position)).name);

                // Same sizes as kind 3, but modes other than 1 use roboto instead of arial.
                switch (AppSettings.languageMode) {
                    case 0:
                        Typeface tabqatabeTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvName.setTypeface(tabqatabeTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        break;
                    case 1:
                        Typeface mujTypeface = FontLoader.getFont(context, R.font.jnk);
                        tvName.setTypeface(mujTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                        break;
                    case 2:
                        Typeface arabicTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvName.setTypeface(arabicTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        break;

                    default:
                        tabqatabeTypeface = FontLoader.getFont(context, R.font.roboto);
                        tvName.setTypeface(tabqatabeTypeface);
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                        break;
                }

                tvCount = duaListView.findViewById(R.id.tv_tabqatabe_count);
                tvCount.setText(((SectionEntry) items.get(position)).count);
                return duaListView;

            default:
                // This kind ignores languageMode: only the name gets the fontPath typeface, and the
                // count keeps whatever the layout sets.
                duaListView = View.inflate(context, R.layout.item_listview_zikr, null);

                // tvDuaTafseel is reused here to hold the name view, which is the one given the
                // fontPath typeface below.
                tvDuaTafseel = duaListView.findViewById(R.id.tv_zikr_name);
                tvDuaTafseel.setText(((SubcategoryEntry) items.get(position)).name);

                TextView tvDuaTabqatabe = duaListView.findViewById(R.id.tv_zikr_count);
                tvDuaTabqatabe.setText(((SubcategoryEntry) items.get(position)).count);

                textTypeface = Typeface.createFromAsset(context.getAssets(), AppSettings.fontPath);
                tvDuaTafseel.setTypeface(textTypeface);
                return duaListView;
        }
    }
}
