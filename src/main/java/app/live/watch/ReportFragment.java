/*
 * Shows a report screen for the current video. Page one lists report categories fetched from the
 * server with a checkbox row each, and page two replaces it after a successful submission.
 * CategoryLoadTask fills reportItems, then refreshItems builds one row per item, so checkBoxes and
 * reportItems share indices. Checking a box leaves it the only checked one and stores its id. The
 * apply button opens a confirm dialog whose yes button starts ReportSubmitTask. The close image,
 * back image and back key all call LiveWatchFragment's showStarLayout.
 */
package app.live.watch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common.AppConfig;
import app.common.AppUtils;

import app.tracking.ClickTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import tw.com.velmedor.sdk.ColorIds;
import tw.com.velmedor.sdk.LayoutIds;
import tw.com.velmedor.sdk.StringIds;
import tw.com.velmedor.sdk.ViewIds;

public class ReportFragment extends Fragment implements View.OnClickListener {

    public String tag = ReportFragment.class.getSimpleName();
    public View rootView = null;
    public ViewGroup itemsLayout;
    public ViewGroup page1Layout;
    public ViewGroup page2Layout;

    public ImageView backButton;

    //Report reason
    public EditText reasonInput;

    /**
     * The checkbox at index i belongs to reportItems at index i.
     */
    public ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    public ArrayList<ReportItem> reportItems = new ArrayList<>();
    /**
     * Empty until a checkbox is clicked.
     */
    public String selectedReportId = "";
    /**
     * Kept so initViews can tell whether a fetch is still running.
     */
    CategoryLoadTask categoryLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppUtils.logError(tag, "onCreateView");

