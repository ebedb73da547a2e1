package zennotec.waterfallphotoeditor.Activity;

import androidx.appcompat.app.AppCompatActivity;

// SHELL: filled under issue 8.
public class My_Album_Activity extends AppCompatActivity {
}
