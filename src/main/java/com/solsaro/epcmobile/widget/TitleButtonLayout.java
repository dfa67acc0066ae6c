/*
 * A row of segmented text buttons built from a list of names, with at most one selected at a time.
 * setBtns inflates one button per name into the root row. Each button's click moves the selection
 * and reports its index and text to the listener. lastSelect holds the selected index across
 * rebuilds and is shared by setBtns, the click handlers and setOnBtnClickListener.
 */
package com.solsaro.epcmobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;

import java.util.ArrayList;
import java.util.List;

public class TitleButtonLayout extends LinearLayout {
    private Context context;
    /**
     * Buttons in list order, so an index from lastSelect or from a tag maps straight to its
     * button.
     */
    private List<TextView> textViews = new ArrayList<>();
    private LinearLayout llRootView;
    private List<String> listBtnNames = new ArrayList<>();
    private OnSelectListener onSelectListener;
    /**
     * Index of the selected button. It stays below the button count whenever the list is
     * non-empty.
     */
    private int lastSelect = 0;


    public TitleButtonLayout(Context context) {
        this(context, null);
    }


    public interface OnSelectListener{
        void onSelect(int position,String btnName);
    }

    /**
     * This constructor, also reached from the one-argument one, inflates the layout and sets
     * context and llRootView, which setBtns uses.
     */
    public TitleButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_title_button, this);
        llRootView = findViewById(R.id.ll_root_view);
    }

    /**
     * Returns the list last given to setBtns, not a copy, or an empty list before any call.
     */
    public List<String> getListBtnNames() {
        return listBtnNames;
    }

    /**
     * Rebuilds all buttons from the list. lastSelect is kept while the new list still has that
     * index, so the same index stays selected across calls; otherwise the first is selected.
     */
    public void setBtns(List<String> listBtnNames) {
        this.listBtnNames = listBtnNames;
        if (lastSelect >= listBtnNames.size()) {
            lastSelect = 0;
        }
        llRootView.removeAllViews();
        textViews.clear();
        for (int i = 0; i < listBtnNames.size() ; i++) {
            View itemView = View.inflate(context, R.layout.layout_title_button_text_left, null);
            final TextView btn = itemView.findViewById(R.id.btn);
            // The first button gets the left drawable, the last the right, and the rest the
            // middle. With one name only the left is used; with three they go left, middle, right.
            if ( i == 0 ) {
                btn.setBackground(context.getResources().getDrawable(R.drawable.tab_draw_inquiry_left));
            } else if ( i == (listBtnNames.size() -1)){
                btn.setBackground(context.getResources().getDrawable(R.drawable.tab_draw_inquiry_right));
            } else {
                btn.setBackground(context.getResources().getDrawable(R.drawable.tab_draw_inquiry_middle));
            }
            btn.setText(listBtnNames.get(i));
            llRootView.addView(itemView);
            textViews.add(btn);
            if (i == lastSelect){
                btn.setSelected(true);
            }
            // The tag holds the index that the click handler reads back.
            btn.setTag(i);
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the button that is already selected does nothing, so the listener
                    // fires only on a change. The old button is cleared through lastSelect before
                    // lastSelect is updated.
                    if (!v.isSelected()){
                        final int select = (int) v.getTag();
                        v.setSelected(true);
                        textViews.get(lastSelect).setSelected(false);
                        lastSelect = select;
                        if (onSelectListener != null){
                            onSelectListener.onSelect(select,((TextView)v).getText().toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * Besides storing the listener, this moves any selection back to the first button without
     * calling the listener. When lastSelect is already 0, nothing else changes.
     */
    public void setOnBtnClickListener(OnSelectListener listener){
        this.onSelectListener = listener;
        if (lastSelect != 0){
            textViews.get(0).setSelected(true);
            textViews.get(lastSelect).setSelected(false);
            lastSelect = 0;
        }
    }
}
