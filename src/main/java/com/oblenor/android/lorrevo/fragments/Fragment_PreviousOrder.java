/*
 * Shows the member's previous orders. onCreateView calls init, which starts a HandlerThread, binds
 * the views and sets PreviousOrderItemClickListener. It then either sends SETADAPTER to mHandler
 * or posts getPreviousOrder to the background thread. Only after that does it reset the selected
 * product and the detail flag and set page code 17. onDestroyView quits the thread.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;

public class Fragment_PreviousOrder extends Fragment {

    ListView previousOrderList;
    TextView tv_no_history;

    FragmentManager fragmentManager;
    Fragment fragment;
    /**
     * Static, so a clicked position is kept across instances.
     */
    public static int clickedPrevDetailPosition;
    /**
     * Message codes for mHandler; their large, distinct values keep them apart from other what
     * values.
     */
    static final int GETJSONFAIL = 9898989, SETADAPTER = 9898990;
    private Handler mThreadHandler;
    private HandlerThread mThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_previousorder, container, false);

        TrackingUtil.sendGAScreens(Fragment_PreviousOrder.this.getActivity(), "Previous Order");

        init(rootView);

        // The page code is read before it is overwritten with 17 below. A current page of 1600 or
        // 1601 skips the network fetch and only sends SETADAPTER; any other value, such as 17,
        // fetches when connected. With no connection nothing is loaded and no loading dialog is
        // shown.
        if (Manager_Page.getCurrentPage() >= 1600
                && Manager_Page.getCurrentPage() <= 1601) {
            LoadingDialog.startDA(getActivity());
            mHandler.sendEmptyMessage(SETADAPTER);
        } else if (InternetState.networkIsConnect(getActivity(), true)) {
            LoadingDialog.startDA(getActivity());

            mThreadHandler.post(getPreviousOrder);
        }


        Manager_Page.setSelectedProduct("");
        Manager_Page.isEnteredPrevOrderDetailSingleView = false;

        Manager_Page.setCurrentPage(17);
        Manager_ActionBar.refreshActionbarTitleWithPrevOrder(getActivity());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mThread != null) {
            mThread.quit();
        }
    }

    private void init(View rootView){
        mThread = new HandlerThread("getPrevOrderJsonThread");
        mThread.start();
        mThreadHandler = new Handler(mThread.getLooper());

        previousOrderList = (ListView) rootView.findViewById(R.id.listview_historylist);
        tv_no_history = (TextView) rootView.findViewById(R.id.tv_no_history);
        previousOrderList.setOnItemClickListener(new PreviousOrderItemClickListener(this));
    }

    // Loads the previous orders in the background thread
    private Runnable getPreviousOrder = new GetPreviousOrderRunnable(this);
    /**
     * Created at construction, so mHandler already exists when onCreateView sends it a message.
     */
    PreviousOrderHandler mHandler = new PreviousOrderHandler(this);
}
