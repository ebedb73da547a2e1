/*
 * Shows the image saved at AppConstants.savedImagePath with its path, covers it with a progress
 * overlay for about three seconds, then offers sharing and a way into the album. onCreate binds
 * views through initViews, which also starts the progress thread. It also schedules one confetti
 * burst three seconds later by clicking the confetti button in code. Every tap, including that
 * simulated one, goes through onClick, which rebuilds the shared ACTION_SEND intent before
 * branching on the view id. Leaving for the album sets the static albumRequested flag and finishes
 * this screen.
 */
package zennotec.waterfallphotoeditor.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import zennotec.waterfallphotoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import com.github.jinatonic.confetti.CommonConfetti;
import com.github.jinatonic.confetti.ConfettiManager;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to true just before My_Album_Activity is started from here; nothing in this class clears
     * it.
     */
    public static boolean albumRequested;
    Button confettiButton;
    Intent shareIntent;
    private ImageView finalImageView, whatsappView, facebookView, instagramView, hikeView, shareMoreView;
    private TextView pathText, albumButton;
    private FrameLayout saveFrame;
    /**
     * progress is written by the worker thread in startProgress and read by the UI runnables it
     * posts. It only counts upward from 0 and stops at 100.
     */
    private int confettiSize, progress = 0;
    private ProgressBar progressBar;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread, where the views may be touched.
     */
    private Handler handler = new Handler();
    private String tag = "Shareactiity";
    /**
     * Holds every confetti manager built here; entries are only added, never removed.
     */
    private final List<ConfettiManager> confettiList = new ArrayList<>();
    protected ViewGroup container;
    protected int goldDarkColor;
    protected int goldMedColor;
    protected int goldColor;
    protected int goldLightColor;
    protected int pinkColor;
    protected int yellowColor;
    /**
     * The six colors, in this order, feed the raining confetti. They are filled in onCreate, so
     * buildConfetti must not run before that.
     */
    protected int[] confettiColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        container = findViewById(R.id.container);

        initViews();
        finalImageView = findViewById(R.id.ivFinalImage);
        finalImageView.setImageURI(Uri.parse(AppConstants.savedImagePath));

        Animation blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
        albumButton.startAnimation(blinkAnim);

        confettiButton = findViewById(R.id.generate_confetti_once_btn);
        confettiButton.setOnClickListener(this);

        final Resources res = getResources();
        confettiSize = res.getDimensionPixelSize(R.dimen.default_confetti_size);
        goldDarkColor = res.getColor(R.color.gold_dark);
        goldMedColor = res.getColor(R.color.gold_med);
        goldColor = res.getColor(R.color.gold);
        goldLightColor = res.getColor(R.color.gold_light);
        pinkColor = res.getColor(R.color.pink);
        yellowColor = res.getColor(R.color.yellow);
        confettiColors = new int[]{goldDarkColor, goldMedColor, goldColor, goldLightColor, pinkColor, yellowColor};

        // The 3000 ms delay lines up with the progress overlay, which takes 100 steps of about 30
        // ms, so the confetti falls at about the time the overlay is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // performClick routes through onClick with the confetti button id, the same path
                // as a user tap.
                confettiButton.performClick();
            }
        }, 3000);
    }

    private void initViews() {
        progressBar = findViewById(R.id.progressBar);
        saveFrame = findViewById(R.id.saveimageframe);
        startProgress();

        this.pathText = findViewById(R.id.ic_path);
        this.pathText.setText(AppConstants.savedImagePath);
        this.finalImageView = findViewById(R.id.ivFinalImage);
        this.finalImageView.setImageURI(Uri.parse(AppConstants.savedImagePath));

        this.whatsappView = findViewById(R.id.iv_whatsapp);
        this.whatsappView.setOnClickListener(this);
        this.facebookView = findViewById(R.id.iv_facebook);
        this.facebookView.setOnClickListener(this);
        this.instagramView = findViewById(R.id.iv_instagram);
        this.instagramView.setOnClickListener(this);
        this.hikeView = findViewById(R.id.iv_Hike);
        this.hikeView.setOnClickListener(this);
        this.shareMoreView = findViewById(R.id.iv_Share_More);
        this.shareMoreView.setOnClickListener(this);
        this.albumButton = findViewById(R.id.album_btn);
        this.albumButton.setOnClickListener(this);
    }

    /**
     * Counts progress from 1 to 100 on a background thread, sleeping 30 ms per step, and posts
     * each step to the UI handler. A posted runnable reads the field when it runs, not the value
     * at posting time, so it may show a later step. The last post comes after progress reaches
     * 100, so the frame is always hidden in the end. An interrupt only prints the trace, and the
     * count goes on.
     */
    private void startProgress() {
        new Thread(new Runnable() {
            public void run() {
                while (ShareActivity.this.progress < 100) {
                    ShareActivity.this.progress++;
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ShareActivity.this.handler.post(new Runnable() {
                        public void run() {
                            ShareActivity.this.progressBar.setProgress(ShareActivity.this.progress);
                            if (ShareActivity.this.progress == 100) {
                                ShareActivity.this.saveFrame.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Starts one burst of raining confetti across container using confettiColors; oneShot emits it
     * once rather than continuously.
     */
    public ConfettiManager buildConfetti() {
        return CommonConfetti.rainingConfetti(container, confettiColors).oneShot();
    }

    public void onClick(View view) {
        // Built anew on every click, even for the album and confetti branches that do not use it,
        // so no package set by an earlier tap carries over.
        this.shareIntent = new Intent(Intent.ACTION_SEND);
        this.shareIntent.setType("image/*");
        // The text is shareText, then the words " Created By : ", then createdByText.
        this.shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " Created By : " + AppConstants.createdByText);
        this.shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(AppConstants.savedImagePath));
        switch (view.getId()) {
            case R.id.album_btn:
                albumRequested = true;
                Intent intent = new Intent(this, My_Album_Activity.class);
                startActivity(intent);
                // finish removes this screen, so going back from the album does not return here.
                finish();
                return;
            case R.id.generate_confetti_once_btn:
                confettiList.add(buildConfetti());
                return;
            case R.id.iv_Hike:
                try {
                    // setPackage limits the intent to one app. If that package is absent,
                    // startActivity throws ActivityNotFoundException, which the catch turns into a
                    // toast. The three app cases below follow the same pattern with their own
                    // package names.
                    this.shareIntent.setPackage("com.bsb.hike");
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_Share_More:
                // Uses its own intent carrying shareMoreText instead of the credit text, and wraps
                // it in a chooser so the user picks any app that accepts images.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMoreText);
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(AppConstants.savedImagePath));
                startActivity(Intent.createChooser(sendIntent, "Share Image using"));
                return;
            case R.id.iv_facebook:
                try {
                    this.shareIntent.setPackage("com.facebook.katana");
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    this.shareIntent.setPackage("com.instagram.android");
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_whatsapp:
                try {
                    this.shareIntent.setPackage("com.whatsapp");
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }
}
