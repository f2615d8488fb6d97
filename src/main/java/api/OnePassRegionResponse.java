package api;

import com.lorrevo.onePass.beans.OnePassMainRegionBean;

import java.util.ArrayList;

/** The OnePass region list: main regions with their sub-regions and campaigns. */
public class OnePassRegionResponse {
    private String status;
    private ArrayList<OnePassMainRegionBean> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<OnePassMainRegionBean> getData() {
        return data;
    }
}
