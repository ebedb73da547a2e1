/*
 * Serves as the start screen: one button leads to picking a gallery image for cropping, the other
 * opens the album. The start button checks read access to storage, then pickImage launches the
 * picker with request code 100, and onActivityResult hands the chosen URI to Cropactivity. An
 * interstitial ad is built and loaded in onCreate. It is shown after either button only if it has
 * finished loading, and loaded again each time it is closed. The static path lists are shared with
 * other screens; onCreate empties albumPaths every time this screen is created.
 */
package zennotec.waterfallphotoeditor.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import zennotec.waterfallphotoeditor.R;
import zennotec.waterfallphotoeditor.Splashexit6.activity.Splash2Activity;

import java.util.ArrayList;

import unnamed.AdController;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd2;

public class Start_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set from the picker result and kept in a static field for other screens to read.
     */
    public static Uri selectedImageUri;
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static ArrayList<String> cropPaths = new ArrayList<>();
    public static ArrayList<String> savedPaths = new ArrayList<>();
    public static ArrayList<String> albumPaths = new ArrayList<>();
    ImageView startView, albumView;
    public AdController adController;
    private InterstitialAd2 interstitialAd;
    private boolean adReady = false;
    private long lastClickTime = 0;
    public boolean resultPending = false;

    private void bindViews() {
        this.startView = findViewById(R.id.start);
        this.startView.setOnClickListener(this);
        this.albumView = findViewById(R.id.my_album);
        this.albumView.setOnClickListener(this);
    }

    /**
     * Request code 100 must match the case in onActivityResult, or the result is ignored.
     */
    private void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
        // The ad appears only when it is already loaded; otherwise the picker opens with no ad,
        // and nothing retries.
        showAd();
    }

    private InterstitialAd2 createInterstitial() {
        InterstitialAd2 interstitialAd = new InterstitialAd2(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps a fresh ad ready for the next showAd call, reusing the
                // same ad object.
                loadAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return interstitialAd;
    }

    /**
     * Needs interstitialAd already set, which is why onCreate calls createInterstitial first.
     */
    private void loadAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showAd() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without changing anything. The picked URI is passed on as the
        // string extra "uri_img".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    selectedImageUri = data.getData();
                    Intent in = new Intent(this, Cropactivity.class);
                    in.putExtra("uri_img", selectedImageUri.toString());
                    startActivity(in);
                    return;
                default:
                    return;
            }
        }
    }

    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), Splash2Activity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so the
        // splash screen becomes the only one and back from it cannot return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_album:
                startActivity(new Intent(this, My_Album_Activity.class));
                showAd();
                return;
            case R.id.start:
                String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                // The SDK_INT < M test comes first, so checkSelfPermission, which exists only
                // from API 23, is never reached on older devices.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)) {
                    pickImage();
                    return;
                } else if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    // Asks for the permission under request code 101; this tap does not open the
                    // picker.
                    requestPermissions(new String[]{permission}, 101);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Emptied on each creation, so album paths gathered earlier are dropped whenever this
        // screen is rebuilt.
        albumPaths.clear();
        this.adController = AdController.getInstance(this);
        bindViews();
        this.interstitialAd = createInterstitial();
        loadAd();
    }

    public void onResume() {
        super.onResume();
    }
}
