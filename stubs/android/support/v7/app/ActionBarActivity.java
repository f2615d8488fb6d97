// Stand-in for appcompat-v7's ActionBarActivity (older appcompat than the served 28.0.0, where it
// is gone): as in appcompat 22, it is AppCompatActivity under its former name.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
