package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

/**
 * The period calendar's own screens ("wcare"): a title bar with a back button over one fragment,
 * which setUpContent puts in containerId. menuIndex is the calendar's place in the app's menu (10),
 * -1 for a sub page; a sub page's title bar reads "back" instead of "close".
 */
public abstract class WcareBaseActivity extends AppCompatActivity {
    public String titleText = "";
    public int menuIndex = -1;
    public boolean isSubPage;
    public int containerId = R.id.wcare_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wcare_base_layout);
        if (savedInstanceState == null) {
            setUpContent();
        }
        ((TextView) findViewById(R.id.wcare_title)).setText(titleText);
        TextView back = (TextView) findViewById(R.id.wcare_back);
        back.setText(isSubPage ? R.string.wcare_back : R.string.wcare_close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public abstract void setUpContent();
}
