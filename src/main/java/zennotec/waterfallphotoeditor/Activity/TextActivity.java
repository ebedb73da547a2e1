/*
 * Builds a text sticker: the user types text in a dialog and styles a preview TextView, and on
 * Done the preview is rendered to a bitmap trimmed to its drawn pixels. onCreate binds the views,
 * opens the text dialog at once and wires three seek bars that change size, opacity and shadow
 * radius live. onClick hides the other panels when a tool is chosen and refuses most tools while
 * the preview is empty. A single color picker serves both text color and shadow color, which
 * colorPending tells apart. The trimmed bitmap is left in the static textBitmap, and RESULT_OK is
 * set before the screen finishes.
 */
package zennotec.waterfallphotoeditor.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import zennotec.waterfallphotoeditor.R;

import com.flask.colorpicker.ColorPickerView;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.ColorChangeListener;
import unnamed.ColorPickerClickListener;
import unnamed.ColorPickerDialogBuilder;
import unnamed.FontAdapter;

public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the last accepted sticker after Done; a caller reads it after receiving RESULT_OK.
     */
    public static Bitmap textBitmap;
    private TextView textPreview;
    private ImageView clearView, sizeView, fontView, opacityView, textColorView, doneView, backView, shadowColorView, enterDoneView;
    private EditText textInput;
    private SeekBar sizeSeekBar, opacitySeekBar, shadowSeekBar;
    private LinearLayout shadowContainer;
    private FontAdapter fontAdapter;
    private ArrayList<String> fontPaths;
    private GridView fontGrid;
    private Dialog textDialog, fontDialog;
    /**
     * Read only by the shadow seek bar listener, so a newly chosen shadow color shows only after
     * that bar is next moved.
     */
    private int shadowColor;
    /**
     * True means the next confirmed color goes to the text; false means it goes to shadowColor.
     */
    private boolean colorPending = false;

    /**
     * Fills fontPaths with each entry name listed under the given asset folder, prefixed by the
     * folder and a slash, so "a.ttf" in "fonts" becomes "fonts/a.ttf". Each call replaces the
     * list. If listing fails with IOException, the trace is printed and the list stays empty, so
     * the font grid shows nothing.
     */
    private void loadFontPaths(String folder) {
        this.fontPaths = new ArrayList<>();
        this.fontPaths.clear();
        String[] files = null;
        AssetManager am = getResources().getAssets();
        try {
            files = am.list(folder);
            if (files != null) {
                for (String s : files) {
                    this.fontPaths.add(folder + "/" + s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showColorPicker() {
        // onColorSelected does nothing, so the preview changes only when "ok" is pressed. The
        // cancel handler is empty, so colorPending keeps whatever value it had.
        ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(getResources().getColor(R.color.white)).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new ColorChangeListener() {
            @Override
            public void onColorSelected(int selectedColor) {
            }
        }).setPositiveButton("ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                // With colorPending false the color is stored as shadowColor and nothing is
                // redrawn. With it true, the text color is applied at once and the flag is
                // cleared.
                if (!TextActivity.this.colorPending) {
                    TextActivity.this.shadowColor = selectedColor;
                } else {
                    TextActivity.this.textPreview.setTextColor(selectedColor);
                    TextActivity.this.colorPending = false;
                }
                dialog.dismiss();
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    /**
     * Builds a new untitled dialog with a grid of the asset fonts each time it is opened.
     */
    private void showFontDialog() {
        this.fontDialog = new Dialog(this);
        this.fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.fontDialog.setContentView(R.layout.dialog_font);
        this.fontGrid = this.fontDialog.findViewById(R.id.gvFontList);
        this.fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter is built from the same fontPaths list, so the clicked position
                // indexes the path shown in that cell. The typeface is loaded from that asset
                // path, and then the dialog closes.
                TextActivity.this.textPreview.setTypeface(Typeface.createFromAsset(TextActivity.this.getAssets(), TextActivity.this.fontPaths.get(position)));
                TextActivity.this.fontDialog.dismiss();
            }
        });
        loadFontPaths("fonts");
        this.fontAdapter = new FontAdapter(this.fontPaths, this);
        this.fontGrid.setAdapter(this.fontAdapter);
        this.fontDialog.show();
    }

    /**
     * Creates a new dialog on every call and rebinds textInput and enterDoneView to it, so onClick
     * always reads the latest dialog's field.
     */
    private void showTextDialog() {
        this.textDialog = new Dialog(this);
        this.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.textDialog.setContentView(R.layout.dialog_for_add_text);
        this.textInput = this.textDialog.findViewById(R.id.etForEnterText);
        this.enterDoneView = this.textDialog.findViewById(R.id.ivDoneForEnterText);
        this.enterDoneView.setOnClickListener(this);
        this.textDialog.show();
    }

    private void bindViews() {
        this.backView = findViewById(R.id.ivBack);
        this.backView.setOnClickListener(this);
        this.doneView = findViewById(R.id.ivDone);
        this.doneView.setOnClickListener(this);
        this.textPreview = findViewById(R.id.tvEnterText);
        this.clearView = findViewById(R.id.ivClearText);
        this.clearView.setOnClickListener(this);
        this.sizeView = findViewById(R.id.ivSize);
        this.sizeView.setOnClickListener(this);
        this.fontView = findViewById(R.id.ivFont);
        this.fontView.setOnClickListener(this);
        this.opacityView = findViewById(R.id.ivOpacity);
        this.opacityView.setOnClickListener(this);
        this.sizeSeekBar = findViewById(R.id.sbSize);
        this.opacitySeekBar = findViewById(R.id.sbOpacity);
        this.shadowContainer = findViewById(R.id.llShadowContainer);
        this.shadowColorView = findViewById(R.id.ivShadowColor);
        this.shadowColorView.setOnClickListener(this);
        this.shadowSeekBar = findViewById(R.id.sbTextShadow);
        this.textColorView = findViewById(R.id.ivTextColor);
        this.textColorView.setOnClickListener(this);
    }

    /**
     * Snapshots the preview TextView and crops it to the box of pixels whose ARGB value is
     * non-zero, dropping fully transparent pixels around the text. onClick calls this only when
     * the preview text is non-empty. Text that draws no pixel (only spaces, or size 0) gives null.
     */
    public Bitmap captureTrimmedText() {
        // The drawing cache must be on for getDrawingCache to return the rendered view; it is
        // switched off again after the bitmap is taken from it.
        this.textPreview.setDrawingCacheEnabled(true);
        Bitmap srcBitmap = Bitmap.createBitmap(this.textPreview.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            srcBitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        this.textPreview.setDrawingCacheEnabled(false);
        int height = srcBitmap.getHeight();
        int width = srcBitmap.getWidth();
        int leftTrim = width;
        int rightTrim = width;
        int topTrim = height;
        int bottomTrim = height;
        // leftTrim and topTrim become the smallest column and row holding a non-zero pixel.
        // rightTrim and bottomTrim become the columns and rows after the largest such column and row.
        // All four start at the full width or height.
        for (int i = 0; i < width; i++) {
            int j = 0;
            while (j < height) {
                if (srcBitmap.getPixel(i, j) != 0) {
                    if (i < leftTrim) {
                        leftTrim = i;
                    }
                    if (width - i - 1 < rightTrim) {
                        rightTrim = width - i - 1;
                    }
                    if (j < topTrim) {
                        topTrim = j;
                    }
                    if (height - j - 1 < bottomTrim) {
                        bottomTrim = height - j - 1;
                    }
                }
                j++;
            }
        }
        Log.d("Trimed bitmap", "left:" + leftTrim + " right:" + rightTrim + " top:" + topTrim + " bottom:" + bottomTrim);
        if (leftTrim == width) {
            return null;
        }
        // Example: width 200 with content in columns 10 to 149 gives leftTrim 10 and rightTrim 50.
        // The crop then starts at column 10 and is 200 - 10 - 50 = 140 wide. The crop width always
        // spans the content columns, the largest included, and the height follows the same rule.
        return Bitmap.createBitmap(srcBitmap, leftTrim, topTrim, (width - leftTrim) - rightTrim, (height - topTrim) - bottomTrim);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivClearText:
                // Reopens the input dialog; confirming it replaces the preview text rather than
                // adding to it.
                showTextDialog();
                return;
            case R.id.ivDone:
                // Catches an empty preview. Text that draws no pixels is caught below, when
                // captureTrimmedText returns null.
                if (this.textPreview.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The static bitmap is how the result reaches the caller.
                Bitmap trimmed = captureTrimmedText();
                if (trimmed == null) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                textBitmap = trimmed;
                setResult(RESULT_OK);
                finish();
                return;
            case R.id.ivDoneForEnterText:
                // An empty entry shows an error on the field and leaves the dialog open.
                if (this.textInput.getText().toString().equals("")) {
                    this.textInput.setError("Please Add Text First");
                    return;
                } else {
                    this.textPreview.setText(this.textInput.getText().toString());
                    this.textDialog.dismiss();
                    return;
                }
            case R.id.ivFont:
                // Opening one tool hides the other panels.
                this.shadowContainer.setVisibility(View.GONE);
                this.opacitySeekBar.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                if (this.textPreview.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showFontDialog();
                    return;
                }
            case R.id.ivOpacity:
                this.shadowContainer.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                if (this.textPreview.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.opacitySeekBar.getVisibility() == View.VISIBLE) {
                    this.opacitySeekBar.setVisibility(View.GONE);
                    return;
                } else {
                    this.opacitySeekBar.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.ivSize:
                this.shadowContainer.setVisibility(View.GONE);
                this.opacitySeekBar.setVisibility(View.GONE);
                if (this.textPreview.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.sizeSeekBar.getVisibility() == View.VISIBLE) {
                    this.sizeSeekBar.setVisibility(View.GONE);
                    return;
                } else {
                    this.sizeSeekBar.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.ivTextColor:
                this.opacitySeekBar.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                this.shadowContainer.setVisibility(View.GONE);
                // The flag is set before the empty check, so it stays true even when the toast is
                // shown. The shadow color button sets it back to false.
                this.colorPending = true;
                if (this.textPreview.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showColorPicker();
                    return;
                }
            // Unlike the other tools, this one needs no text. It opens the shadow panel with its
            // seek bar as well as the picker.
            case R.id.ivShadowColor:
                this.opacitySeekBar.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                this.shadowContainer.setVisibility(View.VISIBLE);
                this.colorPending = false;
                showColorPicker();
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        bindViews();
        // Starts in shadow mode, so a confirmed color goes to shadowColor unless the text color
        // button was pressed first.
        this.colorPending = false;
        // Opened at once so the user enters text before styling it.
        showTextDialog();
        this.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // TextView.setTextSize treats the value as scaled pixels. Progress 0 gives size 0,
                // which draws nothing, so Done then reports that no text was added.
                TextActivity.this.textPreview.setTextSize(progress);
            }
        });
        this.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to alpha as progress / 255, so 255 gives full opacity and 128
                // gives about 0.50.
                TextActivity.this.textPreview.setAlpha(progress / 255.0f);
            }
        });
        this.shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress becomes the blur radius, with the shadow shifted 1 pixel left and 1
                // pixel down; a radius of 0 removes the shadow layer. The color is whatever
                // shadowColor holds at this moment.
                TextActivity.this.textPreview.setShadowLayer(progress, -1.0f, 1.0f, TextActivity.this.shadowColor);
            }
        });
    }
}