        // The inflated view is reused when the view is re-created. A view can have only one
        // parent, so it is detached from the old parent before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.activity_lorrevo_report, container, false);
        }

        // Runs on every view creation, finding the views again and rebinding listeners on the
        // reused rootView.
        initViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initViews() {

        itemsLayout = rootView.findViewById(ViewIds.layout_items);
        page1Layout = rootView.findViewById(ViewIds.layout_page1);
        page2Layout = rootView.findViewById(ViewIds.layout_page2);
        rootView.findViewById(ViewIds.text_apply).setOnClickListener(this);

        rootView.findViewById(ViewIds.img_report_close).setOnClickListener(this);
        backButton = rootView.findViewById(ViewIds.img_back);
        backButton.setOnClickListener(this);

        reasonInput = rootView.findViewById(ViewIds.edittext);

        // The key listener only receives keys while the root has focus, so the root is made
        // focusable in touch mode and given focus.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));

        // Categories are fetched only while the list is empty and no fetch is pending, so a
        // re-created view reuses items already loaded or waits for the pending ones.
        if (reportItems.size() == 0 && (categoryLoadTask == null || categoryLoadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            categoryLoadTask = new CategoryLoadTask();
            categoryLoadTask.execute();
        }
    }

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key down keeps one back press from firing twice. Clicking backButton
        // sends it through the same path as a tap on the back image.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            backButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Unchecks every other box so at most one stays checked, and takes the id from the item at the
     * clicked box's index, or empty if reportItems is shorter. A CheckBox toggles itself before
     * its click listener runs, so clicking a checked box unchecks it. The id then stays set, but
     * apply finds nothing checked.
     */
    private void selectCheckBox(View v) {
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox cb = checkBoxes.get(i);
            if (cb != v) {
                cb.setChecked(false);
            } else {
                selectedReportId = (reportItems.size() > i) ? reportItems.get(i).reportId : "";
                AppUtils.logError(tag, "report_id=" + selectedReportId);
            }
        }
    }

    /**
     * Rows are appended to itemsLayout and checkBoxes without clearing either, and a listener is
     * set on every box in the list.
     */
    public final void refreshItems() {
        for (int i = 0; i < reportItems.size(); i++) {
            addReportItem(reportItems.get(i).reportType);
        }

        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setOnClickListener(v -> onCheckBoxClicked(this, v));
        }
    }

    /**
     * ClickTracker's exit is in finally so it always pairs with the enter call, even if selection
     * throws.
     */
    private static void onCheckBoxClicked(ReportFragment activity, View v) {
        ClickTracker.onClickEnter(v);
        try {
            activity.selectCheckBox(v);
        } finally {
            ClickTracker.onClickExit();
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            int id = view.getId();

            // The dialog opens only when some box is checked. The chosen category id is passed as
            // the report type.
            if (id == ViewIds.text_apply) {
                boolean checked = false;
                int i = 0;
                while (i < checkBoxes.size()) {
                    if (checkBoxes.get(i).isChecked()) {
                        checked = true;
                    }
                    i++;
                }
                if (checked) {
                    showReportConfirm(
                            AppConfig.vidId,
                            selectedReportId,
                            reasonInput.getText().toString());
                }
            } else {
                // Only the close and back images also use this listener, and both return to the
                // star layout.
                LiveWatchFragment.getInstance().showStarLayout();
            }
        } finally {
            ClickTracker.onClickExit();
        }
    }

    /**
     * One category from the server: the key of an entry under "data" as reportId and its text as
     * reportType.
     */
    public class ReportItem {
        public String reportId;
        public String reportType;

        public ReportItem(String reportId, String reportType) {
            this.reportId = reportId;
            this.reportType = reportType;
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through its yes or no button.
     */
    public final void showReportConfirm(String reportVidId, String reportType, String reason) {
        new AlertDialog.Builder(getActivity())
                .setMessage(StringIds.report_word)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes,
                        (dialog, id) -> submitReport(reportVidId, reportType, reason, dialog, id))
                .setNegativeButton(android.R.string.no,
                        (dialog, id) -> dialog.dismiss())
                .show();
    }

    private void submitReport(String reportVidId, String reportType, String reason, DialogInterface dialog, int id) {
        // The activity is captured now so the task can show its toast after the dialog is gone.
        new ReportSubmitTask(getActivity(), reportVidId, reportType, reason).execute();
        dialog.dismiss();
    }

    /**
     * Scales by screen density and truncates, e.g. 10 dp at density 2.0 gives 20 px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    /**
     * Builds one row: a vertically centred label with 20 dp right padding, a checkbox at the right
     * edge, and a 1 dp grey line. The line has no placement rule, so it sits at the row's
     * top-left. The checkbox joins checkBoxes in call order, which keeps it aligned with
     * reportItems.
     */
    public void addReportItem(String reportType) {
        Activity activity = getActivity();

        RelativeLayout layout = new RelativeLayout(activity);
        RelativeLayout.MarginLayoutParams layoutParams = new RelativeLayout.MarginLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(dpToPx(10));
        layoutParams.setMarginEnd(dpToPx(10));
        layout.setLayoutParams(layoutParams);

        layout.setBackgroundColor(activity.getResources().getColor(ColorIds.white_text));
        layout.setMinimumHeight(dpToPx(40));

        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setPadding(0, 0, dpToPx(20), 0);
        textView.setLayoutParams(textLayoutParams);
        textView.setTextSize(16);
        textView.setText(reportType);
        layout.addView(textView);

        CheckBox checkBox = new CheckBox(activity);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkBox.setLayoutParams(layoutParams1);
        checkBoxes.add(checkBox);
        layout.addView(checkBox);

        View splitLine = new View(activity);
        RelativeLayout.MarginLayoutParams marginLayoutParams = new RelativeLayout.MarginLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(1));
        splitLine.setLayoutParams(marginLayoutParams);
        splitLine.setBackgroundColor(Color.parseColor("#dfdfdf"));
        layout.addView(splitLine);

        itemsLayout.addView(layout);
    }

    /**
     * Loads categories for AppConfig.language2. doInBackground runs off the UI thread, and
     * onPostExecute runs back on it, building the rows only while this screen is still added.
     */
    class CategoryLoadTask extends AsyncTask<Void, Void, Void> {

        public String tag = CategoryLoadTask.class.getSimpleName();
        public boolean success;

        public CategoryLoadTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            success = false;

            try {
                HttpClient client = new DefaultHttpClient();
                // getResources needs the fragment to be attached; if it is not, the exception is
                // caught and success stays false.
                String url = AppConfig.localApiUrl + getResources().getString(StringIds.api_app_report_cats);
                HttpPost httpPost = new HttpPost(url);
                List<NameValuePair> pairList = new ArrayList<>();
                // The language sent is AppConfig.language2, not the AppConfig.language used by
                // AppUtils.applyLocale.
                pairList.add(new BasicNameValuePair("lang", AppConfig.language2));

                httpPost.setEntity(new UrlEncodedFormEntity(pairList, "UTF-8"));
                HttpResponse response = client.execute(httpPost);
                String content = EntityUtils.toString(response.getEntity(), "UTF-8");
                AppUtils.logError(tag, content);
                JSONObject obj = new JSONObject(content);
                // The reply is read as a boolean "status" and, when it is true, a "data" object
                // mapping category ids to display text.
                success = obj.getBoolean("status");
                if (success) {
                    // The old list is replaced only after the server reports success.
                    reportItems.clear();
                    JSONObject data = obj.getJSONObject("data");
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String reportId = keys.next();
                        String reportType = data.getString(reportId);
                        AppUtils.logError(tag, "report_id=" + reportId + "," + "report_type=" + reportType);
                        ReportItem item = new ReportItem(reportId, reportType);
                        reportItems.add(item);
                    }
                }
            } catch (Exception e) {
                // Network, parsing and missing-key failures all end here and are only logged.
                AppUtils.logError("HttpPost error", e.toString());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // refreshItems calls getActivity for every row, and getActivity is null once the
            // fragment is detached.
            if (success && isAdded()) {
                refreshItems();
            }
        }
    }

    /**
     * Posts the video id, category id, typed reason, nickname and user hashcode, then shows the
     * server's message in a toast. A "true" status swaps page one for page two.
     */
    public class ReportSubmitTask extends AsyncTask<String, Void, String> {
        public String status;
        public String message;
        public JSONObject response;
        public Activity activity;

        public String reportVidId;
        public String reportType;
        public String reason;

        public ReportSubmitTask(Activity activity, String reportVidId, String reportType, String reason) {
            this.activity = activity;
            this.reportVidId = reportVidId;
            this.reportType = reportType;
            this.reason = reason;
        }

        @Override
        public String doInBackground(String... params) {

            try {
                HttpClient client = new DefaultHttpClient();
                String url = AppConfig.localApiUrl + getString(StringIds.api_app_report_store);
                HttpPost httpPost = new HttpPost(url);
                List<NameValuePair> pairList = new ArrayList<>();
                pairList.add(new BasicNameValuePair("report_vid_id", reportVidId));
                pairList.add(new BasicNameValuePair("report_type", reportType));
                pairList.add(new BasicNameValuePair("report_reason", reason));
                pairList.add(new BasicNameValuePair("report_nickname", AppConfig.nickname));
                pairList.add(new BasicNameValuePair("report_userhashcode", AppConfig.userHashcode));

                httpPost.setEntity(new UrlEncodedFormEntity(pairList, "UTF-8"));
                AppUtils.logError(tag, pairList.toString());
                HttpResponse response = client.execute(httpPost);
                String content = EntityUtils.toString(response.getEntity(), "UTF-8");
                AppUtils.logError("ReportStoreApi:", content);
                this.response = new JSONObject(content);
                this.status = this.response.getString("status");
                this.message = this.response.getString("message");
            } catch (Exception e) {
                // If the post or parsing fails before status is read, status stays null.
                AppUtils.logError("HttpPost error", e.toString());
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Comparing from the literal side keeps a null status from throwing and treats it as
            // not "true".
            if ("true".equals(this.status)) {
                getPage1Layout(ReportFragment.this).setVisibility(View.GONE);
                getPage2Layout(ReportFragment.this).setVisibility(View.VISIBLE);
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static accessors that ReportSubmitTask uses to reach the page layouts.
     */
    public static ViewGroup getPage1Layout(ReportFragment fragment) {
        return fragment.page1Layout;
    }

    public static ViewGroup getPage2Layout(ReportFragment fragment) {
        return fragment.page2Layout;
    }
}
