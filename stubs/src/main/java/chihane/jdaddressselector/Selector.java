/* Stand-in for the JDAddressSelector library (chihane.jdaddressselector), not served by the registry: a view that asks its
 * DataProvider for each level, lists what it receives, and after the last level (or a level with no items) hands the
 * chosen items to the OnAddressSelectedListener. The header row shows the chosen names; tapping it goes back one level. */
package chihane.jdaddressselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final int deep;
    private final LinearLayout view;
    private final TextView header;
    private final ListView listView;
    private final ArrayList<ISelectAble> selected = new ArrayList<>();
    private final List<ISelectAble> items = new ArrayList<>();
    private DataProvider dataProvider;
    private OnAddressSelectedListener listener;

    public Selector(Context context, int deep) {
        this.deep = deep;
        float density = context.getResources().getDisplayMetrics().density;
        final int pad = (int) (12 * density);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(context);
        header.setPadding(pad, pad, pad, pad);
        header.setTextSize(16);
        header.setText("请选择");
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    selected.remove(selected.size() - 1);
                    request();
                }
            }
        });
        view.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<ISelectAble>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setText(getItem(position).getName());
                return text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selected.add(items.get(position));
                if (selected.size() >= Selector.this.deep) {
                    finish();
                } else {
                    request();
                }
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));
    }

    public View getView() {
        return view;
    }

    /** Setting the provider asks it for the first level. */
    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        selected.clear();
        request();
    }

    public void setSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void request() {
        StringBuilder names = new StringBuilder();
        for (ISelectAble item : selected) {
            names.append(item.getName()).append(' ');
        }
        header.setText(names.append("请选择").toString());
        final int level = selected.size();
        int preId = level == 0 ? 0 : selected.get(level - 1).getId();
        dataProvider.provideData(level, preId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<? extends ISelectAble> data) {
                // An answer for a level the user has already left is dropped.
                if (level != selected.size()) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    if (level > 0) {
                        finish();
                    }
                    return;
                }
                items.clear();
                items.addAll(data);
                ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
                listView.setSelection(0);
            }
        });
    }

    private void finish() {
        if (listener != null) {
            listener.onAddressSelected(new ArrayList<>(selected));
        }
    }
}
