// Stand-in for StickyGridHeaders' StickyGridHeadersBaseAdapter (shortened name a_2): the library
// (com.tonicartos:stickygridheaders) is not served; this is its adapter interface.
package com.tonicartos.widget.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface a_2 extends ListAdapter {

    int getCountForHeader(int header);

    int getNumHeaders();

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
