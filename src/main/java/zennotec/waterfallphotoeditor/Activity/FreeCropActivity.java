package zennotec.waterfallphotoeditor.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppConstants;

/** The step between crop and erase: hands the cropped bitmap to EraseActivity. */
public class FreeCropActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.defaultImage = Cropactivity.croppedBitmap;
        startActivity(new Intent(this, EraseActivity.class));
        finish();
    }
}
