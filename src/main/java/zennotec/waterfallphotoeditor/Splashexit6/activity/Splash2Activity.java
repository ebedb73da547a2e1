package zennotec.waterfallphotoeditor.Splashexit6.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The exit screen that Back on the start screen opens: it ends the app. */
public class Splash2Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
