/*
 * Lists the album folder's files into the shared Start_Activity.albumPaths list, sorted by
 * modification time. The grid's adapter reads that list on every call and decodes a downsampled
 * bitmap for each cell as it is bound.
 */
package zennotec.waterfallphotoeditor.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import zennotec.waterfallphotoeditor.R;

import java.io.File;
import java.util.Arrays;

import unnamed.AppConstants;

// The album: the pictures saved under external storage / AppConstants.folderName, newest first, in a grid.
public class My_Album_Activity extends AppCompatActivity {
    private int thumbSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        // Cell height and downsampling target: one third of the screen width, e.g. 360 pixels on a
        // 1080-pixel-wide screen.
        thumbSize = getResources().getDisplayMetrics().widthPixels / 3;
        // Filled afresh, so opening the album again (from Share, with Start still alive) lists
        // each picture once.
        Start_Activity.albumPaths.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        // listFiles gives null when the folder is missing or cannot be read, and the album then
        // stays empty.
        if (files != null) {
            // Comparing b to a sorts by descending lastModified, so the newest file comes first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                Start_Activity.albumPaths.add(file.getAbsolutePath());
            }
        }
        GridView grid = findViewById(R.id.album_grid);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return Start_Activity.albumPaths.size();
            }

            public Object getItem(int position) {
                return Start_Activity.albumPaths.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(My_Album_Activity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, thumbSize));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Each bind decodes the file again; nothing is cached between binds.
                view.setImageBitmap(decodeThumb(Start_Activity.albumPaths.get(position)));
                return view;
            }
        });
    }

    /** Decodes the file at the largest power-of-two reduction that still covers a grid cell. */
    private Bitmap decodeThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight. If those cannot be read they are not positive, and the loop below does not
        // run.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles while the halved image would still cover thumbSize on both sides. A 4000×3000
        // photo with thumbSize 360 goes 1, 2, 4, 8 and stops at 8, since 4000/16 = 250 is too
        // small; that gives a 500×375 bitmap.
        while (options.outWidth / (options.inSampleSize * 2) >= thumbSize && options.outHeight / (options.inSampleSize * 2) >= thumbSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
