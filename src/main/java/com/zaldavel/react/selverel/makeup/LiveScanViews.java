/*
 * Keeps one process-wide holder for the last live-scan result and for the makeup, hair and
 * shade-matching views, so separate parts of the program can pass these objects to each other
 * through getInstance. Every field starts as null and stays null until its setter runs.
 */
package com.zaldavel.react.selverel.makeup;

import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.mfelivescan.MFELiveScan;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingView;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

public class LiveScanViews {
    private volatile static LiveScanViews instance;
    private MFELiveScan.Result scanResult = null;
    private volatile MFEMakeupView makeupView = null;
    private volatile MFEHairView hairView = null;
    private volatile MFEMakeupShadeMatchingView shadeMatchingView = null;

    /**
     * Uses double-checked locking. The first test skips locking once the instance exists, and the
     * second test inside the lock stops two racing threads from each creating one. The field is
     * volatile so that other threads see a fully built object.
     */
    public static LiveScanViews getInstance() {
        if (instance == null) {
            synchronized (LiveScanViews.class) {
                if (instance == null) {
                    instance = new LiveScanViews();
                }
            }
        }
        return instance;
    }

    public void setScanResult(MFELiveScan.Result scanResult) {
        this.scanResult = scanResult;
    }

    public void setMakeupView(MFEMakeupView makeupView) {
        this.makeupView = makeupView;
    }

    public void setHairView(MFEHairView hairView) {
        this.hairView = hairView;
    }

    public void setShadeMatchingView(MFEMakeupShadeMatchingView shadeMatchingView) {
        this.shadeMatchingView = shadeMatchingView;
    }

    public MFELiveScan.Result getScanResult() {
        return scanResult;
    }

    public MFEMakeupView getMakeupView() {
        return makeupView;
    }

    public MFEHairView getHairView() {
        return hairView;
    }

    public MFEMakeupShadeMatchingView getShadeMatchingView() {
        return shadeMatchingView;
    }
}
