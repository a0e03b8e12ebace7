/* Stand-in for the citypicker library (com.zaaach.citypicker), not served by the registry: CityPicker.from(activity)...show()
 * opens a dialog listing the located city, the hot cities and the given cities; a tap calls OnPickListener.onPick and closes,
 * closing without a pick calls onCancel. */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the picker is a plain Dialog holding one ListView, with no search box and no letter
 * index bar, unlike the citypicker library, whose picker is a dialog fragment that has both.
 */
public class CityPicker {
    private static final String LOCATE_ROW = "点击定位";

    private final FragmentActivity activity;
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private List<City> baseCities;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity located) {
        this.locatedCity = located;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setBaseCities(List<City> cities) {
        this.baseCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        // Rows: a section title (String, not tappable), a City, or the locate row.
        final List<Object> rows = new ArrayList<>();
        rows.add("定位城市");
        rows.add(locatedCity != null ? locatedCity : LOCATE_ROW);
        if (hotCities != null && !hotCities.isEmpty()) {
            rows.add("热门城市");
            rows.addAll(hotCities);
        }
        if (baseCities != null && !baseCities.isEmpty()) {
            rows.add("全部城市");
            rows.addAll(baseCities);
        }

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("选择城市");
        ListView listView = new ListView(activity);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                return rows.get(position) instanceof City || rows.get(position) == LOCATE_ROW;
            }

            @Override
            public boolean areAllItemsEnabled() {
                return false;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = new TextView(parent.getContext());
                Object row = rows.get(position);
                float density = parent.getResources().getDisplayMetrics().density;
                int pad = (int) (12 * density);
                if (row instanceof City) {
                    text.setText(((City) row).getName());
                    text.setTextSize(16);
                    text.setPadding(pad * 2, pad, pad, pad);
                } else {
                    text.setText((String) row);
                    text.setTextSize(row == LOCATE_ROW ? 16 : 13);
                    text.setPadding(row == LOCATE_ROW ? pad * 2 : pad, pad / 2, pad, pad / 2);
                    if (row != LOCATE_ROW) {
                        text.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    }
                }
                return text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                if (row instanceof City) {
                    dialog.dismiss();
                    if (onPickListener != null) {
                        onPickListener.onPick(position, (City) row);
                    }
                } else if (row == LOCATE_ROW && onPickListener != null) {
                    onPickListener.onLocate();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (onPickListener != null) {
                    onPickListener.onCancel();
                }
            }
        });
        dialog.setContentView(listView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (enableAnimation) {
            window.setWindowAnimations(android.R.style.Animation_Dialog);
        }
        dialog.show();
    }
}
